/*
 * Dialog fragment that fills five text views from a JSON string passed in its "alarmInfo"
 * argument. onCreateView inflates the layout, binds with ButterKnife and parses the argument. It
 * reads the alarm type name from the nested "alarmTypeBean" object, and the device name, time,
 * imei and address from top-level keys. onViewClicked closes the dialog and then calls the
 * listener set through setOnClickListerer.
 */
package com.ww.tram.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.ww.tram.R;

import org.json.JSONObject;

/** A long alarm pushed while the app is in front: its type, device, time, imei and address (argument "alarmInfo", the push JSON). */
public class AlarmInfoDialog extends DialogFragment {

    public interface OnClickListerner {
        void click();
    }

    TextView tv_alarm_name;
    TextView tv_device_name;
    TextView tv_alarm_time;
    TextView tv_device_imei;
    TextView tv_device_addr;
    private OnClickListerner listener;

    public static AlarmInfoDialog newInstance() {
        return new AlarmInfoDialog();
    }

    public void setOnClickListerer(OnClickListerner listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_alarm_info_dialog, container, false);
        ButterKnife.bind(this, view);
        JSONObject json;
        try {
            // Missing arguments or key fall back to "{}", and unparsable JSON to an empty object,
            // so each field then shows "" instead of failing.
            json = new JSONObject(getArguments() == null ? "{}" : getArguments().getString("alarmInfo", "{}"));
        } catch (Exception e) {
            json = new JSONObject();
        }
        // Example: {"alarmTypeBean":{"name":"Overspeed"},"imei":"123"} shows Overspeed and 123,
        // with the other fields blank.
        JSONObject type = json.optJSONObject("alarmTypeBean");
        tv_alarm_name.setText(type == null ? "" : type.optString("name"));
        tv_device_name.setText(json.optString("deviceName"));
        tv_alarm_time.setText(json.optString("alarmTime"));
        tv_device_imei.setText(json.optString("imei"));
        tv_device_addr.setText(json.optString("address"));
        return view;
    }

    public void onViewClicked(View view) {
        // The dialog is dismissed first and the listener runs after, and a listener set after the
        // dialog is shown is still used.
        dismiss();
        if (listener != null) {
            listener.click();
        }
    }
}
