/*
 * Lets the user change the password. Both fields are watched, so the confirm button is clickable
 * and activated only while each holds non-blank text. sureClick checks the inputs, hashes both
 * passwords with MD5 and sends them as a JSON body. A success code of 0 shows a toast and
 * broadcasts a logout event; any other code shows the server's message, and transport failures are
 * only logged.
 */
package com.ww.tram.activity;

import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.wanway.utils.common.LogUtils;
import com.wanway.utils.common.StatusBarUtil;
import com.ww.tram.R;
import com.ww.tram.base.BaseActivity;
import com.ww.tram.bean.MessageResult;
import com.ww.tram.net.utils.ProgDiagObserver;
import com.ww.tram.net.utils.RetrofitUtil;
import com.ww.tram.net.utils.RxHelper;
import com.ww.tram.newworkerspace.utils.SharedPreferenceHelper;
import com.ww.tram.newworkerspace.utils.eventbus.Event;
import com.ww.tram.newworkerspace.utils.eventbus.EventBusUtil;
import com.ww.tram.utils.MD5;
import com.ww.tram.utils.ToolBarManager;
import com.ww.tram.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.ww.tram.newworkerspace.utils.eventbus.EventCode;

/**
 * 文件描述：修改密码
 */
public class ModifyPasswordActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.old_pwd_et)
    ClearEditText oldPwdEt;
    @BindView(R.id.new_pwd_et)
    ClearEditText newPwdEt;
    @BindView(R.id.sure_btn)
    Button sureBtn;

    @OnClick(R.id.sure_btn)
    public void sureClick() {
        // Both inputs are trimmed, so leading and trailing spaces never become part of the
        // password that gets hashed.
        String oldPwd = oldPwdEt.getText().toString().trim();
        String newPwd = newPwdEt.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            Toasting(getStringRes(R.string.old_pwd_hint));
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            Toasting(getStringRes(R.string.new_pwd_hint));
            return;
        }
        // Only the new password must pass the format rule; the old one is sent as typed, apart
        // from trimming.
        if (!checkPassword(newPwd)) {
            Toasting(getStringRes(R.string.pwd_tips));
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("oldPassword", MD5.getMD5(oldPwd));
        params.put("newPassword", MD5.getMD5(newPwd));
        // An unset login type counts as the company type, which leaves fromUserC out of the
        // request.
        String loginType = SharedPreferenceHelper.getString("loginType", "LOGIN_TYPE_COMPANY");
        if(TextUtils.equals(loginType, "LOGIN_TYPE_USER")){
            params.put("fromUserC", "1");
        }
        // The map becomes a flat JSON object, e.g. oldPassword and newPassword as MD5 strings plus
        // fromUserC "1" for a user-type login.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(params));
        RetrofitUtil.getNetSrvice().modifyPassword(body)
                .compose(RxHelper.observableIO2Main(ModifyPasswordActivity.this))
                .subscribe(new ProgDiagObserver<MessageResult>(ModifyPasswordActivity.this){
                    @Override
                    public void onSuccess(MessageResult t) {
                        if(t != null){
                            MessageResult.ResultBean resultBean = t.getResultBean();
                            // Code 0 counts as success; a null response or a null result bean
                            // shows nothing at all.
                            if(resultBean != null && resultBean.getCode() == 0){
                                Toasting(getStringRes(R.string.rs10038) + "！");
                                EventBusUtil.sendEvent(new Event<>(EventCode.CODE_LOGIN_OUT));
                            }else if (resultBean != null) {
                                Toasting(resultBean.getResult());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        LogUtils.e("modifyPassword ==>" + msg);
                    }
                });
    }

    /**
     * Requires 6 to 20 characters of any kind, with at least one digit and one ASCII letter. For
     * example, "abc123" passes, "abcdef" fails for lacking a digit, and "a1b2" fails for being
     * shorter than 6.
     */
    public boolean checkPassword(String password) {
        Pattern p = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z])(.{6,20})$");
        Matcher m = p.matcher(password);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 动态改变登录按钮的点击属性
     *
     */
    private void setLoginBtnClickable(EditText editText, final View view) {
        // Each field gets its own watcher, but every watcher reads both fields, so editing either
        // one recomputes the button state from the pair.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String oldPwd = oldPwdEt.getText().toString().trim();
                String newPwd = newPwdEt.getText().toString().trim();
                // Text that is blank after trimming counts as empty here, matching the checks in
                // sureClick.
                if (!TextUtils.isEmpty(oldPwd) && !TextUtils.isEmpty(newPwd)) {
                    view.setClickable(true);
                    view.setActivated(true);
                } else {
                    view.setClickable(false);
                    view.setActivated(false);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this, getColorRes(R.color.white));
        ToolBarManager toolBarManager = new ToolBarManager(this, mToolbar);
        toolBarManager.showBackIcon(true);
        toolBarManager.setTitle(getStringRes(R.string.change_pwd));

        oldPwdEt.setNeedIcon(true);
        newPwdEt.setNeedIcon(true);
        // The button state changes only on text edits; until the first edit it keeps whatever the
        // layout defines.
        setLoginBtnClickable(oldPwdEt, sureBtn);
        setLoginBtnClickable(newPwdEt, sureBtn);
    }
}
