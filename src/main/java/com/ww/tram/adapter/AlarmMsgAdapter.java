/*
 * Binds each alarm to a row showing type name, device name, time and address, with one holder per
 * row view. setList swaps the data without refreshing, so the caller has to notify the adapter
 * after changing it.
 */
package com.ww.tram.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ww.tram.R;
import com.ww.tram.bean.AlarmInfo;

import java.util.List;

/**
 * Alarm rows: type, device, time and, when known, address. The one-device list leaves the
 * device name out.
 */
public class AlarmMsgAdapter extends RecyclerView.Adapter<AlarmMsgAdapter.Holder> {

    private List<AlarmInfo> list;
    /**
     * Set once at construction; true hides the device name on every row.
     */
    private final boolean oneDevice;

    public AlarmMsgAdapter(List<AlarmInfo> list) {
        this(list, false);
    }

    public AlarmMsgAdapter(List<AlarmInfo> list, boolean oneDevice) {
        this.list = list;
        this.oneDevice = oneDevice;
    }

    /**
     * Replaces the reference only; no change is notified.
     */
    public void setList(List<AlarmInfo> list) {
        this.list = list;
    }

    public List getList() {
        return list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_alarm_msg_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AlarmInfo info = list.get(position);
        // An alarm with no type shows an empty type label.
        holder.type.setText(info.getAlarmTypeBean() == null ? "" : info.getAlarmTypeBean().getName());
        holder.device.setText(info.getDeviceName());
        holder.device.setVisibility(oneDevice ? View.GONE : View.VISIBLE);
        holder.time.setText(info.getAlarmTime());
        holder.address.setText(info.getAddress());
        // The address is hidden when null or empty, so such rows are shorter.
        holder.address.setVisibility(info.getAddress() == null || info.getAddress().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the four text views so binding does not search the layout again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView type;
        final TextView device;
        final TextView time;
        final TextView address;

        Holder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.alarm_type_tv);
            device = itemView.findViewById(R.id.alarm_device_tv);
            time = itemView.findViewById(R.id.alarm_time_tv);
            address = itemView.findViewById(R.id.alarm_address_tv);
        }
    }
}
