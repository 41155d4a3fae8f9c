package com.ww.tram.newworkerspace.utils.signature

/** 应用包名、签名 SHA1 与名称 */
class AppSignatureBean(val packageName: String, val appSignature: String, val name: String)
