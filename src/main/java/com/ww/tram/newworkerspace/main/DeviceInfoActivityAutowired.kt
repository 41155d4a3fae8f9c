/*
 * Copies the "imei" extra from a DeviceInfoActivity's intent into its imei field, through
 * ARouter's ISyringe injection interface.
 */
package com.ww.tram.newworkerspace.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DeviceInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    /**
     * The object must be a DeviceInfoActivity, or the cast throws; with no extras or no "imei" key
     * the field keeps its current value.
     */
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as DeviceInfoActivity
        substitute.imei =
                if (null == substitute.intent.extras) substitute.imei else substitute
                        .intent.extras!!.getString("imei", substitute.imei)
    }
}
