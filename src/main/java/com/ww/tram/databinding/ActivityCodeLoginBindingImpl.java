/*
 * Keeps the code-login screen's views in step with a CodeLoginActivity.Data holder and forwards
 * taps to a CodeLoginActivity. The setters and the holder's four observable fields set bits in
 * mDirtyFlags and schedule a rebind. executeBindings then takes all pending bits at once and
 * refreshes only the views those bits affect. Text typed into userName and password flows back
 * into the holder through the two inverse listeners, which the first full pass attaches as text
 * watchers. Clicks reach _internalCallbackOnClick through two OnClickListener objects, told apart
 * by source ids 1 and 2.
 */
package com.ww.tram.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

/**
 * Implementing OnClickListener.Listener lets one method, _internalCallbackOnClick, serve every
 * click listener this binding creates; each listener passes its own source id.
 */
public class ActivityCodeLoginBindingImpl extends ActivityCodeLoginBinding implements com.ww.tram.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null because the layout includes no other binding layouts and has no
     * id-only entries, so mapBindings fills its six slots without them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView4 is kept privately here; its enabled state follows mMData.canClickLogin, and its
     * click runs clickLogin through source id 2.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of password and copies the current text into mMData.code; when
        // mMData or its code field is null the text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of mMData.code.get()
            //         is mMData.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // mMData
            com.ww.tram.newworkerspace.login.CodeLoginActivity.Data mMData = ActivityCodeLoginBindingImpl.this.mMData;
            // mMData != null
            boolean mMDataJavaLangObjectNull = false;

            mMDataJavaLangObjectNull = (mMData) != (null);
            if (mMDataJavaLangObjectNull) {

                // mMData.code != null
                boolean mMDataCodeJavaLangObjectNull = false;
                // mMData.code
                androidx.databinding.ObservableField<java.lang.String> mMDataCode = null;

                mMDataCode = mMData.getCode();

                mMDataCodeJavaLangObjectNull = (mMDataCode) != (null);
                if (mMDataCodeJavaLangObjectNull) {




                    // Setting the field notifies its observer, which sets dirty bit 0x2 through
                    // onChangeMDataCode and schedules a rebind that writes the value back to
                    // password.
                    mMDataCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener userNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Follows the same path as the password listener but for userName: the text goes into
        // mMData.userName, whose change then sets dirty bit 0x4.
        @Override
        public void onChange() {
            // Inverse of mMData.userName.get()
            //         is mMData.userName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userName);
            // localize variables for thread safety
            // mMData
            com.ww.tram.newworkerspace.login.CodeLoginActivity.Data mMData = ActivityCodeLoginBindingImpl.this.mMData;
            // mMData != null
            boolean mMDataJavaLangObjectNull = false;

            mMDataJavaLangObjectNull = (mMData) != (null);
            if (mMDataJavaLangObjectNull) {

                // mMData.userName != null
                boolean mMDataUserNameJavaLangObjectNull = false;
                // mMData.userName
                androidx.databinding.ObservableField<java.lang.String> mMDataUserName = null;

                mMDataUserName = mMData.getUserName();

                mMDataUserNameJavaLangObjectNull = (mMDataUserName) != (null);
                if (mMDataUserNameJavaLangObjectNull) {




                    mMDataUserName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // State fields
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the layout's views into an array indexed by slot, here 0 to 5, which
     * the private constructor unpacks.
     */
    public ActivityCodeLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count is 4 because executeBindings registers up to four observable fields,
     * ids 0 to 3; the four views handed to the superclass come from slots 3, 2, 5 and 1.
     */
    private ActivityCodeLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[1]
            );
        // The tags of the bound views are cleared once the views are found; setRootTag then links
        // the root view to this binding so the binding can be looked up from the view.
        this.bntCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.password.setTag(null);
        this.privace.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.ww.tram.generated.callback.OnClickListener(this, 1);
        // Source id 1 selects clickCode and id 2 selects clickLogin in _internalCallbackOnClick.
        mCallback5 = new com.ww.tram.generated.callback.OnClickListener(this, 2);
        // invalidateAll sets only bit 0x40 and schedules the first pass, which attaches the click
        // listeners and text watchers and reads every value.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x40, a bit that every mask in executeBindings includes, so
     * the next pass refreshes all views and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set; the field starts at -1, so a fresh binding reports
     * pending work even before invalidateAll runs.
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
     * Routes a variable by its numeric id: 1 goes to setA and 4 to setMData. Any other id changes
     * nothing and returns false, so the caller can tell the variable is not part of this layout; a
     * value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setA((com.ww.tram.newworkerspace.login.CodeLoginActivity) variable);
        }
        else if (4 == variableId) {
            setMData((com.ww.tram.newworkerspace.login.CodeLoginActivity.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity first, then sets bit 0x10 under the lock, notifies property 1 and
     * schedules a rebind; in executeBindings only the privace text depends on 0x10.
     */
    @Override
    public void setA(@Nullable com.ww.tram.newworkerspace.login.CodeLoginActivity A) {
        this.mA = A;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is part of the mask for each of the four observable fields, so replacing the holder
     * re-reads every field and moves the four registrations onto the new holder's fields.
     */
    @Override
    public void setMData(@Nullable com.ww.tram.newworkerspace.login.CodeLoginActivity.Data MData) {
        this.mMData = MData;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot given to
     * updateRegistration: 0 isCanSendCode, 1 code, 2 userName, 3 canClickLogin. Returning true
     * makes the binding schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMDataIsCanSendCode((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMDataCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMDataUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMDataCanClickLogin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set reports fieldId 0, meaning the whole value changed; any other id is
     * ignored and returns false, so no rebind follows.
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
    /**
     * Sets bit 0x2, which executeBindings uses to re-read code and reset the password text.
     */
    private boolean onChangeMDataCode(androidx.databinding.ObservableField<java.lang.String> MDataCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which leads to the userName text being re-read and reset.
     */
    private boolean onChangeMDataUserName(androidx.databinding.ObservableField<java.lang.String> MDataUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which leads to the enabled state of mboundView4 being recomputed.
     */
    private boolean onChangeMDataCanClickLogin(androidx.databinding.ObservableField<java.lang.Boolean> MDataCanClickLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits inside the lock, so changes that arrive during this pass
     * set fresh bits and lead to another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // a
        com.ww.tram.newworkerspace.login.CodeLoginActivity a = mA;
        // mMData.canClickLogin.get()
        boolean mMDataCanClickLoginGet = false;
        // mMData.code.get()
        java.lang.String mMDataCodeGet = null;
        // mMData
        com.ww.tram.newworkerspace.login.CodeLoginActivity.Data mMData = this.mMData;
        // a.setStyle(privace)
        android.text.SpannableString aSetStylePrivace = null;
        // mMData.userName.get()
        java.lang.String mMDataUserNameGet = null;
        // mMData.isCanSendCode.get()
        boolean mMDataIsCanSendCodeGet = false;
        // mMData.code
        androidx.databinding.ObservableField<java.lang.String> mMDataCode = null;
        // mMData.userName
        androidx.databinding.ObservableField<java.lang.String> mMDataUserName = null;
        // mMData.canClickLogin
        androidx.databinding.ObservableField<java.lang.Boolean> mMDataCanClickLogin = null;
        // mMData.isCanSendCode
        androidx.databinding.ObservableField<java.lang.Boolean> mMDataIsCanSendCode = null;

        // 0x7f covers all seven bits, and each inner block reads only the values whose bits are
        // set. For example, after setMData alone the bits are 0x20, which matches 0x61, 0x62, 0x64
        // and 0x68 but not 0x50, so the four fields are re-read and a.setStyle(privace) is not
        // called again.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x50L) != 0) {

                    // With no activity set, aSetStylePrivace stays null and the privace text is
                    // set to null further down.
                    if (a != null) {
                        // read a.setStyle(privace)
                        aSetStylePrivace = a.setStyle(privace);
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (mMData != null) {
                        // read mMData.isCanSendCode
                        mMDataIsCanSendCode = mMData.isCanSendCode();
                    }
                    // Registration runs even when the field is null, which drops any observer left
                    // on a previous holder's field.
                    updateRegistration(0, mMDataIsCanSendCode);


                    // safeUnbox turns a null Boolean into false, so a missing value leaves bntCode
                    // disabled.
                    if (mMDataIsCanSendCode != null) {
                        // read mMData.isCanSendCode.get()
                        mMDataIsCanSendCodeGet = ViewDataBinding.safeUnbox(mMDataIsCanSendCode.get());
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (mMData != null) {
                        // read mMData.code
                        mMDataCode = mMData.getCode();
                    }
                    updateRegistration(1, mMDataCode);


                    if (mMDataCode != null) {
                        // read mMData.code.get()
                        mMDataCodeGet = mMDataCode.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (mMData != null) {
                        // read mMData.userName
                        mMDataUserName = mMData.getUserName();
                    }
                    updateRegistration(2, mMDataUserName);


                    if (mMDataUserName != null) {
                        // read mMData.userName.get()
                        mMDataUserNameGet = mMDataUserName.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (mMData != null) {
                        // read mMData.canClickLogin
                        mMDataCanClickLogin = mMData.getCanClickLogin();
                    }
                    updateRegistration(3, mMDataCanClickLogin);


                    if (mMDataCanClickLogin != null) {
                        // read mMData.canClickLogin.get()
                        mMDataCanClickLoginGet = ViewDataBinding.safeUnbox(mMDataCanClickLogin.get());
                    }
            }
        }
        // Views are written only after every needed value has been read; bntCode's enabled state
        // follows isCanSendCode.
        if ((dirtyFlags & 0x61L) != 0) {

            this.bntCode.setEnabled(mMDataIsCanSendCodeGet);
        }
        // Listeners and text watchers depend on no variable, so they are attached only on a full
        // invalidation; each watcher passes just its inverse listener and leaves the before, on
        // and after callbacks null.
        if ((dirtyFlags & 0x40L) != 0) {

            this.bntCode.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameandroidTextAttrChanged);
        }
        // mboundView4 is enabled only when canClickLogin holds true.
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView4.setEnabled(mMDataCanClickLoginGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, mMDataCodeGet);
        }
        // privace shows whatever a.setStyle returned; this is refreshed when the activity changes
        // or on a full invalidation.
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.privace, aSetStylePrivace);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, mMDataUserNameGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // a
        com.ww.tram.newworkerspace.login.CodeLoginActivity a = mA;
        // a != null
        boolean aJavaLangObjectNull = false;

        // The activity is read once into a local, and a click does nothing when none is set.
        // Source id 1 comes from bntCode's listener and runs clickCode; id 2 comes from
        // mboundView4's listener and runs clickLogin.
        aJavaLangObjectNull = (a) != (null);
        if (!aJavaLangObjectNull) {
            return;
        }

        switch(sourceId) {
            case 1: {
                // a.clickCode()
                a.clickCode();
                break;
            }
            case 2: {
                // a.clickLogin()
                a.clickLogin();
                break;
            }
        }
    }
    // Listeners
    private com.ww.tram.generated.callback.OnClickListener mCallback4;
    private com.ww.tram.generated.callback.OnClickListener mCallback5;
}
