/*
 * Wraps two network calls for a temporary registration flow, each composed with
 * RxHelper.observableIO2Main bound to mContext. tempRegister sends the map as a JSON body and
 * calls result only when the response code is 0, showing a toast otherwise. tempRegisterVersion
 * sends a fixed appId and OS, compares the server's systemVersion with the installed app's version
 * code, and reports whether they match as a Boolean.
 */
package com.ww.tram.newworkerspace.temp

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.ww.appcore.bean.tempregister.RegisterVersion
import com.ww.baselibrary.base.bean.BaseData
import com.ww.tram.net.utils.BaseObserver
import com.ww.tram.net.utils.RetrofitUtil
import com.ww.tram.net.utils.RxHelper
import okhttp3.MediaType
import okhttp3.RequestBody

class TempApiUtils(val mContext : Context) {

    fun tempRegister(map: HashMap<String, String>, result:() -> Unit){
        RetrofitUtil.getNetSrvice().tempRegister(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Gson().toJson(map)))
                .compose(RxHelper.observableIO2Main(mContext))
                .subscribe(object : BaseObserver<BaseData<String>>() {
                    override fun onSuccess(data: BaseData<String>?) {
                        // A null body or any nonzero code counts as failure; the toast then shows
                        // data?.result, which is null when data is null.
                        if (data != null && data.code == 0) {
                            result()
                        } else {
                            ToastUtils.showShort(data?.result)
                        }
                    }

                    override fun onFailure(errorMsg: String?) {
                        ToastUtils.showShort(errorMsg)
                    }
                })
    }

    fun tempRegisterVersion(result:(Boolean) -> Unit){
        var map = HashMap<String,String>()
        map["appId"] = "44"
        map["appOS"] = "android"
        RetrofitUtil.getNetSrvice().tempRegisterVersion(map)
                .compose(RxHelper.observableIO2Main(mContext))
                .subscribe(object : BaseObserver<RegisterVersion>() {
                    override fun onSuccess(data: RegisterVersion) {
                        // Exact equality only, so a server version either higher or lower than the
                        // installed code gives false.
                        if(AppUtils.getAppVersionCode() == data.systemVersion){
                            result(true)
                        }else{
                            result(false)
                        }
                    }

                    // Network errors also report false, so callers can't tell a version mismatch
                    // from a failed request.
                    override fun onFailure(errorMsg: String?) {
                        result(false)
                    }
                })
    }
}
