/*
 * Wraps four account endpoints (send code, register, log in, reset password) of one shared API
 * client. Each method passes the caller's form map straight to the matching API call and hands the
 * resulting request to HttpUtils.toSubscribe with the caller's observer, so results arrive only
 * through that observer.
 */
package com.ww.tram.newworkerspace.login.viewmodel

import com.ww.baselibrary.base.bean.BaseData
import com.ww.baselibrary.base.network.HttpUtils
import com.ww.tram.newworkerspace.bean.login.TramLoginBean
import com.ww.tram.newworkerspace.network.MyBaseObserver
import com.ww.tram.newworkerspace.network.RetrofitApi

class LoginModel {
    /**
     * Obtained once per LoginModel from HttpUtils for a fixed base address and cast to
     * RetrofitApi; every method below dereferences it with !!.
     */
    private var api: RetrofitApi? = HttpUtils.instance.getApi("https://www.tracker-api.example/") as RetrofitApi
    /**
     * 发送验证码
     */
    fun sendCode(map: HashMap<String,String>, observer: MyBaseObserver<BaseData<Boolean>>) {
        HttpUtils.toSubscribe(api!!.sendCode(map), observer)
    }

    /**
     * 注册
     */
    fun register(map: HashMap<String,String>, observer: MyBaseObserver<BaseData<Boolean>>) {
        HttpUtils.toSubscribe(api!!.register(map), observer)
    }

    /**
     * 登录
     */
    fun login(map: HashMap<String,String>, observer: MyBaseObserver<BaseData<TramLoginBean>>) {
        HttpUtils.toSubscribe(api!!.login(map), observer)
    }

    /**
     * 忘记密码
     */
    fun forgetPassword(map: HashMap<String,String>, observer: MyBaseObserver<BaseData<Boolean>>) {
        HttpUtils.toSubscribe(api!!.forgetPassword(map), observer)
    }
}
