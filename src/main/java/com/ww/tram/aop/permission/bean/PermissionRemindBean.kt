package com.ww.tram.aop.permission.bean

/**
 * 申请权限前向用户说明的标题与内容
 */
class PermissionRemindBean(val title: String?, val content: String?)
