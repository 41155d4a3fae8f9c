package com.ww.baselibrary.uitls.eventbus

/**
 * 事件总线消息：code 为事件码，data 为附带的数据
 */
class Event<T> @JvmOverloads constructor(var code: Int, var data: T? = null)
