package com.ww.tram.newworkerspace.common

import com.ww.tram.activity.ScanCaptureActivity

/**
 * 扫码登录：扫描到的 IMEI 以 RESULT_OK 和 extra "codedContent" 返回
 */
class ScanQRcodeLoginActivity : ScanCaptureActivity()
