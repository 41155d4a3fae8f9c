/*
 * Keeps the register-account screen's views in step with a RegisterAccountActivity.Data holder and
 * sends two clicks to a RegisterAccountActivity. Setting either variable, or a change in one of
 * six ObservableFields, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears the flags under the lock and updates only the views whose masks match. Typing
 * in the four EditTexts runs the matching InverseBindingListener, which writes the text back into
 * the Data field. That write comes back as a dirty bit, and click ids 1 and 2 end up in
 * _internalCallbackOnClick.
 */
package com.ww.tram.databinding;

import android.view.View;

public class ActivityRegisterAccountBindingImpl extends ActivityRegisterAccountBinding implements com.ww.tram.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null because the layout has no included layouts and no views looked up by id, so
     * mapBindings locates the eight bound views by their binding tags.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * The TextView at bindings index 6: canClickLogin sets whether it is enabled, and a tap on it
     * leads to clickLogin.
     */
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback52;
    /**
     * mCallback51 is built with id 1 and set on bntCode, and mCallback52 with id 2 on mboundView6.
     * These ids are the sourceId values switched on in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback51;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener codeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the code EditText's text changes and stores that text in MData.code. If MData
        // or its code field is null, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of MData.code.get()
            //         is MData.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(code);
            // localize variables for thread safety
            // MData
            com.ww.tram.newworkerspace.login.RegisterAccountActivity.Data mMData = ActivityRegisterAccountBindingImpl.this.mMData;
            // MData.code
            androidx.databinding.ObservableField<java.lang.String> mMDataCode = null;
            // MData != null
            boolean mMDataJavaLangObjectNull = false;

            mMDataJavaLangObjectNull = (mMData) != (null);
            if (mMDataJavaLangObjectNull) {

                mMDataCode = mMData.getCode();

                boolean mMDataCodeJavaLangObjectNull = false;

                mMDataCodeJavaLangObjectNull = (mMDataCode) != (null);
                if (mMDataCodeJavaLangObjectNull) {

                    // This set fires the field's change callback, so onChangeMDataCode marks bit
                    // 0x4 and the next executeBindings calls setText on code with the same string.
                    // The adapter's setText returns early when the text is unchanged, which stops
                    // the cycle there.
                    mMDataCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the code listener, for the password EditText and MData.password; the write
        // comes back as bit 0x2.
        @Override
        public void onChange() {
            // Inverse of MData.password.get()
            //         is MData.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // MData
            com.ww.tram.newworkerspace.login.RegisterAccountActivity.Data mMData = ActivityRegisterAccountBindingImpl.this.mMData;
            // MData != null
            boolean mMDataJavaLangObjectNull = false;
            // MData.password
            androidx.databinding.ObservableField<java.lang.String> mMDataPassword = null;

            mMDataJavaLangObjectNull = (mMData) != (null);
            if (mMDataJavaLangObjectNull) {

                mMDataPassword = mMData.getPassword();

                boolean mMDataPasswordJavaLangObjectNull = false;

                mMDataPasswordJavaLangObjectNull = (mMDataPassword) != (null);
                if (mMDataPasswordJavaLangObjectNull) {

                    mMDataPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener surePasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path for the surePassword EditText and MData.surePassword; the write comes back as
        // bit 0x8.
        @Override
        public void onChange() {
            // Inverse of MData.surePassword.get()
            //         is MData.surePassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(surePassword);
            // localize variables for thread safety
            // MData
            com.ww.tram.newworkerspace.login.RegisterAccountActivity.Data mMData = ActivityRegisterAccountBindingImpl.this.mMData;
            // MData.surePassword
            androidx.databinding.ObservableField<java.lang.String> mMDataSurePassword = null;
            // MData != null
            boolean mMDataJavaLangObjectNull = false;

            mMDataJavaLangObjectNull = (mMData) != (null);
            if (mMDataJavaLangObjectNull) {

                mMDataSurePassword = mMData.getSurePassword();

                boolean mMDataSurePasswordJavaLangObjectNull = false;

                mMDataSurePasswordJavaLangObjectNull = (mMDataSurePassword) != (null);
                if (mMDataSurePasswordJavaLangObjectNull) {

                    mMDataSurePassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener userNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path for the userName EditText and MData.userName; the write comes back as bit
        // 0x10.
        @Override
        public void onChange() {
            // Inverse of MData.userName.get()
            //         is MData.userName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userName);
            // localize variables for thread safety
            // MData != null
            boolean mMDataJavaLangObjectNull = false;
            // MData.userName
            androidx.databinding.ObservableField<java.lang.String> mMDataUserName = null;
            // MData
            com.ww.tram.newworkerspace.login.RegisterAccountActivity.Data mMData = ActivityRegisterAccountBindingImpl.this.mMData;

            mMDataJavaLangObjectNull = (mMData) != (null);
            if (mMDataJavaLangObjectNull) {

                mMDataUserName = mMData.getUserName();

                boolean mMDataUserNameJavaLangObjectNull = false;

                mMDataUserNameJavaLangObjectNull = (mMDataUserName) != (null);
                if (mMDataUserNameJavaLangObjectNull) {

                    mMDataUserName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // State
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): MData.isCanSendCode
        flag 1 (0x2L): MData.password
        flag 2 (0x4L): MData.code
        flag 3 (0x8L): MData.surePassword
        flag 4 (0x10L): MData.userName
        flag 5 (0x20L): MData.canClickLogin
        flag 6 (0x40L): a
        flag 7 (0x80L): MData
        flag 8 (null)
    flag mapping end*/

    public ActivityRegisterAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has one slot per bound view, indices 0 to 7, and the private constructor picks
        // views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching slots 0 to 5 used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            );
        // Each tagged view has its tag cleared once it has been mapped, so the binding tags do not
        // stay on the views.
        this.bntCode.setTag(null);
        this.code.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.password.setTag(null);
        this.privace.setTag(null);
        this.surePassword.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.ww.tram.generated.callback.OnClickListener(this, 2);
        mCallback51 = new com.ww.tram.generated.callback.OnClickListener(this, 1);
        // This comes last so that every view field and both callbacks exist before the first full
        // pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 8 (0x100) is set. Every mask in executeBindings includes 0x100, so one
                // full pass refreshes every view and attaches the listeners and text watchers.
                // Assigning instead of ORing loses nothing, because the full bit covers all the
                // others.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-refresh bit left by the
            // constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 goes to setA and id 4 to setMData. Any other id returns false, telling the caller
        // this layout has no such variable.
        if (1 == variableId) {
            setA((com.ww.tram.newworkerspace.login.RegisterAccountActivity) variable);
        }
        else if (4 == variableId) {
            setMData((com.ww.tram.newworkerspace.login.RegisterAccountActivity.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setA(com.ww.tram.newworkerspace.login.RegisterAccountActivity A) {
        // Bit 0x40 feeds only the privace text, which is built by calling setStyle on this
        // activity.
        this.mA = A;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setMData(com.ww.tram.newworkerspace.login.RegisterAccountActivity.Data MData) {
        // Bit 0x80 is in all six observable masks, so a new Data makes every field be read again
        // and registered again on the next pass.
        this.mMData = MData;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isCanSendCode, 1 password, 2
        // code, 3 surePassword, 4 userName, 5 canClickLogin. An unknown slot returns false and
        // causes no rebind.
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
    private boolean onChangeMDataIsCanSendCode(androidx.databinding.ObservableField<java.lang.Boolean> MDataIsCanSendCode, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what ObservableField.set reports.
        // Only then does this set bit 0x1 and return true, so the base class schedules a rebind;
        // other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMDataPassword(androidx.databinding.ObservableField<java.lang.String> MDataPassword, int fieldId) {
        // Same rule for password, on bit 0x2.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so any bit set while this pass runs
            // survives and triggers the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString aSetStylePrivace = null;
        boolean MDataIsCanSendCodeGet = false;
        java.lang.String MDataPasswordGet = null;
        java.lang.String MDataCodeGet = null;
        java.lang.String MDataSurePasswordGet = null;
        com.ww.tram.newworkerspace.login.RegisterAccountActivity A = mA;
        java.lang.String MDataUserNameGet = null;
        boolean MDataCanClickLoginGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> MDataIsCanSendCode = null;
        androidx.databinding.ObservableField<java.lang.String> MDataPassword = null;
        com.ww.tram.newworkerspace.login.RegisterAccountActivity.Data MData = mMData;
        androidx.databinding.ObservableField<java.lang.String> MDataCode = null;
        androidx.databinding.ObservableField<java.lang.String> MDataSurePassword = null;
        androidx.databinding.ObservableField<java.lang.String> MDataUserName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> MDataCanClickLogin = null;

        // 0x1bf covers every bit except 0x40. When only setA is dirty, all six observable reads
        // are skipped.
        if ((dirtyFlags & 0x1bfL) != 0) {

                // 0x181 is full refresh, MData or isCanSendCode. For example, a new Data (0x80)
                // matches here and in each of the five masks below.
                if((dirtyFlags & 0x181L) != 0) {

                        if (MData != null) {
                            // read MData.isCanSendCode
                            MDataIsCanSendCode = MData.isCanSendCode();
                        }
                        // Points slot 0 at the current observable. When MData is null the
                        // observable passed is null, and the old listener is dropped.
                        updateRegistration(0, MDataIsCanSendCode);

                        // read MData.isCanSendCode.get()
                        MDataIsCanSendCodeGet = androidx.databinding.ViewDataBinding.safeUnbox(MDataIsCanSendCode != null ? MDataIsCanSendCode.get() : null);
                }

                // Example: a change to password alone sets 0x2. It matches 0x182 but none of the
                // other masks, so only password is read and only password's setText runs.
                if((dirtyFlags & 0x182L) != 0) {

                        if (MData != null) {
                            // read MData.password
                            MDataPassword = MData.getPassword();
                        }
                        updateRegistration(1, MDataPassword);

                        // read MData.password.get()
                        MDataPasswordGet = MDataPassword != null ? MDataPassword.get() : null;
                }

                if((dirtyFlags & 0x184L) != 0) {

                        if (MData != null) {
                            // read MData.code
                            MDataCode = MData.getCode();
                        }
                        updateRegistration(2, MDataCode);

                        // read MData.code.get()
                        MDataCodeGet = MDataCode != null ? MDataCode.get() : null;
                }

                if((dirtyFlags & 0x188L) != 0) {

                        if (MData != null) {
                            // read MData.surePassword
                            MDataSurePassword = MData.getSurePassword();
                        }
                        updateRegistration(3, MDataSurePassword);

                        // read MData.surePassword.get()
                        MDataSurePasswordGet = MDataSurePassword != null ? MDataSurePassword.get() : null;
                }

                if((dirtyFlags & 0x190L) != 0) {

                        if (MData != null) {
                            // read MData.userName
                            MDataUserName = MData.getUserName();
                        }
                        updateRegistration(4, MDataUserName);

                        // read MData.userName.get()
                        MDataUserNameGet = MDataUserName != null ? MDataUserName.get() : null;
                }

                if((dirtyFlags & 0x1a0L) != 0) {

                        if (MData != null) {
                            // read MData.canClickLogin
                            MDataCanClickLogin = MData.getCanClickLogin();
                        }
                        updateRegistration(5, MDataCanClickLogin);

                        // read MData.canClickLogin.get()
                        MDataCanClickLoginGet = androidx.databinding.ViewDataBinding.safeUnbox(MDataCanClickLogin != null ? MDataCanClickLogin.get() : null);
                }
            }
        // 0x140 is full refresh or a new activity. With no activity, privace gets null text.
        if ((dirtyFlags & 0x140L) != 0) {

                // read a.setStyle(privace)
                aSetStylePrivace = A != null ? A.setStyle(privace) : null;
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.bntCode.setEnabled(MDataIsCanSendCodeGet);
        }
        // Only a full refresh reaches this block, so the click listeners and text watchers are
        // attached here without waiting for any variable.
        if ((dirtyFlags & 0x100L) != 0) {

            this.bntCode.setOnClickListener(mCallback51);
            // Only the InverseBindingListener is passed, so each text change in code calls
            // codeandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.code, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeandroidTextAttrChanged);
            this.mboundView6.setOnClickListener(mCallback52);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.surePassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, surePasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code, MDataCodeGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Null or missing canClickLogin has already become false above, which leaves
            // mboundView6 disabled.
            this.mboundView6.setEnabled(MDataCanClickLoginGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, MDataPasswordGet);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.privace, aSetStylePrivace);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.surePassword, MDataSurePasswordGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, MDataUserNameGet);
        }
    }

    // callback bindings
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId is the id each listener was built with in the constructor: 1 from bntCode, 2
        // from mboundView6.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // a
                com.ww.tram.newworkerspace.login.RegisterAccountActivity A = mA;
                // a != null
                boolean AJavaLangObjectNull = false;

                AJavaLangObjectNull = (A) != (null);
                if (AJavaLangObjectNull) {

                    // With no activity set, the tap is ignored.
                    A.clickCode();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // a
                com.ww.tram.newworkerspace.login.RegisterAccountActivity A = mA;
                // a != null
                boolean AJavaLangObjectNull = false;

                AJavaLangObjectNull = (A) != (null);
                if (AJavaLangObjectNull) {

                    // Reached from the mboundView6 tap.
                    A.clickLogin();
                }
                break;
            }
        }
    }
}
