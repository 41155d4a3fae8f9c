/*
 * Connects the main layout to a MainActivity. Its only view work is attaching one click listener
 * to jump on a full pass; that listener calls clickJump on whichever activity is set when the
 * click happens. There are no observable fields, so onFieldChange always reports no change, and
 * setActivity stores the activity, notifies property 2 and requests a rebind.
 */
package com.ww.tram.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.ww.tram.R;
import com.ww.tram.generated.callback.OnClickListener;

public class ActivityMainTramBindingImpl extends ActivityMainTramBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // container has an id but no binding tag, so it is found by id into slot 2; jump fills
        // slot 1 and the root slot 0 of the three-slot array.
        sViewsWithIds.put(R.id.container, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMainTramBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainTramBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, because nothing here observes ObservableFields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.jump.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x2, the only bit executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setActivity((com.ww.tram.newworkerspace.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.ww.tram.newworkerspace.MainActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // executeBindings does not test bit 0x1, so the resulting pass changes no view; the
            // click listener reads mActivity itself when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ww.tram.newworkerspace.MainActivity activity = mActivity;
        // The listener is attached only on a full pass; it is a fixed object built in the
        // constructor.
        if ((dirtyFlags & 0x2L) != 0) {

            this.jump.setOnClickListener(mCallback1);
        }
    }
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * sourceId is not read, since only one callback exists, with id 1. A click does nothing while
     * no activity is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mActivity != null
        boolean mActivityJavaLangObjectNull = false;
        // mActivity
        com.ww.tram.newworkerspace.MainActivity mActivity = this.mActivity;



        mActivityJavaLangObjectNull = (mActivity) != (null);
        if (mActivityJavaLangObjectNull) {



            mActivity.clickJump();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
