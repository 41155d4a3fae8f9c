package com.ww.tram.newworkerspace.interfaces

import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

/**
 * 刷新/加载状态监听，只需重写关心的方法
 */
open class OnMultiListenerfinish : SimpleMultiListener()
