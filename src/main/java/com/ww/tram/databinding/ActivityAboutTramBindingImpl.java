/*
 * Implements the about-screen binding. The constructor maps the inflated views, creates two click
 * callbacks and marks the bindings dirty. executeBindings later attaches those callbacks to two
 * text views. The activity is read only when a click arrives, so clicks do nothing until
 * setActivity supplies a non-null value, and replacing the activity never requires re-attaching
 * listeners.
 */
package com.ww.tram.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ww.tram.R;

public class ActivityAboutTramBindingImpl extends ActivityAboutTramBinding implements com.ww.tram.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 to 6 of the bindings array. Slots 0 to 2 hold the root,
        // announceTv and the second clickable text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about_iv, 3);
        sViewsWithIds.put(R.id.app_name_tv, 4);
        sViewsWithIds.put(R.id.app_version_tv, 5);
        sViewsWithIds.put(R.id.announce_content_tv, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public ActivityAboutTramBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAboutTramBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.announceTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.ww.tram.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.ww.tram.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x2, the flag that installs listeners. Flag 0x1, for the
                // activity, stays clear because executeBindings does nothing for it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: activity
        if (2 == variableId) {
            setActivity((com.ww.tram.newworkerspace.mine.AboutActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.ww.tram.newworkerspace.mine.AboutActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
                // Schedules a rebind, although flag 0x1 alone does no work in executeBindings.
                // Clicks see the new activity because they read mActivity at click time.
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
            // Copies and clears the flags under the lock, so changes made during the rebind set
            // fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ww.tram.newworkerspace.mine.AboutActivity activity = mActivity;
        // Listeners are attached only when flag 0x2 is set, as it is after construction. Source 1
        // leads to jumpToPrivacy and source 2 to jumpToUserAgreement.
        if ((dirtyFlags & 0x2L) != 0) {

            this.announceTv.setOnClickListener(mCallback46);
            this.mboundView2.setOnClickListener(mCallback47);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // activity
                com.ww.tram.newworkerspace.mine.AboutActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // mActivity was copied to a local, so a concurrent setActivity cannot make it null
                // between this check and the call.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.jumpToUserAgreement();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // activity
                com.ww.tram.newworkerspace.mine.AboutActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.jumpToPrivacy();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
