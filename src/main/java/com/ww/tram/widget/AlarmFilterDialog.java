/*
 * Shows a full-width dialog pinned to the top of the screen, where the user ticks alarm types in a
 * two-column grid and confirms them as a comma-separated id string. Construction inflates and
 * binds the layout, reads the previously saved string from Acache under "alarm_filter_cache", and
 * starts a network request. Only when that request returns a non-empty list are the rows built,
 * the adapter attached and the saved ids re-checked. Reset clears every check and the saved
 * string. Confirm dismisses the dialog, builds the string from the checked rows, passes it to the
 * submit listener and stores it for the next time the dialog opens.
 */
package com.ww.tram.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wanway.utils.adapter.recyclerview.CommonAdapter;
import com.wanway.utils.adapter.recyclerview.base.ViewHolder;
import com.wanway.utils.common.Acache;
import com.wanway.utils.common.LogUtils;
import com.ww.tram.R;
import com.ww.tram.bean.AlarmTable;
import com.ww.tram.bean.AlarmTypeBean;
import com.ww.tram.net.utils.ProgDiagObserver;
import com.ww.tram.net.utils.RetrofitUtil;
import com.ww.tram.net.utils.RxHelper;

import java.util.ArrayList;
import java.util.List;

public class AlarmFilterDialog extends Dialog {
    @BindView(R.id.filter_list_rv)
    RecyclerView mRecyclerView;

    /**
     * Filled by the alarm-type request and shared by the adapter, reset and saveCache; each row's
     * checked flag is the selection state itself, so the grid and the submitted string read from
     * the same objects.
     */
    private List<AlarmTable> selectList = new ArrayList<>(); //报警类型列表
    /**
     * Read at construction but used only after the list loads, to pre-check the matching rows.
     */
    private String filterCache = "";             //报警的过滤缓存
    private OnSubmitListener onSubmitListener;

    @OnClick({R.id.reset_btn, R.id.sure_btn})
    public void handleEvent(View view) {
        switch (view.getId()) {
            case R.id.reset_btn: //重置
                // Reset keeps the dialog open, and it also writes an empty string to the cache, so
                // the cleared state is kept even if the user never confirms.
                reset();
                Acache.get().setCache("alarm_filter_cache", "");  //清空过滤条件的缓存
                break;
            case R.id.sure_btn: //确认
                dismiss();
                // The string is built after dismiss from the row flags, so the listener receives
                // exactly the value that is then written to the cache.
                String submit = saveCache();  //返回缓存值
                if (onSubmitListener != null) {
                    onSubmitListener.onSubmit(submit);
                }
                Acache.get().setCache("alarm_filter_cache",submit);  //缓存选中的报警类型
                break;
        }
    }

    public AlarmFilterDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected AlarmFilterDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public AlarmFilterDialog(@NonNull Context context) {
        // Every constructor ends in init, so the request starts as soon as the dialog object is
        // created, not when it is shown.
        this(context, R.style.alarm_msg_dialog_top);
    }

    private void init(Context context) {
        // The layout is inflated with no parent, so the root view's own layout params are dropped
        // and the window settings below decide the dialog's size.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.layout_alarm_msg_filter_dialog, null);
        ButterKnife.bind(this, view);
        filterCache=Acache.get().getString("alarm_filter_cache");
        initEvent(context);
        // The light status bar flag exists only from API 23, so it is set only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        getWindow().setGravity(Gravity.TOP);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setCanceledOnTouchOutside(true);
    }

