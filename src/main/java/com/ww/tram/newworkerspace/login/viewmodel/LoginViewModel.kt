/*
 * Backs the login screen: it builds the agreement prompt text, checks phone and password input
 * locally, and runs the four account requests through LoginModel. Each request's observer sends
 * its outcome to BaseViewModel's success or faild with the caller's requestType, targeting one
 * LiveData per operation, which the screen observes. A successful login also writes the session
 * into SharedPreferenceHelper and Acache so later screens see a logged-in user.
 */
package com.ww.tram.newworkerspace.login.viewmodel

import androidx.lifecycle.MutableLiveData
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.wanway.utils.common.Acache
import com.ww.baselibrary.base.bean.BaseData
import com.ww.baselibrary.base.bean.BaseProcessData
import com.ww.tram.newworkerspace.BaseViewModel
import com.ww.tram.newworkerspace.bean.login.TramLoginBean
import com.ww.tram.newworkerspace.network.MyBaseObserver
import com.ww.tram.newworkerspace.utils.ArouterUtils
import com.ww.tram.newworkerspace.utils.SharedPreferenceHelper
import com.ww.tram.utils.AuthManager

class LoginViewModel : BaseViewModel() {
    val loginModel = LoginModel()

    /**
     * One LiveData per operation, so each screen reaction is tied to a single request kind.
     */
    var sendCodeLiveData: MutableLiveData<BaseProcessData<Boolean>> = MutableLiveData()

    var registerLiveData: MutableLiveData<BaseProcessData<Boolean>> = MutableLiveData()

    var loginLiveData: MutableLiveData<BaseProcessData<TramLoginBean>> = MutableLiveData()

