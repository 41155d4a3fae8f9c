/*
 * Concrete binding for the panorama layout. It takes the root LinearLayout and the PanoramaView by
 * position from a two-slot array and passes the panorama to the base class. Neither layout
 * variable drives any view, so the setters only store their values and nothing is observed.
 * executeBindings only clears the dirty flags.
 */
package com.ww.tram.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.ww.tram.R;

public class ActivityPanoramaBaiduBindingImpl extends ActivityPanoramaBaiduBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The panorama is found by id into slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.panorama, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPanoramaBaiduBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityPanoramaBaiduBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.baidu.lbsapi.panoramaview.PanoramaView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set here, and executeBindings clears it without touching any
                // view.
                mDirtyFlags = 0x4L;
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
        // Id 4 selects the data and 2 the activity; other ids return false.
        if (4 == variableId) {
            setMData((com.ww.tram.newworkerspace.main.PanoramaActivityMain.Data) variable);
        }
        else if (2 == variableId) {
            setActivity((com.ww.tram.newworkerspace.main.PanoramaActivityMain) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only. No dirty bit, property notification or rebind follows, so
     * hasPendingBindings is unaffected.
     */
    public void setMData(@Nullable com.ww.tram.newworkerspace.main.PanoramaActivityMain.Data mData) {
        this.mMData = mData;
    }
    public void setActivity(@Nullable com.ww.tram.newworkerspace.main.PanoramaActivityMain Activity) {
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mData
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
