/*
 * Binds R.layout.activity_home to a HomeActivity and its Data. One observed Boolean field,
 * isShowCount, decides whether countText is shown, and two clickable views forward clicks to
 * activity.clickView along with their source id. Setters and field changes only set dirty bits and
 * request a rebind; executeBindings consumes the bits and updates whatever their mask covers.
 * mapBindings finds the views either through binding markers or through the id table filled in the
 * static block.
 */
package com.ww.tram.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import com.ww.tram.R;
import com.ww.tram.generated.callback.OnClickListener;

public class ActivityHomeBindingImpl extends ActivityHomeBinding implements com.ww.tram.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of three views that carry no binding expressions to slots 4, 5 and 6, so
     * mapBindings can hand them to the base class fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mine_toolbar, 4);
        sViewsWithIds.put(R.id.tabs_layout, 5);
        sViewsWithIds.put(R.id.container, 6);
    }
    /**
     * Bits: 0x1 isShowCount, 0x2 mMData, 0x4 activity, 0x8 full rebind. Starting at -1 makes
     * hasPendingBindings report true before the first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView messageIcon;
    @NonNull
    private final AppCompatTextView countText;
    // listeners
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback9;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 bound views, slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for isShowCount.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (com.ww.baselibrary.base.widget.MineToolBar) bindings[4]
            , (TabLayout) bindings[5]
            );
        this.alarm.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageIcon = (android.widget.ImageView) bindings[1];
        this.messageIcon.setTag(null);
        this.countText = (AppCompatTextView) bindings[3];
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 2);
        // mCallback8 (id 2) goes on alarm and mCallback9 (id 1) goes on messageIcon; the id
        // decides which case of _internalCallbackOnClick runs.
        mCallback9 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x8 is also inside the 0xb mask, so a full rebind both attaches the click wrappers and sets
     * countText's visibility.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Id 4 goes to setMData and id 2 goes to setActivity. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setMData((com.ww.tram.newworkerspace.main.HomeActivity.Data) variable);
        }
        else if (2 == variableId) {
            setActivity((com.ww.tram.newworkerspace.main.HomeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMData(@Nullable com.ww.tram.newworkerspace.main.HomeActivity.Data MData) {
        this.mMData = MData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in no mask that executeBindings tests, so a new activity changes no view. It
     * still takes effect because the click handler reads mActivity when a click happens.
     */
    @Override
    public void setActivity(@Nullable com.ww.tram.newworkerspace.main.HomeActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMDataIsShowCount((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the whole-value change that ObservableField.set sends.
     */
    private boolean onChangeMDataIsShowCount(androidx.databinding.ObservableField<java.lang.Boolean> MDataIsShowCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Visibility is recomputed whenever isShowCount, mMData or a full rebind is pending (mask 0xb
     * = 0x8 | 0x2 | 0x1). Example: setting isShowCount to TRUE sets 0x1, the value unboxes to true
     * and countText becomes VISIBLE. A null Data, a null field or a null value all unbox to false
     * and give GONE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ww.tram.newworkerspace.main.HomeActivity.Data mMData = this.mMData;
        int mMDataIsShowCountGetMUiAndroidViewViewGONEMUiAndroidViewViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> mMDataIsShowCount = null;
        com.ww.tram.newworkerspace.main.HomeActivity activity = mActivity;
        boolean androidDatabindingViewDataBindingSafeUnboxMMDataIsShowCountGet = false;
        java.lang.Boolean mMDataIsShowCountGet = null;

        if ((dirtyFlags & 0xbL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (mMData != null) {
                        // read mMData.isShowCount
                        mMDataIsShowCount = mMData.isShowCount();
                    }
                    // Moves the slot-0 listener onto the current isShowCount field, so the fields
                    // of a replaced Data no longer drive the view.
                    updateRegistration(0, mMDataIsShowCount);


                    if (mMDataIsShowCount != null) {
                        // read mMData.isShowCount.get()
                        mMDataIsShowCountGet = mMDataIsShowCount.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mMData.isShowCount.get())
                    androidDatabindingViewDataBindingSafeUnboxMMDataIsShowCountGet = ViewDataBinding.safeUnbox(mMDataIsShowCountGet);
                if((dirtyFlags & 0xbL) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxMMDataIsShowCountGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mMData.isShowCount.get()) ? View.VISIBLE : View.GONE
                    mMDataIsShowCountGetMUiAndroidViewViewGONEMUiAndroidViewViewVISIBLE = ((androidDatabindingViewDataBindingSafeUnboxMMDataIsShowCountGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Click wrappers are attached only on a full rebind; the same two instances are reused
        // each time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.alarm.setOnClickListener(mCallback8);
            this.messageIcon.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.countText.setVisibility(mMDataIsShowCountGetMUiAndroidViewViewGONEMUiAndroidViewViewVISIBLE);
        }
    }
    /**
     * Both cases hand the clicked view and the source id to clickView, so one activity method
     * tells the two views apart. A null mActivity drops the click.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // activity
                com.ww.tram.newworkerspace.main.HomeActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.clickView(callbackArg_0, 2);
                }
                break;
            }
            case 1: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.ww.tram.newworkerspace.main.HomeActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.clickView(callbackArg_0, 1);
                }
                break;
            }
        }
    }
}
