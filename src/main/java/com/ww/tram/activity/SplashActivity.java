/*
 * Shows the launch screen, localizes it from the cached language, asks for storage and location
 * permissions, then opens either the home screen or the login screen. attachBaseContext applies
 * the cached language to the base context before onCreate runs. onCreate binds the views, adjusts
 * the labels for the China build and for some languages, then calls checkLogin. Whatever the
 * permission answer, checkLogin calls jumpToNext, which waits on a pool thread until the process
 * has been up for at least 1500 ms, picks the next activity from the cached isLogin value and
 * finishes this one.
 */
package com.ww.tram.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wanway.utils.common.Acache;
import com.wanway.utils.common.LogUtils;
import com.wanway.utils.common.ThreadManager;
import com.wanway.utils.common.ToastUtils;
import com.ww.tram.newworkerspace.main.HomeActivity;
import com.ww.tram.newworkerspace.login.LoginActivity;
import com.ww.tram.R;
import com.ww.tram.aop.aspectj.ActivityAspect;
import com.ww.tram.utils.LanguageUtil;
import com.ww.tram.widget.TextViewSpace;

import io.reactivex.functions.Consumer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SplashActivity extends AppCompatActivity {

    private static final JoinPoint.StaticPart ON_CREATE_PART;
    private static final JoinPoint.StaticPart ON_DESTROY_PART;

    // Join points handed to ActivityAspect after the lifecycle methods run
    static {
        Factory factory = new Factory("SplashActivity.java", SplashActivity.class);
        ON_CREATE_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.ww.tram.activity.SplashActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 55);
        ON_DESTROY_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.ww.tram.activity.SplashActivity", "", "", "", "void"), 139);
    }

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; it stays null if
     * onCreate failed before binding.
     */
    private Unbinder unbinder;

    /**
     * These four views are assigned by SplashActivity_ViewBinding during ButterKnife.bind, so they
     * are null before that call and after unbind.
     */
    TextViewSpace chinaAppNameTv;

    TextViewSpace chinaAppTipsTv;

    TextView appNameTv;

    TextView appTipsTv;


    /**
     * The body runs inside try/finally so that ActivityAspect receives the onCreate join point
     * even when layout inflation or binding throws; the outer catch rethrows the same Throwable
     * unchanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ON_CREATE_PART, this, this, savedInstanceState);
            try {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_splash);
                // Binding must come before any access to the view fields below, which would
                // otherwise still be null.
                unbinder = ButterKnife.bind(this);

                // Same cache key that attachBaseContext used, so the text-size tweak below matches
                // the locale the resources were loaded in.
                String language = Acache.get().getString("language");
                // The China build shows the spaced TextViewSpace labels (letter spacing 3 for the
                // name, 10 for the tips) and hides the plain TextViews.
                if (LanguageUtil.isInnerAppChina()) {
                    chinaAppNameTv.setVisibility(View.VISIBLE);
                    chinaAppTipsTv.setVisibility(View.VISIBLE);
                    appNameTv.setVisibility(View.GONE);
                    appTipsTv.setVisibility(View.GONE);
                    chinaAppNameTv.setSpacing(3);
                    chinaAppTipsTv.setSpacing(10);
                    chinaAppNameTv.setText(getString(R.string.fk_app_name));
                    chinaAppTipsTv.setText(getString(R.string.rs10127));
                }

                // Only the plain tips label shrinks, to 8 for Mongolian, Spanish or Russian. It
                // happens even when the China branch above has hidden that label.
                if ("mn".equals(language) || "es".equals(language) || "ru".equals(language)) {
                    appTipsTv.setTextSize(8f);
                }

                // Navigation starts only after the permission prompt answers, so the splash stays
                // visible while the dialog is open.
                checkLogin();
            } finally {
                ActivityAspect.aspectOf().onResumeMethod(joinPoint);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs before onCreate, so every resource lookup in this activity already uses the cached
     * language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String language = Acache.get().getString("language");
        LogUtils.e("language = "+ language);
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, language));
    }

    /**
     * Reads isLogin on the calling thread, then does the waiting and navigation on the normal
     * thread pool so the main thread is never blocked by the sleep.
     */
    private void jumpToNext() {
        final int isLogin = Acache.get().getInt("isLogin");
        LogUtils.e("isLogin = " + isLogin);
        ThreadManager.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                // Elapsed time since the process started, not since this activity. For example,
                // 400 ms elapsed gives a 1100 ms sleep, and 2000 ms elapsed gives no sleep at all.
                long duration = android.os.SystemClock.uptimeMillis() - android.os.Process.getStartUptimeMillis();
                if (duration < 1500) {
                    try {
                        Thread.sleep(1500 - duration);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // Only -1 counts as logged out; any other cached value opens HomeActivity.
                if (isLogin != -1) {
                    startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                }
                // Finishing removes the splash from the back stack, so pressing Back from the next
                // screen does not return here.
                finish();
            }
        });

    }

    /**
     * RxPermissions emits a single Boolean that is true only when all four permissions are
     * granted.
     */
    private void checkLogin() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) { // 用户点击拒绝
                            ToastUtils.show(SplashActivity.this, getString(R.string.rs10098));
                        }
                        // Reached on both grant and denial, so missing permissions never block the
                        // app from moving on.
                        jumpToNext();
                    }
                });
    }

    /**
     * super.onDestroy runs before unbinding. The null check covers an onCreate that threw before
     * ButterKnife.bind assigned the unbinder.
     */
    @Override
    protected void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ON_DESTROY_PART, this, this);
            try {
                super.onDestroy();
                if (unbinder != null) {
                    unbinder.unbind();
                }
            } finally {
                ActivityAspect.aspectOf().onResumeMethod(joinPoint);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to the type variable T is erased, so any Throwable, checked or not, is
     * thrown as is without being wrapped. The RuntimeException return type only lets callers write
     * throw sneakyThrow(...) to end a catch block.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
