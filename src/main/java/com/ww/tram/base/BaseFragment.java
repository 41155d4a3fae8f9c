/*
 * Fragment base on top of YunFragment that inflates the subclass layout during view creation,
 * binds ButterKnife views to it, then calls initView, and unbinds in onDestroy. It also implements
 * the BaseUtils string helpers, reads language and user id from SharedPreferenceHelper, and toasts
 * on denied or cancelled permission requests.
 */
package com.ww.tram.base;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wanway.utils.common.ToastUtils;
import com.ww.tram.R;
import com.ww.tram.aop.annotation.PermissionCanceled;
import com.ww.tram.aop.annotation.PermissionDenied;
import com.ww.tram.aop.permission.bean.CancelInfo;
import com.ww.tram.aop.permission.bean.DenyInfo;
import com.ww.tram.newworkerspace.BaseUtils;
import com.ww.tram.newworkerspace.utils.SharedPreferenceHelper;

import java.lang.reflect.Field;

public abstract class BaseFragment extends YunFragment implements BaseUtils{

    public abstract int getLayoutId();

    public abstract void initView();



    @Override
    public boolean isEmpty(String data) {
        return TextUtils.isEmpty(data);
    }

    @Override
    public String checkEmpty(String data, String defaultStr) {
        // Null and empty both give the default: checkEmpty("", "-") returns "-", while " " comes
        // back unchanged.
        if(TextUtils.isEmpty(data)){
            return defaultStr;
        }
        return data;
    }

    @Override
    public boolean equals(String data1, String data2) {
        // Overloads rather than overrides Object.equals; null-safe, so two nulls compare equal.
        return TextUtils.equals(data1,data2);
    }

    @Override
    public String getLanguage() {
        // A different store and key from the Acache "language" entry the activities use for
        // resources; "zh" when unset.
        return SharedPreferenceHelper.getString("APP_LANGUAGE","zh");
    }

    @Override
    public String getCurrentUserId() {
        return SharedPreferenceHelper.getString("currentUserId", "");
    }



    @Override
    public void onDetach() {
        super.onDetach();

    }

    private Unbinder binder;



    private void fitMultiLanguage() {
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // Runs from YunFragment's framework onCreateView, which has already stored the inflater
        // and container this inflation needs.
        setContentView(getLayoutId());
        binder = ButterKnife.bind(this,getContentView());
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bindings outlive onDestroyView, where YunFragment has already dropped its content view.
        if(binder != null){
            binder.unbind();
        }
    }

    //=================================本类的其他事件===========================================

    @PermissionDenied
    public void denied(DenyInfo info) {
        // getContext() is null once the fragment is detached, so a callback arriving then throws.
        ToastUtils.show(getContext(), getContext().getString(R.string.rs10098));
    }

    @PermissionCanceled
    public void cancel(CancelInfo info) {
        ToastUtils.show(getContext(), getContext().getString(R.string.rs10098));
    }
}
