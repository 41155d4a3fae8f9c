/*
 * Adapter for SettingBean rows that binds nothing itself: convert hands each holder and item, plus
 * the adapter's whole data list, to adapterInterface.
 */
package com.ww.tram.newworkerspace.adapter

import android.content.Context
import android.view.LayoutInflater

import com.chad.library.adapter.base.BaseViewHolder
import com.ww.tram.R
import com.ww.tram.newworkerspace.base.adapter.MineBaseQuickAdapter
import com.ww.tram.newworkerspace.bean.device.SettingBean

class DeviceSettingAdapter(mContext: Context, layoutResId: Int, data: MutableList<SettingBean>?) :
    MineBaseQuickAdapter<SettingBean, BaseViewHolder>(layoutResId, data) {
    init {
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_bg_white, null)
        setBgWhite()
        isUseEmpty(false)
    }


    interface AdapterInterface<T>{
        fun convert(holder: BaseViewHolder,o:T,data:List<T>)
    }

    /**
     * Must be set before rows bind; while null, rows keep their inflated layout.
     */
    var adapterInterface:AdapterInterface<SettingBean>? = null

    override fun convert(holder: BaseViewHolder, o: SettingBean) {
        adapterInterface?.let { it.convert(holder,o,data) }
    }

}
