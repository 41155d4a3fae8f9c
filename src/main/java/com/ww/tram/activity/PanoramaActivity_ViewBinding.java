/*
 * Binds the toolbar and panorama view of a PanoramaActivity from a root view and nulls both on
 * unbind. A layout missing either view, or holding one of another type, makes construction fail.
 */
package com.ww.tram.activity;

import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.ww.tram.R;

public class PanoramaActivity_ViewBinding implements Unbinder {
    private PanoramaActivity target;

    public PanoramaActivity_ViewBinding(PanoramaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PanoramaActivity_ViewBinding(PanoramaActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mPanoView = Utils.findRequiredViewAsType(source, R.id.panorama, "field 'mPanoView'", PanoramaView.class);
    }

    @Override
    public void unbind() {
        PanoramaActivity target = this.target;
        // Calling unbind a second time throws, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.mPanoView = null;
    }
}
