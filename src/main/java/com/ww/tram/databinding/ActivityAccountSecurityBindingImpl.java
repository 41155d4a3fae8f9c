/*
 * Binds the account-security screen's root scroll view and its two rows to an
 * AccountSecurityActivity and its Data. setMData and setActivity store their argument, set a bit
 * in mDirtyFlags and request a rebind, and a change to the observed isPerLogin field sets its own
 * bit through onFieldChange. executeBindings then takes and clears the bits under the lock,
 * recomputes the second row's visibility from isPerLogin, and on a full invalidation attaches both
 * click listeners. Clicks come back through _internalCallbackOnClick, which calls
 * activity.clickView with the row's source number.
 */
package com.ww.tram.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.core.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ww.tram.generated.callback.OnClickListener;
import com.ww.tram.newworkerspace.mine.AccountSecurityActivity;

public class ActivityAccountSecurityBindingImpl extends ActivityAccountSecurityBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final NestedScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    // listeners
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback5;

    public ActivityAccountSecurityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array from the view tree: index 0 is the root scroll view
        // and 1 and 2 are the two LinearLayouts that the private constructor reads back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots, and slot 0 is the one executeBindings registers
        // on mData.isPerLogin.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        // Each listener carries the source id that _internalCallbackOnClick switches on: 1 for the
        // first row, 2 for the second.
        mCallback5 = new OnClickListener(this, 1);
        // Leaves only bit 0x8, which passes both masks in executeBindings, so the first pass
        // attaches the listeners and computes the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already passes every mask test in
                // executeBindings.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 4 goes to setMData and 2 to setActivity, and any other id returns false so
        // the caller knows nothing was set.
        if (4 == variableId) {
            setMData((AccountSecurityActivity.Data) variable);
        } else if (2 == variableId) {
            setActivity((AccountSecurityActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMData(AccountSecurityActivity.Data MData) {
        this.mMData = MData;
        synchronized(this) {
            // Bit 0x2 is inside mask 0xb, so a new Data re-registers isPerLogin and recomputes the
            // row's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setActivity(AccountSecurityActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x4 lies outside mask 0xb, so a new activity updates no view, and the click
            // callbacks read mActivity when they run.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMDataIsPerLogin((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMDataIsPerLogin(ObservableField<java.lang.Boolean> MDataIsPerLogin, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which makes the base class schedule a
        // rebind. Other ids change nothing.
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
            // Copying and clearing under the lock means a setter that runs during the rest of this
            // pass sets fresh bits for the next pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.Boolean> mDataIsPerLogin = null;
        java.lang.Boolean mDataIsPerLoginGet = null;
        boolean mDataIsPerLoginSafeUnbox = false;
        int mDataIsPerLoginAndroidViewVisibile = 0;
        AccountSecurityActivity.Data mMData = this.mMData;
        AccountSecurityActivity activity = mActivity;

        // Mask 0xb covers the isPerLogin field (0x1), mData (0x2) and a full invalidation (0x8).
        if ((dirtyFlags & 0xbL) != 0) {



                if (mMData != null) {
                    // read mData.isPerLogin
                    mDataIsPerLogin = mMData.isPerLogin();
                }
                // Called even when the field is null, so slot 0 stops listening to an old Data's
                // field and follows the current one.
                updateRegistration(0, mDataIsPerLogin);

                if (mDataIsPerLogin != null) {
                    // read mData.isPerLogin.get()
                    mDataIsPerLoginGet = mDataIsPerLogin.get();
                }
                // safeUnbox turns a null Data, field or value into false. For example, a null
                // mData gives false and the second row becomes GONE.
                mDataIsPerLoginSafeUnbox = ViewDataBinding.safeUnbox(mDataIsPerLoginGet);
                if ((dirtyFlags & 0xbL) != 0) {
                    if (mDataIsPerLoginSafeUnbox) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // Example: setting a Data whose isPerLogin holds true leaves bit 0x2, the mask
                // test passes, and the row becomes VISIBLE.
                mDataIsPerLoginAndroidViewVisibile = mDataIsPerLoginSafeUnbox ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback5);
            this.mboundView2.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView2.setVisibility(mDataIsPerLoginAndroidViewVisibile);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // mActivity is read once into a local so that a setActivity between the null check and
            // the call cannot null it. With no activity the click is dropped.
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                AccountSecurityActivity activity = mActivity;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.clickView(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                AccountSecurityActivity activity = mActivity;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.clickView(2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mData.isPerLogin
        flag 1 (0x2L): mData
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
        flag 4 (0x10L): mData.isPerLogin is false
        flag 5 (0x20L): mData.isPerLogin is true
    flag mapping end*/
}
