/*
 * Holds a logged-in user's id and mobile, both nullable and mutable.
 */
package com.ww.tram.newworkerspace.bean.login

/**
 * 登录用户
 */
class UserBean {
    var id: String? = null
    var mobile: String? = null
}
