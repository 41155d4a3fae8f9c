/*
 * Data binding for the map fragment's layout. It looks up the layout's views, clears their binding
 * tags, and sends clicks from eleven views to the MapFragment variable. Each clickable view gets
 * an OnClickListener that holds this binding and a source id from 1 to 11. A click calls
 * _internalCallbackOnClick, which reads mFragment at that moment and forwards to clickView,
 * clickSwitchDevice or clickSwitch with a fixed code. mDirtyFlags is shared state guarded by
 * synchronized(this): setters and invalidateAll set bits, and executeBindings takes and clears
 * them, attaching listeners only while the 0x4 bit is pending.
 */
package com.ww.tram.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.ww.tram.R;
import com.ww.tram.generated.callback.OnClickListener;

/**
 * Implements the callback Listener interface so each OnClickListener can pass its source id back
 * to this object.
 */
public class FragmentMapBindingImpl extends FragmentMapBinding implements com.ww.tram.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no bound expressions, each with its slot in the bindings
        // array; mapBindings puts each view it finds at that index, so slot 12 holds the map view
        // and slot 19 holds electric.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 12);
        sViewsWithIds.put(R.id.layout_info, 13);
        sViewsWithIds.put(R.id.d_name, 14);
        sViewsWithIds.put(R.id.status, 15);
        sViewsWithIds.put(R.id.address, 16);
        sViewsWithIds.put(R.id.gps, 17);
        sViewsWithIds.put(R.id.acc, 18);
        sViewsWithIds.put(R.id.electric, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView6 to mboundView10 and the root come from the bindings slots with the same number;
     * every one of them except the root gets a click listener.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageButton mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private OnClickListener mCallback59;
    /**
     * Callback fields are numbered 53 to 63 and carry source ids 1 to 11 in the same order, so
     * mCallbackN is handled as case N minus 52.
     */
    private OnClickListener mCallback57;
    private OnClickListener mCallback55;
    private OnClickListener mCallback62;
    private OnClickListener mCallback60;
    private OnClickListener mCallback58;
    private OnClickListener mCallback56;
    private OnClickListener mCallback54;
    private OnClickListener mCallback63;
    private OnClickListener mCallback53;
    private OnClickListener mCallback61;

    public FragmentMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array, one slot for each index from 0 to 19 that the
        // views use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the count of observed local fields, which matches onFieldChange tracking none; the
        // views after it must follow the order the superclass constructor takes them in.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[1]
            , (com.baidu.mapapi.map.MapView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[2]
            );
        // mapBindings used the tag on each bound view to place it in the array; the tag is cleared
        // once the view has been captured.
        this.jiejing.setTag(null);
        this.lastBtn.setTag(null);
        this.lk.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView6 = (android.widget.ImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.navigation.setTag(null);
        this.nextBtn.setTag(null);
        this.wxdt.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 7);
        mCallback57 = new OnClickListener(this, 5);
        mCallback55 = new OnClickListener(this, 3);
        mCallback62 = new OnClickListener(this, 10);
        mCallback60 = new OnClickListener(this, 8);
        mCallback58 = new OnClickListener(this, 6);
        mCallback56 = new OnClickListener(this, 4);
        mCallback54 = new OnClickListener(this, 2);
        mCallback63 = new OnClickListener(this, 11);
        mCallback53 = new OnClickListener(this, 1);
        mCallback61 = new OnClickListener(this, 9);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 is the only bit that executeBindings acts on, so a
                // pending 0x1 bit has no work of its own to lose.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setFragment.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: fragment, 4: mData
        if (3 == variableId) {
            setFragment((com.ww.tram.newworkerspace.main.MapFragment) variable);
        }
        else if (4 == variableId) {
            setMData((com.ww.tram.newworkerspace.main.MapFragment.Data) variable);
        }
        else {
            // An unknown id is rejected by returning false, and no state changes.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ww.tram.newworkerspace.main.MapFragment Fragment) {
        // Click handlers read this field when a click happens, so a new fragment takes effect on
        // the next click without the listeners being attached again.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 3 is the fragment variable id from setVariable, so observers of that id are told about
        // the change.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMData(@Nullable com.ww.tram.newworkerspace.main.MapFragment.Data mData) {
        // mData is only stored: no dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mMData = mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so any bits set while this pass runs are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ww.tram.newworkerspace.main.MapFragment fragment = mFragment;

        // A pass with only 0x1 set (a new fragment) does nothing here, because each listener looks
        // up mFragment when it is clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            // Views and their source ids: lk 1, wxdt 2, jiejing 3, lastBtn 4, nextBtn 5,
            // mboundView6 to mboundView10 get 6 to 10, and navigation 11.
            this.jiejing.setOnClickListener(mCallback55);
            this.lastBtn.setOnClickListener(mCallback56);
            this.lk.setOnClickListener(mCallback53);
            this.mboundView10.setOnClickListener(mCallback62);
            this.mboundView6.setOnClickListener(mCallback58);
            this.mboundView7.setOnClickListener(mCallback59);
            this.mboundView8.setOnClickListener(mCallback60);
            this.mboundView9.setOnClickListener(mCallback61);
            this.navigation.setOnClickListener(mCallback63);
            this.nextBtn.setOnClickListener(mCallback57);
            this.wxdt.setOnClickListener(mCallback54);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id picks the fragment call. Ids 1 to 3 send clickView codes 1 to 3, ids 4 and
        // 5 send clickSwitchDevice with 0 and 1, id 6 calls clickSwitch, and ids 7 to 11 send
        // clickView codes 5 to 9. For example, a tap on mboundView8 (mCallback60, id 8) calls
        // clickView(view, 6). If the fragment is null the click does nothing, and an unknown id
        // matches no case and has no effect.
        switch(sourceId) {
                case 1: {
                    // localize variables for thread safety
                    com.ww.tram.newworkerspace.main.MapFragment fragment = mFragment;
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;

                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {
                        fragment.clickView(callbackArg_0, 1);
                    }
        break;
                }
                case 2: {
                    // localize variables for thread safety
                    com.ww.tram.newworkerspace.main.MapFragment fragment = mFragment;
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;

                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {
                        fragment.clickView(callbackArg_0, 2);
                    }
        break;
                }
                case 3: {
                    // localize variables for thread safety
                    com.ww.tram.newworkerspace.main.MapFragment fragment = mFragment;
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;

                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {
                        fragment.clickView(callbackArg_0, 3);
                    }
        break;
                }
                case 4: {
                    // localize variables for thread safety
                    com.ww.tram.newworkerspace.main.MapFragment fragment = mFragment;
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;

                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {
                        // lastBtn and nextBtn share clickSwitchDevice: lastBtn sends 0 and nextBtn
                        // sends 1.
                        fragment.clickSwitchDevice(callbackArg_0, 0);
                    }
        break;
                }
                case 5: {
                    // localize variables for thread safety
                    com.ww.tram.newworkerspace.main.MapFragment fragment = mFragment;
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;

                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {
                        fragment.clickSwitchDevice(callbackArg_0, 1);
                    }
        break;
                }
                case 6: {
                    // localize variables for thread safety
                    com.ww.tram.newworkerspace.main.MapFragment fragment = mFragment;
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;

                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {
                        // mboundView6 is the only view that calls clickSwitch, which takes no
                        // code.
                        fragment.clickSwitch(callbackArg_0);
                    }
        break;
                }
                case 7: {
                    // localize variables for thread safety
                    com.ww.tram.newworkerspace.main.MapFragment fragment = mFragment;
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;

                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {
                        // The codes skip 4 from here on: source 7 sends 5, and each later source
                        // sends its id minus 2.
                        fragment.clickView(callbackArg_0, 5);
                    }
        break;
                }
                case 8: {
                    // localize variables for thread safety
                    com.ww.tram.newworkerspace.main.MapFragment fragment = mFragment;
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;

                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {
                        fragment.clickView(callbackArg_0, 6);
                    }
        break;
                }
                case 9: {
                    // localize variables for thread safety
                    com.ww.tram.newworkerspace.main.MapFragment fragment = mFragment;
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;

                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {
                        fragment.clickView(callbackArg_0, 7);
                    }
        break;
                }
                case 10: {
                    // localize variables for thread safety
                    com.ww.tram.newworkerspace.main.MapFragment fragment = mFragment;
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;

                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {
                        fragment.clickView(callbackArg_0, 8);
                    }
        break;
                }
                case 11: {
                    // localize variables for thread safety
                    com.ww.tram.newworkerspace.main.MapFragment fragment = mFragment;
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;

                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {
                        fragment.clickView(callbackArg_0, 9);
                    }
        break;
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
