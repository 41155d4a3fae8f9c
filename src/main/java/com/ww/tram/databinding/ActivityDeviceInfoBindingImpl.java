/*
 * Concrete binding for activity_device_info that writes no data into views; it finds the layout's
 * seventeen views and routes taps on six of them to DeviceInfoActivity.clickView, each with its
 * own number. Only the first pass of executeBindings, driven by the 0x4 bit from invalidateAll,
 * attaches the six listeners, and later passes leave the views alone. Each listener reports its
 * source id to _internalCallbackOnClick, which reads the current activity at click time and maps
 * the id to clickView's second argument. Because of that lookup at click time, setActivity never
 * has to touch a listener.
 */
package com.ww.tram.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import android.view.View;

import com.ww.tram.R;

/**
 * Implementing OnClickListener.Listener lets all six listeners share _internalCallbackOnClick,
 * which tells them apart by source id.
 */
public class ActivityDeviceInfoBindingImpl extends ActivityDeviceInfoBinding implements com.ww.tram.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ten views found by resource id take slots 7 to 16; slots 0 to 6 hold the root and the
     * six tagged views, for the 17 slots passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sim_arrow, 7);
        sViewsWithIds.put(R.id.activate_time, 8);
        sViewsWithIds.put(R.id.platform_endtime, 9);
        sViewsWithIds.put(R.id.status, 10);
        sViewsWithIds.put(R.id.loction_time, 11);
        sViewsWithIds.put(R.id.update_time, 12);
        sViewsWithIds.put(R.id.speed, 13);
        sViewsWithIds.put(R.id.latlng, 14);
        sViewsWithIds.put(R.id.layout_acc, 15);
        sViewsWithIds.put(R.id.acc_status, 16);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * mboundView6 is reached only through slot 6, and it receives the listener with source id 6.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // State fields
    private long mDirtyFlags = -1L;

    public ActivityDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments follow the superclass constructor's order, so accStatus comes from slot 16 and
     * name from slot 1, for example; a local field count of 0 means no observables are registered.
     */
    private ActivityDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        // Tags are cleared only on the root and the six clickable views.
        this.deviceMobile.setTag(null);
        this.imei.setTag(null);
        this.licenseNumber.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.name.setTag(null);
        this.typeName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.ww.tram.generated.callback.OnClickListener(this, 3);
        // Each listener carries its own source id; executeBindings attaches id 1 to name, 2 to
        // imei, 3 to deviceMobile, 4 to licenseNumber, 5 to typeName and 6 to mboundView6.
        mCallback28 = new com.ww.tram.generated.callback.OnClickListener(this, 4);
        mCallback25 = new com.ww.tram.generated.callback.OnClickListener(this, 1);
        mCallback26 = new com.ww.tram.generated.callback.OnClickListener(this, 2);
        mCallback29 = new com.ww.tram.generated.callback.OnClickListener(this, 5);
        mCallback30 = new com.ww.tram.generated.callback.OnClickListener(this, 6);
        invalidateAll();
    }

    /**
     * Bit 0x4 is the only bit executeBindings acts on, so it alone leads to the listeners being
     * attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 4 goes to setMData and id 2 to setActivity; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setMData((com.ww.tram.newworkerspace.main.DeviceInfoActivity.Data) variable);
        }
        else if (2 == variableId) {
            setActivity((com.ww.tram.newworkerspace.main.DeviceInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the holder: no dirty bit, no notification and no rebind, and executeBindings
     * does not read it.
     */
    @Override
    public void setMData(@Nullable com.ww.tram.newworkerspace.main.DeviceInfoActivity.Data MData) {
        this.mMData = MData;
    }
    /**
     * Bit 0x2 schedules a pass, but executeBindings acts only on 0x4, so a new activity leaves the
     * views untouched; clicks still reach it because the callback reads mActivity when it fires.
     */
    @Override
    public void setActivity(@Nullable com.ww.tram.newworkerspace.main.DeviceInfoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and clears the bits under the lock; the listeners are attached only on a full
     * invalidation.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // activity
        com.ww.tram.newworkerspace.main.DeviceInfoActivity activity = mActivity;

        if ((dirtyFlags & 0x4L) != 0) {

            this.deviceMobile.setOnClickListener(mCallback27);
            this.imei.setOnClickListener(mCallback26);
            this.licenseNumber.setOnClickListener(mCallback28);
            this.mboundView6.setOnClickListener(mCallback30);
            this.name.setOnClickListener(mCallback25);
            this.typeName.setOnClickListener(mCallback29);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.ww.tram.newworkerspace.main.DeviceInfoActivity activity = mActivity;
        // activity != null
        if (activity == null) {
            return;
        }

        // Translates the source id into clickView's number and passes the tapped view along; for
        // example, a tap on imei arrives as id 2 and calls clickView(view, 6), and with no
        // activity set the click was already dropped above.
        switch(sourceId) {
            case 3: {
                activity.clickView(callbackArg_0, 1);
                break;
            }
            case 4: {
                activity.clickView(callbackArg_0, 2);
                break;
            }
            case 1: {
                activity.clickView(callbackArg_0, 0);
                break;
            }
            case 2: {
                activity.clickView(callbackArg_0, 6);
                break;
            }
            case 5: {
                activity.clickView(callbackArg_0, 4);
                break;
            }
            case 6: {
                activity.clickView(callbackArg_0, 5);
                break;
            }
        }
    }
    // Listeners
    private com.ww.tram.generated.callback.OnClickListener mCallback27;
    private com.ww.tram.generated.callback.OnClickListener mCallback28;
    private com.ww.tram.generated.callback.OnClickListener mCallback25;
    private com.ww.tram.generated.callback.OnClickListener mCallback26;
    private com.ww.tram.generated.callback.OnClickListener mCallback29;
    private com.ww.tram.generated.callback.OnClickListener mCallback30;
}
