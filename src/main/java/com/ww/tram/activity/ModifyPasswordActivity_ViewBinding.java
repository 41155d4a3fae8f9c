/*
 * Binds the toolbar, both password fields and the confirm button of a ModifyPasswordActivity, and
 * routes clicks on the button to sureClick. The button view is kept so that unbind can detach its
 * listener as well as clear the activity's fields.
 */
package com.ww.tram.activity;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.tram.R;
import com.ww.tram.widget.ClearEditText;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
    private ModifyPasswordActivity target;

    private View sureBtnView;

    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.oldPwdEt = Utils.findRequiredViewAsType(source, R.id.old_pwd_et, "field 'oldPwdEt'", ClearEditText.class);
        target.newPwdEt = Utils.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'newPwdEt'", ClearEditText.class);
        View view;
        // Looked up once as a plain view and then cast, because the same view serves both as the
        // sureBtn field and as the click source.
        view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'sureClick'");
        target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
        sureBtnView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap does not call
        // sureClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sureClick();
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.oldPwdEt = null;
        target.newPwdEt = null;
        target.sureBtn = null;

        // Removing the listener stops a late click from calling sureClick on an activity whose
        // fields are already null.
        sureBtnView.setOnClickListener(null);
        sureBtnView = null;
    }
}
