/*
 * Lists thirteen icon types for one device, marks the current type and sends a changeIcon request
 * when a row is tapped. initView sets up the toolbar, reads the device imei and current icon from
 * the launching intent, then builds the list. On a successful reply with code 0, setIcon moves the
 * check mark, caches the type under "switch_icon" and posts two refresh events. onDestroy reports
 * its join point to ActivityAspect in a finally block.
 */
package com.ww.tram.activity;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import com.wanway.utils.adapter.recyclerview.CommonAdapter;
import com.wanway.utils.adapter.recyclerview.base.ViewHolder;
import com.wanway.utils.common.Acache;
import com.wanway.utils.common.LogUtils;
import com.wanway.utils.common.StatusBarUtil;
import com.ww.tram.R;
import com.ww.tram.aop.aspectj.ActivityAspect;
import com.ww.tram.base.BaseActivity;
import com.ww.tram.bean.DeviceIconBean;
import com.ww.tram.bean.IEvent;
import com.ww.tram.bean.MessageResult;
import com.ww.tram.net.utils.ProgDiagObserver;
import com.ww.tram.net.utils.RetrofitUtil;
import com.ww.tram.net.utils.RxHelper;
import com.ww.tram.newworkerspace.utils.eventbus.Event;
import com.ww.tram.newworkerspace.utils.eventbus.EventBusUtil;
import com.ww.tram.utils.ToolBarManager;

import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import com.ww.tram.newworkerspace.utils.eventbus.EventCode;

public class SwitchIconActivity extends BaseActivity {

    private static final JoinPoint.StaticPart ON_DESTROY_PART;

