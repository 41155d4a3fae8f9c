/*
 * Declares the binding for the map chooser dialog layout and holds the MapChooseDialog variable
 * mA, which the subclass sets and getA returns. The static inflate and bind methods load or attach
 * R.layout.choose_dialog and cast the result. The overloads without a component argument forward
 * DataBindingUtil's default component.
 */
package com.ww.tram.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ww.tram.newworkerspace.utils.map.MapChooseDialog;

public abstract class ChooseDialogBinding extends ViewDataBinding {
    @Bindable
    protected MapChooseDialog mA;

    protected ChooseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * ChooseDialogBindingImpl stores the dialog, marks it dirty and requests a rebind.
     */
    public abstract void setA(MapChooseDialog dialog);
    public MapChooseDialog getA() {
        return mA;
    }

    public static ChooseDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    public static ChooseDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The parent and attachToRoot are passed through unchanged to the library's inflation.
        return (ChooseDialogBinding)ViewDataBinding.inflateInternal(inflater, com.ww.tram.R.layout.choose_dialog, root, attachToRoot, bindingComponent);
    }
    public static ChooseDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    public static ChooseDialogBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToRoot false, the root view is returned unattached.
        return (ChooseDialogBinding)ViewDataBinding.inflateInternal(inflater, com.ww.tram.R.layout.choose_dialog, null, false, bindingComponent);
    }
    public static ChooseDialogBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(View)}
     */
    @Deprecated
    public static ChooseDialogBinding bind(View view, Object bindingComponent) {
        // Binds a view tree that is already inflated, using the choose_dialog layout id to pick
        // the binding.
        return (ChooseDialogBinding)bind(bindingComponent, view, com.ww.tram.R.layout.choose_dialog);
    }
}
