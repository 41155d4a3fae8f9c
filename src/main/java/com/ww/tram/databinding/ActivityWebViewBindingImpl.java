/*
 * Binds the web view layout, which carries no binding expressions. It only locates the root
 * FrameLayout, the WebView and the ProgressBar, and it keeps the WebViewActivity. The dirty-flag
 * methods follow the same pattern as the other bindings here, but executeBindings has no view to
 * update and only clears the flags.
 */
package com.ww.tram.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ww.tram.R;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The WebView takes slot 1 and the ProgressBar slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.webview, 1);
        sViewsWithIds.put(R.id.progressbar, 2);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public ActivityWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: root, webview and progressbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so no field change can reach onFieldChange, which returns false.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding uses. hasPendingBindings reports true from
                // here until executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        // Id 2 is the only variable this layout accepts; any other id returns false.
        if (2 == variableId) {
            setActivity((com.ww.tram.newworkerspace.common.WebViewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(com.ww.tram.newworkerspace.common.WebViewActivity Activity) {
        // Only stores the activity: it raises no dirty bit, sends no notification and requests no
        // rebind, since no view reads it.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass: it makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
