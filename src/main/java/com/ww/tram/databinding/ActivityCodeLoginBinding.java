/*
 * Declares the binding type for the code-login layout. It exposes the bntCode and privace text
 * views and the password and userName edit fields, and holds two bindable variables: the
 * CodeLoginActivity mA and its Data mMData. The setters are abstract so that a subclass can record
 * the change and request a rebind, and the getters return the stored fields. Static factories
 * inflate activity_code_login or bind an existing view, with the short overloads passing
 * DataBindingUtil's default component.
 */
package com.ww.tram.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ww.tram.R;
import com.ww.tram.newworkerspace.login.CodeLoginActivity;

public abstract class ActivityCodeLoginBinding extends ViewDataBinding {
    public final TextView bntCode;
    public final EditText password;
    public final TextView privace;
    public final EditText userName;
    /**
     * Stored by the subclass's setA and returned unchanged by getA.
     */
    @Bindable
    protected CodeLoginActivity mA;
    @Bindable
    protected CodeLoginActivity.Data mMData;

    protected ActivityCodeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bntCode, EditText password, TextView privace, EditText userName) {
        // _localFieldCount tells the base class how many observable slots to track for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.bntCode = bntCode;
        this.password = password;
        this.privace = privace;
        this.userName = userName;
    }
        public abstract void setA(CodeLoginActivity codeLoginActivity);
        public CodeLoginActivity getA() {
            return mA;
        }
        public abstract void setMData(CodeLoginActivity.Data MData);
        public CodeLoginActivity.Data getMData() {
            return mMData;
        }

    public static ActivityCodeLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCodeLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        // The default-component overloads delegate here, and inflateInternal inflates
        // activity_code_login and returns its binding.
        return ViewDataBinding.<ActivityCodeLoginBinding>inflateInternal(inflater, R.layout.activity_code_login, root, attachToRoot, bindingComponent);
    }
    public static ActivityCodeLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCodeLoginBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToRoot false returns the inflated root detached.
        return ViewDataBinding.<ActivityCodeLoginBinding>inflateInternal(inflater, R.layout.activity_code_login, null, false, bindingComponent);
    }
    public static ActivityCodeLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCodeLoginBinding bind(View view, Object bindingComponent) {
        // The layout id is passed so the view is bound as activity_code_login before the cast.
        return (ActivityCodeLoginBinding)bind(bindingComponent, view, R.layout.activity_code_login);
    }
}
