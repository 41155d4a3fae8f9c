/*
 * Sends feedback maps through MineModel and publishes each outcome into feedbackLiveData using
 * BaseViewModel's success and faild helpers, passing the caller's requestType through unchanged.
 */
package com.ww.tram.newworkerspace.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ww.baselibrary.base.bean.BaseData
import com.ww.baselibrary.base.bean.BaseProcessData
import com.ww.tram.newworkerspace.BaseViewModel
import com.ww.tram.newworkerspace.network.MyBaseObserver

class MineViewModel : BaseViewModel() {
    val mineModel = MineModel()
    var feedbackLiveData: MutableLiveData<BaseProcessData<String>> = MutableLiveData<BaseProcessData<String>>()

    fun feedback(map: HashMap<String, String>, requestType: String) {
        mineModel.feedback(map, object : MyBaseObserver<BaseData<String>>(requestType) {
            override fun onSuccess(msg: String?, code: Int, t: BaseData<String>) {
                success(feedbackLiveData, msg, t.data, requestType)
            }

            override fun onFail(msg: String?, code: Int, t: BaseData<String>?) {
                // A failure may arrive without a response body, so null data is forwarded to faild
                // instead of being read from t.
                faild(feedbackLiveData, msg, t?.data, requestType)
            }

        })
    }
}
