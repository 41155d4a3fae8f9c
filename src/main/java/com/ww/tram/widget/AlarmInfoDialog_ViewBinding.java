/*
 * Fills five text fields of AlarmInfoDialog from the views under a given root, wires its close and
 * acknowledge controls to onViewClicked, and reverses all of it on unbind. The two controls share
 * one handler, so onViewClicked has to tell them apart by view id. Both use debouncing listeners,
 * so a burst of rapid taps does not reach the handler as separate calls.
 */
package com.ww.tram.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.tram.R;

public class AlarmInfoDialog_ViewBinding implements Unbinder {
    private AlarmInfoDialog target;

    private View view2131298126;

    private View view2131297522;

    @UiThread
    public AlarmInfoDialog_ViewBinding(final AlarmInfoDialog target, View source) {
        this.target = target;
        // Each lookup throws when the id is missing or the view is of the wrong type, and the
        // message names the field, so a layout mismatch fails while the dialog is being set up,
        // not later on a null field.
        target.tv_alarm_name = Utils.findRequiredViewAsType(source, R.id.tv_alarm_name, "field 'tv_alarm_name'", TextView.class);
        target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
        target.tv_alarm_time = Utils.findRequiredViewAsType(source, R.id.tv_alarm_time, "field 'tv_alarm_time'", TextView.class);
        target.tv_device_imei = Utils.findRequiredViewAsType(source, R.id.tv_device_imei, "field 'tv_device_imei'", TextView.class);
        target.tv_device_addr = Utils.findRequiredViewAsType(source, R.id.tv_device_addr, "field 'tv_device_addr'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ib_close, "method 'onViewClicked'");
        view2131298126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_known, "method 'onViewClicked'");
        view2131297522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AlarmInfoDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv_alarm_name = null;
        target.tv_device_name = null;
        target.tv_alarm_time = null;
        target.tv_device_imei = null;
        target.tv_device_addr = null;
        view2131298126.setOnClickListener(null);
        view2131298126 = null;
        view2131297522.setOnClickListener(null);
        view2131297522 = null;
    }
}
