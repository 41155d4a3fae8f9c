package com.ww.tram.newworkerspace.common

import com.ww.tram.activity.ScanCaptureActivity

/**
 * 扫码绑定设备：扫描结果以 RESULT_OK 和 extra "codedContent" 返回
 */
class ScanQRcodeActivity : ScanCaptureActivity()
