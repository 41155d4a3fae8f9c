/*
 * Wires item_calendar's four clickable TextViews to the CalendarView variable. The constructor
 * maps the layout's views into eight slots and assigns the three views with ids to the base
 * fields. It creates one click callback per TextView, with source ids 1 to 4, and requests a full
 * bind. executeBindings installs those callbacks only on a full rebind. Each click reaches
 * _internalCallbackOnClick, which reads the variable at click time, so replacing it needs no
 * rebind.
 */
package com.ww.datepicklibrary.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds item_calendar: the four header arrows call a.lastYear(), a.lastMonth(), a.nextMonth()
 * and a.nextYear(). Dirty bits: 0x1 mA, 0x2 full rebind.
 */
public class ItemCalendarBindingImpl extends ItemCalendarBinding implements com.ww.datepicklibrary.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids take slots 5 to 7; slots 0 to 4 hold the root LinearLayout and the four
        // TextViews.
        sViewsWithIds.put(com.ww.datepicklibrary.R.id.year_text, 5);
        sViewsWithIds.put(com.ww.datepicklibrary.R.id.month_text, 6);
        sViewsWithIds.put(com.ww.datepicklibrary.R.id.recycler_view, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;

    public ItemCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the slot count: five bound views plus three with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's order, 6 month switcher, 7 list, 5 year switcher; 0
        // local fields means nothing observable is tracked.
        super(bindingComponent, root, 0
            , (com.ww.datepicklibrary.widget.MineTextSwitcher) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.ww.datepicklibrary.widget.MineTextSwitcher) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ww.datepicklibrary.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ww.datepicklibrary.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.ww.datepicklibrary.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.ww.datepicklibrary.generated.callback.OnClickListener(this, 4);
        // The callbacks are created above first because the full bind requested here installs
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces the full bind that sets the click listeners; the assignment drops any
                // pending 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, counts as pending until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, BR.a, is accepted, and a value that is not a CalendarView throws
        // ClassCastException in the cast; other ids return false so the caller knows nothing was
        // set.
        if (com.ww.datepicklibrary.BR.a == variableId) {
            setA((com.ww.datepicklibrary.widget.CalendarView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setA(com.ww.datepicklibrary.widget.CalendarView A) {
        this.mA = A;
        synchronized(this) {
            // 0x1 records the change, but executeBindings acts only on 0x2, so a new A changes no
            // listener; clicks read mA when they arrive.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ww.datepicklibrary.BR.a);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a setA that races with this bind keeps
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is copied once, so a concurrent setA cannot change it between the null test
        // and the call; with no variable set, a click does nothing.
        com.ww.datepicklibrary.widget.CalendarView a = this.mA;
        if (a == null) {
            return;
        }
        // Source ids 1 to 4 match mCallback1 to mCallback4 and the TextViews in slots 1 to 4; any
        // other id falls through and does nothing.
        switch(sourceId) {
            case 1: {
                a.lastYear();
                break;
            }
            case 2: {
                a.lastMonth();
                break;
            }
            case 3: {
                a.nextMonth();
                break;
            }
            case 4: {
                a.nextYear();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
