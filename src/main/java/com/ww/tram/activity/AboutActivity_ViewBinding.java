/*
 * Wires AboutActivity's annotated fields to views found in its layout, and routes debounced clicks
 * on the announcement view to moveToPrivacyProtocol. unbind reverses both steps and may run only
 * once per instance, because a second call throws.
 */
package com.ww.tram.activity;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.tram.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    private View announceView;

    public AboutActivity_ViewBinding(AboutActivity target) {
        // The one-argument form searches the whole window's decor view, so the activity's content
        // view must already be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(final AboutActivity target, View view) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.versionTv = Utils.findRequiredViewAsType(view, R.id.app_version_tv, "field 'versionTv'", TextView.class);
        View announce_tvView = Utils.findRequiredView(view, R.id.announce_tv, "field 'announceTv' and method 'moveToPrivacyProtocol'");
        target.announceTv = Utils.castView(announce_tvView, R.id.announce_tv, "field 'announceTv'", TextView.class);
        // Kept so unbind can still detach the click listener after the target's fields are
        // cleared.
        announceView = announce_tvView;
        announce_tvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moveToPrivacyProtocol();
            }
        });
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // A null target means unbind already ran, and throwing here keeps a double unbind from
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.versionTv = null;
        target.announceTv = null;

        announceView.setOnClickListener(null);
        announceView = null;
    }
}
