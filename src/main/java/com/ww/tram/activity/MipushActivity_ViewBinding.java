/*
 * Looks up the four splash text views of a MipushActivity under a root view and assigns them to
 * its package-visible fields, then nulls them on unbind. Each lookup requires the view to exist
 * with the stated type.
 */
package com.ww.tram.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.tram.R;
import com.ww.tram.widget.TextViewSpace;

public class MipushActivity_ViewBinding implements Unbinder {
    private MipushActivity target;

    public MipushActivity_ViewBinding(MipushActivity target) {
        // Defaults the root to the window's decor view, which needs the content view to be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public MipushActivity_ViewBinding(MipushActivity target, View source) {
        this.target = target;

        target.chinaAppNameTv = Utils.findRequiredViewAsType(source, R.id.app_name_zh_tv, "field 'chinaAppNameTv'", TextViewSpace.class);
        target.chinaAppTipsTv = Utils.findRequiredViewAsType(source, R.id.app_tips_zh_tv, "field 'chinaAppTipsTv'", TextViewSpace.class);
        target.appNameTv = Utils.findRequiredViewAsType(source, R.id.app_name_tv, "field 'appNameTv'", TextView.class);
        target.appTipsTv = Utils.findRequiredViewAsType(source, R.id.app_tips_tv, "field 'appTipsTv'", TextView.class);
    }

    @Override
    public void unbind() {
        MipushActivity target = this.target;
        // A second unbind fails here, because the first one already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.chinaAppNameTv = null;
        target.chinaAppTipsTv = null;
        target.appNameTv = null;
        target.appTipsTv = null;
    }
}
