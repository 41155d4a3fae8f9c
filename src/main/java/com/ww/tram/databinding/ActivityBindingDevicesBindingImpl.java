/*
 * Two-way binds the device-id EditText to mData.deviceId and wires the delete icon and a text view
 * to BindDevicesActivity. Typing runs inputTextAttrChanged, which writes the text into deviceId.
 * That field's change reaches onChangeMDataDeviceId, which sets bit 0x1 and requests a rebind, and
 * executeBindings writes the value back into input. setMData and setActivity set bits 0x2 and 0x4.
 * A full invalidation sets 0x8, which attaches the listeners and the text watcher. Clicks return
 * through _internalCallbackOnClick: source 1 calls clickScanCode and source 2 calls clickBind.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ww.tram.R;
import com.ww.tram.generated.callback.OnClickListener;
import com.ww.tram.newworkerspace.mine.BindDevicesActivity;

public class ActivityBindingDevicesBindingImpl extends ActivityBindingDevicesBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // lable has an id but no binding, so this table puts it at index 4 of the five-slot array.
        // The bound views take indexes 0 to 3.
        sViewsWithIds.put(R.id.lable, 4);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of input once executeBindings has installed this listener
        // through setTextWatcher.
        @Override
        public void onChange() {
            // Inverse of mData.deviceId
            //         is mData.deviceId.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(input);
            // localize variables for thread safety
            // mData
            BindDevicesActivity.Data mMData = ActivityBindingDevicesBindingImpl.this.mMData;
            // mData.deviceId
            ObservableField<java.lang.String> mDataDeviceId = null;
            // mData != null
            boolean mMDataJavaLangObjectNull = false;
            // mData.deviceId != null
            boolean mDataDeviceIdJavaLangObjectNull = false;



            mMDataJavaLangObjectNull = (mMData) != (null);
            // With no Data or no deviceId field, the typed text is stored nowhere.
            if (mMDataJavaLangObjectNull) {


                mDataDeviceId = mMData.getDeviceId();

                mDataDeviceIdJavaLangObjectNull = (mDataDeviceId) != (null);
                if (mDataDeviceIdJavaLangObjectNull) {




                    // Setting the field notifies slot 0, so onChangeMDataDeviceId schedules a
                    // rebind that writes the same text back into input.
                    mDataDeviceId.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityBindingDevicesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBindingDevicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for mData.deviceId. The views passed up fill the base class's
        // public fields.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[4]
            );
        this.delete.setTag(null);
        this.input.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Source 1 is delete and source 2 is mboundView3, matching the switch in
        // _internalCallbackOnClick.
        mCallback4 = new OnClickListener(this, 2);
        // Leaves only bit 0x8, which passes both masks, so the first executeBindings attaches the
        // listeners and sets the text.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 4 goes to setMData and 2 to setActivity. Any other id returns false.
        if (4 == variableId) {
            setMData((BindDevicesActivity.Data) variable);
        } else if (2 == variableId) {
            setActivity((BindDevicesActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMData(BindDevicesActivity.Data MData) {

        this.mMData = MData;
        synchronized(this) {
            // 0x2 is inside mask 0xb, so a new Data re-registers deviceId and refreshes input's
            // text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setActivity(BindDevicesActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x4 is outside 0xb, so no view is refreshed. The callbacks fetch mActivity when
            // clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMDataDeviceId((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMDataDeviceId(ObservableField<java.lang.String> MDataDeviceId, int fieldId) {
        // Only fieldId 0 counts as a change, and returning true lets the base class schedule
        // executeBindings.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets changes made during this pass set
            // new bits for the next one.
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> mDataDeviceId = null;
        java.lang.String mDataDeviceIdGet = null;
        BindDevicesActivity.Data mMData = this.mMData;
        BindDevicesActivity activity = mActivity;

        if ((dirtyFlags & 0xbL) != 0) {



                if (mMData != null) {
                    // read mData.deviceId
                    mDataDeviceId = mMData.getDeviceId();
                }
                // Registering even a null field makes slot 0 drop the previous Data's deviceId, so
                // edits to an old Data no longer trigger rebinds.
                updateRegistration(0, mDataDeviceId);


                // A null Data or field leaves mDataDeviceIdGet null, and setText then receives
                // null.
                if (mDataDeviceId != null) {
                    // read mData.deviceId.get()
                    mDataDeviceIdGet = mDataDeviceId.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            this.delete.setOnClickListener(mCallback3);
            // Installs inputTextAttrChanged as the only text callback. This happens only on a full
            // invalidation, because neither the watcher nor the click listeners depend on the
            // data.
            TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // TextViewBindingAdapter.setText skips text that already matches the view's content,
            // so writing back the value just typed does not reset the EditText.
            TextViewBindingAdapter.setText(this.input, mDataDeviceIdGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Each case copies mActivity into a local before the null check, so a setActivity in
            // between cannot null it before the call. With no activity the click is ignored.
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                BindDevicesActivity activity = mActivity;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.clickScanCode();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                BindDevicesActivity activity = mActivity;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.clickBind();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mData.deviceId
        flag 1 (0x2L): mData
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}
