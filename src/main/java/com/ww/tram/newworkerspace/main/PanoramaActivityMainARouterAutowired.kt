/*
 * Copies the "lat" and "lng" string extras from a PanoramaActivityMain's intent into its latStr
 * and lngStr fields when ARouter injects it.
 */
package com.ww.tram.newworkerspace.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PanoramaActivityMain$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as PanoramaActivityMain
        // getString falls back to the current field value when the key is absent, and the elvis
        // covers a null Bundle, so a missing extra never clears an earlier value.
        substitute.latStr= substitute.intent.getExtras()?.getString("lat",substitute.latStr)?:substitute.latStr
        substitute.lngStr= substitute.intent.getExtras()?.getString("lng",substitute.lngStr)?:substitute.lngStr
    }


}
