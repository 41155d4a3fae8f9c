/*
 * Declares the binding for the activity_register_account layout. It exposes six input and text
 * views as public final fields set in the constructor and holds the RegisterAccountActivity, as
 * mA, and its Data as bindable variables. Its static inflate and bind methods pass the
 * activity_register_account layout id to the library's inflateInternal or bind and cast the result
 * to this type. A concrete subclass implements setMData and setA.
 */
package com.ww.tram.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ww.tram.R;
import com.ww.tram.newworkerspace.login.RegisterAccountActivity;

public abstract class ActivityRegisterAccountBinding extends ViewDataBinding {
    @Bindable
    protected RegisterAccountActivity.Data mMData;
    @Bindable
    protected RegisterAccountActivity mA;

    public final TextView bntCode;
    public final EditText code;
    public final EditText password;
    public final TextView privace;
    public final EditText surePassword;
    public final EditText userName;

    /**
     * Takes the views in alphabetical order of field name; the local field count tells the base
     * class how many observables the subclass may register.
     */
    protected ActivityRegisterAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
, TextView bntCode, EditText code, EditText password, TextView privace, EditText surePassword, EditText userName
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bntCode = bntCode;
        this.code = code;
        this.password = password;
        this.privace = privace;
        this.surePassword = surePassword;
        this.userName = userName;
    }
    public abstract void setMData(@Nullable RegisterAccountActivity.Data mData);

    @Nullable
    public RegisterAccountActivity.Data getMData() {
        return mMData;
    }
    /**
     * Abstract so that the concrete class decides whether a new activity marks anything for
     * rebinding.
     */
    public abstract void setA(@Nullable RegisterAccountActivity A);

    @Nullable
    public RegisterAccountActivity getA() {
        return mA;
    }

    @NonNull
    public static ActivityRegisterAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegisterAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent with attachToRoot false, so the root view comes back detached.
        return (ActivityRegisterAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_register_account, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());    }
    @NonNull
    @Deprecated
    public static ActivityRegisterAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityRegisterAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_register_account, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds an existing view using the default component from DataBindingUtil.
     */
    public static ActivityRegisterAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterAccountBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityRegisterAccountBinding)bind(bindingComponent, view, R.layout.activity_register_account);
    }
}
