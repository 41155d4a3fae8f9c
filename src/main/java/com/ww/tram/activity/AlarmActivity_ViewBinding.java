/*
 * Looks up AlarmActivity's toolbar and LFRecyclerView in its layout and assigns them to the
 * activity's fields. unbind nulls both fields and throws if the bindings were already cleared.
 */
package com.ww.tram.activity;

import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.tram.R;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public class AlarmActivity_ViewBinding implements Unbinder {
    private AlarmActivity target;

    public AlarmActivity_ViewBinding(AlarmActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AlarmActivity_ViewBinding(AlarmActivity target, View view) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", LFRecyclerView.class);
    }

    @Override
    public void unbind() {
        AlarmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRecyclerView = null;
    }
}
