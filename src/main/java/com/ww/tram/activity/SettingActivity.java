/*
 * Lists four rows for one device: two text rows, the frame number and owner taken from the intent
 * extras, and two alarm switches. A text row opens an input dialog and saves through modifySim; a
 * switch tap saves through setSpeedLimit or setDoorWarn. Both go through save, which changes the
 * row only when the server answers code 0, so the list shows what the server accepted.
 */
package com.ww.tram.activity;

import android.text.InputType;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.wanway.ui.dialog.AlertInputDialog;
import com.wanway.utils.common.LogUtils;
import com.ww.tram.R;
import com.ww.tram.base.BaseActivity;
import com.ww.tram.bean.MessageResult;
import com.ww.tram.net.utils.ProgDiagObserver;
import com.ww.tram.net.utils.RetrofitUtil;
import com.ww.tram.net.utils.RxHelper;
import com.ww.tram.newworkerspace.adapter.DeviceSettingAdapter;
import com.ww.tram.newworkerspace.bean.device.SettingBean;
import com.ww.tram.utils.LanguageUtil;
import com.ww.tram.utils.ToolBarManager;
import com.ww.tram.widget.SwitchButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Settings of one device (extras imei, vin, carOwner): the frame number and the owner, edited
 * through PUT /rest/device/brief, and the over-speed and door alarms switched on or off.
 */
public class SettingActivity extends BaseActivity {

    /**
     * Device key sent with every save; read from the "imei" extra.
     */
    private String imei;
    private final List<SettingBean> list = new ArrayList<>();
    private DeviceSettingAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_older;
    }

    @Override
    public void initView() {
        imei = getIntent().getStringExtra("imei");
        ToolBarManager toolBarManager = new ToolBarManager(this, (Toolbar) findViewById(R.id.toolbar));
        toolBarManager.showBackIcon(true);
        toolBarManager.setTitle(getStringRes(R.string.older_device_setting));

        // Row ids are also used as JSON keys by edit, so "vin" and "carOwner" are the field names
        // sent to the server.
        list.add(new SettingBean("vin", getStringRes(R.string.older_vin), getIntent().getStringExtra("vin"), false));
        list.add(new SettingBean("carOwner", getStringRes(R.string.older_car_owner), getIntent().getStringExtra("carOwner"), false));
        // Switch rows start with no content, and their isOpen is not set here.
        list.add(new SettingBean("speedLimit", getStringRes(R.string.older_speed_alarm), null, true));
        list.add(new SettingBean("door", getStringRes(R.string.older_door_alarm), null, true));

        adapter = new DeviceSettingAdapter(this, R.layout.item_setting_older, list);
        adapter.setAdapterInterface(new DeviceSettingAdapter.AdapterInterface<SettingBean>() {
            @Override
            public void convert(BaseViewHolder holder, final SettingBean item, List<? extends SettingBean> data) {
                holder.setText(R.id.title_tv, item.title);
                holder.setText(R.id.content_tv, item.content == null ? "" : item.content);
                SwitchButton switchButton = holder.getView(R.id.switch_btn);
                switchButton.setVisibility(item.isSwitchBtn ? android.view.View.VISIBLE : android.view.View.GONE);
                switchButton.setChecked(item.isOpen);
                switchButton.setOnClickListener(new SwitchButton.OnClickListener() {
                    @Override
                    public void onClick(SwitchButton button, boolean isChecked) {
                        // Sends the inverse of the reported isChecked as the new switch state.
                        saveSwitch(item, !isChecked);
                    }
                });
                // Only text rows open the edit dialog.
                holder.itemView.setOnClickListener(item.isSwitchBtn ? null : v -> edit(item));
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void edit(final SettingBean item) {
        new AlertInputDialog(this).builder()
                .setTitle(item.title)
                .setValue(item.content)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .setHideMsg(true)
                .setOnRightClickListener((value, dialog) -> {
                    // Body is the imei plus one field keyed by the row id, e.g. {"imei": "...",
                    // "vin": "X1"}.
                    Map<String, Object> body = new HashMap<>();
                    body.put("imei", imei);
                    body.put(item.id, value);
                    // The language code is "zh" inside the China app and "en" otherwise; the row's
                    // switch state is passed back unchanged.
                    save(RetrofitUtil.getNetSrvice().modifySim(LanguageUtil.isInnerAppChina() ? "zh" : "en", json(body)), item, value, item.isOpen);
                    // The dialog closes as soon as the request starts, before the answer arrives.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void saveSwitch(SettingBean item, boolean open) {
        Map<String, Object> body = new HashMap<>();
        body.put("imei", imei);
        body.put("open", open);
        // Any row other than speedLimit, here only door, goes to setDoorWarn; the row's text
        // content is kept.
        save("speedLimit".equals(item.id) ? RetrofitUtil.getNetSrvice().setSpeedLimit(json(body))
                : RetrofitUtil.getNetSrvice().setDoorWarn(json(body)), item, item.content, open);
    }

    /**
     * Serializes the map to a JSON request body; Boolean values go out as true or false.
     */
    private RequestBody json(Map<String, Object> body) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(body));
    }

    /** Shows the new value once the server took it; otherwise its message. */
    private void save(Observable<MessageResult> request, final SettingBean item, final String content, final boolean open) {
        request.compose(RxHelper.<MessageResult>observableIO2Main(this))
                .subscribe(new ProgDiagObserver<MessageResult>(this) {
                    @Override
                    public void onSuccess(MessageResult data) {
                        // A null answer or result shows nothing and leaves the row as it was.
                        MessageResult.ResultBean resultBean = data == null ? null : data.getResultBean();
                        if (resultBean != null && resultBean.getCode() == 0) {
                            // Row fields change only on code 0, so a failed save leaves the old
                            // value in place.
                            item.content = content;
                            item.isOpen = open;
                            adapter.notifyDataSetChanged();
                            Toasting(getStringRes(R.string.older_saved));
                        } else if (resultBean != null) {
                            Toasting(resultBean.getResult());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        LogUtils.e("device setting ==>" + error);
                        Toasting(error);
                    }
                });
    }
}
