/*
 * Wraps the default EventBus. register checks first, so registering a subscriber twice does
 * nothing instead of throwing; unregister and sendEvent pass straight through.
 */
package com.ww.tram.newworkerspace.utils.eventbus

import org.greenrobot.eventbus.EventBus

/**
 * 事件总线的注册、注销与发送
 */
object EventBusUtil {

    @JvmStatic
    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    @JvmStatic
    fun unregister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }

    @JvmStatic
    fun sendEvent(event: Event<*>) {
        EventBus.getDefault().post(event)
    }
}
