/*
 * Base activity for map screens whose layout is always activity_base_map; subclasses show their
 * content as fragments placed into map_container through replace. Startup matches BaseActivity: a
 * language-wrapped context, optional portrait lock, the animation theme, then a setContentView
 * override that styles the status bar, binds ButterKnife and calls initView. onCreate, onStart,
 * onStop and onDestroy each pass a prebuilt JoinPoint to ActivityAspect after the superclass call.
 * Keyboard, resource, status-bar and navigation helpers work as in BaseActivity.
 */
package com.ww.tram.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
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
import com.ww.tram.aop.aspectj.ActivityAspect;
import com.ww.tram.utils.LanguageUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseMapActivity extends RxAppCompatActivity {

    /**
     * Created in setContentView(int) and released in onDestroy.
     */
    private Unbinder binder;

    /**
     * Called from setContentView(int) during onCreate, after binding; map_container already
     * exists, so fragments can be placed from here with replace.
     */
    protected abstract void initView();

    @Override
    protected void attachBaseContext(Context newBase) {
        //设置语言
        String language = Acache.get().getString("language");
        // The language wrapper is applied before super.attachBaseContext so layout and string
        // lookups use the stored locale.
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, language));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The static parts used here are set in the static block further down, which Java runs at
        // class initialisation, before any instance exists.
        JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        try {
            if (isProtrait())
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setTheme(R.style.ActivityAnimTheme);
            super.onCreate(savedInstanceState);
            // The layout is fixed, so subclasses differ only through initView and the fragments
            // they place.
            setContentView(R.layout.activity_base_map);
        } finally {
            // The aspect call sits in finally and runs even when inflation or initView fails.
            ActivityAspect.aspectOf().onResumeMethod(joinPoint);
        }
    }


    /**
     * Return false from an override to skip the portrait lock.
     */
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
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Status-bar styling and binding follow super.setContentView, once the layout views exist.
        StatusBarUtil.setRootViewFitsSystemWindows(this, isFitSystemWindows());
        //进行状态栏透明化
        StatusBarUtil.setTranslucentStatus(this);
        //设置状态栏深色浅色样式
        setStatusBarDark(isDarkStatusBar());

        binder = ButterKnife.bind(this);

        initView();

    }

    /**
     * 替换fragment
     *
     * @param fragment
     */
    public void replace(Fragment fragment) {
        // Null fragments are ignored. commit() only schedules the swap, so the fragment is not
        // attached on return, and committing after state has been saved throws
        // IllegalStateException.
        if (fragment != null)
            getSupportFragmentManager().beginTransaction().replace(R.id.map_container, fragment).commit();
    }

    /**
     * 设置状态栏深色浅色
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void setStatusBarDark(boolean dark) {
        // Falls back to a fixed status-bar colour when the dark or light style cannot be applied.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, dark)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
    }

    /**
     * 设置根布局参数
     */
    public void setStatusBarPadding(View rootView) {
        // Grows top padding and height together by the status bar height, so a 56 px bar with a 24
        // px status bar becomes 80 px. Repeated calls add it again, and a view without layout
        // params throws.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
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
        // From API 19, IMMERSIVE_STICKY keeps the bars hidden after a swipe briefly reveals them;
        // older devices get flags that clear on the next touch.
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
        // Unknown names resolve to id 0, and getString then throws NotFoundException.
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
        // Reads the platform status_bar_height dimen in pixels; an absent resource throws rather
        // than leaving the initial 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        result = getResources().getDimensionPixelOffset(resourceId);
        return result;
    }

    //===============================activityMove==================================
    public void moveTo(Class<?> clazz) {
        moveTo(clazz, false);
    }

    /**
     * The intent carries no extras; this screen is finished only after the start has been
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
        // Hides only when an input method is active and a focused view holds a window token; a
        // keyboard shown with SHOW_FORCED stays.
        if (manager.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Join-point descriptors for the four wrapped lifecycle methods, built once per class in the
     * static block below.
     */
    private static final JoinPoint.StaticPart onCreateStaticPart;
    private static final JoinPoint.StaticPart onStartStaticPart;
    private static final JoinPoint.StaticPart onStopStaticPart;
    private static final JoinPoint.StaticPart onDestroyStaticPart;

    //===========================生命周期===========================
    static {
        Factory factory = new Factory("BaseMapActivity.java", BaseMapActivity.class);
        // Each signature names the method, this class, its parameter types and names and a void
        // return; only onCreate has a parameter, so its join point carries savedInstanceState.
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.ww.tram.base.BaseMapActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 47);
        onStartStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStart", "com.ww.tram.base.BaseMapActivity", "", "", "", "void"), 279);
        onStopStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStop", "com.ww.tram.base.BaseMapActivity", "", "", "", "void"), 288);
        onDestroyStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.ww.tram.base.BaseMapActivity", "", "", "", "void"), 295);
    }

    @Override
    protected void onStart() {
        // onStart only reports to the aspect; onStop also closes the keyboard, and onDestroy also
        // unbinds views.
        JoinPoint joinPoint = Factory.makeJP(onStartStaticPart, this, this);
        try {
            super.onStart();
        } finally {
            ActivityAspect.aspectOf().onResumeMethod(joinPoint);
        }

    }

    @Override
    protected void onStop() {
        JoinPoint joinPoint = Factory.makeJP(onStopStaticPart, this, this);

        try {
            super.onStop();
            // The keyboard is collapsed once the screen stops being visible.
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
            // binder is null if setContentView(int) never ran.
            if (binder != null) {
                binder.unbind();
            }
        } finally {
            ActivityAspect.aspectOf().onResumeMethod(joinPoint);
        }
    }
}
