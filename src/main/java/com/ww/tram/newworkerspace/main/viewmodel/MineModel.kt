/*
 * Sends user feedback. The API client is built once when the model is created, and feedback posts
 * a parameter map through it as JSON.
 */
package com.ww.tram.newworkerspace.main.viewmodel

import com.google.gson.Gson
import com.ww.baselibrary.base.bean.BaseData
import com.ww.baselibrary.base.network.HttpUtils
import com.ww.tram.newworkerspace.network.MyBaseObserver
import com.ww.tram.newworkerspace.network.RetrofitApi

import okhttp3.MediaType
import okhttp3.RequestBody

class MineModel {

    private var api: RetrofitApi

    init {
        api = HttpUtils.instance.getApi("https://www.service.example/") as RetrofitApi
    }

    /**
     * The map is serialised with Gson into a JSON request body, and HttpUtils.toSubscribe ties the
     * resulting call to the caller's observer.
     */
    fun feedback( map: HashMap<String,String>,observer: MyBaseObserver<BaseData<String>>) {
        val body = RequestBody.create(MediaType.parse("application/json"),Gson().toJson(map))
        val observable = api.feedback(body)
        HttpUtils.toSubscribe(observable,observer)
    }
}
