/*
 * Drives a password-reset screen where the user enters a phone number, a verification code and a
 * new password twice, and each request goes through LoginViewModel. A successful code request
 * starts a 60-second countdown, and a successful reset logs in with the same phone and new
 * password, then opens the home screen with the back stack cleared. The layout binds to the Data
 * holder, whose observable fields feed change callbacks that decide when a code may be requested.
 * initListener and initViewModel use mData and loginViewModel created in initData, and until then
 * their safe calls do nothing.
 */
package com.ww.tram.newworkerspace.login

import androidx.lifecycle.ViewModelProviders
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import android.text.SpannableString
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.ww.baselibrary.base.bean.BaseProcessData
import com.ww.tram.R
import com.ww.tram.databinding.ActivityForgetpasswordBinding
import com.ww.tram.newworkerspace.BaseActivity
import com.ww.tram.newworkerspace.bean.login.TramLoginBean
import com.ww.tram.newworkerspace.login.viewmodel.LoginViewModel
import com.ww.tram.newworkerspace.network.MyBaseResultObserver
import com.ww.tram.newworkerspace.utils.ArouterUtils
import com.ww.tram.utils.MD5

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.HashMap
import java.util.concurrent.TimeUnit

class ForgetPasswordActivity : BaseActivity() {

    var dataBinding: ActivityForgetpasswordBinding? = null
    private var loginViewModel: LoginViewModel? = null

    /**
     * Holds the form state bound by the layout through mData.
     */
    inner class Data {
        val isCanSendCode: ObservableField<Boolean> = ObservableField(false)//是否可以发送验证码
        val canClickLogin: ObservableField<Boolean> = ObservableField(true)
        val userName: ObservableField<String> = ObservableField<String>()
        val password: ObservableField<String> = ObservableField<String>()
        val surePassword: ObservableField<String> = ObservableField<String>()
        val code: ObservableField<String> = ObservableField<String>()

        /**
         * Remaining seconds of the countdown, from 60 down to 1 while it runs and 0 when idle, so
         * 0 means a code may be requested again.
         */
        val countingNumber: ObservableField<Long> = ObservableField(0L)         //倒计时数字
    }

    var mData: Data? = null
    /**
     * Handle to the running countdown, disposed before a restart and in onDestroy.
     */
    var countingDisable: Disposable? = null

