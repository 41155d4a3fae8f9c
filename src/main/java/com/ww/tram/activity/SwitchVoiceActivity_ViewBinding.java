/*
 * Connects SwitchVoiceActivity's toolbar and list fields to views found by ID, and sets them back
 * to null on unbind.
 */
package com.ww.tram.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.tram.R;

public class SwitchVoiceActivity_ViewBinding implements Unbinder {
    private SwitchVoiceActivity target;

    @UiThread
    public SwitchVoiceActivity_ViewBinding(SwitchVoiceActivity target) {
        // With no view given, the lookup searches the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SwitchVoiceActivity_ViewBinding(SwitchVoiceActivity target, View source) {
        this.target = target;

        // The lookup throws if the ID is missing or the view has another type, so the layout must
        // hold both views.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SwitchVoiceActivity target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRecyclerView = null;
    }
}
