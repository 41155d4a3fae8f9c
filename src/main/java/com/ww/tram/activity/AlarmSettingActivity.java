/*
 * Shows the account's alarm notification switches as list rows rebuilt from one settings object.
 * load fetches the settings when the screen is built, and render turns them into rows. A switch
 * tap or a time edit goes through change, which sends a full copy with one field altered. The held
 * settings and the rows are replaced only after the server answers with code 0, so the screen
 * shows what the server accepted, and only then are the ring and vibrate flags cached.
 */
package com.ww.tram.activity;

import android.text.InputType;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.wanway.ui.dialog.AlertInputDialog;
import com.wanway.utils.common.Acache;
import com.wanway.utils.common.LogUtils;
import com.ww.tram.R;
import com.ww.tram.base.BaseActivity;
import com.ww.tram.bean.AlarmSettingBean;
import com.ww.tram.bean.MessageResult;
import com.ww.tram.net.utils.ProgDiagObserver;
import com.ww.tram.net.utils.RetrofitUtil;
import com.ww.tram.net.utils.RxHelper;
import com.ww.tram.newworkerspace.adapter.DeviceSettingAdapter;
import com.ww.tram.newworkerspace.bean.device.SettingBean;
import com.ww.tram.utils.ToolBarManager;
import com.ww.tram.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Alarm notification settings of the account: receive, ring, vibrate, all day or from/to time.
 * Loaded from GET /rest/account/app/alarm/setting; every change is saved whole to its /second path,
 * and ring/vibrate are cached as -1 (on) or 0 (off) for the push handler.
 */
public class AlarmSettingActivity extends BaseActivity {

    /**
     * Last settings the server returned or accepted; null until load succeeds, and change does
     * nothing while it is null.
     */
    private AlarmSettingBean setting;
    /**
     * Rows shown by the adapter; render clears and refills this same list object, so the adapter
     * keeps a valid reference.
     */
    private final List<SettingBean> list = new ArrayList<>();
    private DeviceSettingAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_older;
    }

    @Override
    public void initView() {
        ToolBarManager toolBarManager = new ToolBarManager(this, (Toolbar) findViewById(R.id.toolbar));
        toolBarManager.showBackIcon(true);
        toolBarManager.setTitle(getStringRes(R.string.older_alarm_setting));
        adapter = new DeviceSettingAdapter(this, R.layout.item_setting_older, list);
        adapter.setAdapterInterface(new DeviceSettingAdapter.AdapterInterface<SettingBean>() {
            @Override
            public void convert(BaseViewHolder holder, final SettingBean item, List<? extends SettingBean> data) {
                holder.setText(R.id.title_tv, item.title);
                // Switch rows carry no content, so a null is shown as empty text.
                holder.setText(R.id.content_tv, item.content == null ? "" : item.content);
                SwitchButton switchButton = holder.getView(R.id.switch_btn);
                switchButton.setVisibility(item.isSwitchBtn ? View.VISIBLE : View.GONE);
                switchButton.setChecked(item.isOpen);
                switchButton.setOnClickListener(new SwitchButton.OnClickListener() {
                    @Override
                    public void onClick(SwitchButton button, boolean isChecked) {
                        // The value saved is the inverse of the isChecked the click reports; time
                        // is null because only switch rows reach here.
                        change(item.id, !isChecked, null);
                    }
                });
                // Switch rows get no row click, so only the start and end time rows open the time
                // dialog.
                holder.itemView.setOnClickListener(item.isSwitchBtn ? null : v -> editTime(item));
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Rows appear only after the settings arrive; until then the list is empty.
        load();
    }

    private void load() {
        RetrofitUtil.getNetSrvice().getAlarmSetting()
                .compose(RxHelper.<AlarmSettingBean>observableIO2Main(this))
                .subscribe(new ProgDiagObserver<AlarmSettingBean>(this) {
                    @Override
                    public void onSuccess(AlarmSettingBean data) {
                        // A null answer leaves setting null and the list empty, which also makes
                        // change do nothing.
                        if (data != null) {
                            setting = data;
                            render();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        LogUtils.e("getAlarmSetting ==>" + error);
                    }
                });
    }

    /**
     * There are four switch rows in every case; the start and end rows are added only when full
     * day is off, e.g. fullDay true gives 4 rows and false gives 6. The whole list is then
     * redrawn.
     */
    private void render() {
        list.clear();
        list.add(row("receiveMessage", R.string.older_receive_message, setting.isReceiveMessage()));
        list.add(row("ring", R.string.older_ring, setting.isRing()));
        list.add(row("shake", R.string.older_shake, setting.isShake()));
        list.add(row("fullDay", R.string.older_full_day, setting.isFullDay()));
        if (!setting.isFullDay()) {
            list.add(new SettingBean("startTime", getStringRes(R.string.older_start_time), setting.getStartTime(), false));
            list.add(new SettingBean("endTime", getStringRes(R.string.older_end_time), setting.getEndTime(), false));
        }
        adapter.notifyDataSetChanged();
    }

    private SettingBean row(String id, int title, boolean open) {
        // Switch rows get null content and isSwitchBtn true, so the row shows a switch and has no
        // row click handler.
        SettingBean bean = new SettingBean(id, getStringRes(title), null, true);
        bean.isOpen = open;
        return bean;
    }

    private void editTime(final SettingBean item) {
        new AlertInputDialog(this).builder()
                .setTitle(item.title)
                .setValue(item.content)
                .setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_TIME)
                .setHideMsg(true)
                .setOnRightClickListener((value, dialog) -> {
                    // open is not read for time ids; the id alone picks startTime or endTime.
                    change(item.id, false, value);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /** Saves the settings with one value changed, and shows them once the server took them. */
    private void change(String id, boolean open, String time) {
        if (setting == null) {
            return;
        }
        // Deep copy through a JSON round trip, so the edit goes to a separate object and setting
        // stays as it was if the save fails.
        final AlarmSettingBean changed = new Gson().fromJson(new Gson().toJson(setting), AlarmSettingBean.class);
        switch (id) {
            case "receiveMessage": changed.setReceiveMessage(open); break;
            case "ring": changed.setRing(open); break;
            case "shake": changed.setShake(open); break;
            case "fullDay": changed.setFullDay(open); break;
            case "startTime": changed.setStartTime(time); break;
            // Any id not listed above, which among the rows means endTime, sets the end time.
            default: changed.setEndTime(time); break;
        }
        // The whole settings object is sent, not only the changed field.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(changed));
        RetrofitUtil.getNetSrvice().saveAlarmSetting(body)
                .compose(RxHelper.<MessageResult>observableIO2Main(this))
                .subscribe(new ProgDiagObserver<MessageResult>(this) {
                    @Override
                    public void onSuccess(MessageResult data) {
                        MessageResult.ResultBean resultBean = data == null ? null : data.getResultBean();
                        if (resultBean != null && resultBean.getCode() == 0) {
                            // Only now does the edited copy become the held settings.
                            setting = changed;
                            // Cached as -1 for on and 0 for off, e.g. ring true stores -1 under
                            // "voice".
                            Acache.get().setCache("voice", setting.isRing() ? -1 : 0);
                            Acache.get().setCache("vibrate", setting.isShake() ? -1 : 0);
                            // Re-rendering also adds or removes the time rows when fullDay
                            // changed.
                            render();
                        } else if (resultBean != null) {
                            Toasting(resultBean.getResult());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        LogUtils.e("saveAlarmSetting ==>" + error);
                        Toasting(error);
                    }
                });
    }
}
