/*
 * Drives a login screen that signs in with a phone number and an SMS verification code. The inner
 * Data holder carries the bound field values into LoginViewModel requests, and two LiveData
 * observers react to the send-code and login results. A successful send starts a 60-second
 * countdown, and that countdown together with phone validity decides whether another code may be
 * requested. Each request shows a dialog that its result observer hides, and a successful login
 * opens the home route with clear-top navigation.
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
import com.ww.tram.databinding.ActivityCodeLoginBinding
import com.ww.tram.newworkerspace.BaseActivity
import com.ww.tram.newworkerspace.bean.login.TramLoginBean
import com.ww.tram.newworkerspace.login.viewmodel.LoginViewModel
import com.ww.tram.newworkerspace.network.MyBaseResultObserver
import com.ww.tram.newworkerspace.utils.ArouterUtils

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * 校验码登录
 */
class CodeLoginActivity : BaseActivity() {
    var dataBinding:ActivityCodeLoginBinding?=null
    var mData: CodeLoginActivity.Data?=null
    private var loginViewModel: LoginViewModel?=null

    override fun getLayoutId(): Int =R.layout.activity_code_login

    override fun initUtils() {
    }

    override fun initData() {
        mData= Data()
        // Binding the activity and mData lets the layout call clickLogin, clickCode and setStyle
        // and bind the fields; initListener needs mData set first, otherwise its safe calls
        // register nothing.
        dataBinding=getDatabinding() as ActivityCodeLoginBinding
        dataBinding?.setA(this)
        dataBinding?.setMData(mData)
        loginViewModel=ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    override fun initView() {
        baseToolbar!!.setBarTitle(R.color.colorWhite, "")
            .setLeftIcon(R.mipmap.app_back_black)
            .setBackgroundColor(mContext.resources.getColor(R.color.colorWhite))
        setStatusBar(R.color.colorWhite, true, true)
    }

    override fun initListener() {
        // ObservableField notifies only when the value actually changes, so this runs once per
        // countdown tick to relabel the button and recompute isCanSendCode.
        mData?.countingNumber?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(p0: Observable?, p1: Int) {
                var num= mData?.countingNumber?.get()
                if (num==0L){
                    dataBinding?.bntCode?.text="获取验证码"
                }else{
                    dataBinding?.bntCode?.text="获取验证码$num"
                }
                // Sending is allowed only when the countdown is at 0 and checkPhone accepts the
                // current number; for example a valid number at 0 gives true, while 37 seconds
                // left gives false.
                mData?.isCanSendCode?.set(num==0L&&loginViewModel?.checkPhone(mData?.userName?.get())==true)
            }

        })
        // Applies the same rule whenever the typed number changes, so the send button enables as
        // soon as a valid number is entered while no countdown runs.
        mData?.userName?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(p0: Observable?, p1: Int) {
                mData?.isCanSendCode?.set( mData?.countingNumber?.get()==0L&&loginViewModel?.checkPhone(mData?.userName?.get())==true)
            }

        })
    }

    override fun initViewModel() {
        super.initViewModel()
        // A successful send shows a toast and starts counting(), and a failure shows the returned
        // message; onResult runs for both and hides the dialog opened by netForSendCode.
        loginViewModel?.sendCodeLiveData?.observe(this,object :MyBaseResultObserver<BaseProcessData<Boolean>>(){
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
        // On success the home activity is opened with clear-top navigation and success returns
        // true; onResult hides the dialog from netForLogin on either outcome.
        loginViewModel?.loginLiveData?.observe(this,object:MyBaseResultObserver<BaseProcessData<TramLoginBean>>(){
            override fun success(t: BaseProcessData<TramLoginBean>, msg: String): Boolean {
                super.success(t, msg)
                ArouterUtils.getInstance().navigationWithClearTop(mContext,"/app/Activity_HomeActivity",null)
                return true
            }

            override fun faild(t: BaseProcessData<TramLoginBean>, msg: String): Boolean {
                ToastUtils.showShort(msg)
                return super.faild(t, msg)
            }

            override fun onResult(
                isSuccess: Boolean,
                t: BaseProcessData<TramLoginBean>,
                msg: String
            ) {
                super.onResult(isSuccess, t, msg)
                hideDialog()
            }


        })
    }
    /**
     * Rules are checked in order (privacy box, phone, code), so only the first failing one is
     * toasted; the privacy rule fails only when the view reports false, so a null binding passes
     * it.
     */
    private fun checkInput():Boolean{
        if (dataBinding?.privace?.isSelected==false){
            ToastUtils.showShort("请勾选协议")
            return false
        }else if (!loginViewModel!!.checkPhone(mData?.userName?.get())) {
            ToastUtils.showShort("请输入正确的手机号")
            return false
        } else if(isEmpty(mData?.code?.get())) {
            ToastUtils.showShort("验证码输入错误，请重新输入")
            return false
        } else{
            return true
        }
    }
    fun setStyle(view: View): SpannableString {
        return loginViewModel!!.getPrivace(view,mContext)
    }
    fun clickLogin(){
        if (!checkInput())return
        // These non-null assertions rely on checkInput having already accepted the phone and a
        // non-empty code.
        var phone= mData?.userName?.get()!!
        var code=mData?.code?.get()!!
        netForLogin(phone,code)
    }

    fun clickCode(){
        // Only the phone is validated here; the privacy box and the countdown are not checked
        // before sending.
        if (!loginViewModel!!.checkPhone(mData?.userName?.get())){
            ToastUtils.showShort("请输入正确的手机号")
            return
        }
        netForSendCode()
    }

    private fun netForSendCode(){
        // The dialog shown here is hidden only by the sendCode observer's onResult.
        showDialog()
        val map= HashMap<String,String>()
        map.put("telephone",mData?.userName?.get()!!)
        map.put("vcode","YOUR_VCODE")
        map.put("source", "30")
        loginViewModel?.sendCode(map,"")
    }
    private fun netForLogin(mobile:String,code:String){
        showDialog()
        var map= HashMap<String,String>()
        map.put("mobile",mobile)
        map.put("code",code)
        loginViewModel?.login(map,"",mContext)
    }
    var countingDisable: Disposable?=null
    private fun counting(){
        // Disposing the previous timer keeps a single countdown running;
        // intervalRange(0,60,0,1,SECONDS) emits 0..59 one second apart starting at once, so
        // countingNumber goes 60, 59, …, 1, and completion sets it to 0 to allow sending again.
        countingDisable?.dispose()
        countingDisable= Flowable.intervalRange(0,60,0,1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .doOnNext(Consumer {
                mData?.countingNumber?.set(60-it)
            }).doOnComplete({
                mData?.countingNumber?.set(0)

            }).subscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so it no longer writes into mData once the screen is destroyed.
        countingDisable?.dispose()
    }
    /**
     * Holds the bound screen state; countingNumber starts at 0, meaning no countdown is active,
     * and isCanSendCode starts false until a valid number is entered.
     */
    inner class Data{
        val isCanSendCode: ObservableField<Boolean> = ObservableField(false)
        val canClickLogin: ObservableField<Boolean> = ObservableField(true)
        val userName:ObservableField<String> = ObservableField()
        val code:ObservableField<String> = ObservableField()
        val countingNumber:ObservableField<Long> = ObservableField(0)
    }
}
