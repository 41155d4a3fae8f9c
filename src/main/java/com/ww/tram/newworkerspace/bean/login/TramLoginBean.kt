/*
 * Carries the app login token and the user object, both null until set.
 */
package com.ww.tram.newworkerspace.bean.login

/**
 * 登录信息
 */
class TramLoginBean {

    var appLoginToken: String? = null

    var userC: UserBean? = null
}
