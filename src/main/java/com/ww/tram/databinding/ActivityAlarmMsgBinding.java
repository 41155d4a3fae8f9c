/*
 * Declares the binding type for the alarm-message layout and exposes its FrameLayout container.
 * Static factories inflate that layout or bind an existing view. The shorter overloads pass
 * DataBindingUtil's default component to the deprecated ones, which call inflateInternal or bind
 * with R.layout.activity_alarm_msg.
 */
package com.ww.tram.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ww.tram.R;

public abstract class ActivityAlarmMsgBinding extends ViewDataBinding {

    public final FrameLayout container;

    protected ActivityAlarmMsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container) {
        // _localFieldCount is the number of observable slots the concrete subclass tracks, and the
        // container comes from that subclass's binding array.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }




    public static ActivityAlarmMsgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAlarmMsgBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ActivityAlarmMsgBinding>inflateInternal(inflater, R.layout.activity_alarm_msg, root, attachToRoot, bindingComponent);
    }
    public static ActivityAlarmMsgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAlarmMsgBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToRoot false returns the inflated root detached, and no parent
        // layout params are applied to it.
        return ViewDataBinding.<ActivityAlarmMsgBinding>inflateInternal(inflater, R.layout.activity_alarm_msg, null, false, bindingComponent);
    }
    public static ActivityAlarmMsgBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAlarmMsgBinding bind(View view, Object bindingComponent) {
        // The layout id is passed so the view is bound as activity_alarm_msg before the result is
        // cast to this type.
        return (ActivityAlarmMsgBinding)bind(bindingComponent, view, R.layout.activity_alarm_msg);
    }
}
