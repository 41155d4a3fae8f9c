/*
 * Connects the travel playback layout to a TravelPlaybackActivity and its Data. It finds the
 * layout's views once, keeps the name text in step with Data's observable name field, and sends
 * three button clicks back to the activity. Setters and the observable listener only raise bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views those bits cover. Click listeners are attached on the first pass
 * after invalidateAll, and they look up the current activity at the moment of each click.
 */
package com.ww.tram.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ww.tram.R;

public class ActivityTravelPlaybackBindingImpl extends ActivityTravelPlaybackBinding implements com.ww.tram.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array: the ten views with ids take slots 5 to
     * 14. Slot 0 is the root, and slots 1 to 4 hold views without ids that still receive bindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 5);
        sViewsWithIds.put(R.id.layout_info, 6);
        sViewsWithIds.put(R.id.date, 7);
        sViewsWithIds.put(R.id.layout_ksh, 8);
        sViewsWithIds.put(R.id.total_mileage, 9);
        sViewsWithIds.put(R.id.layout_dl, 10);
        sViewsWithIds.put(R.id.date_str, 11);
        sViewsWithIds.put(R.id.layout_pjsd, 12);
        sViewsWithIds.put(R.id.speed_avg, 13);
        sViewsWithIds.put(R.id.seekbar, 14);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTravelPlaybackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is the bindings array size: the root at slot 0, four tagged views at 1 to 4, and ten
        // id'd views at 5 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityTravelPlaybackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which executeBindings registers on Data's
        // name field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (com.baidu.mapapi.map.MapView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings found these views through their binding tags, so the tags are cleared once
        // the views are held in fields.
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.operateBtn.setTag(null);
        this.speed.setTag(null);
        this.wxdt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new com.ww.tram.generated.callback.OnClickListener(this, 3);
        mCallback34 = new com.ww.tram.generated.callback.OnClickListener(this, 1);
        mCallback35 = new com.ww.tram.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones start value of mDirtyFlags with 0x8, so the first pass sets the
        // name text and attaches the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 means Data's name value changed, 0x2 a new Data, 0x4 a new
                // activity, and 0x8 a full refresh. Plain assignment is enough here because 0x8
                // alone falls in both masks that executeBindings checks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or field change until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 2 are the same numbers the setters pass to notifyPropertyChanged. Any other id
        // changes nothing and returns false.
        if (4 == variableId) {
            setMData((com.ww.tram.newworkerspace.main.TravelPlaybackActivity.Data) variable);
        }
        else if (2 == variableId) {
            setActivity((com.ww.tram.newworkerspace.main.TravelPlaybackActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMData(com.ww.tram.newworkerspace.main.TravelPlaybackActivity.Data MData) {
        this.mMData = MData;
        synchronized(this) {
            // 0x2 falls in the 0xb mask, so a new Data makes the next pass re-register and re-read
            // its name field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setActivity(com.ww.tram.newworkerspace.main.TravelPlaybackActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x4 falls in neither mask that executeBindings checks, so a new activity updates no
            // view. Clicks still reach it because the click handler reads mActivity each time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast holds because executeBindings only ever registers slot 0 on
                // Data's name field.
                return onChangeMDataName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMDataName(androidx.databinding.ObservableField<java.lang.String> MDataName, int fieldId) {
        // Only fieldId 0 marks the name dirty; any other fieldId returns false and leaves the
        // flags unchanged.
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
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        androidx.databinding.ObservableField<java.lang.String> mDataName = null;
        com.ww.tram.newworkerspace.main.TravelPlaybackActivity.Data mMData = this.mMData;
        com.ww.tram.newworkerspace.main.TravelPlaybackActivity mActivity = this.mActivity;

        // 0xb is 0x1, 0x2 and 0x8 together, so the text is recomputed on a name change, a new Data
        // or a full refresh. For example, setMData gives 0x2 & 0xb = 0x2, so the name is re-read.
        if ((dirtyFlags & 0xbL) != 0) {



                if (mMData != null) {
                    // read MData.name
                    mDataName = mMData.getName();
                }
                // Runs even when mDataName is null, which drops the listener on the previous
                // Data's name. With no Data the text is then set to null.
                updateRegistration(0, mDataName);


                if (mDataName != null) {
                    // read MData.name.get()
                    dataName = mDataName.get();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, dataName);
        }
        // Only a full refresh attaches the listeners; they are fixed objects, so later passes
        // leave them in place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.operateBtn.setOnClickListener(mCallback35);
            this.speed.setOnClickListener(mCallback36);
            this.wxdt.setOnClickListener(mCallback34);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback35;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // Each case reads mActivity at click time; while no activity is set, the click is
                // ignored.
                com.ww.tram.newworkerspace.main.TravelPlaybackActivity activity = this.mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.clickSpeed();
                }
                break;
            }
            case 1: {
                com.ww.tram.newworkerspace.main.TravelPlaybackActivity activity = this.mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    // Passes the clicked view and the fixed value 2.
                    activity.clickView(callbackArg_0 , 2);
                }
                break;
            }
            case 2: {
                com.ww.tram.newworkerspace.main.TravelPlaybackActivity activity = this.mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.clickPlay();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
