/*
 * Binds the map chooser dialog: a LinearLayout with five clickable TextViews, four of which are
 * shown or hidden by Boolean observables on the MapChooseDialog. Observable changes and setA raise
 * bits in mDirtyFlags. executeBindings snapshots and clears those bits, then re-registers and
 * re-reads only the observables whose own bit, the dialog bit or the full-refresh bit is set. It
 * turns each Boolean into VISIBLE or GONE. Each of the five clicks goes to clickFun with a fixed
 * index, sent to whichever dialog is set at click time.
 */
package com.ww.tram.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

public class ChooseDialogBindingImpl extends ChooseDialogBinding implements com.ww.tram.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both null: the layout includes no other binding layouts and gives no view an id, so
        // mapBindings finds all six views by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView4 follow the googleEnable, baiduEnable, tencentEnable and geoEnable
     * observables in that order. mboundView5 only takes a click.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;

    public ChooseDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus the five TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChooseDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots: 0 for geoEnable, 1 for tencentEnable, 2 for googleEnable and 3 for
        // baiduEnable. These are the ids that onFieldChange switches on and that
        // updateRegistration uses.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.ww.tram.generated.callback.OnClickListener(this, 5);
        mCallback15 = new com.ww.tram.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.ww.tram.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.ww.tram.generated.callback.OnClickListener(this, 4);
        mCallback14 = new com.ww.tram.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 geo, 0x2 tencent, 0x4 google, 0x8 baidu, 0x10 new dialog, 0x20
                // full refresh. 0x20 alone sits in every mask that executeBindings checks, so
                // plain assignment is enough.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable accepted; any other id returns false.
        if (1 == variableId) {
            setA((com.ww.tram.newworkerspace.utils.map.MapChooseDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setA(com.ww.tram.newworkerspace.utils.map.MapChooseDialog dialog) {
        this.mA = dialog;
        synchronized(this) {
            // 0x10 lies in all four visibility masks, so a new dialog re-registers and re-reads
            // all four observables. The listeners move off the old dialog's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked casts hold because each slot is only ever registered with the
                // field named for it in executeBindings.
                return onChangeDialogGeoEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDialogTencentEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDialogGoogleEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDialogBaiduEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogGeoEnable(androidx.databinding.ObservableField<java.lang.Boolean> DialogGeoEnable, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other fieldId returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTencentEnable(androidx.databinding.ObservableField<java.lang.Boolean> DialogTencentEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogGoogleEnable(androidx.databinding.ObservableField<java.lang.Boolean> DialogGoogleEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBaiduEnable(androidx.databinding.ObservableField<java.lang.Boolean> DialogBaiduEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Taking and zeroing the flags in one locked step means a change that arrives mid-pass
            // sets fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> dialogGeoEnable = null;
        java.lang.Boolean dialogGoogleEnableGet = null;
        boolean dialogGoogleEnableGetJavaLangBooleanTrueDialogGoogleEnableGetViewVISIBLEViewGONE = false;
        androidx.databinding.ObservableField<java.lang.Boolean> dialogTencentEnable = null;
        java.lang.Boolean dialogBaiduEnableGet = null;
        java.lang.Boolean dialogGeoEnableGet = null;
        boolean dialogTencentEnableGetJavaLangBooleanTrueDialogTencentEnableGetViewVISIBLEViewGONE = false;
        com.ww.tram.newworkerspace.utils.map.MapChooseDialog dialog = this.mA;
        java.lang.Boolean dialogTencentEnableGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> dialogBaiduEnable = null;
        boolean dialogBaiduEnableGetJavaLangBooleanTrueDialogBaiduEnableGetViewVISIBLEViewGONE = false;
        androidx.databinding.ObservableField<java.lang.Boolean> dialogGoogleEnable = null;
        boolean dialogGeoEnableGetJavaLangBooleanTrueDialogGeoEnableGetViewVISIBLEViewGONE = false;

        // 0x3f covers all six change bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is geo 0x1, dialog 0x10 and refresh 0x20 together. A geoEnable change (0x1)
            // runs this block, while a tencentEnable change (0x2 & 0x31 = 0) skips it.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (dialog != null) {
                        // read dialog.geoEnable
                        dialogGeoEnable = dialog.getGeoEnable();
                    }
                    // Runs even when the field is null, which drops the listener left on the
                    // previous dialog's field.
                    updateRegistration(0, dialogGeoEnable);


                    if (dialogGeoEnable != null) {
                        // read dialog.geoEnable.get()
                        dialogGeoEnableGet = dialogGeoEnable.get();
                    }


                    // safeUnbox turns null into false, so a missing dialog, field or value hides
                    // the view (GONE).
                    dialogGeoEnableGetJavaLangBooleanTrueDialogGeoEnableGetViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(dialogGeoEnableGet);
                if((dirtyFlags & 0x31L) != 0) {
                    // Records the chosen branch in the local copy only, 0x80 for true and 0x40 for
                    // false; mDirtyFlags is not touched.
                    if(dialogGeoEnableGetJavaLangBooleanTrueDialogGeoEnableGetViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                }

            // 0x32 is tencent 0x2, dialog 0x10 and refresh 0x20.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (dialog != null) {
                        // read dialog.tencentEnable
                        dialogTencentEnable = dialog.getTencentEnable();
                    }
                    updateRegistration(1, dialogTencentEnable);


                    if (dialogTencentEnable != null) {
                        // read dialog.tencentEnable.get()
                        dialogTencentEnableGet = dialogTencentEnable.get();
                    }


                    dialogTencentEnableGetJavaLangBooleanTrueDialogTencentEnableGetViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(dialogTencentEnableGet);
                if((dirtyFlags & 0x32L) != 0) {
                    if(dialogTencentEnableGetJavaLangBooleanTrueDialogTencentEnableGetViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                }

            // 0x38 is baidu 0x8 plus the dialog and refresh bits. For example, baiduEnable set to
            // false raises 0x8, so this block alone re-reads. mboundView2 becomes GONE and the
            // other three views keep their state.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (dialog != null) {
                        // read dialog.baiduEnable
                        dialogBaiduEnable = dialog.getBaiduEnable();
                    }
                    updateRegistration(3, dialogBaiduEnable);


                    if (dialogBaiduEnable != null) {
                        // read dialog.baiduEnable.get()
                        dialogBaiduEnableGet = dialogBaiduEnable.get();
                    }


                    dialogBaiduEnableGetJavaLangBooleanTrueDialogBaiduEnableGetViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(dialogBaiduEnableGet);
                if((dirtyFlags & 0x38L) != 0) {
                    if(dialogBaiduEnableGetJavaLangBooleanTrueDialogBaiduEnableGetViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                }

            // 0x34 is google 0x4 plus the dialog and refresh bits.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (dialog != null) {
                        // read dialog.googleEnable
                        dialogGoogleEnable = dialog.getGoogleEnable();
                    }
                    updateRegistration(2, dialogGoogleEnable);


                    if (dialogGoogleEnable != null) {
                        // read dialog.googleEnable.get()
                        dialogGoogleEnableGet = dialogGoogleEnable.get();
                    }


                    dialogGoogleEnableGetJavaLangBooleanTrueDialogGoogleEnableGetViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(dialogGoogleEnableGet);
                if((dirtyFlags & 0x34L) != 0) {
                    if(dialogGoogleEnableGetJavaLangBooleanTrueDialogGoogleEnableGetViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                }
        }
        // Each visibility is written under the same mask that computed it, so a view is only
        // touched when its own value was recomputed in this pass.
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView1.setVisibility(((dialogGoogleEnableGetJavaLangBooleanTrueDialogGoogleEnableGetViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView2.setVisibility(((dialogBaiduEnableGetJavaLangBooleanTrueDialogBaiduEnableGetViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView3.setVisibility(((dialogTencentEnableGetJavaLangBooleanTrueDialogTencentEnableGetViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView4.setVisibility(((dialogGeoEnableGetJavaLangBooleanTrueDialogGeoEnableGetViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // Only a full refresh attaches the listeners; they are fixed objects, so a new dialog does
        // not need them re-attached.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback13);
            this.mboundView2.setOnClickListener(mCallback14);
            this.mboundView3.setOnClickListener(mCallback15);
            this.mboundView4.setOnClickListener(mCallback16);
            this.mboundView5.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback14;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 5: {
                // Each case reads mA at click time and ignores the click while no dialog is set;
                // sourceId 5 passes index 4.
                com.ww.tram.newworkerspace.utils.map.MapChooseDialog dialog = this.mA;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.clickFun(callbackArg_0, 4);
                }
                break;
            }
            case 3: {
                com.ww.tram.newworkerspace.utils.map.MapChooseDialog dialog = this.mA;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.clickFun(callbackArg_0, 2);
                }
                break;
            }
            case 1: {
                com.ww.tram.newworkerspace.utils.map.MapChooseDialog dialog = this.mA;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.clickFun(callbackArg_0, 0);
                }
                break;
            }
            case 4: {
                com.ww.tram.newworkerspace.utils.map.MapChooseDialog dialog = this.mA;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.clickFun(callbackArg_0, 3);
                }
                break;
            }
            case 2: {
                com.ww.tram.newworkerspace.utils.map.MapChooseDialog dialog = this.mA;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.clickFun(callbackArg_0, 1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
