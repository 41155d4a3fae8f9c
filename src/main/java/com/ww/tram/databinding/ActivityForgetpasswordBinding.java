/*
 * Declares the typed binding for the forgotten-password layout: it exposes six views from that
 * layout as final fields and holds the activity (mA) and its Data as bindable variables.
 * Subclasses pass the views in through the constructor and implement the two setters. The static
 * helpers inflate activity_forgetpassword or bind an existing view and return that subclass.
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
import com.ww.tram.newworkerspace.login.ForgetPasswordActivity;

public abstract class ActivityForgetpasswordBinding extends ViewDataBinding {

    public final TextView bntCode;
    public final EditText code;
    public final EditText password;
    public final TextView privace;
    public final EditText surePassword;
    public final EditText userName;
    @Bindable
    protected ForgetPasswordActivity mA;
    @Bindable
    protected ForgetPasswordActivity.Data mMData;

    /**
     * The six views are assigned once here and, being final, stay the same for the life of the
     * binding.
     */
    protected ActivityForgetpasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bntCode, EditText code, EditText password, TextView privace, EditText surePassword, EditText userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bntCode = bntCode;
        this.code = code;
        this.password = password;
        this.privace = privace;
        this.surePassword = surePassword;
        this.userName = userName;
    }

    /**
     * Abstract: storing the value and scheduling a rebind are left to the subclass, while the
     * getters only return the stored fields.
     */
    public abstract void setA(ForgetPasswordActivity a);

    public ForgetPasswordActivity getA() {
        return mA;
    }

    public abstract void setMData(ForgetPasswordActivity.Data MData);

    public ForgetPasswordActivity.Data getMData() {
        return mMData;
    }

    public static ActivityForgetpasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgetpasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityForgetpasswordBinding>inflateInternal(inflater, R.layout.activity_forgetpassword, root, attachToRoot, component);
    }

    public static ActivityForgetpasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgetpasswordBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the view is built standalone and the caller must attach it.
        return ViewDataBinding.<ActivityForgetpasswordBinding>inflateInternal(inflater, R.layout.activity_forgetpassword, null, false, component);
    }

    public static ActivityForgetpasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgetpasswordBinding bind(View view, Object component) {
        // The view must come from activity_forgetpassword for the cast to this type to hold.
        return (ActivityForgetpasswordBinding) bind(component, view, R.layout.activity_forgetpassword);
    }
}
