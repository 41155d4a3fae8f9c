/*
 * Runs a two-tab login screen whose account and password fields are bound through the Data holder,
 * and whose selected tab decides which login path clickLogin takes. Switching tabs saves the
 * visible inputs into inputData, restores the other tab's saved inputs and rebuilds the toolbar.
 * clickLogin validates the inputs, then either calls AuthManager.login or sends a mobile and
 * MD5-hashed password map through LoginViewModel; the LiveData observer hides the progress dialog
 * and opens the home screen on success. A QR scan result fills both fields and starts a login
 * directly. initView and initListener dereference dataBinding with !!, so they depend on initData
 * having run first.
 */
package com.ww.tram.newworkerspace.login

import android.Manifest
import android.app.Activity
import androidx.lifecycle.ViewModelProviders
import android.content.Intent
import androidx.databinding.ObservableField
import com.google.android.material.tabs.TabLayout
import android.text.SpannableString
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.ww.baselibrary.base.bean.BaseProcessData
import com.ww.tram.R
import com.ww.tram.aop.annotation.JPermission
import com.ww.tram.databinding.ActivityLoginNewBinding
import com.ww.tram.newworkerspace.BaseActivity
import com.ww.tram.newworkerspace.bean.login.TramLoginBean
import com.ww.tram.newworkerspace.login.viewmodel.LoginViewModel
import com.ww.tram.newworkerspace.network.MyBaseResultObserver
import com.ww.tram.newworkerspace.utils.ArouterUtils
import com.ww.tram.newworkerspace.utils.SharedPreferenceHelper
import com.ww.tram.newworkerspace.widget.toolbar.ToolbarUtils
import com.ww.tram.utils.AuthManager
import com.ww.tram.utils.MD5
import com.ww.tram.utils.PushHelper
import java.util.HashMap

class LoginActivity : BaseActivity() {

    /**
     * Assigned in initData; setStyle uses it with !!, so calling setStyle before initData throws.
     */
    private var loginViewModel: LoginViewModel? = null


    /**
     * Bound to the layout; loginType is 0 for the first tab and 1 for the second, as set in
     * onTabSelected.
     */
    var mData: Data? = null

    var dataBinding: ActivityLoginNewBinding? = null

    // Saved inputs per tab: [0],[1] for the enterprise tab, [2],[3] for the personal tab
    private var inputData = arrayOf<String?>("", "", "", "")

    inner class Data {
        val canClickLogin = ObservableField<Boolean>(true)
        val userName = ObservableField<String>()
        val password = ObservableField<String>()
        // Starts at 0, so the first setTitle call builds the first tab's toolbar and field texts.
        val loginType = ObservableField<Int>(0)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_new
    }

