/*
 * Copies the "imei", "name", "status", "lat", "lng" and "iconType" extras from the launching
 * intent into the matching TravelPlaybackActivity fields.
 */
package com.ww.tram.newworkerspace.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TravelPlaybackActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    /**
     * When the intent has no extras, or a key is absent or null, getString's default keeps the
     * field's current value.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TravelPlaybackActivity
        substitute.imei = if (null == substitute.intent.extras) substitute.imei else substitute.intent.extras!!.getString("imei", substitute.imei)
        substitute.name = if (null == substitute.intent.extras) substitute.name else substitute.intent.extras!!.getString("name", substitute.name)
        substitute.status = if (null == substitute.intent.extras) substitute.status else substitute.intent.extras!!.getString("status", substitute.status)
        substitute.lat = if (null == substitute.intent.extras) substitute.lat else substitute.intent.extras!!.getString("lat", substitute.lat)
        substitute.lng = if (null == substitute.intent.extras) substitute.lng else substitute.intent.extras!!.getString("lng", substitute.lng)
        substitute.iconType = if (null == substitute.intent.extras) substitute.iconType else substitute.intent.extras!!.getString("iconType", substitute.iconType)
    }
}
