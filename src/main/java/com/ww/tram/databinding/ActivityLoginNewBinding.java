/*
 * Base type for the binding of R.layout.activity_login_new. It exposes four views (password,
 * privace, tabsLayout, userName) and two bindable variables, mA and mMData, whose setters are left
 * to a concrete subclass that does the binding work. The static inflate and bind methods create or
 * attach a binding for that layout and cast the result to this type. They use the default
 * DataBindingComponent unless the deprecated overloads are given one.
 */
package com.ww.tram.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ww.tram.R;
import com.ww.tram.newworkerspace.login.LoginActivity;

public abstract class ActivityLoginNewBinding extends ViewDataBinding {

    @NonNull
    public final EditText password;
    @NonNull
    public final TextView privace;
    @NonNull
    public final TabLayout tabsLayout;
    @NonNull
    public final EditText userName;
    /**
     * Read through getA and getMData, which return null until the matching setter has run.
     */
    @Bindable
    protected LoginActivity mA;
    @Bindable
    protected LoginActivity.Data mMData;

    /**
     * The views arrive already found by the subclass, and this constructor only stores them in the
     * public fields.
     */
    protected ActivityLoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText password
        , TextView privace
        , TabLayout tabsLayout
        , EditText userName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.password = password;
        this.privace = privace;
        this.tabsLayout = tabsLayout;
        this.userName = userName;
    }

    public abstract void setA(@Nullable LoginActivity A);
    @Nullable
    public LoginActivity getA() {
        return mA;
    }

    public abstract void setMData(@Nullable LoginActivity.Data MData);
    @Nullable
    public LoginActivity.Data getMData() {
        return mMData;
    }

    @NonNull
    public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the view is left unattached, and root only supplies layout
        // parameters.
        return (ActivityLoginNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_new, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityLoginNewBinding)ViewDataBinding.<ActivityLoginNewBinding>inflateInternal(inflater, R.layout.activity_login_new, null, false, component);
    }
    /**
     * Attaches to a view that was already inflated from this layout instead of creating a new one.
     */
    public static ActivityLoginNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginNewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginNewBinding)bind(component, view, R.layout.activity_login_new);
    }
}
