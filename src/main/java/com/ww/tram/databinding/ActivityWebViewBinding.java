/*
 * Declares the binding for the web view layout: it exposes the layout's ProgressBar and WebView as
 * final fields and holds a WebViewActivity that a subclass sets through setActivity. Every static
 * inflate and bind method loads or attaches R.layout.activity_web_view and casts the result to
 * this type. The overloads without a component argument forward DataBindingUtil's default
 * component to the longer ones.
 */
package com.ww.tram.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ww.tram.newworkerspace.common.WebViewActivity;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
    public final ProgressBar progressbar;
    public final WebView webview;
    @Bindable
    protected WebViewActivity mActivity;

    protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressbar, WebView webview) {
        // _localFieldCount is the number of observable slots the subclass will register; the web
        // view subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressbar = progressbar;
        this.webview = webview;
    }
    public abstract void setActivity(WebViewActivity Activity);
    public WebViewActivity getActivity() {
        return mActivity;
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    public static ActivityWebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates the layout through the library so that the matching binding subclass is created
        // for it.
        return (ActivityWebViewBinding)ViewDataBinding.inflateInternal(inflater, com.ww.tram.R.layout.activity_web_view, root, attachToRoot, bindingComponent);
    }
    public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    public static ActivityWebViewBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned binding's root view is not
        // attached to any view group.
        return (ActivityWebViewBinding)ViewDataBinding.inflateInternal(inflater, com.ww.tram.R.layout.activity_web_view, null, false, bindingComponent);
    }
    public static ActivityWebViewBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityWebViewBinding bind(View view, Object bindingComponent) {
        // Binds a view tree that is already inflated; the layout id tells the library which
        // binding to build for it.
        return (ActivityWebViewBinding)bind(bindingComponent, view, com.ww.tram.R.layout.activity_web_view);
    }
}
