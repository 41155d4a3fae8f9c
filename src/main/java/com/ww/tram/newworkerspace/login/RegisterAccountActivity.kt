/*
 * Drives a phone-number registration screen: data binding exposes the activity and an inner Data
 * holder of observable fields to the layout, and bound clicks call clickCode and clickLogin.
 * clickCode checks the number and asks LoginViewModel to send a verification code; a successful
 * send starts a 60-second countdown that rewrites the code button and gates isCanSendCode.
 * clickLogin validates the form and submits registration with an MD5 hash of the password, and a
 * successful registration immediately logs in with the same values and navigates home with
 * clear-top. Each request shows a dialog that the matching observer hides in onResult, and
 * onDestroy disposes the countdown.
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
import com.ww.tram.aop.aspectj.ActivityResume
import com.ww.tram.databinding.ActivityRegisterAccountBinding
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

class RegisterAccountActivity :BaseActivity(){
    private var loginViewModel: LoginViewModel?=null
    var dataBinding: ActivityRegisterAccountBinding?=null
    var mData: Data?=null
    private var passwordIsMD5 = false
    override fun getLayoutId() = R.layout.activity_register_account

    /**
     * mData and loginViewModel are created here; initListener and initViewModel reach them only
     * through safe calls, so anything registered while they are still null is skipped silently.
     */
    override fun initData() {
        mData=Data()
        dataBinding=getDatabinding() as ActivityRegisterAccountBinding
        dataBinding?.a=this
        dataBinding?.mData=mData
        loginViewModel= ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    override fun initUtils() {
    }

    override fun initView() {
        baseToolbar!!.setBarTitle(R.color.colorWhite,"").setLeftIcon(R.mipmap.app_back_black).setBackgroundColor(mContext.resources.getColor(R.color.colorWhite))
        setStatusBar(R.color.colorWhite,true,true)//白色背景
    }
    override fun initListener() {
        // The countdown value drives the button label: 0 restores the plain text, and any other
        // value, e.g. 42, is appended to it.
        mData?.countingNumber?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val countingNumber=mData?.countingNumber?.get()
                if(countingNumber==0L){
                    dataBinding?.bntCode?.text="获取验证码"
                }else{
                    dataBinding?.bntCode?.text="获取验证码$countingNumber"
                }
                // Sending is allowed only when no countdown is running and checkPhone accepts the
                // current number; a null countingNumber yields false.
                mData?.isCanSendCode?.set(countingNumber?.let { it==0L } == true && loginViewModel?.checkPhone(mData?.userName?.get()) == true)
            }

        })
        // Recomputes the same condition when the number is edited, so a valid number typed during
        // a countdown stays disabled until countingNumber reaches 0 and the callback above
        // recomputes it.
        mData?.userName?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                mData?.isCanSendCode?.set(mData?.countingNumber?.get()?.let { it==0L } == true && loginViewModel?.checkPhone(mData?.userName?.get()) == true)
            }
        })
    }

    override fun initViewModel() {
        super.initViewModel()
        //获取验证码监听
        loginViewModel?.sendCodeLiveData?.observe(this,object :MyBaseResultObserver<BaseProcessData<Boolean>>(){
            override fun onResult(isSuccess: Boolean, t: BaseProcessData<Boolean>, msg: String) {
                super.onResult(isSuccess, t, msg)
                // Hides the dialog opened by netForSendCode.
                hideDialog()
            }

            override fun success(t: BaseProcessData<Boolean>, msg: String): Boolean {
                ToastUtils.showShort("验证码发送成功")
                // The countdown starts only on a reported success; a failed send only shows the
                // message.
                counting()
                return super.success(t, msg)
            }
            override fun faild(t: BaseProcessData<Boolean>, msg: String): Boolean {
                ToastUtils.showShort(msg)
                return super.faild(t, msg)
            }
        })
        //注册监听
        loginViewModel?.registerLiveData?.observe(this,object :MyBaseResultObserver<BaseProcessData<Boolean>>(){
            override fun onResult(isSuccess: Boolean, t: BaseProcessData<Boolean>, msg: String) {
                super.onResult(isSuccess, t, msg)
                hideDialog()
            }

            override fun success(t: BaseProcessData<Boolean>, msg: String): Boolean {
                ToastUtils.showShort("注册成功")
                // Logs in right after registering, reusing the typed number, the code and a fresh
                // MD5 of the raw password, with an empty openId; each !! throws if its field is
                // null at this point.
                netForLogin(mData?.userName?.get()!!,mData?.code?.get()!!,MD5.getMD5(mData?.password?.get()!!),"")
                return super.success(t, msg)
            }
            override fun faild(t: BaseProcessData<Boolean>, msg: String): Boolean {
                ToastUtils.showShort(msg)
                return super.faild(t, msg)
            }
        })

        //登陆监听
        loginViewModel?.loginLiveData?.observe(this,object :MyBaseResultObserver<BaseProcessData<TramLoginBean>>(){
            override fun onResult(isSuccess: Boolean, t: BaseProcessData<TramLoginBean>, msg: String) {
                super.onResult(isSuccess, t, msg)
                hideDialog()
            }

            override fun success(t: BaseProcessData<TramLoginBean>, msg: String): Boolean {
                super.success(t, msg)
                // Returns true after calling super instead of passing on super's result.
                ArouterUtils.getInstance().navigationWithClearTop(mContext,"/app/Activity_HomeActivity",null)
                return true
            }
            override fun faild(t: BaseProcessData<TramLoginBean>, msg: String): Boolean {
                ToastUtils.showShort(msg)
                return super.faild(t, msg)
            }
        })

    }

    /**
     * 验证输入的内容是否合法
     */
    private fun checkInput():Boolean{
        // Checks stop at the first failure, so only one toast appears; e.g. an unticked agreement
        // is reported even if the phone is also invalid. A null privace view makes this check
        // pass.
        if(dataBinding?.privace?.let { it.isSelected==false}==true) {
            ToastUtils.showShort("请勾选协议")
            return false
        }
        if(!loginViewModel!!.checkPhone(mData?.userName?.get())){
            ToastUtils.showShort("请输入正确的手机号")
            return  false
        }
        if(!loginViewModel!!.checkPassword(mData?.password?.get())){
            ToastUtils.showShort("请输入正确的密码")
            return  false
        }
        // Plain equality of nullable strings, so two null fields compare equal; checkPassword runs
        // on the first one beforehand.
        if(mData?.password?.get()!= mData?.surePassword?.get()){
            ToastUtils.showShort("密码不一致，请重新输入")
            return  false
        }
        // Only emptiness is checked; the code's value is not verified locally.
        if (isEmpty(mData?.code?.get())){
            ToastUtils.showShort("验证码输入错误，请重新输入")
            return  false
        }
        return true
    }

    public fun  setStyle(view: View):SpannableString{
        // Called from the layout; the !! throws if loginViewModel has not been set yet.
        return loginViewModel!!.getPrivace(view,mContext)
    }

    public fun clickLogin(){
        if(!checkInput())
            return
        // The password is hashed with MD5 before being sent; the follow-up login computes the same
        // hash again.
        netForRegister(mData?.userName?.get()!!,mData?.code?.get()!!,MD5.getMD5(mData?.password?.get()!!))
    }

    public fun clickCode(){
        // Only the phone number is checked here, not isCanSendCode.
        if(!loginViewModel!!.checkPhone(mData?.userName?.get())){
            ToastUtils.showShort("请输入正确的手机号")
            return
        }
       netForSendCode()
    }

    /**
     * 验证码倒计时方法
     */
    var countingDisable: Disposable ? =null
    private fun counting(){
        countingDisable?.dispose()
        // intervalRange emits 0 through 59 one second apart starting at once, so countingNumber
        // goes 60, 59, ..., 1, then doOnComplete sets 0. Disposing any earlier subscription first
        // keeps two timers from writing the same field.
        countingDisable= Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .doOnNext { t -> mData?.countingNumber?.set(60 - t) }
                .doOnComplete { mData?.countingNumber?.set(0) }
                .subscribe()
    }

    private fun netForSendCode(){
        showDialog()
        val map=HashMap<String,String>()
        map["telephone"]=mData?.userName?.get()!!
        // Besides the phone number, every send request carries the same two constant fields set
        // here.
        map["vcode"] = "YOUR_VCODE"; //固定值
        map.put("source", "30");
        loginViewModel?.sendCode(map,"")
    }

    private fun netForRegister(mobile: String, code: String, password: String){
        showDialog()
        val map=HashMap<String,String>()
        map["mobile"]=mobile
        map["code"]=code
        map["password"] = password
        // The result arrives through registerLiveData, whose observer hides the dialog and starts
        // the login.
        loginViewModel?.register(map,"")
    }

    private fun netForLogin(mobile: String,code: String,password: String,openId:String){
        showDialog()
        val map=HashMap<String,String>()
        map["mobile"]=mobile
        map["code"]=code
        map.put("password", password)
        map["openId"] = openId
        // Unlike sendCode and register, login also receives the context.
        loginViewModel?.login(map,"",mContext)
    }
    @ActivityResume override fun onDestroy(){
        super.onDestroy()
        // Stops the interval from writing to mData after the screen is destroyed.
        countingDisable?.dispose()
    }
    inner class Data{
        /**
         * Starts true, so the code button is enabled before any callback has run, even with an
         * empty phone field.
         */
        val isCanSendCode=ObservableField<Boolean>(true)//是否可以发送验证码
        val canClickLogin=ObservableField<Boolean>(true)//登陆按钮是否可以点击
        val userName= ObservableField<String>()//账号
        val password= ObservableField<String>()//密码
        val surePassword= ObservableField<String>()//确认密码
        val code= ObservableField<String>()//验证码
        /**
         * Seconds left in the countdown; 0 means no countdown is running.
         */
        val countingNumber=ObservableField<Long>(0)
    }

}
