/*
 * Implements ARouter's ISyringe for WebViewActivity: inject receives the activity and copies the
 * "url" and "title" extras into url and mTitle. When there are no extras, or a key is missing, the
 * field keeps its current value, because that value is passed as the default.
 */
package com.ww.tram.newworkerspace.common

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        // Looked up on every injection; the two fields read here are plain strings.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WebViewActivity
        substitute.url = if (null == substitute.intent.extras) substitute.url else substitute.intent
            .extras?.getString("url", substitute.url) as String
        substitute.mTitle = if (null == substitute.intent.extras) substitute.mTitle else substitute.intent
            .extras?.getString("title", substitute.mTitle) as String
    }
}
