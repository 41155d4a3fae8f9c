/*
 * Connects the feedback layout's three text fields and submit view to a FeedbackActivity.Data and
 * a FeedbackActivity, in both directions. Setters and observable-field callbacks record what
 * changed as bits in mDirtyFlags and request a rebind; executeBindings then takes and clears those
 * bits and refreshes only the affected views. Text typed into the fields flows back through the
 * three inverse listeners into the matching ObservableField, and a click on the fourth view
 * reaches the activity through _internalCallbackOnClick. Every read and write of mDirtyFlags after
 * construction sits inside synchronized(this), so bits set while a pass runs are kept for the next
 * one.
 */
package com.ww.tram.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ww.tram.generated.callback.OnClickListener;
import com.ww.tram.newworkerspace.mine.FeedbackActivity;

public class ActivityFeedbackTramBindingImpl extends ActivityFeedbackTramBinding implements OnClickListener.Listener {

    /**
     * Both are null: there are no included layouts and no id-only views, so mapBindings collects
     * just the five tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final EditText mboundView1;
    private final EditText mboundView2;
    private final EditText mboundView3;
    private final TextView mboundView4;
    private final View.OnClickListener mCallback33;
    // listeners
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into mData.contact
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            FeedbackActivity.Data mDataActivityMData = mMData;
            boolean mDataActivityMDataJavaLangObjectNull = false;
            ObservableField<String> activityMDataContact = null;
            boolean activityMDataContactJavaLangObjectNull = false;

            mDataActivityMDataJavaLangObjectNull = (mDataActivityMData) != (null);
            if (mDataActivityMDataJavaLangObjectNull) {
                activityMDataContact = mDataActivityMData.getContact();

                activityMDataContactJavaLangObjectNull = (activityMDataContact) != (null);
                if (activityMDataContactJavaLangObjectNull) {
                    activityMDataContact.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as above, for mboundView2 into contactUser, whose change marks flag 0x2.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into mData.contactUser
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            FeedbackActivity.Data mDataActivityMData = mMData;
            boolean mDataActivityMDataJavaLangObjectNull = false;
            ObservableField<String> activityMDataContactUser = null;
            boolean activityMDataContactUserJavaLangObjectNull = false;

            mDataActivityMDataJavaLangObjectNull = (mDataActivityMData) != (null);
            if (mDataActivityMDataJavaLangObjectNull) {
                activityMDataContactUser = mDataActivityMData.getContactUser();

                activityMDataContactUserJavaLangObjectNull = (activityMDataContactUser) != (null);
                if (activityMDataContactUserJavaLangObjectNull) {
                    activityMDataContactUser.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back, for mboundView3 into content, whose change marks flag 0x1.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into mData.content
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            boolean activityMDataContentJavaLangObjectNull = false;
            FeedbackActivity.Data mDataActivityMData = mMData;
            ObservableField<String> activityMDataContent = null;
            boolean mDataActivityMDataJavaLangObjectNull = false;

            mDataActivityMDataJavaLangObjectNull = (mDataActivityMData) != (null);
            if (mDataActivityMDataJavaLangObjectNull) {
                activityMDataContent = mDataActivityMData.getContent();

                activityMDataContentJavaLangObjectNull = (activityMDataContent) != (null);
                if (activityMDataContentJavaLangObjectNull) {
                    activityMDataContent.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityFeedbackTramBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the number of bound views, indices 0 to 4 of the array the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackTramBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields: the observable content, contactUser and contact, registered under ids 0,
        // 1 and 2 in executeBindings.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each tag removes the marker used to locate the view, so it is not matched
        // again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new OnClickListener(this, 1);
        // Forces a first full pass so text, watchers and the click listener are in place before
        // the layout is used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x20 alone already selects every branch of
                // executeBindings except none, since each mask there includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set, including one from a change not yet applied, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids other than 4 and 2 so callers can tell the variable is not used by
        // this layout.
        boolean variableSet = true;
        // 4: mData, 2: activity
        if (4 == variableId) {
            setMData((FeedbackActivity.Data) variable);
        }
        else if (2 == variableId) {
            setActivity((FeedbackActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMData(FeedbackActivity.Data MData) {
        this.mMData = MData;
        synchronized(this) {
            // 0x8 appears in masks 0x29, 0x2a and 0x2c, so a new Data refreshes all three text
            // fields and moves the observable registrations onto its fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setActivity(FeedbackActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x10 is in none of the masks in executeBindings, so a new activity changes no view;
            // the click handler reads mActivity at click time instead.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateRegistration; returning true tells the
        // base class the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMDataContent((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeMDataContactUser((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeMDataContact((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeMDataContent(ObservableField<String> MDataContent, int fieldId) {
        // fieldId 0 signals that the field's value as a whole changed; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMDataContactUser(ObservableField<String> MDataContactUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMDataContact(ObservableField<String> MDataContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and resetting under the lock means changes arriving while views are updated set
        // fresh bits and are handled by the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        String mDataContentGet = null;
        String mDataContactGet = null;
        String mDataContactUserGet = null;
        // localize variables for thread safety
        FeedbackActivity.Data mDataActivityMData = mMData;
        FeedbackActivity activity = mActivity;
        ObservableField<String> mDataContact = null;
        ObservableField<String> mDataContactUser = null;
        ObservableField<String> mDataContent = null;

        // 0x2f is the union of the three masks below (content, contactUser, contact, mData,
        // invalidate all), leaving out only the activity bit 0x10.
        if ((dirtyFlags & 0x2fL) != 0) {
            // Example: 0x29 is 0x1 + 0x8 + 0x20, so content is reread when content itself changes,
            // when a new Data is set, or on a full invalidate.
            if ((dirtyFlags & 0x29L) != 0) {
                if (mDataActivityMData != null) {
                    mDataContent = mDataActivityMData.getContent();
                }
                // Called even when mDataContent is null, so the listener on the previous Data's
                // field is dropped rather than left attached.
                updateRegistration(0, mDataContent);
                if (mDataContent != null) {
                    mDataContentGet = mDataContent.get();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                if (mDataActivityMData != null) {
                    mDataContactUser = mDataActivityMData.getContactUser();
                }
                updateRegistration(1, mDataContactUser);
                if (mDataContactUser != null) {
                    mDataContactUserGet = mDataContactUser.get();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                if (mDataActivityMData != null) {
                    mDataContact = mDataActivityMData.getContact();
                }
                updateRegistration(2, mDataContact);
                if (mDataContact != null) {
                    mDataContactGet = mDataContact.get();
                }
            }
        }
        // mDataContactGet stays null when mData or its contact field is null, and the field is
        // then set with null.
        if ((dirtyFlags & 0x2cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mDataContactGet);
        }
        // Watchers and the click listener do not depend on any data, so they are attached only on
        // the full pass that invalidateAll requests.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mDataContactUserGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, mDataContentGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        FeedbackActivity activity = mActivity;

        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        // With no activity set, the click is ignored.
        if (activityJavaLangObjectNull) {
            activity.clickSubmit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mData.content
        flag 1 (0x2L): mData.contactUser
        flag 2 (0x4L): mData.contact
        flag 3 (0x8L): mData
        flag 4 (0x10L): activity
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
