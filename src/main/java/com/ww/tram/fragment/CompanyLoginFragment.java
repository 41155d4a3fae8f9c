/*
 * Login screen offering three routes: account and password, a scanned QR code whose last six
 * characters serve as the password, and third-party sign-in picked by the tapped view. Each route
 * first requires the agreement checkbox (isRead). The login button is enabled only while both
 * fields hold text. Saved credentials are prefilled in initView, though the password is skipped if
 * a sticky type-32 event arrived during registration. Scanning runs through JPermissionAspect with
 * the CAMERA permission before the scan screen is started.
 */
package com.ww.tram.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wanway.utils.common.Acache;
import com.ww.tram.R;
import com.ww.tram.newworkerspace.main.HomeActivity;
import com.ww.tram.newworkerspace.utils.ArouterUtils;
import com.ww.tram.activity.ScanCaptureActivity;
import com.ww.tram.aop.annotation.JPermission;
import com.ww.tram.aop.aspectj.JPermissionAspect;
import com.ww.tram.base.BaseFragment;
import com.ww.tram.bean.FacebookUser;
import com.ww.tram.bean.IEvent;
import com.ww.tram.bean.LoginBean;
import com.ww.tram.bean.WxUser;
import com.ww.tram.utils.AuthManager;
import com.ww.tram.utils.LanguageUtil;
import com.ww.tram.widget.InputEditText;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CompanyLoginFragment extends BaseFragment {

    InputEditText userAccEditText;
    InputEditText userPwdEditText;

    TextView loginBtn;
    CheckBox agreeCheckBox ;
    LinearLayout ll_ys_item;
    private String userAcc;
    private String userPwd;
    /**
     * Set by the sticky type-32 event; once true, the cached password is not prefilled.
     */
    private boolean hasChgPwd = false;
    /**
     * Mirrors the agreement checkbox. The password, QR and third-party login paths all return
     * early with a toast while it is false.
     */
    private boolean isRead = false;

    //扫码请求码
    private static final int REQUEST_CODE_SCAN = 0;

    //权限切面织入所需的注解缓存与连接点
    private static Annotation ajc$anno$0;
    /**
     * Static join-point description of qrcodeLogin(View), built once by ajc$preClinit and used on
     * every qrcodeLogin call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs when the class is initialised, so ajc$tjp_0 exists before the first qrcodeLogin
        // call.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CompanyLoginFragment.java", CompanyLoginFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "qrcodeLogin", "com.ww.tram.fragment.CompanyLoginFragment",
                        "android.view.View", "view", "", "void"), 126);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_login;
    }

    /**
     * Opens the privacy policy page in the web view activity through ArouterUtils, passing title
     * and url in a bundle.
     */
    public void movePrivacyProtocol()
    {
        Bundle bundle = new Bundle();
        bundle.putString("title", "个人隐私");
        bundle.putString("url", "https://www.fleet-app.example/privacy/风控行车隐私协议.html");
        ArouterUtils.Companion.getInstance().navigation(getContext(), "/app/Activity_WebViewActivity", bundle);
    }

    public void login() {

        if(!isRead)
        {
            Toasting(getStringRes(R.string.rs10148));
            return;
        }

        // Both fields are trimmed, so input of only spaces counts as empty and shows the matching
        // hint.
        String phone = userAccEditText.getText().toString().trim();
        String pwd = userPwdEditText.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toasting(getStringRes(R.string.hint_user_acc));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            Toasting(getStringRes(R.string.hint_user_pwd));
            return;
        }

        // Only success is handled here; on completion the home screen opens with the true flag
        // passed to moveTo.
        AuthManager.login(getContext(), phone, pwd, new AuthManager.AuthListener<LoginBean>() {

            @Override
            public void onComplete(LoginBean loginBean) {
                moveTo(HomeActivity.class, true);
            }

        });
    }

    /**
     * Starts the scan screen; onActivityResult matches the reply by REQUEST_CODE_SCAN.
     */
    static final void qrcodeLoginImpl(CompanyLoginFragment fragment, View view, JoinPoint joinPoint) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), ScanCaptureActivity.class), REQUEST_CODE_SCAN);
    }

    //扫码登录，先经权限切面申请相机权限
    @JPermission(Manifest.permission.CAMERA)
    public void qrcodeLogin(View view) {
        // Does not start the scan itself. It wraps this call in a closure and passes it with its
        // JPermission annotation to JPermissionAspect.doRequestPermission.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            JPermissionAspect aspect = JPermissionAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The closure's run calls qrcodeLoginImpl, so the scan starts only if the aspect
            // proceeds with this join point.
            ProceedingJoinPoint proceedingJoinPoint = new CompanyLoginFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // The annotation is looked up by reflection on the first call only and cached in a
            // static field after that.
            if (annotation == null) {
                annotation = CompanyLoginFragment.class.getDeclaredMethod("qrcodeLogin", View.class)
                        .getAnnotation(JPermission.class);
                ajc$anno$0 = annotation;
            }
            aspect.doRequestPermission(proceedingJoinPoint, (JPermission) annotation);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original Throwable unwrapped; its generic return type lets
            // this line compile without declaring checked exceptions.
            throw CompanyLoginFragment.<RuntimeException>sneakyThrow(throwable);
        }
    }

    public void loginByWx(final View view) {
        if(!isRead)
        {
            Toasting(getStringRes(R.string.rs10148));
            return;
        }

        // Any view other than facebook_icon takes the loginWx path. The second argument to
        // thirdCheck is 0 here with the openid, and 1 below with the user's uid.
        if (view.getId() != R.id.facebook_icon) {
            AuthManager.loginWx(getActivity(), new AuthManager.AuthListener<WxUser>() {
                @Override
                public void onComplete(WxUser wxUser) {
                    AuthManager.thirdCheck(getActivity(), 0, wxUser.getOpenid());
                }
            });
        } else {
            AuthManager.loginFacebook(getActivity(), new AuthManager.AuthListener<FacebookUser>() {
                @Override
                public void onComplete(FacebookUser user) {
                    AuthManager.thirdCheck(getActivity(), 1, user.getUid());
                }
            });
        }
    }

    @Override
    public void initView() {
        // Registering first lets a pending sticky type-32 event set hasChgPwd before the prefill
        // check below reads it.
        EventBus.getDefault().register(this);
        setLoginBtnClickable(userAccEditText, loginBtn);
        setLoginBtnClickable(userPwdEditText, loginBtn);
        //设置缓存的账号密码
        String userName = Acache.get().getString("accountName");
        String pwd = Acache.get().getString("password");
        // The account is prefilled only when the cache holds a name; the password also needs the
        // cache and hasChgPwd still false.
        if (!TextUtils.isEmpty(userName)) {
            userAccEditText.setText(userName);
            userAccEditText.requestInputFocus();
            userPwdEditText.getEditText().setSelection(userPwdEditText.getEditText().getText().toString().length());
        }
        if (!TextUtils.isEmpty(pwd) && !hasChgPwd) {
            userPwdEditText.setText(pwd);
        }

        initThirdparty();

        // The checkbox starts from isRead, and the listener keeps isRead in step with every later
        // toggle.
        agreeCheckBox.setChecked(isRead);
        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                isRead = isChecked;
            }
        });
    }

    /**
     * The same listener is attached to both fields. Each change re-reads both texts, so the button
     * is enabled and activated only while neither trimmed field is empty.
     */
    private void setLoginBtnClickable(InputEditText inputEditText, final View mLoginBtn) {
        inputEditText.setOnTextChanged(new InputEditText.OnTextChangedListener() {
            @Override
            public void change(String text) {
                userAcc = userAccEditText.getText().trim();
                userPwd = userPwdEditText.getText().trim();
                if (TextUtils.isEmpty(userAcc) ||
                        TextUtils.isEmpty(userPwd)) {
                    mLoginBtn.setClickable(false);
                    mLoginBtn.setActivated(false);
                } else {
                    mLoginBtn.setClickable(true);
                    mLoginBtn.setActivated(true);
                }
            }
        });
    }

    /**
     * 初始化第三方
     */
    private void initThirdparty() {
        LanguageUtil.isChina();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan that returns data with a codedContent extra is used. Any other
        // result is ignored silently.
        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    //返回的文字信息
                    String content = data.getStringExtra("codedContent");
                    // The trimmed code must be longer than 6 characters. Example: "ABC1234567" is
                    // sent as the account, with "234567" as the password.
                    if (!TextUtils.isEmpty(content) && content.trim().length() > 6) {
                        String pwd = content.trim().substring(content.trim().length() - 6);
                        AuthManager.login(getContext(), content.trim(), pwd, new AuthManager.AuthListener<LoginBean>() {

                            @Override
                            public void onComplete(LoginBean loginBean) {
                                moveTo(HomeActivity.class, true);
                            }

                        });
                    }
                }
            }
        }
    }


    @Subscribe(sticky = true)
    public void onEvent(IEvent event) {
        if (event != null) {
            // Type 32 is the only event this screen reacts to; it only sets the flag, and initView
            // reads it.
            if (event.getType() == 32) {
                hasChgPwd = true;
            }
        }
    }


    @Override
    public void onDestroy() {
        // Unregisters only when registered; unregistering an object that was never registered is
        // avoided.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    //不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Casting to the type parameter T checks nothing at runtime, so the original throwable is
        // thrown as it is.
        throw (T) thrown;
    }

}
