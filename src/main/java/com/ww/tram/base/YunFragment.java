/*
 * Base fragment that lets subclasses build their view by calling setContentView inside
 * onCreateView(Bundle) instead of returning one. The framework onCreateView stores the inflater
 * and container, runs that hook, then returns the stored content view, or the superclass result if
 * none was set. onAttach keeps the host context and activity. onDestroyView drops the view,
 * container and inflater, so setContentView and findViewById only work between view creation and
 * destruction. Status-bar padding, resource, toast and navigation helpers build on these fields.
 */
package com.ww.tram.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle3.components.support.RxFragment;
import com.wanway.utils.common.LogUtils;
import com.wanway.utils.common.ToastUtils;

/**
 * 碎片基类
 */
public abstract class YunFragment extends RxFragment {

    /**
     * Set in onAttach and never cleared, so getApplicationContext works only after attachment.
     */
    private Context mContext;
    private Activity parentActivity;
    private LayoutInflater mInflater;
    private ViewGroup mContainer;
    private ViewGroup contentView;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        // The cast assumes the host context is an Activity; any other Context throws
        // ClassCastException.
        parentActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.mInflater = inflater;
        // Kept only for setContentView(int); both are cleared again in onDestroyView.
        mContainer = container;

        onCreateView(savedInstanceState);

        // contentView stays null when the hook set no view, and the superclass then decides what
        // to return.
        if (contentView == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            return contentView;
        }

    }


    /**
     * 在这个方法中创建视图，进来处理一些基本的事情，然后填充到activity里面
     *
     * @param savedInstanceState
     */
    protected void onCreateView(@Nullable Bundle savedInstanceState) {

    }

    public <T extends View> T findViewById(int res) {
        // Returns null before a content view is set or after onDestroyView; T is unchecked, so a
        // wrong type fails at the caller's assignment.
        return contentView != null ? contentView.<T>findViewById(res) : null;
    }

    public Context getApplicationContext() {
        return mContext.getApplicationContext();
    }

    public Activity getParentActivity() {
        return parentActivity;
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }


    /**
     * 可以在 onCreateView 去设置当前的视图
     *
     * @param layoutResID
     */
    @SuppressWarnings("ResourceType")
    public void setContentView(int layoutResID) {
        // attachToRoot is false, so the container supplies layout params while the fragment
        // manager adds the view itself. The layout root must be a ViewGroup or the cast throws,
        // and mInflater is null outside view creation.
        setContentView((ViewGroup) mInflater.inflate(layoutResID, mContainer, false));
    }


    /**
     * 可以在 onCreateView 去设置当前的视图
     *
     * @param contentView
     */
    public void setContentView(View contentView) {
        this.contentView = (ViewGroup) contentView;
    }


    public View getContentView() {
        return contentView;
    }

    /**
     * 为第一个子布局加上状态栏高度的顶部间距
     */
    public void setStatusBarPadding() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (contentView != null) {
                // Pads the first child, not the root: a 50 px child with a 24 px bar becomes 74 px
                // high with 24 more top padding. Nothing happens if the root has no children.
                View content = contentView.getChildAt(0);
                if (content != null) {
                    int statusHeight = getStatusHeight();
                    ViewGroup.LayoutParams params = content.getLayoutParams();
                    int oldHeight = params.height;
                    content.setPadding(content.getPaddingLeft(), content.getPaddingTop() + statusHeight,
                            content.getPaddingRight(), content.getPaddingBottom());
                    params.height = oldHeight + statusHeight;
                    content.setLayoutParams(params);
                }
            }
        }
    }

    public void setStatusBarPadding(View rootView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The height is read and logged even when rootView is null; a non-null view must
                // have layout params.
                int statusHeight = getStatusHeight();
            LogUtils.e("statusHeight = " + statusHeight);
                if (rootView != null) {
                    ViewGroup.LayoutParams params = rootView.getLayoutParams();
                    int oldHeight = params.height;
                    rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop() + statusHeight,
                            rootView.getPaddingRight(), rootView.getPaddingBottom());
                    params.height = oldHeight + statusHeight;
                    rootView.setLayoutParams(params);
                }
        }
    }


    /**
     * 获取状态栏高度
     */
    public int getStatusHeight() {
        int result = 0;
        // Platform status_bar_height in pixels; an absent resource makes the lookup throw.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        result = getResources().getDimensionPixelOffset(resourceId);
        return result;
    }

    //==============================Resource================================
    public void Toasting(String msg) {
        ToastUtils.show(getContext(), msg);
    }

    protected String getStringRes(int res) {
        return getResources().getString(res);
    }

    protected String getStringRes(String name) {
        String packageName = getContext().getPackageName();
        int resId = getResources().getIdentifier(name, "string", packageName);
        return getStringRes(resId);
    }

    protected int getColorRes(int res) {
        return getResources().getColor(res);
    }


    protected Drawable getDrawableRes(int res) {
        return getResources().getDrawable(res);
    }


    //==========================================activityMove=================
    public void moveTo(Class<?> clazz, boolean finish) {
        startActivity(new Intent(getActivity(), clazz));
        if (finish)
            getActivity().finish();
    }

    public void moveTo(Class<?> clazz, boolean finish, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        // The bundle is nested under the extra key "data", so the target reads it with
        // getBundleExtra("data").
        intent.putExtra("data", bundle);
        startActivity(intent);
        // getActivity() is null after detach, so finishing then throws.
        if (finish)
            getActivity().finish();
    }


    //==============================================生命周期===========

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these releases the view hierarchy while the fragment instance may live on, for
        // example on the back stack; the next onCreateView sets them again.
        contentView = null;
        mContainer = null;
        mInflater = null;
    }
}
