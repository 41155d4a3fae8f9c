/*
 * Declares the binding for item_calendar. It holds the two text switchers and the RecyclerView,
 * and stores the CalendarView variable A that the implementation reads when a click arrives. The
 * inflate and bind helpers all go through ViewDataBinding with the item_calendar layout id, using
 * the default binding component when none is given. The object returned is the one
 * DataBinderMapperImpl builds for that layout.
 */
package com.ww.datepicklibrary.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import com.ww.datepicklibrary.widget.CalendarView;
import com.ww.datepicklibrary.widget.MineTextSwitcher;

/**
 * Binding for item_calendar with one variable, the CalendarView A, whose year and month
 * steps the header arrows call.
 */
public abstract class ItemCalendarBinding extends ViewDataBinding {
    public final MineTextSwitcher monthText;
    public final RecyclerView recyclerView;
    public final MineTextSwitcher yearText;

    /**
     * Marked bindable so setA can notify observers under the variable id BR.a.
     */
    @Bindable
    protected CalendarView mA;

    protected ItemCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MineTextSwitcher monthText
        , RecyclerView recyclerView
        , MineTextSwitcher yearText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.monthText = monthText;
        this.recyclerView = recyclerView;
        this.yearText = yearText;
    }

    /**
     * setVariable with BR.a reaches this too; the implementation stores the view and marks it
     * dirty.
     */
    public abstract void setA(CalendarView a);
    public CalendarView getA() {
        return mA;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; root also supplies its layout
     * params.
     */
    public static ItemCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds because the mapper builds ItemCalendarBindingImpl for this layout; a
        // wrong root tag throws there instead.
        return (ItemCalendarBinding)ViewDataBinding.inflateInternal(inflater, com.ww.datepicklibrary.R.layout.item_calendar, root, attachToRoot, bindingComponent);
    }
    public static ItemCalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCalendarBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ItemCalendarBinding)ViewDataBinding.inflateInternal(inflater, com.ww.datepicklibrary.R.layout.item_calendar, null, false, bindingComponent);
    }
    public static ItemCalendarBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCalendarBinding bind(View view, Object bindingComponent) {
        return (ItemCalendarBinding)bind(bindingComponent, view, com.ww.datepicklibrary.R.layout.item_calendar);
    }
}
