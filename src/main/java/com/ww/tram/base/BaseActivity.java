/*
 * Abstract base for the app's screens. attachBaseContext first wraps the context with the language
 * stored in Acache. onCreate then optionally locks portrait, applies the animation theme and calls
 * setContentView with the subclass layout. That override styles the status bar, binds ButterKnife
 * views and calls initView. Each lifecycle override hands a prebuilt JoinPoint to ActivityAspect
 * after its superclass call, and the binder made in setContentView is released in onDestroy.
 */
package com.ww.tram.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.wanway.utils.common.Acache;
import com.wanway.utils.common.StatusBarUtil;
import com.wanway.utils.common.ToastUtils;
import com.ww.tram.R;
import com.ww.tram.aop.annotation.PermissionCanceled;
import com.ww.tram.aop.annotation.PermissionDenied;
import com.ww.tram.aop.aspectj.ActivityAspect;
import com.ww.tram.aop.permission.bean.CancelInfo;
import com.ww.tram.aop.permission.bean.DenyInfo;
import com.ww.tram.newworkerspace.MineApplication;
import com.ww.tram.utils.LanguageUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Join-point descriptors, one per wrapped lifecycle method, built once in the static block
     * below and reused for every instance and call.
     */
    private static final JoinPoint.StaticPart onCreateStaticPart;
    private static final JoinPoint.StaticPart onStartStaticPart;
    private static final JoinPoint.StaticPart onPauseStaticPart;
    private static final JoinPoint.StaticPart onStopStaticPart;
    private static final JoinPoint.StaticPart onDestroyStaticPart;

    static {
        // Each descriptor records a method-execution of the named method on this class, with
        // parameter types and names and a void return; only onCreate declares a parameter, so only
        // its join point later carries an argument.
        Factory factory = new Factory("BaseActivity.java", BaseActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.ww.tram.base.BaseActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 60);
        onStartStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStart", "com.ww.tram.base.BaseActivity", "", "", "", "void"), 288);
        onPauseStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onPause", "com.ww.tram.base.BaseActivity", "", "", "", "void"), 294);
        onStopStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStop", "com.ww.tram.base.BaseActivity", "", "", "", "void"), 303);
        onDestroyStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.ww.tram.base.BaseActivity", "", "", "", "void"), 310);
    }

    /**
     * Set by each setContentView(int) call and unbound in onDestroy; stays null if no layout was
     * ever set.
     */
    private Unbinder binder;

    /**
     * Called at the end of setContentView(int), after ButterKnife binding, so bound fields are
     * ready here; it runs again on any later setContentView(int) call.
     */
    public abstract void initView();

    public abstract int getLayoutId();

    @Override
    protected void attachBaseContext(Context newBase) {
        //设置语言
        String language = Acache.get().getString("language");
        // Wrapping happens before super.attachBaseContext so resources this activity loads,
        // including the layout inflated in onCreate, resolve against the stored language.
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, language));
    }

    @Override
    public MineApplication getApplicationContext() {
        // Narrowed return type; the cast throws ClassCastException if the application object is
        // not a MineApplication.
        return (MineApplication) super.getApplicationContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        try {
            if (isProtrait())
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // The theme is set before super.onCreate so the window is created with it.
            setTheme(R.style.ActivityAnimTheme);
            super.onCreate(savedInstanceState);
            // Dispatches to the override below, so theming, binding and initView all happen inside
            // onCreate.
            setContentView(getLayoutId());
        } finally {
            // In finally, so the aspect is notified even when inflation or initView throws; the
            // exception still propagates.
            ActivityAspect.aspectOf().onResumeMethod(joinPoint);
        }
    }

    protected boolean isProtrait() {
        return true;
    }

    protected boolean isDarkStatusBar() {
        return true;
    }

    protected boolean isFitSystemWindows() {
        return true;
    }

    @Override
    public void setContentView(int layoutId) {
        super.setContentView(layoutId);

        // Styling and binding come after super.setContentView, once the layout's views exist for
        // ButterKnife to find.
        StatusBarUtil.setRootViewFitsSystemWindows(this, isFitSystemWindows());
        //进行状态栏透明化
        StatusBarUtil.setTranslucentStatus(this);
        //设置状态栏深色浅色样式
        setStatusBarDark(isDarkStatusBar());

        binder = ButterKnife.bind(this);

        initView();
    }

    /**
     * 设置状态栏深色浅色
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void setStatusBarDark(boolean dark) {
        // When setStatusBarDarkTheme reports false, the dark or light style could not be applied,
        // and a fixed status-bar colour is set instead.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, dark)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
    }

    /**
     * 设置根布局参数
     */
    public void setStatusBarPadding(View rootView) {
        // Adds the status bar height to both the top padding and the fixed layout height, so
        // content keeps its size below the bar: height 48 with a 24 px bar becomes 72 with 24 more
        // top padding. A view without layout params throws NullPointerException, and each call
        // adds the height again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (rootView != null) {
                View content = rootView;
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

    /**
     * 隐藏系统底部栏
     */
    protected void hideBottomUIMenu() {
        // Below API 19 these flags clear on the next touch; from 19 on, IMMERSIVE_STICKY lets a
        // swipe reveal the bars briefly before they hide again.
        if (Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }


    //=================================Util================================


    protected void Toasting(String msg) {
        ToastUtils.show(this, msg);
    }

    protected String getStringRes(int res) {
        return getResources().getString(res);
    }

    protected String getStringRes(String name) {
        String packageName = getPackageName();
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException.
        int resId = getResources().getIdentifier(name, "string", packageName);
        return getStringRes(resId);
    }

    protected int getColorRes(int res) {
        return getResources().getColor(res);
    }


    protected Drawable getDrawableRes(int res) {
        return getResources().getDrawable(res);
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusHeight() {
        int result = 0;
        // Reads the platform's own status_bar_height dimension in truncated pixels; if that
        // resource is absent the lookup throws instead of returning the initial 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        result = getResources().getDimensionPixelOffset(resourceId);
        return result;
    }

    //===============================activityMove==================================
    public void moveTo(Class<?> clazz) {
        moveTo(clazz, false);
    }

    /**
     * The intent has no extras; finish closes this screen only after the new one has been
     * requested.
     */
    public void moveTo(Class<?> clazz, boolean finish) {
        startActivity(new Intent(this, clazz));
        if (finish)
            finish();
    }

    //======================================inputKeyboard===============

    /**
     * 隐藏键盘
     */
    protected void hideInputKeyboard(View editText) {
        InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 显示键盘
     */
    protected void showInputKeyboard(View editText) {
        InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        manager.showSoftInput(editText, 0);
    }

    /**
     * onStop的时候缩回键盘
     */
    public void hideInputKeyboard() {
        InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        // Acts only when an input method is active and a focused view with a window token exists;
        // HIDE_NOT_ALWAYS leaves a keyboard shown with SHOW_FORCED on screen.
        if (manager.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }



    //===========================生命周期===========================

    @Override
    protected void onStart() {
        // Same pattern as onCreate, but the join point carries no argument.
        JoinPoint joinPoint = Factory.makeJP(onStartStaticPart, this, this);
        try {
            super.onStart();
        } finally {
            ActivityAspect.aspectOf().onResumeMethod(joinPoint);
        }
    }

    @Override
    protected void onPause() {
        JoinPoint joinPoint = Factory.makeJP(onPauseStaticPart, this, this);
        try {
            super.onPause();
        } finally {
            ActivityAspect.aspectOf().onResumeMethod(joinPoint);
        }
    }

    @Override
    protected void onStop() {
        JoinPoint joinPoint = Factory.makeJP(onStopStaticPart, this, this);
        try {
            super.onStop();
            // Collapses any open keyboard once the activity is no longer visible.
            hideInputKeyboard();
        } finally {
            ActivityAspect.aspectOf().onResumeMethod(joinPoint);
        }
    }

    @Override
    protected void onDestroy() {
        JoinPoint joinPoint = Factory.makeJP(onDestroyStaticPart, this, this);
        try {
            super.onDestroy();
            // Unbinding after super.onDestroy clears ButterKnife's view references.
            if (binder != null) {
                binder.unbind();
            }
        } finally {
            ActivityAspect.aspectOf().onResumeMethod(joinPoint);
        }
    }

    //=================================本类的其他事件===========================================

    @PermissionDenied
    public void denied(DenyInfo info) {
        // The permission aspect reports a denied request here; the cancelled case below shows the
        // same string.
        ToastUtils.show(this, getString(R.string.rs10098));
    }

    @PermissionCanceled
    public void cancel(CancelInfo info) {
        ToastUtils.show(this, getString(R.string.rs10098));
    }


}
