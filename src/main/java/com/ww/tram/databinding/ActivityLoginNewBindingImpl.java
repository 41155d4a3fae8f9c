/*
 * Binds the login layout to a LoginActivity and its Data holder. The activity supplies the click
 * handlers and the styled privace text. Data supplies four observable fields: login type, user
 * name, password and whether login is enabled. Setters and field-change callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * lock and writes just the affected values into the views. Text typed into the user name and
 * password fields flows back into Data through two inverse listeners, and five click callbacks
 * reach the activity through _internalCallbackOnClick.
 */
package com.ww.tram.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.ww.tram.R;
import com.ww.tram.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each click callback built in the constructor calls
 * back into _internalCallbackOnClick with its own source id.
 */
public class ActivityLoginNewBindingImpl extends ActivityLoginNewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.tabs_layout to slot 10 of the bindings array, because that view is found by its id
     * rather than by a binding tag like slots 0 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabs_layout, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Its enabled state follows canClickLogin, and its click runs clickLogin through source id 1.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shown only when loginType is 1; otherwise it is set INVISIBLE, so it keeps its space in the
     * layout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * This view and mboundView7, 8 and 9 only carry click listeners, routed to clickCodeLogin,
     * clickForgotPassword, clickWechat and clickScan.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;

    /**
     * mapBindings walks the inflated tree and fills an 11-slot array, indices 0 to 10, which the
     * private constructor unpacks by index.
     */
    public ActivityLoginNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLoginNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count: one slot for each observable that executeBindings
        // registers, with ids 0 to 3. Slots 2, 3, 10 and 1 hold the password, privace, tabs layout
        // and user name views, in the order the parent constructor takes them.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.widget.EditText) bindings[1]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, and setRootTag
        // then records this binding on the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.password.setTag(null);
        this.privace.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 3);
        // Each listener carries the source id that _internalCallbackOnClick switches on: 1
        // clickLogin, 2 clickCodeLogin, 3 clickForgotPassword, 4 clickWechat, 5 clickScan.
        mCallback6 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 5);
        mCallback9 = new OnClickListener(this, 4);
        mCallback7 = new OnClickListener(this, 2);
        // The field initializer has already set mDirtyFlags to all ones by this point; this call
        // replaces that with just 0x40, so the first executeBindings attaches the listeners and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone gives a full pass, because every mask tested in executeBindings
                // (0x50, 0x6f, 0x61, 0x62, 0x64, 0x68) contains it.
                mDirtyFlags = 0x40L;
        }
        // requestRebind schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, a field change or invalidateAll, means the views
            // have not yet caught up.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 binds the activity and id 4 binds the Data holder; any other id leaves all
        // state untouched and returns false.
        if (1 == variableId) {
            setA((com.ww.tram.newworkerspace.login.LoginActivity) variable);
        }
        else if (4 == variableId) {
            setMData((com.ww.tram.newworkerspace.login.LoginActivity.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setA(@Nullable com.ww.tram.newworkerspace.login.LoginActivity A) {
        this.mA = A;
        // Bit 0x10 re-runs only the privace text block (mask 0x50). The click listeners read mA
        // when clicked, so they see a new activity without a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that property 1 changed; the views themselves change
        // only in the scheduled rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setMData(@Nullable com.ww.tram.newworkerspace.login.LoginActivity.Data mData) {
        this.mMData = mData;
        // Bit 0x20 is in all four field masks (0x61, 0x62, 0x64, 0x68). A new Data therefore
        // re-reads every observable and moves each listener registration onto the new fields.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 loginType, 1
        // password, 2 userName, 3 canClickLogin. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMDataLoginType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeMDataPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMDataUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMDataCanClickLogin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMDataLoginType(androidx.databinding.ObservableField<java.lang.Integer> MDataLoginType, int fieldId) {
        // fieldId 0 is the whole-object notification an ObservableField sends when set, so only
        // that marks the field dirty. Returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMDataPassword(androidx.databinding.ObservableField<java.lang.String> MDataPassword, int fieldId) {
        // Same rule as for loginType; it marks bit 0x2, so only the password text is reapplied.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMDataUserName(androidx.databinding.ObservableField<java.lang.String> MDataUserName, int fieldId) {
        // Same rule, marking bit 0x4 for the user name text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMDataCanClickLogin(androidx.databinding.ObservableField<java.lang.Boolean> MDataCanClickLogin, int fieldId) {
        // Same rule, marking bit 0x8 for the enabled state of the clickLogin view.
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
            // Copying and clearing under the lock means a change that arrives while the views are
            // being written sets fresh bits and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mMDataLoginTypeViewVISIBLEViewINVISIBLE = 0;
        java.lang.String mMDataPasswordGet = null;
        boolean mMDataCanClickLoginGet = false;
        android.text.SpannableString aSetStylePrivace = null;
        java.lang.Integer mMDataLoginTypeGet = null;
        java.lang.String mMDataUserNameGet = null;
        // With local copies, the whole pass works on the activity and Data seen at its start, even
        // if a setter replaces them meanwhile.
        com.ww.tram.newworkerspace.login.LoginActivity activity = mA;
        com.ww.tram.newworkerspace.login.LoginActivity.Data mData = mMData;
        java.lang.Boolean mMDataCanClickLoginGetBoolean = false;
        androidx.databinding.ObservableField<java.lang.Integer> mMDataLoginType = null;
        androidx.databinding.ObservableField<java.lang.String> mMDataPassword = null;
        androidx.databinding.ObservableField<java.lang.String> mMDataUserName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> mMDataCanClickLogin = null;


        // Runs on a full pass or after a new activity is set. With no activity, aSetStylePrivace
        // stays null and the privace text is cleared.
        if ((dirtyFlags & 0x50L) != 0) {



                if (activity != null) {
                    // read activity.setStyle(privace)
                    aSetStylePrivace = activity.setStyle(privace);
                }
        }
        // 0x6f is the union of the four field masks, so this test skips all Data reads when only
        // the activity changed (bit 0x10).
        if ((dirtyFlags & 0x6fL) != 0) {


                if ((dirtyFlags & 0x61L) != 0) {
                        if (mData != null) {
                            // read mData.loginType
                            mMDataLoginType = mData.getLoginType();
                        }
                        // Slot 0 now watches the current loginType field, so later set calls reach
                        // onChangeMDataLoginType. When mData is null, the field passed here is
                        // null.
                        updateRegistration(0, mMDataLoginType);


                        if (mMDataLoginType != null) {
                            // read mData.loginType.get()
                            mMDataLoginTypeGet = mMDataLoginType.get();
                        }


                        // read safeUnbox(mData.loginType.get())
                        boolean mMDataLoginTypeGetJavaLangObjectNullMDataLoginTypeGetViewVISIBLEViewINVISIBLE = false;
                        // safeUnbox turns a null loginType into 0, which takes the INVISIBLE
                        // branch. For example, 1 gives VISIBLE and 2 gives INVISIBLE.
                        int mMDataLoginTypeGetJavaLangObjectNullMDataLoginTypeGetViewVISIBLEViewINVISIBLE1 = safeUnbox(mMDataLoginTypeGet);

                        // read (safeUnbox(mData.loginType.get())) == (1)
                        mMDataLoginTypeGetJavaLangObjectNullMDataLoginTypeGetViewVISIBLEViewINVISIBLE = (mMDataLoginTypeGetJavaLangObjectNullMDataLoginTypeGetViewVISIBLEViewINVISIBLE1) == (1);
                        if((dirtyFlags & 0x61L) != 0) {
                            if(mMDataLoginTypeGetJavaLangObjectNullMDataLoginTypeGetViewVISIBLEViewINVISIBLE) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }


                        // read (safeUnbox(mData.loginType.get())) == (1) ? View.VISIBLE : View.INVISIBLE
                        mMDataLoginTypeViewVISIBLEViewINVISIBLE = ((mMDataLoginTypeGetJavaLangObjectNullMDataLoginTypeGetViewVISIBLEViewINVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // Runs when the password field fired (0x2), Data was replaced (0x20) or on a full
                // pass (0x40). A null Data or field leaves the text null.
                if ((dirtyFlags & 0x62L) != 0) {


                        if (mData != null) {
                            // read mData.password
                            mMDataPassword = mData.getPassword();
                        }
                        updateRegistration(1, mMDataPassword);


                        if (mMDataPassword != null) {
                            // read mData.password.get()
                            mMDataPasswordGet = mMDataPassword.get();
                        }
                }
                // Runs on bit 0x4, 0x20 or 0x40, with the same null handling as the password
                // block.
                if ((dirtyFlags & 0x64L) != 0) {


                        if (mData != null) {
                            // read mData.userName
                            mMDataUserName = mData.getUserName();
                        }
                        updateRegistration(2, mMDataUserName);


                        if (mMDataUserName != null) {
                            // read mData.userName.get()
                            mMDataUserNameGet = mMDataUserName.get();
                        }
                }
                // A null field or null value unboxes to false, which disables the clickLogin view.
                if ((dirtyFlags & 0x68L) != 0) {


                        if (mData != null) {
                            // read mData.canClickLogin
                            mMDataCanClickLogin = mData.getCanClickLogin();
                        }
                        updateRegistration(3, mMDataCanClickLogin);


                        if (mMDataCanClickLogin != null) {
                            // read mData.canClickLogin.get()
                            mMDataCanClickLoginGetBoolean = mMDataCanClickLogin.get();
                        }


                        // read safeUnbox(mData.canClickLogin.get())
                        mMDataCanClickLoginGet = safeUnbox(mMDataCanClickLoginGetBoolean);
                }
        }
        // Views are written only after all reads, each under the same mask as its read, so an
        // unchanged value is not reapplied.
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView4.setEnabled(mMDataCanClickLoginGet);
        }
        // Listeners and watchers are attached only on a full pass. They are fixed objects, so
        // later passes have no need to reattach them.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView4.setOnClickListener(mCallback6);
            this.mboundView6.setOnClickListener(mCallback7);
            this.mboundView7.setOnClickListener(mCallback8);
            this.mboundView8.setOnClickListener(mCallback9);
            this.mboundView9.setOnClickListener(mCallback10);
            // Only the after-change slot gets a listener; on each edit the watcher calls
            // passwordandroidTextAttrChanged, which copies the typed text back into Data.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView5.setVisibility(mMDataLoginTypeViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, mMDataPasswordGet);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.privace, aSetStylePrivace);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, mMDataUserNameGet);
        }
    }
    /**
     * Reads the current text of the password view and stores it into mData's password field. The
     * set call then fires onChangeMDataPassword and a rebind that passes the same text back to the
     * view.
     */
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMData.password.get()
            //         is mMData.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // mData.password
            androidx.databinding.ObservableField<java.lang.String> mMDataPassword = null;
            // mData
            com.ww.tram.newworkerspace.login.LoginActivity.Data mData = mMData;
            // mMData != null
            boolean mMDataJavaLangObjectNull = false;



            // If no Data is bound yet, or Data has no password field, the edit stays only in the
            // view.
            mMDataJavaLangObjectNull = (mData) != (null);
            if (mMDataJavaLangObjectNull) {


                if (mData != null) {
                    // read mData.password
                    mMDataPassword = mData.getPassword();
                }

                boolean mMDataPasswordJavaLangObjectNull = false;

                mMDataPasswordJavaLangObjectNull = (mMDataPassword) != (null);
                if (mMDataPasswordJavaLangObjectNull) {




                    mMDataPassword.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Mirror of the password listener for the user name view, storing the text into mData's
     * userName field.
     */
    private InverseBindingListener userNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMData.userName.get()
            //         is mMData.userName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userName);
            // localize variables for thread safety
            // mData.userName
            androidx.databinding.ObservableField<java.lang.String> mMDataUserName = null;
            // mData != null
            boolean mMDataJavaLangObjectNull = false;
            // mData
            com.ww.tram.newworkerspace.login.LoginActivity.Data mData = mMData;



            mMDataJavaLangObjectNull = (mData) != (null);
            if (mMDataJavaLangObjectNull) {


                if (mData != null) {
                    // read mData.userName
                    mMDataUserName = mData.getUserName();
                }

                boolean mMDataUserNameJavaLangObjectNull = false;

                mMDataUserNameJavaLangObjectNull = (mMDataUserName) != (null);
                if (mMDataUserNameJavaLangObjectNull) {




                    mMDataUserName.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };

    /**
     * sourceId is the id given to each OnClickListener in the constructor. Every case reads mA at
     * click time and does nothing while no activity is bound.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // mA
                com.ww.tram.newworkerspace.login.LoginActivity mA = this.mA;
                // mA != null
                boolean mAJavaLangObjectNull = false;



                mAJavaLangObjectNull = (mA) != (null);
                if (mAJavaLangObjectNull) {



                    mA.clickLogin();
                }
                break;
            }
            case 5: {
                // mA
                com.ww.tram.newworkerspace.login.LoginActivity mA = this.mA;
                // mA != null
                boolean mAJavaLangObjectNull = false;



                mAJavaLangObjectNull = (mA) != (null);
                if (mAJavaLangObjectNull) {



                    mA.clickScan();
                }
                break;
            }
            case 4: {
                // mA
                com.ww.tram.newworkerspace.login.LoginActivity mA = this.mA;
                // mA != null
                boolean mAJavaLangObjectNull = false;



                mAJavaLangObjectNull = (mA) != (null);
                if (mAJavaLangObjectNull) {



                    mA.clickWechat();
                }
                break;
            }
            case 2: {
                // mA
                com.ww.tram.newworkerspace.login.LoginActivity mA = this.mA;
                // mA != null
                boolean mAJavaLangObjectNull = false;



                mAJavaLangObjectNull = (mA) != (null);
                if (mAJavaLangObjectNull) {



                    mA.clickCodeLogin();
                }
                break;
            }
            case 3: {
                // mA
                com.ww.tram.newworkerspace.login.LoginActivity mA = this.mA;
                // mA != null
                boolean mAJavaLangObjectNull = false;



                mAJavaLangObjectNull = (mA) != (null);
                if (mAJavaLangObjectNull) {



                    mA.clickForgotPassword();
                }
                break;
            }
        }
    }
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * The callbacks are built once in the constructor and never replaced, so the listeners
     * attached on a full pass stay valid for the life of the binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mData.loginType
        flag 1 (0x2L): mData.password
        flag 2 (0x4L): mData.userName
        flag 3 (0x8L): mData.canClickLogin
        flag 4 (0x10L): activity
        flag 5 (0x20L): mData
        flag 6 (0x40L): null
        flag 7 (0x80L): View.INVISIBLE
        flag 8 (0x100L): View.VISIBLE
    flag mapping end*/
}