    override fun initData() {
        mData = Data()
        // The cast only holds because getLayoutId returns activity_login_new.
        dataBinding = getDatabinding() as ActivityLoginNewBinding
        dataBinding?.a = this
        dataBinding?.mData = mData
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    override fun initUtils() {
        PushHelper.getInstance().pushDisable()
    }

    override fun initView() {
        setTitle()
        val tab = dataBinding!!.tabsLayout.newTab()
        tab.setText("企业登录")
        val tab2 = dataBinding!!.tabsLayout.newTab()
        tab2.setText("个人登录")
        dataBinding!!.tabsLayout.addTab(tab)
        dataBinding!!.tabsLayout.addTab(tab2)
        tab.select()
        // Both values are written by clickLogin after a successful first-tab login, so a returning
        // user sees the last account and the agreement already ticked.
        var privacy = SharedPreferenceHelper.getBoolean("privacy", false)
        var loginName = SharedPreferenceHelper.getString("loginName", "")

        dataBinding?.privace?.isSelected = privacy
        // Runs after setTitle has set the field text to inputData[0], so the saved login name
        // replaces that text.
        mData?.userName?.set(loginName)
    }

    private fun setTitle() {
        // If mData is still null, get() yields null and the else branch builds the second-tab
        // toolbar.
        var config = when (mData?.loginType?.get()) {
            0 -> {
                var build = ToolbarUtils.getBuild("")
                    .setFinishVisiable(false)
                    .build()
                dataBinding?.userName?.setText(inputData[0])
                dataBinding?.password?.setText(inputData[1])
                dataBinding?.userName?.hint = "账号/IMEI号"
                build
            }
            else -> {
                // Only the second tab gets the right-hand register button.
                var build = ToolbarUtils.getBuild("")
                    .setFinishVisiable(false)
                    .setBarRightText("注册")
                    .setBarRightTextColor(R.color.bg_black)
                    .setBarRightTextVisiable(View.VISIBLE)
                    .setBarRightClickListener(View.OnClickListener {
                        ArouterUtils.getInstance().navigation(mContext, "/app/Activity_RegisterAccountActivity", null)
                    })
                    .build();
                dataBinding?.userName?.hint = "请输入手机号/IMEI号"
                dataBinding?.userName?.setText(inputData[2])
                dataBinding?.password?.setText(inputData[3])

                build
            }
        }
        setTitleBarStyle(config)

    }

    override fun initListener() {
        dataBinding!!.tabsLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // The fields still hold the tab being left, so selecting tab 0 saves them into slots 2
            // and 3, and selecting tab 1 saves them into slots 0 and 1; setTitle then loads the
            // new tab's slots into the fields.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.position == 0) {
                    mData?.loginType?.set(0)

                    inputData[2] = mData?.userName?.get()
                    inputData[3] = mData?.password?.get()
                } else {
                    mData?.loginType?.set(1)
                    inputData[0] = mData?.userName?.get()
                    inputData[1] = mData?.password?.get()

                }
                setTitle()
            }
        })
    }

    override fun initViewModel() {
        super.initViewModel()
        // Handles responses to netForLogin only; AuthManager.login reports through its own
        // callback.
        loginViewModel?.loginLiveData?.observe(this, object : MyBaseResultObserver<BaseProcessData<TramLoginBean>>() {
            override fun onResult(isSuccess: Boolean, t: BaseProcessData<TramLoginBean>, msg: String) {
                super.onResult(isSuccess, t, msg)
                // Pairs with showDialog in netForLogin, so the dialog closes whether the request
                // succeeds or fails.
                hideDialog()
            }

            override fun success(t: BaseProcessData<TramLoginBean>, msg: String): Boolean {
                super.success(t, msg)
                ArouterUtils.getInstance().navigationWithClearTop(mContext, "/app/Activity_HomeActivity", null)
                return true
            }

            override fun faild(t: BaseProcessData<TramLoginBean>, msg: String): Boolean {
                ToastUtils.showShort(msg)
                return super.faild(t, msg)
            }

        })
    }

    /**
     * 添加隐私协议样式
     */
    fun setStyle(view: View): SpannableString {
        return loginViewModel!!.getPrivace(view, mContext)
    }

    fun clickLogin() {
        if (!checkInput()) return
        // On the second tab, an account longer than 11 characters, such as a 15-character IMEI,
        // goes to AuthManager; an 11-character phone number goes to netForLogin with the password
        // hashed by MD5.
        if (mData?.loginType?.get() != 0) {
            if (mData?.userName?.get() != null && mData?.userName?.get()!!.length > 11) {
                AuthManager.login(
                    mContext,
                    mData?.userName?.get()!!,
                    mData?.password?.get()!!
                ) { loginBean ->
                    //跳转到主页面
                    ArouterUtils.getInstance().navigationWithClearTop(mContext, "/app/Activity_HomeActivity", null)
                }
            } else {
                netForLogin(mData?.userName?.get()!!, MD5.getMD5(mData?.password?.get()!!))
            }
        } else {
            // The first tab always uses AuthManager; only this path saves the privacy flag and
            // login name that initView restores.
            AuthManager.login(
                mContext,
                mData?.userName?.get()!!,
                mData?.password?.get()!!
            ) { loginBean ->
                SharedPreferenceHelper.put("privacy", true)
                SharedPreferenceHelper.put("loginName", mData?.userName?.get())

                //跳转到主页面
                ArouterUtils.getInstance().navigationWithClearTop(mContext, "/app/Activity_HomeActivity", null)
            }
        }

    }

    //校验输入
    private fun checkInput(): Boolean {
        // Comparing with false means a null binding does not block login here.
        if (dataBinding?.privace?.isSelected == false) {
            ToastUtils.showShort("请勾选协议")
            return false
        }
        if (isEmpty(mData?.userName?.get())) {
            ToastUtils.showShort("请输入登录账户")
            return false
        }
        if (isEmpty(mData?.password?.get())) {
            ToastUtils.showShort("请输入密码")
            return false
        }
        return true
    }

    //账号登录
    private fun netForLogin(username: String, password: String) {
        // Shown before the request is sent; the observer's onResult hides it.
        showDialog()
        var map = HashMap<String, String>()
        map.put("mobile", username)
        map.put("password", password)
        loginViewModel?.login(map, "", mContext)
    }

    /**
     * 验证码登录
     */
    fun clickCodeLogin() {
        ArouterUtils.getInstance().navigation(mContext, "/app/Activity_CodeLoginActivity", null)
    }

    /**
     * 忘记密码
     */
    fun clickForgotPassword() {
        ArouterUtils.getInstance().navigation(mContext, "/app/Activity_ForgetPasswordActivity", null)
    }

    fun clickWechat() {
        ArouterUtils.getInstance().navigation(mContext, "/app/Activity_MineActivity", null)
    }

    /**
     * 扫码登录
     */
    @JPermission(Manifest.permission.CAMERA)
    fun clickScan() {
        // Request code 1001 must match the check in onActivityResult, or the scan result is
        // ignored.
        ArouterUtils.getInstance()
            .navigation(
                mContext,
                "/app/Activity_ScanQRcodeLoginActivity",
                null, 1001
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                // codedContent can still be null when the extra is missing, even though data
                // itself is not null.
                val codedContent = data?.getStringExtra("codedContent")?.trim()
                if (data != null) {
                    dataBinding?.userName?.setText(codedContent)
                    dataBinding?.password?.setText(subImeiPassword(codedContent))
                    // Ticking the agreement lets checkInput pass its first check; clickLogin then
                    // routes by whichever tab is selected.
                    dataBinding?.privace?.isSelected = true
                    clickLogin()
                }
            }
        }
    }

    // The password is the last six characters of the scanned IMEI
    private fun subImeiPassword(imei: String?): String? {
        var title = ""
        if (imei != null) {
            try {
                // For a 15-character IMEI the last six characters become the password; a string
                // shorter than six makes substring throw, so title stays empty.
                title = imei.substring((imei.length - 6), imei.length)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return title
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
