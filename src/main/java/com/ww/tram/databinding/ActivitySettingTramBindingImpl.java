/*
 * Binds the settings layout so that three clickable views forward taps to a SettingActivity.
 * switchBtn is handed to the base class but has no binding expression here. No observable fields
 * are bound, so mDirtyFlags tracks only the activity variable and a full-refresh bit.
 * executeBindings attaches the three click listeners on a full refresh, and each callback reads
 * the activity at the moment of the tap.
 */
package com.ww.tram.databinding;

import android.view.View;

import com.ww.tram.R;

public class ActivitySettingTramBindingImpl extends ActivitySettingTramBinding implements com.ww.tram.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // switchBtn has no binding tag, so it is found by its id and placed at index 4 of the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.switchBtn, 4);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback50;

    // State
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): MData
        flag 1 (0x2L): activity
        flag 2 (null)
    flag mapping end*/

    public ActivitySettingTramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: indices 0 to 3 for the tagged views and 4 for switchBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySettingTramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (com.ww.tram.widget.SwitchButton) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.ww.tram.generated.callback.OnClickListener(this, 2);
        mCallback48 = new com.ww.tram.generated.callback.OnClickListener(this, 1);
        // mCallback48 (id 1) goes on mboundView1, mCallback49 (id 2) on mboundView2 and
        // mCallback50 (id 3) on mboundView3. The ids are matched in _internalCallbackOnClick.
        mCallback50 = new com.ww.tram.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit, and it is the only bit executeBindings checks.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 4 goes to setMData and id 2 to setActivity; any other id returns false.
        if (4 == variableId) {
            setMData((com.ww.tram.newworkerspace.mine.SettingActivity.Data) variable);
        }
        else if (2 == variableId) {
            setActivity((com.ww.tram.newworkerspace.mine.SettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMData(com.ww.tram.newworkerspace.mine.SettingActivity.Data MData) {
        // Only stores the value. No dirty bit is set, no property change is sent, and
        // executeBindings reads nothing from it.
        this.mMData = MData;
    }
    @Override
    public void setActivity(com.ww.tram.newworkerspace.mine.SettingActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // Bit 0x2 marks the activity, but executeBindings acts only on 0x4, so this rebind
            // changes no view. The callbacks pick up the new activity at tap time through
            // mActivity.
            mDirtyFlags |= 0x2L;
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
        com.ww.tram.newworkerspace.mine.SettingActivity activity = mActivity;

        // On a full refresh the three views get their listeners; later passes leave them alone.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback48);
            this.mboundView2.setOnClickListener(mCallback49);
            this.mboundView3.setOnClickListener(mCallback50);
        }
    }

    // callback bindings
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Example: a tap on mboundView1 goes through mCallback48 with id 1 to case 1, which calls
        // clickView(1). With no activity set, the tap is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // activity
                com.ww.tram.newworkerspace.mine.SettingActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.clickView(2);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // activity
                com.ww.tram.newworkerspace.mine.SettingActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.clickView(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity
                com.ww.tram.newworkerspace.mine.SettingActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    // Reached from the mboundView3 tap, id 3.
                    activity.clickLoginOut();
                }
                break;
            }
        }
    }
}
