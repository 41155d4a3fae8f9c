/*
 * Logs in with a username and password form, stores the login state in SharedPreferenceHelper and
 * Acache, then reports the push token and language. The login path runs login, saveLoginCache,
 * putTokenLang, then the caller's listener. The class also starts WeChat authorization, answers
 * Facebook login with a toast, and checks whether a third-party account is bound.
 */
package com.ww.tram.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wanway.utils.common.Acache;
import com.ww.tram.Common;
import com.ww.tram.bean.CheckAuthResult;
import com.ww.tram.bean.FacebookUser;
import com.ww.tram.bean.LoginBean;
import com.ww.tram.bean.WxUser;
import com.ww.tram.net.utils.BaseObserver;
import com.ww.tram.net.utils.ProgDiagObserver;
import com.ww.tram.net.utils.RetrofitUtil;
import com.ww.tram.net.utils.RxHelper;
import com.ww.tram.newworkerspace.utils.SharedPreferenceHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 企业账号 / 设备 IMEI 登录（POST /login 表单），登录成功后写入登录缓存；上报推送 token 与语言。
 */
public class AuthManager {

    /**
     * Result callback; login invokes it only for code 0, after the cache is written and the token
     * report is started.
     */
    public interface AuthListener<T> {
        void onComplete(T t);
    }

    public interface OnCompleteListener {
        void onComplete();
    }

    /**
     * 账号或 IMEI（超过 11 位的数字）登录
     */
    public static void login(final Context context, final String account, final String password,
                             final AuthListener<LoginBean> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("username", account);
        params.put("password", password);
        RetrofitUtil.getNetSrvice().login(params).compose(RxHelper.<LoginBean>observableIO2Main(context))
                .subscribe(new ProgDiagObserver<LoginBean>(context) {
                    @Override
                    public void onSuccess(LoginBean bean) {
                        // Any code other than 0 counts as failure: the toast shows the server's
                        // result text when present, otherwise the fixed login-failed message, and
                        // nothing is cached.
                        if (bean == null || bean.getCode() != 0) {
                            ToastUtils.showShort(bean != null && bean.getResultBean() != null
                                    ? bean.getResultBean().getResult() : "登录失败");
                            return;
                        }
                        // Caching comes first so the login state is stored before the token report
                        // and the listener run.
                        saveLoginCache(bean, account, password);
                        // putTokenLang only starts its request here; the listener below is called
                        // without waiting for it.
                        putTokenLang(context, null);
                        if (listener != null) {
                            listener.onComplete(bean);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // Transport errors arrive as the message built by BaseObserver; they are
                        // only shown, and the listener is not called.
                        ToastUtils.showShort(errorMsg);
                    }
                });
    }

    private static void saveLoginCache(LoginBean bean, String account, String password) {
        // An account longer than 11 characters and made only of digits counts as a device IMEI, so
        // an 11-digit number is an ordinary account while a 15-digit one is an IMEI.
        boolean isImei = account.length() > 11 && TextUtils.isDigitsOnly(account);
        // Built from the returned token and stored both as preference "cookie" and as cache entry
        // "loginCookie".
        String cookie = "USER_TOKEN=" + bean.getToken();
        SharedPreferenceHelper.put("isLogin", true);
        SharedPreferenceHelper.put("loginType", "LOGIN_TYPE_COMPANY");
        SharedPreferenceHelper.put("accountType", isImei ? "ACCOUNT_IMEI" : "ACCOUNT_OTHER");
        SharedPreferenceHelper.put("currentUserId", bean.getAccountId());
        SharedPreferenceHelper.put("cookie", cookie);

        Acache.get().setCache("accountId", bean.getAccountId());
        Acache.get().setCache("accountName", account);
        Acache.get().setCache("password", password);
        Acache.get().setCache("isLogin", 1);
        Acache.get().setCache("loginCookie", cookie);
        Acache.get().setCache("realUserId", bean.getAccountId());
        // IMEI logins mark a device login and keep the IMEI; other logins remove both keys so an
        // earlier device login does not remain.
        if (isImei) {
            Acache.get().setCache("is_device_login", true);
            Acache.get().setCache("device_imei", account);
        } else {
            Acache.get().remove("is_device_login");
            Acache.get().remove("device_imei");
        }
    }

    /**
     * 上报推送 token 与应用语言，完成后（成功或失败）回调 listener
     */
    public static void putTokenLang(Context context, final OnCompleteListener listener) {
        Map<String, String> params = new HashMap<>();
        String token = Acache.get().getString("deviceToken");
        String lang = Acache.get().getString("language");
        // A missing token is sent as an empty string and a missing language as "zh", so both
        // parameters are always present.
        params.put("token", token == null ? "" : token);
        params.put("lang", lang == null ? "zh" : lang);
        // BaseObserver rather than ProgDiagObserver, so this report shows no dialog.
        RetrofitUtil.getNetSrvice().putTokenLang(params).compose(RxHelper.<ResponseBody>observableIO2Main(context))
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody body) {
                        if (listener != null) listener.onComplete();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (listener != null) listener.onComplete();
                    }
                });
    }

    /**
     * 微信授权登录：向微信发授权请求（授权结果的回调页不在此版本中）
     */
    public static void loginWx(Activity activity, AuthListener<WxUser> listener) {
        // The third argument makes the WeChat SDK check the app signature.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, Common.WX_appid, true);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("未安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // Asks for the user-info scope; the state "login" is returned with WeChat's authorization
        // answer.
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }

    /** Facebook 登录（此版本未接入 Facebook） */
    public static void loginFacebook(Activity activity, AuthListener<FacebookUser> listener) {
        ToastUtils.showShort("暂不支持Facebook登录");
    }

    /**
     * 查询第三方账号（0 微信，1 Facebook）是否已绑定企业账号，记下 openId
     */
    public static void thirdCheck(Activity activity, final int type, final String openId) {
        (type == 0 ? RetrofitUtil.getNetSrvice().checkWxBind(openId) : RetrofitUtil.getNetSrvice().checkFacebookBind(openId))
                .compose(RxHelper.<CheckAuthResult>observableIO2Main(activity))
                .subscribe(new ProgDiagObserver<CheckAuthResult>(activity) {
                    @Override
                    public void onSuccess(CheckAuthResult result) {
                        // Type 0 chose the WeChat check and any other value the Facebook one; any
                        // delivered result records the type as given and the openId.
                        Acache.get().setCache("third_platform_type", type);
                        Acache.get().setCache(type == 0 ? "wx_openid " : "facebook_openid ", openId);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }
                });
    }
}