    private void initEvent(Context context) {
        // The language stored in Acache is appended as a query parameter, so the type names come
        // back in that language.
        String url = "/rest/app/company/alarmtypes?lang=" + Acache.get().getString("language");
        RetrofitUtil.getNetSrvice().getAlarmTypes(url)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(new ProgDiagObserver<AlarmTypeBean>(context) {
                    @Override
                    public void onSuccess(AlarmTypeBean bean) {
                        if (bean != null) {
                            List<AlarmTypeBean.AlarmType> beanList = bean.getBeanList();
                            if (beanList != null && !beanList.isEmpty()) {
                                for (int i = 0; i < beanList.size(); i++) {
                                    int alarmTypeId = beanList.get(i).getAlarmTypeId();
                                    // Type id 47 is left out of the list, so it can never be
                                    // shown, checked or submitted.
                                    if (47 != alarmTypeId) {
                                        selectList.add(new AlarmTable(alarmTypeId, beanList.get(i).getName(), false));
                                    }
                                }
                                // The grid is built only when at least one type came back. If the
                                // result is null or empty, or the request fails and only logs, the
                                // recycler gets no adapter, which is why reset checks for one.
                                initView(context);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        LogUtils.e("getAlarmTypes ==>" + msg);
                    }
                });
    }

    private void initView(Context context) {
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        mRecyclerView.setAdapter(new CommonAdapter<AlarmTable>(context, R.layout.layout_alarm_filter_item, selectList) {
            @Override
            public void convert(final ViewHolder holder, final AlarmTable alarmTable, int position) {
                // is captures the flag at bind time, and the click flips the row relative to that
                // value. notifyDataSetChanged then rebinds the row, so the next click sees the new
                // value.
                final boolean is = alarmTable.isChecked();
                if (is) {
                    holder.itemView.setActivated(true);
                } else {
                    holder.itemView.setActivated(false);
                }
                holder.setText(R.id.alarm_item_title_tv, alarmTable.getMessageTypeName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (is) {
                            ((ViewHolder) holder).itemView.setActivated(false);
                            alarmTable.setChecked(false);
                        } else {
                            ((ViewHolder) holder).itemView.setActivated(true);
                            alarmTable.setChecked(true);
                        }
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onViewHolderCreated(ViewHolder holder, View itemView) {
                super.onViewHolderCreated(holder, itemView);
            }
        });
        // This must follow setAdapter, because initLastSelected calls getAdapter() without a null
        // check.
        initLastSelected();
    }

    private void initLastSelected() {
        if (!TextUtils.isEmpty(filterCache)) {
            // Example: "5,22,23" checks every row whose id is 5, 22 or 23. Each id is compared
            // against each row, so a repeated id only sets the same flag again.
            String[] ids = filterCache.split(",");
            for (AlarmTable item : selectList) {
                for (String id : ids) {
                    if (item.getMessageTypeId() == Integer.parseInt(id)) {
                        item.setChecked(true);
                    }
                }
            }
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private void reset() {
        if (selectList != null) {
            for (AlarmTable item : selectList) {
                item.setChecked(false);
            }
            // the adapter is only set once the alarm types have loaded
            if (mRecyclerView.getAdapter() != null) {
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    private String saveCache(){
        String value = "";
        if (selectList != null) {
            for (AlarmTable item : selectList) {
                if (item.isChecked()) {
                    if (item.getMessageTypeId() == 22) {  //alarmTypeId=22时同时过滤22和23
                        // Checking type 22 submits both 22 and 23. Example: rows 5 and 22 checked
                        // give "5,22,23," before the trailing comma is cut, and "5,22,23" after.
                        // With nothing checked the result stays "".
                        value += "22,23,";
                    } else {
                        value += item.getMessageTypeId() + ",";
                    }
                }
            }
            if (value.endsWith(",")) {  //截取从索引0开始到索引endWithIdx
                int endWithIdx=value.length()-1;
                value = value.substring(0, endWithIdx);    //endWithIdx:结束索引
            }
        }
        return value;
    }


    public void setOnSubmitListener(OnSubmitListener listener) {
        // A null listener is allowed; confirm then only writes the cache.
        this.onSubmitListener = listener;
    }

    public interface OnSubmitListener {
        void onSubmit(String filter);
    }
}
