/*
 * Base ViewModel whose helpers publish a request outcome to a LiveData as one BaseProcessData.
 * That value holds a success flag, the payload, a message and the request type, and can also carry
 * the raw BaseData.
 */
package com.ww.tram.newworkerspace

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ww.baselibrary.base.bean.BaseData
import com.ww.baselibrary.base.bean.BaseProcessData

open class BaseViewModel : ViewModel() {

    fun <T> success(liveData: MutableLiveData<BaseProcessData<T>>, msg: String?, t: T?, mRequestType: String) {
        // Assigning value rather than calling postValue means these helpers must be called on the
        // main thread.
        liveData.value = BaseProcessData<T>(true,t,msg, mRequestType);
    }

    fun <T> success(liveData: MutableLiveData<BaseProcessData<T>>, msg: String?, t: T?, mRequestType: String,baseData:BaseData<T>?) {
        liveData.value = BaseProcessData<T>(true,t,msg, mRequestType,baseData);
    }


    /**
     * Same as success, but with the flag false; a payload can still be passed along with the
     * failure.
     */
    fun <T> faild(liveData: MutableLiveData<BaseProcessData<T>>, msg: String?, t: T?, mRequestType: String) {
        liveData.value = BaseProcessData<T>(false,t,msg, mRequestType);
    }

    fun <T> faild(liveData: MutableLiveData<BaseProcessData<T>>, msg: String?, t: T?, mRequestType: String,baseData:BaseData<T>?) {
        liveData.value = BaseProcessData<T>(false,t,msg, mRequestType,baseData);
    }
}
