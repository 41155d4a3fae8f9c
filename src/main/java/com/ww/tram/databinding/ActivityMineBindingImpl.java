/*
 * Binds the mine screen layout to a MineActivity and its Data. Five clickable views forward taps
 * to the activity's clickBtn, each with a fixed number. One LinearLayout is shown or hidden by the
 * data's isPhoneLogin observable. Setters and the observable callback set bits in mDirtyFlags and
 * request a rebind; executeBindings then takes and clears those bits under the instance lock and
 * updates only the views whose bits are set. Click listeners are attached only on the pass that
 * follows invalidateAll, and the activity is read at tap time rather than during binding.
 */
package com.ww.tram.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.ww.tram.R;

public class ActivityMineBindingImpl extends ActivityMineBinding implements com.ww.tram.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar and name views carry no binding expressions, so they are found by id into
        // slots 6 and 7 of the eight-slot array that mapBindings fills; slots 0 to 5 hold the
        // views that do.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mine_toolbar, 6);
        sViewsWithIds.put(R.id.name, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.ww.tram.newworkerspace.widget.CircleImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Each listener carries a source id from 1 to 5 that _internalCallbackOnClick switches on; the
     * field numbers differ from those ids, for example mCallback18 has id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public ActivityMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot, index 0, which is used for
        // mData.isPhoneLogin().
        super(bindingComponent, root, 1
            , (com.ww.baselibrary.base.widget.MineToolBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ww.tram.newworkerspace.widget.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.ww.tram.generated.callback.OnClickListener(this, 4);
        mCallback22 = new com.ww.tram.generated.callback.OnClickListener(this, 5);
        mCallback18 = new com.ww.tram.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.ww.tram.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.ww.tram.generated.callback.OnClickListener(this, 3);
        // This call must come after the listeners are built, because the pass it schedules
        // attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only bit 0x8 is set. executeBindings tests the
                // mask 0xb, which includes 0x8, so both the listener step and the visibility step
                // run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x4 that setActivity sets.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 selects mData and 2 selects activity; any other id leaves the binding
        // unchanged and returns false, so the caller can tell it was not accepted.
        if (4 == variableId) {
            setMData((com.ww.tram.newworkerspace.mine.MineActivity.Data) variable);
        }
        else if (2 == variableId) {
            setActivity((com.ww.tram.newworkerspace.mine.MineActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMData(@Nullable com.ww.tram.newworkerspace.mine.MineActivity.Data mData) {
        this.mMData = mData;
        synchronized(this) {
            // Bit 0x2 is inside mask 0xb, so the next pass re-reads isPhoneLogin from the new
            // data.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.ww.tram.newworkerspace.mine.MineActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No step in executeBindings tests 0x4. A new activity takes effect because each tap
            // reads mActivity afresh.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the observable registered by updateRegistration(0, ...) in
                // executeBindings.
                return onChangeMDataIsPhoneLogin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMDataIsPhoneLogin(androidx.databinding.ObservableField<java.lang.Boolean> MDataIsPhoneLogin, int fieldId) {
        // Only fieldId 0 marks the binding dirty and returns true; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running meanwhile sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> mDataIsPhoneLogin = null;
        java.lang.Boolean mDataIsPhoneLoginGet = null;
        int mDataIsPhoneLoginViewVISIBLEViewGONE = 0;
        boolean isPhoneLoginAndroidDatabindingViewDataBindingSafeUnboxMDataIsPhoneLoginGet = false;
        com.ww.tram.newworkerspace.mine.MineActivity.Data mData = mMData;
        com.ww.tram.newworkerspace.mine.MineActivity activity = mActivity;

        if ((dirtyFlags & 0xbL) != 0) {



                // With null data the observable stays null. updateRegistration then drops any
                // earlier registration, safeUnbox(null) gives false and the layout becomes GONE.
                if (mData != null) {
                    // read mData.isPhoneLogin()
                    mDataIsPhoneLogin = mData.isPhoneLogin();
                }
                // Registering on every pass means a later set() on this observable reaches
                // onFieldChange with local id 0.
                updateRegistration(0, mDataIsPhoneLogin);


                if (mDataIsPhoneLogin != null) {
                    // read mData.isPhoneLogin().get()
                    mDataIsPhoneLoginGet = mDataIsPhoneLogin.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(mData.isPhoneLogin().get())
                isPhoneLoginAndroidDatabindingViewDataBindingSafeUnboxMDataIsPhoneLoginGet = androidx.databinding.ViewDataBinding.safeUnbox(mDataIsPhoneLoginGet);
            if((dirtyFlags & 0xbL) != 0) {
                if(isPhoneLoginAndroidDatabindingViewDataBindingSafeUnboxMDataIsPhoneLoginGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mData.isPhoneLogin().get()) ? View.VISIBLE : View.GONE
                mDataIsPhoneLoginViewVISIBLEViewGONE = ((isPhoneLoginAndroidDatabindingViewDataBindingSafeUnboxMDataIsPhoneLoginGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: after invalidateAll, dirtyFlags is 0x8, so listeners are attached. A later
        // setMData gives 0x2, which skips this block and leaves the listeners in place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback18);
            this.mboundView2.setOnClickListener(mCallback19);
            this.mboundView3.setOnClickListener(mCallback20);
            this.mboundView4.setOnClickListener(mCallback21);
            this.mboundView5.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Example: when isPhoneLogin holds TRUE, mboundView2 becomes View.VISIBLE; FALSE or
            // null gives View.GONE.
            this.mboundView2.setVisibility(mDataIsPhoneLoginViewVISIBLEViewGONE);
        }
    }
    /**
     * Runs on a tap with the source id of the listener that fired; an id outside 1 to 5 does
     * nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.ww.tram.newworkerspace.mine.MineActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        switch(sourceId) {
            case 4: {
                // activity.clickBtn(3)
                activityJavaLangObjectNull = (activity) != (null);
                // A tap that comes before setActivity, or after activity is set to null, is
                // ignored.
                if (activityJavaLangObjectNull) {


                    activity.clickBtn(3);
                }
                break;
            }
            case 5: {
                // activity.clickBtn(4)
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.clickBtn(4);
                }
                break;
            }
            case 1: {
                // activity.clickBtn(5)
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.clickBtn(5);
                }
                break;
            }
            case 2: {
                // activity.clickBtn(1)
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.clickBtn(1);
                }
                break;
            }
            case 3: {
                // activity.clickBtn(2)
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.clickBtn(2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mData.isPhoneLogin
        flag 1 (0x2L): mData
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(mData.isPhoneLogin().get()) is false
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(mData.isPhoneLogin().get()) is true
    flag mapping end*/
}
