/*
 * Connects a layout that has four text fields and two clickable views to a ForgetPasswordActivity
 * and its Data holder. Six ObservableFields in Data drive the text of the four EditTexts and the
 * enabled state of the two clickable views. Edits typed into the EditTexts are written back into
 * the same fields. Every change, whether from a setter or from an observed field, only sets a bit
 * in mDirtyFlags and requests a rebind; executeBindings later takes and clears the bits and
 * updates just the views whose bits were set. Clicks on the two views pass through
 * _internalCallbackOnClick to the activity's clickCode and clickLogin.
 */
package com.ww.tram.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.ww.tram.generated.callback.OnClickListener;

/**
 * Implements the click Listener so that both click wrappers built in the constructor report back
 * here with their own source id.
 */
public class ActivityForgetpasswordBindingImpl extends ActivityForgetpasswordBinding implements com.ww.tram.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because this layout pulls in no included layouts and no view is looked
     * up by its id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * bindings[6]: its clicks reach clickLogin, and its enabled state follows canClickLogin.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final View.OnClickListener mCallback14;
    /**
     * Click wrappers with source ids 1 and 2, held as fields so that each full rebind attaches the
     * same instances.
     */
    private final View.OnClickListener mCallback15;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener codeTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMData.code.get()
            //         is mMData.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(code);
            // mMData
            com.ww.tram.newworkerspace.login.ForgetPasswordActivity.Data mMData = ActivityForgetpasswordBindingImpl.this.mMData;
            // mMData != null
            boolean mMDataJavaLangObjectNull = false;
            // mMData.code
            androidx.databinding.ObservableField<java.lang.String> mMDataCode = null;
            // mMData != null
            mMDataJavaLangObjectNull = (mMData) != (null);
            if (mMDataJavaLangObjectNull) {


                mMDataCode = mMData.getCode();

                // mMData.code != null
                boolean mMDataCodeJavaLangObjectNull = false;

                mMDataCodeJavaLangObjectNull = (mMDataCode) != (null);
                if (mMDataCodeJavaLangObjectNull) {




                    mMDataCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as codeTextAttrChanged, but it copies the password view's text into
     * mMData.password, whose change sets bit 0x2.
     */
    private androidx.databinding.InverseBindingListener passwordTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMData.password.get()
            //         is mMData.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // mMData.password
            androidx.databinding.ObservableField<java.lang.String> mMDataPassword = null;
            // mMData
            com.ww.tram.newworkerspace.login.ForgetPasswordActivity.Data mMData = ActivityForgetpasswordBindingImpl.this.mMData;
            // mMData != null
            boolean mMDataJavaLangObjectNull = false;
            // mMData != null
            mMDataJavaLangObjectNull = (mMData) != (null);
            if (mMDataJavaLangObjectNull) {


                mMDataPassword = mMData.getPassword();

                // mMData.password != null
                boolean mMDataPasswordJavaLangObjectNull = false;

                mMDataPasswordJavaLangObjectNull = (mMDataPassword) != (null);
                if (mMDataPasswordJavaLangObjectNull) {




                    mMDataPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for surePassword into mMData.surePassword, whose change sets bit 0x8.
     */
    private androidx.databinding.InverseBindingListener surePasswordTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMData.surePassword.get()
            //         is mMData.surePassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(surePassword);
            // mMData.surePassword
            androidx.databinding.ObservableField<java.lang.String> mMDataSurePassword = null;
            // mMData != null
            boolean mMDataJavaLangObjectNull = false;
            // mMData
            com.ww.tram.newworkerspace.login.ForgetPasswordActivity.Data mMData = ActivityForgetpasswordBindingImpl.this.mMData;
            // mMData != null
            mMDataJavaLangObjectNull = (mMData) != (null);
            if (mMDataJavaLangObjectNull) {


                mMDataSurePassword = mMData.getSurePassword();

                // mMData.surePassword != null
                boolean mMDataSurePasswordJavaLangObjectNull = false;

                mMDataSurePasswordJavaLangObjectNull = (mMDataSurePassword) != (null);
                if (mMDataSurePasswordJavaLangObjectNull) {




                    mMDataSurePassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for userName into mMData.userName, whose change sets bit 0x10.
     */
    private androidx.databinding.InverseBindingListener userNameTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMData.userName.get()
            //         is mMData.userName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userName);
            // mMData != null
            boolean mMDataJavaLangObjectNull = false;
            // mMData
            com.ww.tram.newworkerspace.login.ForgetPasswordActivity.Data mMData = ActivityForgetpasswordBindingImpl.this.mMData;
            // mMData.userName
            androidx.databinding.ObservableField<java.lang.String> mMDataUserName = null;


            // mMData != null
            mMDataJavaLangObjectNull = (mMData) != (null);
            if (mMDataJavaLangObjectNull) {


                mMDataUserName = mMData.getUserName();

                // mMData.userName != null
                boolean mMDataUserNameJavaLangObjectNull = false;

                mMDataUserNameJavaLangObjectNull = (mMDataUserName) != (null);
                if (mMDataUserNameJavaLangObjectNull) {




                    mMDataUserName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers
    private long mDirtyFlags = -1L;

    public ActivityForgetpasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of bound views (slots 0 to 7) that mapBindings collects from the
        // inflated tree into the array passed on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityForgetpasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots this binding can watch, matching localFieldId 0 to 5
        // in onFieldChange and updateRegistration.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            );
        // The binding markers mapBindings used to find the views are cleared once every view is
        // held in a field.
        this.bntCode.setTag(null);
        this.code.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.password.setTag(null);
        this.privace.setTag(null);
        this.surePassword.setTag(null);
        this.userName.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 1);
        mCallback15 = new OnClickListener(this, 2);
        // The first pass therefore binds every view and installs the listeners and text watchers.
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 isCanSendCode, 0x2 password, 0x4 code, 0x8 surePassword, 0x10
     * userName, 0x20 canClickLogin, 0x40 A, 0x80 mMData, 0x100 full rebind. Setting 0x100 alone
     * refreshes everything because every mask tested in executeBindings includes it, and it is the
     * only bit that attaches the click listeners and text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Schedules a binding pass instead of binding now, so several changes made together are
        // handled in one pass.
        requestRebind();
    }

    /**
     * True while any dirty bit is unconsumed, including the initial -1 before the constructor runs
     * invalidateAll. executeBindings zeroes the flags at its start, so this turns false as soon as
     * a pass begins.
     */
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
     * Routes a variable by its numeric id: 1 goes to setA and 4 goes to setMData. Any other id
     * changes nothing and returns false, which tells the caller this layout has no such variable.
     * A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setA((com.ww.tram.newworkerspace.login.ForgetPasswordActivity) variable);
        }
        else if (4 == variableId) {
            setMData((com.ww.tram.newworkerspace.login.ForgetPasswordActivity.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is tested only by the 0x140 mask, so a new A re-runs just the privace styling.
     * Clicks need no rebind because they read mA when they happen.
     */
    @Override
    public void setA(@Nullable com.ww.tram.newworkerspace.login.ForgetPasswordActivity A) {
        this.mA = A;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is in every field mask from 0x181 to 0x1a0. A new Data object therefore re-reads
     * all six fields, moves the observers onto its fields and rewrites every view except privace.
     */
    @Override
    public void setMData(@Nullable com.ww.tram.newworkerspace.login.ForgetPasswordActivity.Data MData) {
        this.mMData = MData;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Runs when a registered ObservableField fires. localFieldId is the slot given to
     * updateRegistration: 0 isCanSendCode, 1 password, 2 code, 3 surePassword, 4 userName, 5
     * canClickLogin. Returning true asks for a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMDataIsCanSendCode((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMDataPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMDataCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMDataSurePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMDataUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMDataCanClickLogin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that ObservableField.set reports, and any other id
     * returns false. The five handlers below follow the same rule, each with its own bit.
     */
    private boolean onChangeMDataIsCanSendCode(androidx.databinding.ObservableField<java.lang.Boolean> MDataIsCanSendCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMDataPassword(androidx.databinding.ObservableField<java.lang.String> MDataPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMDataCode(androidx.databinding.ObservableField<java.lang.String> MDataCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMDataSurePassword(androidx.databinding.ObservableField<java.lang.String> MDataSurePassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMDataUserName(androidx.databinding.ObservableField<java.lang.String> MDataUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMDataCanClickLogin(androidx.databinding.ObservableField<java.lang.Boolean> MDataCanClickLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so a change that arrives during binding sets
     * fresh bits and causes another pass rather than being lost. Each block then re-reads only
     * what its mask covers. Example: typing in password sets 0x2. Both 0x2 & 0x1bf and 0x2 & 0x182
     * are non-zero while every other mask misses, so only the password field is re-read and only
     * the password view is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMDataUserNameGet = null;
        com.ww.tram.newworkerspace.login.ForgetPasswordActivity A = mA;
        androidx.databinding.ObservableField<java.lang.String> mMDataCode = null;
        java.lang.String mMDataCodeGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxMMDataIsCanSendCodeGet = false;
        java.lang.Boolean mMDataIsCanSendCodeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> mMDataCanClickLogin = null;
        boolean androidDatabindingViewDataBindingSafeUnboxMMDataCanClickLoginGet = false;
        com.ww.tram.newworkerspace.login.ForgetPasswordActivity.Data mMData = this.mMData;
        androidx.databinding.ObservableField<java.lang.String> mMDataSurePassword = null;
        androidx.databinding.ObservableField<java.lang.String> mMDataPassword = null;
        java.lang.String mMDataPasswordGet = null;
        java.lang.String mMDataSurePasswordGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> mMDataIsCanSendCode = null;
        java.lang.Boolean mMDataCanClickLoginGet = null;
        android.text.SpannableString aSetStylePrivace = null;
        androidx.databinding.ObservableField<java.lang.String> mMDataUserName = null;

        // privace is restyled when A changes or on a full rebind. With A null, aSetStylePrivace
        // stays null and null is passed as the text.
        if ((dirtyFlags & 0x140L) != 0) {



                if (A != null) {
                    // read A.setStyle(privace)
                    aSetStylePrivace = A.setStyle(privace);
                }
        }
        // 0x1bf holds every bit except A's 0x40, so this whole block is skipped when only A
        // changed.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // If mMData is null, the field is null or the field holds null, the Boolean unboxes to
            // false and bntCode ends up disabled.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (mMData != null) {
                        // read mMData.isCanSendCode
                        mMDataIsCanSendCode = mMData.isCanSendCode();
                    }
                    // Moves the slot-0 listener onto the current field and drops the one left from
                    // a previous Data object. Passing null just unregisters.
                    updateRegistration(0, mMDataIsCanSendCode);


                    if (mMDataIsCanSendCode != null) {
                        // read mMData.isCanSendCode.get()
                        mMDataIsCanSendCodeGet = mMDataIsCanSendCode.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mMData.isCanSendCode.get())
                    androidDatabindingViewDataBindingSafeUnboxMMDataIsCanSendCodeGet = ViewDataBinding.safeUnbox(mMDataIsCanSendCodeGet);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (mMData != null) {
                        // read mMData.password
                        mMDataPassword = mMData.getPassword();
                    }
                    updateRegistration(1, mMDataPassword);


                    if (mMDataPassword != null) {
                        // read mMData.password.get()
                        mMDataPasswordGet = mMDataPassword.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (mMData != null) {
                        // read mMData.code
                        mMDataCode = mMData.getCode();
                    }
                    updateRegistration(2, mMDataCode);


                    if (mMDataCode != null) {
                        // read mMData.code.get()
                        mMDataCodeGet = mMDataCode.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (mMData != null) {
                        // read mMData.surePassword
                        mMDataSurePassword = mMData.getSurePassword();
                    }
                    updateRegistration(3, mMDataSurePassword);


                    if (mMDataSurePassword != null) {
                        // read mMData.surePassword.get()
                        mMDataSurePasswordGet = mMDataSurePassword.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (mMData != null) {
                        // read mMData.userName
                        mMDataUserName = mMData.getUserName();
                    }
                    updateRegistration(4, mMDataUserName);


                    if (mMDataUserName != null) {
                        // read mMData.userName.get()
                        mMDataUserNameGet = mMDataUserName.get();
                    }
            }
            // canClickLogin is unboxed the same way, so a missing or null value leaves mboundView6
            // disabled.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (mMData != null) {
                        // read mMData.canClickLogin
                        mMDataCanClickLogin = mMData.getCanClickLogin();
                    }
                    updateRegistration(5, mMDataCanClickLogin);


                    if (mMDataCanClickLogin != null) {
                        // read mMData.canClickLogin.get()
                        mMDataCanClickLoginGet = mMDataCanClickLogin.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mMData.canClickLogin.get())
                    androidDatabindingViewDataBindingSafeUnboxMMDataCanClickLoginGet = ViewDataBinding.safeUnbox(mMDataCanClickLoginGet);
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.bntCode.setEnabled(androidDatabindingViewDataBindingSafeUnboxMMDataIsCanSendCodeGet);
        }
        // Only a full rebind attaches the click wrappers and text watchers; setMData never
        // reattaches them. The inverse listeners read mMData at each edit, so they follow a
        // replaced Data without being reattached.
        if ((dirtyFlags & 0x100L) != 0) {

            this.bntCode.setOnClickListener(mCallback14);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.code, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeTextAttrChanged);
            this.mboundView6.setOnClickListener(mCallback15);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.surePassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, surePasswordTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameTextAttrChanged);
        }
        // The adapter skips setText when the view already shows the same text, so a value the user
        // just typed is not pushed back into the view.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code, mMDataCodeGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.mboundView6.setEnabled(androidDatabindingViewDataBindingSafeUnboxMMDataCanClickLoginGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, mMDataPasswordGet);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.privace, aSetStylePrivace);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.surePassword, mMDataSurePasswordGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, mMDataUserNameGet);
        }
    }
    /**
     * Entry point for both click wrappers, with sourceId choosing the handler. mA is read at click
     * time, so a click before setA, or after setA(null), does nothing. The clicked view is not
     * passed on.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // A
                com.ww.tram.newworkerspace.login.ForgetPasswordActivity A = mA;
                // A != null
                boolean aJavaLangObjectNull = false;



                aJavaLangObjectNull = (A) != (null);
                if (aJavaLangObjectNull) {




                    A.clickCode();
                }
                break;
            }
            case 2: {
                // A
                com.ww.tram.newworkerspace.login.ForgetPasswordActivity A = mA;
                // A != null
                boolean aJavaLangObjectNull = false;



                aJavaLangObjectNull = (A) != (null);
                if (aJavaLangObjectNull) {




                    A.clickLogin();
                }
                break;
            }
        }
    }
}