    override fun initData() {

        mData = Data()
        dataBinding = getDatabinding() as ActivityForgetpasswordBinding
        // Exposes this activity to the layout as its a variable, so binding expressions can reach
        // the public methods such as clickLogin, clickCode and setStyle.
        dataBinding?.setA(this)
        dataBinding?.mData = mData

        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    override fun initView() {

        baseToolbar!!.setBarTitle(R.color.colorWhite, "")
                .setLeftIcon(R.mipmap.app_back_black)
                .setBackgroundColor(mContext.resources.getColor(R.color.colorWhite))

        setStatusBar(R.color.colorWhite, true, true)
    }

    override fun initListener() {

        // Each countdown tick rewrites the code button label. For example 57 shows "获取验证码57", and
        // 0 or null shows the bare label.
        mData?.countingNumber?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val l = mData?.countingNumber?.get()
                if (l == null || l.toLong() != 0L) {
                    dataBinding?.bntCode?.text = "获取验证码" + l
                } else {
                    dataBinding?.bntCode?.text = "获取验证码"
                }

                // The elvis applies only to checkPhone, so a missing view model counts as an
                // invalid phone. Sending is allowed only when the count is exactly 0 and the phone
                // passes.
                mData?.isCanSendCode?.set(l!=null&& l.toLong()==0L&& loginViewModel?.checkPhone(mData?.userName?.get())?:false)
            }
        })
        // Re-evaluates the same condition on every phone edit, so the button turns on once a valid
        // number is typed while no countdown runs.
        mData?.userName?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                mData?.isCanSendCode?.set(mData?.countingNumber?.get()!=null&& mData?.countingNumber?.get()?.toLong()==0L&& loginViewModel?.checkPhone(mData?.userName?.get())?:false)
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_forgetpassword

    override fun initViewModel() {
        super.initViewModel()
        // Each observer shows its own toast, and its onResult hides the dialog that the matching
        // netFor method showed, on success or failure.
        loginViewModel?.sendCodeLiveData?.observe(this, object : MyBaseResultObserver<BaseProcessData<Boolean>>() {
            override fun success(t: BaseProcessData<Boolean>, msg: String): Boolean {
                ToastUtils.showShort("验证码发送成功")
                counting()
                return super.success(t, msg)
            }

            override fun faild(t: BaseProcessData<Boolean>, msg: String): Boolean {
                ToastUtils.showShort(msg)
                return super.faild(t, msg)
            }

            override fun onResult(isSuccess: Boolean, t: BaseProcessData<Boolean>, msg: String) {
                super.onResult(isSuccess, t, msg)
                hideDialog()
            }
        })
        loginViewModel?.forgetPasswordLiveData?.observe(this, object : MyBaseResultObserver<BaseProcessData<Boolean>>() {
            override fun success(t: BaseProcessData<Boolean>, msg: String): Boolean {
                ToastUtils.showShort("密码重置成功")
                // The reset succeeded, so it logs in with the same phone and the MD5 of the new
                // password, which matches what netForForgetPassword sent.
                netForLogin(mData?.userName?.get()!!, MD5.getMD5(mData?.password?.get()!!))
                return super.success(t, msg)
            }

            override fun faild(t: BaseProcessData<Boolean>, msg: String): Boolean {
                ToastUtils.showShort(msg)
                return super.faild(t, msg)
            }

            override fun onResult(isSuccess: Boolean, t: BaseProcessData<Boolean>, msg: String) {
                super.onResult(isSuccess, t, msg)
                hideDialog()
            }
        })
        loginViewModel?.loginLiveData?.observe(this, object : MyBaseResultObserver<BaseProcessData<TramLoginBean>>() {

            override fun success(t: BaseProcessData<TramLoginBean>, msg: String): Boolean {
                super.success(t, msg)
                // navigationWithClearTop opens the home route, and this branch returns true
                // instead of the base result.
                ArouterUtils.getInstance().navigationWithClearTop(mContext, "/app/Activity_HomeActivity", null);
                return true
            }

            override fun faild(t: BaseProcessData<TramLoginBean>, msg: String): Boolean {
                ToastUtils.showShort(msg)
                return super.faild(t, msg)
            }

            override fun onResult(isSuccess: Boolean, t: BaseProcessData<TramLoginBean>, msg: String) {
                super.onResult(isSuccess, t, msg)
                hideDialog()
            }
        })
    }

    override fun initUtils() {
    }


    //检查输入
    private fun checkInput(): Boolean {
        if (dataBinding?.privace != null && !dataBinding?.privace!!.isSelected) {
            ToastUtils.showShort("请勾选协议")
            return false
        }
        if (!loginViewModel!!.checkPhone(mData?.userName?.get())) {
            ToastUtils.showShort("请输入正确的手机号")
            return false
        }
        if (!loginViewModel!!.checkPassword(mData?.password?.get())) {
            ToastUtils.showShort("请输入正确的密码")
            return false
        }
        if (mData?.password?.get() != mData?.surePassword?.get()) {
            ToastUtils.showShort("密码不一致，请重新输入")
            return false
        }
        // The code is checked only for being non-empty. Its correctness is left to the server.
        if (isEmpty(mData?.code?.get())) {
            ToastUtils.showShort("验证码输入错误，请重新输入")
            return false
        }
        return true
    }


    fun setStyle(view: View): SpannableString {
        return loginViewModel!!.getPrivace(view, mContext)
    }


    //提交重置密码
    fun clickLogin() {
        if (!checkInput()) return
        netForForgetPassword(mData?.userName?.get()!!, mData?.code?.get()!!, MD5.getMD5(mData?.password?.get()!!))
    }

    fun clickCode() {
        // The phone is checked again here because this method can run whatever state the button
        // shows.
        if (!loginViewModel?.checkPhone(mData?.userName?.get())!!) {
            ToastUtils.showShort("请输入正确的手机号")
            return
        }
        netForSendCode()
    }

    //倒计时
    private fun counting() {
        // Disposes any earlier timer so two countdowns never write countingNumber at once.
        countingDisable?.dispose()
        // intervalRange emits 0 to 59 on the main thread, the first at once and then one per
        // second. Mapping to 60 - it gives 60, 59 and so on down to 1. Completion then sets 0,
        // which clears the label and re-enables sending.
        countingDisable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .doOnNext { mData?.countingNumber?.set(60 - it) }
                .doOnComplete { mData?.countingNumber?.set(0) }
                .subscribe()
    }


    //请求发送验证码
    private fun netForSendCode() {
        // The dialog shown here is hidden in the sendCode observer's onResult.
        showDialog()
        var map = HashMap<String, String>()
        map.put("telephone", mData?.userName?.get()!!)
        map.put("vcode", "VCODE_PLACEHOLDER")
        map.put("source", "30")
        loginViewModel?.sendCode(map, "")
    }

    /**
     * password is expected to be hashed already, as the reset success handler passes it.
     */
    private fun netForLogin(mobile: String, password: String) {
        showDialog()
        var map = HashMap<String, String>()
        map.put("mobile", mobile)
        map.put("password", password)

        loginViewModel?.login(map, "", mContext)
    }


    private fun netForForgetPassword(mobile: String, code: String, password: String) {
        showDialog()
        var map = HashMap<String, String>()
        map.put("mobile", mobile)
        map.put("code", code)
        // The password arrives already hashed by clickLogin.
        map.put("password", password)
        loginViewModel?.forgetPassword(map, "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it no longer updates mData or the binding after the activity is
        // gone.
        countingDisable?.dispose()
    }
}
