package com.ww.tram.newworkerspace.utils.eventbus

/**
 * 事件总线消息：code 见 EventCode，data 为附带的数据
 */
class Event<T> @JvmOverloads constructor(var code: Int, var data: T? = null)
