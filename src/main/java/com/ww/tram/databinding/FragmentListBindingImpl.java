/*
 * Concrete binding for fragment_list: it locates the layout's views once, then keeps them in step
 * with the ListFragment and its Data through a bitmask of dirty flags. Setters, observable-field
 * callbacks and the inverse checked listener on offline each set a bit and request a rebind.
 * executeBindings later takes and clears the mask under the object lock and updates only the views
 * whose bits are set. It observes Data's subTitle and isShowSwitchCustomer fields, so later
 * changes to them flow back through onFieldChange. Clicks on nine views share one callback keyed
 * by a source id and are forwarded to the fragment.
 */
package com.ww.tram.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.ww.tram.R;

public class FragmentListBindingImpl extends FragmentListBinding implements com.ww.tram.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts exist here, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 11 to 14 of the bindings array; these views carry ids but no
     * expressions, while slots 0 to 10 are filled from the views' binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search, 11);
        sViewsWithIds.put(R.id.rg, 12);
        sViewsWithIds.put(R.id.smart_refresh_layout, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
    }

    /**
     * Slot 0, the root; views without ids are reachable only through these private fields.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Its visibility follows isShowSwitchCustomer, and a click on it calls clickFilter.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView10;
    /**
     * Shows subTitle[0]; mboundView3 and mboundView5 show entries 1 and 3, and offline shows entry
     * 2.
     */
    @NonNull
    private final android.widget.RadioButton mboundView2;
    @NonNull
    private final android.widget.RadioButton mboundView3;
    @NonNull
    private final android.widget.RadioButton mboundView5;
    @NonNull
    private final android.widget.RadioButton mboundView7;
    @NonNull
    private final android.widget.RadioButton mboundView8;
    @NonNull
    private final android.widget.RadioButton mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Each listener carries a fixed source id from 1 to 9 and routes to _internalCallbackOnClick;
     * the field suffix is not that id, e.g. mCallback37 carries 1 and mCallback45 carries 9.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    /**
     * mapBindings walks the root into an array of 15 slots, indices 0 to 14, which the private
     * constructor then splits into fields.
     */
    public FragmentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observable fields watched: local id 0 for subTitle and 1 for
        // isShowSwitchCustomer, matching the switch in onFieldChange. Slots 4 and 6 feed offline
        // and rgDay, which have ids and also carry expressions.
        super(bindingComponent, root, 2
            , (android.widget.RadioButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view, leaving the view's tag
        // free; each expression-bearing view below gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RadioButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.RadioButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.RadioButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RadioButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RadioButton) bindings[9];
        this.mboundView9.setTag(null);
        // offline and rgDay are base-class fields, but they carry expressions too, so their tags
        // are cleared as well.
        this.offline.setTag(null);
        this.rgDay.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil lookups on that view can return
        // it.
        setRootTag(root);
        // listeners
        mCallback39 = new com.ww.tram.generated.callback.OnClickListener(this, 3);
        // All nine listeners share this binding as their target, so every click ends up in one
        // switch keyed by the id given here.
        mCallback37 = new com.ww.tram.generated.callback.OnClickListener(this, 1);
        mCallback45 = new com.ww.tram.generated.callback.OnClickListener(this, 9);
        mCallback43 = new com.ww.tram.generated.callback.OnClickListener(this, 7);
        mCallback42 = new com.ww.tram.generated.callback.OnClickListener(this, 6);
        mCallback40 = new com.ww.tram.generated.callback.OnClickListener(this, 4);
        mCallback38 = new com.ww.tram.generated.callback.OnClickListener(this, 2);
        mCallback44 = new com.ww.tram.generated.callback.OnClickListener(this, 8);
        mCallback41 = new com.ww.tram.generated.callback.OnClickListener(this, 5);
        // Schedules the first full bind; until it executes, no click listener is attached, because
        // executeBindings attaches them only under flag 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (3 == variableId) {
            setFragment((com.ww.tram.newworkerspace.main.ListFragment) variable);
        }
        else if (4 == variableId) {
            setMData((com.ww.tram.newworkerspace.main.ListFragment.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x4, which no mask in executeBindings tests: the click handlers read mFragment
     * when a click arrives, so a new fragment takes effect without touching any view.
     */
    public void setFragment(@Nullable com.ww.tram.newworkerspace.main.ListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Sets flag 0x8, which is part of masks 0x2a and 0x29, so the next pass re-reads both
     * observable fields from the new Data and moves the observer registrations onto them.
     */
    public void setMData(@Nullable com.ww.tram.newworkerspace.main.ListFragment.Data MData) {
        this.mMData = MData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMDataSubTitle((androidx.databinding.ObservableField<java.lang.String[]>) object, fieldId);
            case 1 :
                return onChangeMDataIsShowSwitchCustomer((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMDataSubTitle(androidx.databinding.ObservableField<java.lang.String[]> MDataSubTitle, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField reports from set, so storing a
        // new subtitle array sets flag 0x1; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMDataIsShowSwitchCustomer(androidx.databinding.ObservableField<java.lang.Boolean> MDataIsShowSwitchCustomer, int fieldId) {
        // Same rule for the visibility field, which sets flag 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a change that lands while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so a single pass works on one consistent pair
        // even if a setter runs meanwhile.
        com.ww.tram.newworkerspace.main.ListFragment fragment = mFragment;
        com.ww.tram.newworkerspace.main.ListFragment.Data mData = mMData;
        java.lang.String mDataSubTitleM3 = null;
        java.lang.String mDataSubTitleM2 = null;
        java.lang.String mDataSubTitleM1 = null;
        int offlineMRgDayVISIBLEGONE = 0;
        java.lang.String mDataSubTitleM0 = null;
        java.lang.Boolean mDataIsShowSwitchCustomerGet = null;
        boolean mDataIsShowSwitchCustomerSafeUnbox = false;
        androidx.databinding.ObservableField<java.lang.String[]> mDataSubTitle = null;
        java.lang.String[] mDataSubTitleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> mDataIsShowSwitchCustomer = null;
        int mDataIsShowSwitchCustomerMboundView1AndroidVisibilityGONE = 0;
        boolean offlineMRgDayVISIBLEGONEOfflineIsChecked = false;

        // Mask 0x30 is offline.checked or a full refresh. rgDay is shown only while offline is
        // checked: checked gives VISIBLE, unchecked gives GONE.
        if ((dirtyFlags & 0x30L) != 0) {

                // read offline.isChecked()
                offlineMRgDayVISIBLEGONEOfflineIsChecked = this.offline.isChecked();
            if((dirtyFlags & 0x30L) != 0) {
                if(offlineMRgDayVISIBLEGONEOfflineIsChecked) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                offlineMRgDayVISIBLEGONE = ((offlineMRgDayVISIBLEGONEOfflineIsChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x2b gathers every flag that touches Data: 0x1 subTitle, 0x2 isShowSwitchCustomer,
        // 0x8 Data itself and 0x20 full refresh.
        if ((dirtyFlags & 0x2bL) != 0) {


                if ((dirtyFlags & 0x2aL) != 0) {

                        if (mData != null) {
                            // read MData.isShowSwitchCustomer
                            mDataIsShowSwitchCustomer = mData.isShowSwitchCustomer();
                        }
                        // Registering under local id 1 moves the observer to the current field, or
                        // drops it when Data or the field is null, so only the live field can
                        // raise flag 0x2.
                        updateRegistration(1, mDataIsShowSwitchCustomer);

                        if (mDataIsShowSwitchCustomer != null) {
                            // read MData.isShowSwitchCustomer.get()
                            mDataIsShowSwitchCustomerGet = mDataIsShowSwitchCustomer.get();
                        }

                        // read ViewDataBinding.safeUnbox(MData.isShowSwitchCustomer.get())
                        mDataIsShowSwitchCustomerSafeUnbox = ViewDataBinding.safeUnbox(mDataIsShowSwitchCustomerGet);
                    if((dirtyFlags & 0x2aL) != 0) {
                        if(mDataIsShowSwitchCustomerSafeUnbox) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // A null Data, null field or null value unboxes to false, so mboundView1 gets
                    // GONE; only a stored TRUE makes it VISIBLE.
                    mDataIsShowSwitchCustomerMboundView1AndroidVisibilityGONE = ((mDataIsShowSwitchCustomerSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x29L) != 0) {

                        if (mData != null) {
                            // read MData.subTitle
                            mDataSubTitle = mData.getSubTitle();
                        }
                        // Same registration rule under local id 0, tied to flag 0x1.
                        updateRegistration(0, mDataSubTitle);

                        if (mDataSubTitle != null) {
                            // read MData.subTitle.get()
                            mDataSubTitleGet = mDataSubTitle.get();
                        }

                        // With the array {"A","B","C","D"}, mboundView2 shows "A", mboundView3
                        // "B", offline "C" and mboundView5 "D". When Data, the field or the array
                        // is null, all four texts receive null.
                        if (mDataSubTitleGet != null) {
                            // read MData.subTitle.get()[1]
                            mDataSubTitleM1 = getFromArray(mDataSubTitleGet, 1);
                            // read MData.subTitle.get()[3]
                            mDataSubTitleM3 = getFromArray(mDataSubTitleGet, 3);
                            // read MData.subTitle.get()[0]
                            mDataSubTitleM0 = getFromArray(mDataSubTitleGet, 0);
                            // read MData.subTitle.get()[2]
                            mDataSubTitleM2 = getFromArray(mDataSubTitleGet, 2);
                        }
                }
        }
        // The listeners depend on no variable, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback37);
            this.mboundView10.setOnClickListener(mCallback45);
            this.mboundView2.setOnClickListener(mCallback38);
            this.mboundView3.setOnClickListener(mCallback39);
            this.mboundView5.setOnClickListener(mCallback41);
            this.mboundView7.setOnClickListener(mCallback42);
            this.mboundView8.setOnClickListener(mCallback43);
            this.mboundView9.setOnClickListener(mCallback44);
            this.offline.setOnClickListener(mCallback40);
            // Installs only the inverse listener on offline, with no plain checked listener, so
            // toggling the button runs offlineandroidCheckedAttrChanged and feeds the rgDay block.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.offline, (android.widget.CompoundButton.OnCheckedChangeListener)null, offlineandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Runs on a Data change, a visibility-field change or a full refresh, using the value
            // computed under the same mask.
            this.mboundView1.setVisibility(mDataIsShowSwitchCustomerMboundView1AndroidVisibilityGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mDataSubTitleM0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mDataSubTitleM1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mDataSubTitleM3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offline, mDataSubTitleM2);
        }
        // Uses the visibility computed from offline's checked state under the same 0x30 mask.
        if ((dirtyFlags & 0x30L) != 0) {

            this.rgDay.setVisibility(offlineMRgDayVISIBLEGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor; every case calls the
        // fragment only when mFragment is non-null, so clicks before setFragment are dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.ww.tram.newworkerspace.main.ListFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.clickFilter();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.ww.tram.newworkerspace.main.ListFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // mboundView2 (id 2) sends (0, 0); mboundView3 (id 3) and mboundView5 (id 5)
                    // send (1, 0) and (3, 0).
                    fragment.clickSwitch(0, 0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.ww.tram.newworkerspace.main.ListFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.clickSwitch(1, 0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.ww.tram.newworkerspace.main.ListFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Ids 4 and 6, from offline and mboundView7, both send (2, 0); mboundView8,
                    // mboundView9 and mboundView10 send (2, 1), (2, 2) and (2, 3).
                    fragment.clickSwitch(2, 0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.ww.tram.newworkerspace.main.ListFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.clickSwitch(3, 0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.ww.tram.newworkerspace.main.ListFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.clickSwitch(2, 0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.ww.tram.newworkerspace.main.ListFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.clickSwitch(2, 1);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.ww.tram.newworkerspace.main.ListFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.clickSwitch(2, 2);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.ww.tram.newworkerspace.main.ListFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.clickSwitch(2, 3);
                }
                break;
            }
        }
    }
    /**
     * Runs when offline's checked state changes, through the adapter installed in executeBindings;
     * flag 0x10 falls inside mask 0x30.
     */
    private InverseBindingListener offlineandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // offline.checked changed: rebind so rgDay visibility follows it
            synchronized(FragmentListBindingImpl.this) {
                mDirtyFlags |= 0x10L;
            }
            FragmentListBindingImpl.this.requestRebind();
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MData.subTitle
        flag 1 (0x2L): MData.isShowSwitchCustomer
        flag 2 (0x4L): Fragment
        flag 3 (0x8L): MData
        flag 4 (0x10L): offline.checked
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): offline.isChecked()? VISIBLE : GONE
        flag 7 (0x80L): offline.isChecked()? VISIBLE : GONE
        flag 8 (0x100L): MData.isShowSwitchCustomer.get()? VISIBLE : GONE
        flag 9 (0x200L): MData.isShowSwitchCustomer.get()? VISIBLE : GONE
    flag mapping end*/
}
