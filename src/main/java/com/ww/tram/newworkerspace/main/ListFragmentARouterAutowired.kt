/*
 * Sets ListFragment.isSelect from the fragment's "isSelect" argument when ARouter injects the
 * fragment.
 */
package com.ww.tram.newworkerspace.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the target class name plus "$$ARouter$$Autowired"
class `ListFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute = target as ListFragment
        // getBoolean yields false when the key is absent. The !! throws if the fragment has no
        // arguments Bundle.
        substitute.isSelect = substitute.arguments!!.getBoolean("isSelect")
    }
}
