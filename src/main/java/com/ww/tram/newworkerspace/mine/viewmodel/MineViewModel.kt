/*
 * Sends feedback through MineModel and posts the outcome into feedbackLiveData, which observers
 * read for either success or failure.
 */
package com.ww.tram.newworkerspace.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ww.baselibrary.base.bean.BaseData
import com.ww.baselibrary.base.bean.BaseProcessData
import com.ww.tram.newworkerspace.BaseViewModel
import com.ww.tram.newworkerspace.main.viewmodel.MineModel
import com.ww.tram.newworkerspace.network.MyBaseObserver

class MineViewModel : BaseViewModel() {

    val mineModel = MineModel()

    var feedbackLiveData = MutableLiveData<BaseProcessData<String>>()
    /**
     *  反馈
     */
    fun feedback(map: HashMap<String, String>,requestType: String) {
        // requestType is given both to the observer and to success or faild, so the posted state
        // can be matched to the request that caused it.
        mineModel.feedback(map, object : MyBaseObserver<BaseData<String>>(requestType) {
            override fun onSuccess(msg: String?, code: Int, t: BaseData<String>) {
                success(feedbackLiveData, msg, t.data, requestType)
            }

            override fun onFail(msg: String?, code: Int, t: BaseData<String>?) {
                // t may be null on failure, so the posted data is null in that case.
                faild(feedbackLiveData, msg, t?.data, requestType)
            }
        })
    }
}