    // Join point handed to ActivityAspect after onDestroy runs
    static {
        Factory factory = new Factory("SwitchIconActivity.java", SwitchIconActivity.class);
        ON_DESTROY_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.ww.tram.activity.SwitchIconActivity", "", "", "", "void"),
                183);
    }

    /**
     * Assigned by SwitchIconActivity_ViewBinding; initView uses both views, so binding must finish
     * before it runs.
     */
    Toolbar mToolbar;

    RecyclerView mRecyclerView;

    /**
     * Holds an icon type code, not a list position; -1 means no type was passed in yet.
     */
    private int selected = -1;
    private String deviceImei = "";

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this, getColorRes(R.color.white));
        ToolBarManager toolBarManager = new ToolBarManager(this, mToolbar);
        toolBarManager.showBackIcon(true);
        toolBarManager.setTitle(getStringRes(R.string.switch_icon));
        // Must run before initRecyclerView, because convert compares each row's type against
        // selected.
        initCurrent();

        initRecyclerView();
    }

    /**
     * When the intent carries no iconId, the selection falls back to type 5, and that default is
     * also written to the "switch_icon" cache. For example, an intent with iconId 14 leaves the
     * cache untouched and checks the sixth row.
     */
    private void initCurrent() {
        Intent intent = getIntent();
        if (intent != null) {
            deviceImei = intent.getStringExtra("imei");
            selected = intent.getIntExtra("iconId", -1);
        }

        if (selected == -1) {
            selected = 5;
            Acache.get().setCache("switch_icon", 5);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_language;
    }

    private void initRecyclerView(){
        // Row order differs from type order, so a tap sends the row's type code, not its index.
        // For example, the sixth row sends 14 and the last row sends 18.
        DeviceIconBean[] deviceIconBeans = {
                new DeviceIconBean(getStringRes(R.string.switch_icon_type0), 1),
                new DeviceIconBean(getStringRes(R.string.switch_icon_type1), 2),
                new DeviceIconBean(getStringRes(R.string.switch_icon_type2), 3),
                new DeviceIconBean(getStringRes(R.string.switch_icon_type3), 4),
                new DeviceIconBean(getStringRes(R.string.switch_icon_type4), 5),
                new DeviceIconBean(getStringRes(R.string.switch_icon_type5), 14),
                new DeviceIconBean(getStringRes(R.string.switch_icon_type6), 17),
                new DeviceIconBean(getStringRes(R.string.switch_icon_type7), 7),
                new DeviceIconBean(getStringRes(R.string.switch_icon_type8), 15),
                new DeviceIconBean(getStringRes(R.string.switch_icon_type9), 16),
                new DeviceIconBean(getStringRes(R.string.switch_icon_type10), 12),
                new DeviceIconBean(getStringRes(R.string.switch_icon_type11), 13),
                new DeviceIconBean(getStringRes(R.string.switch_icon_type12), 18)
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Arrays.asList gives a fixed-size view of the array, which is enough because rows are
        // never added or removed.
        final List<DeviceIconBean> list= Arrays.asList(deviceIconBeans);
        mRecyclerView.setAdapter(new CommonAdapter<DeviceIconBean>(this, R.layout.layout_switch_item, list) {
            @Override
            public void onViewHolderCreated(ViewHolder mHolder, View mconvertView) {
                super.onViewHolderCreated(mHolder, mconvertView);
            }

            @Override
            public void convert(ViewHolder holder, DeviceIconBean deviceIconBean, int pos) {
                holder.setText(R.id.title_tv, deviceIconBean.getName());
                final int type = deviceIconBean.getType();
                // The check mark is set or cleared explicitly on every bind, because recycled rows
                // keep the visibility from their last use.
                if (type == selected) {
                    holder.setVisible(R.id.right_icon, true);
                } else {
                    holder.setVisible(R.id.right_icon, false);
                }

                // Hides the divider only under the last row.
                if (pos == list.size() - 1) {
                    holder.setVisible(R.id.line, false);
                } else {
                    holder.setVisible(R.id.line, true);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Captures this row's type in the listener. The selection changes only
                        // after the server confirms the change, not on tap.
                        setIcon(type);
                    }
                });
            }
        });
    }

    /**
     * Sends the imei and type to the changeIcon service and handles the reply on the subscriber. A
     * reply code of 0 commits the change locally; any other code shows the server's result text. A
     * null message or result bean, or a failure, leaves selected and the cache unchanged.
     */
    private void setIcon(final int type) {
        RetrofitUtil.getNetSrvice().changeIcon(deviceImei, type)
                .compose(RxHelper.observableIO2Main(SwitchIconActivity.this))
                .subscribe(new ProgDiagObserver<MessageResult>(this, false) {
                    @Override
                    public void onSuccess(MessageResult messageResult) {
                        if (messageResult != null) {
                            MessageResult.ResultBean resultBean = messageResult.getResultBean();
                            if(resultBean != null && resultBean.getCode() == 0) {
                                selected = type;
                                // Rebinds every row so the check mark moves from the old type to
                                // the new one.
                                mRecyclerView.getAdapter().notifyDataSetChanged();
                                Acache.get().setCache("switch_icon", type);
                                // Two notifications go out: an IEvent with code 8 on the default
                                // EventBus, and CODE_REFRESH_DEVICE_SINGLE through EventBusUtil.
                                EventBus.getDefault().post(new IEvent(8, null));
                                Toasting(getStringRes(R.string.rs10038) + "！");
                                EventBusUtil.sendEvent(new Event<>(EventCode.CODE_REFRESH_DEVICE_SINGLE));
                            } else if (resultBean != null) {
                                Toasting(resultBean.getResult()); //如果出错了
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failures are only logged; the user sees no message and the old check
                        // mark stays.
                        LogUtils.e("changeIcon ==>" + msg);
                    }
                });
    }

    /**
     * super.onDestroy runs inside try/finally so that ActivityAspect still receives the join point
     * if it throws; the catch rethrows the same Throwable.
     */
    @Override
    protected void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ON_DESTROY_PART, this, this);
            try {
                super.onDestroy();
            } finally {
                ActivityAspect.aspectOf().onResumeMethod(joinPoint);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The generic cast is erased, so a checked Throwable passes through unwrapped. The return type
     * exists only so the call can follow throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
