/*
 * Declares the typed binding for the feedback layout, holding the activity and its Data object as
 * bindable variables. Its static helpers inflate that layout or attach to an existing view, and
 * each returns the concrete subclass that carries out the binding. The setters are abstract, so
 * storing a variable and scheduling a rebind happen in that subclass, while the getters just hand
 * back the stored fields.
 */
package com.ww.tram.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ww.tram.R;
import com.ww.tram.newworkerspace.mine.FeedbackActivity;

public abstract class ActivityFeedbackTramBinding extends ViewDataBinding {

    /**
     * Read by the subclass when the submit view is clicked; the getter returns whatever was last
     * set, which may be null.
     */
    @Bindable
    protected FeedbackActivity mActivity;
    @Bindable
    protected FeedbackActivity.Data mMData;

    protected ActivityFeedbackTramBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setActivity(FeedbackActivity activity);
    public FeedbackActivity getActivity() {
        return mActivity;
    }

    public abstract void setMData(FeedbackActivity.Data MData);
    public FeedbackActivity.Data getMData() {
        return mMData;
    }

    /**
     * The short overloads pass the default component, so they behave exactly like the longer ones
     * given that argument.
     */
    public static ActivityFeedbackTramBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFeedbackTramBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityFeedbackTramBinding>inflateInternal(inflater, R.layout.activity_feedback_tram, root, attachToRoot, component);
    }
    public static ActivityFeedbackTramBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFeedbackTramBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the root view is built but not added to any
        // hierarchy; the caller has to attach it.
        return ViewDataBinding.<ActivityFeedbackTramBinding>inflateInternal(inflater, R.layout.activity_feedback_tram, null, false, component);
    }
    public static ActivityFeedbackTramBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFeedbackTramBinding bind(View view, Object component) {
        // Expects a view inflated from activity_feedback_tram, since the cast to this type depends
        // on that layout.
        return (ActivityFeedbackTramBinding)bind(component, view, R.layout.activity_feedback_tram);
    }
}