    var forgetPasswordLiveData: MutableLiveData<BaseProcessData<Boolean>> = MutableLiveData()
    /**
     * 登录时同意隐私协议和用户协议的提示文字
     */
    fun getPrivace(view: View, mContext: Context?): SpannableString {
        // The text is "登录表示同意《个人隐私协议》和《用户协议》": the prefix takes indices 0–5, the privacy link 6–13
        // (end 14), "和" 14, and the user-agreement link 15–20 (end 21).
        val text = String.format("%s%s和%s", "登录表示同意", "《个人隐私协议》", "《用户协议》")
        val spannableString = SpannableString(text)
        // Tapping the privacy link opens the web-view route with a title and a remote page; the
        // underline is removed so only the colour marks the link.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("title", "《个人隐私协议》")
                bundle.putString("url", "https://www.privacy-docs.example/privacy/风控行车隐私协议.html")
                ArouterUtils.getInstance().navigation(mContext!!, "/app/Activity_WebViewActivity", bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, text.indexOf("《个人隐私协议》"), text.indexOf("《个人隐私协议》") + "《个人隐私协议》".length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // Same as above for the user agreement, but it loads a page bundled in the app's assets.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("title", "《用户协议》")
                bundle.putString("url", "file:///android_asset/user_agreement.html")
                ArouterUtils.getInstance().navigation(mContext!!, "/app/Activity_WebViewActivity", bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, text.indexOf("《用户协议》"), text.indexOf("《用户协议》") + "《用户协议》".length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // Colours both link ranges blue; span ranges come from indexOf, so they stay correct only
        // while each link label appears once in the text.
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#1677FF")), text.indexOf("《个人隐私协议》"), text.indexOf("《个人隐私协议》") + "《个人隐私协议》".length, 0)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#1677FF")), text.indexOf("《用户协议》"), text.indexOf("《用户协议》") + "《用户协议》".length, 0)
        (view as TextView).movementMethod = LinkMovementMethod.getInstance()
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val selectionStart: Int = (p0 as TextView).selectionStart
                // The prefix "登录表示同意" covers indices 0–5, so only a tap there toggles the view's
                // selected state; taps on either link land at 6 or beyond and leave it unchanged.
                if(selectionStart <= 5){
                    view.isSelected = !view.isSelected
                }
            }
        })
        return spannableString
    }
    /**校验手机号*/
    fun checkPhone(phone : String?): Boolean {
        if (TextUtils.isEmpty(phone)) {
            return false
        }
        return phone?.length == 11
    }
    /**
     * 校验密码
     */
    fun checkPassword(p : String?): Boolean {
        // Accepts lengths 6 to 30 inclusive; null or empty is rejected before the !! is reached.
        return if (TextUtils.isEmpty(p)) {
            false
        } else p!!.length <= 30 && p.length >= 6
    }

    /**
     * 发送验证码
     */
    fun sendCode(map: HashMap<String, String>, requestType: String) {
        loginModel.sendCode(map, object : MyBaseObserver<BaseData<Boolean>>(requestType) {
            override fun onSuccess(msg: String?, code: Int, t: BaseData<Boolean>) {
                success(sendCodeLiveData, msg, t.data, requestType)
            }

            override fun onFail(msg: String?, code: Int, t: BaseData<Boolean>?) {
                faild(sendCodeLiveData, msg, t?.data, requestType)
            }
        })
    }

    /**
     * 注册
     */
    fun register(map: HashMap<String, String>, requestType: String) {
        loginModel.register(map, object : MyBaseObserver<BaseData<Boolean>>(requestType) {
            override fun onSuccess(msg: String?, code: Int, t: BaseData<Boolean>) {
                success(registerLiveData, msg, t.data, requestType)
            }

            override fun onFail(msg: String?, code: Int, t: BaseData<Boolean>?) {
                faild(registerLiveData, msg, t?.data, requestType)
            }
        })
    }

    /**
     * 登录
     */
    fun login(map: HashMap<String, String>, requestType: String, mContext: Context) {
        // Adds fixed fields to the caller's map, changing it in place and replacing any values the
        // caller set under these keys.
        map["deviceToken"] = Acache.get().getString("deviceToken")
        map["deviceType"] = "1"
        map["appType"] = "44"
        map["lang"] = "zh"
        map["rememberMe"] = "true"
        loginModel.login(map, object : MyBaseObserver<BaseData<TramLoginBean>>(requestType) {
            override fun onSuccess(msg: String?, code: Int, t: BaseData<TramLoginBean>) {
                success(loginLiveData, msg, t.data, requestType)
                //保存用户信息
                saveLoginCache(t.data, mContext)

            }

            override fun onFail(msg: String?, code: Int, t: BaseData<TramLoginBean>?) {
                faild(loginLiveData, msg, t?.data, requestType)
            }
        })
    }

    /**
     *登录成功后缓存用户信息
     * @param data 登录结果
     */
    fun saveLoginCache(data: TramLoginBean?, mContext: Context) {
        val userC = data?.userC
        // Without userC nothing is persisted, even though the request succeeded.
        if (userC == null) {
            return
        }
        // The session goes to both SharedPreferenceHelper and Acache under different keys; the
        // cookie value is the login token prefixed with "USER_TOKEN=".
        SharedPreferenceHelper.put("isLogin", true)
        SharedPreferenceHelper.put("loginType", "LOGIN_TYPE_USER")
        SharedPreferenceHelper.put("accountType", "ACCOUNT_OTHER")
        SharedPreferenceHelper.put("currentUserId", userC.id)
        SharedPreferenceHelper.put("cookie", "USER_TOKEN=" + data.appLoginToken)

        Acache.get().setCache("accountId", userC.id)
        Acache.get().setCache("accountName", userC.mobile)
        Acache.get().setCache("isLogin", 1)
        Acache.get().setCache("loginCookie", "USER_TOKEN=" + data.appLoginToken)
        Acache.get().setCache("realUserId", userC.id)
        // Clears the device-login keys so the account login stored here is the one that applies.
        Acache.get().remove("is_device_login")
        Acache.get().remove("device_imei")
        AuthManager.putTokenLang(mContext, null)
    }


    /**
     * 忘记密码
     */
    fun forgetPassword(map: HashMap<String, String>, requestType: String) {
        loginModel.forgetPassword(map, object : MyBaseObserver<BaseData<Boolean>>(requestType) {
            override fun onSuccess(msg: String?, code: Int, t: BaseData<Boolean>) {
                success(forgetPasswordLiveData, msg, t.data, requestType)
            }

            override fun onFail(msg: String?, code: Int, t: BaseData<Boolean>?) {
                faild(forgetPasswordLiveData, msg, t?.data, requestType)
            }
        })
    }

}
