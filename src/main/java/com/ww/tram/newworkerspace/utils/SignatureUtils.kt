/*
 * Checks at runtime that the running app's signature matches the one registered for its package
 * name. The constructor fills a table of package name, expected signature and display name.
 * checkSHA1 reads the actual signatures and package name through AppUtils, picks the table entry
 * for that package and hands both values to checkSignature. On a mismatch, checkSignature logs and
 * shows a toast.
 */
package com.ww.tram.newworkerspace.utils

import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.ww.tram.newworkerspace.utils.signature.AppSignatureBean

class SignatureUtils {
    private val appList = ArrayList<AppSignatureBean>()

    init {
        appList.clear()
        appList.add(
            AppSignatureBean(
                "com.ww.tram",
                "A1:DD:73:2A:0E:3D:8E:A5:4F:57:27:B5:78:CD:39:4D:ED:38:F5:BC",
                "风控行车"
            )
        )
        appList.add(
            AppSignatureBean(
                "com.evapp",
                "FE:01:4D:9B:5D:DA:5A:CF:FD:55:A6:2A:F4:17:F7:B2:4F:98:A5:80",
                "护车宝"
            )
        )
    }

    fun checkSHA1() {
        val appSignaturesSHA1 = AppUtils.getAppSignaturesSHA1()
        val appPackageName = AppUtils.getAppPackageName()
        // A package with no table entry skips the comparison; the log line below runs either way.
        appList.firstOrNull { it.packageName == appPackageName }?.apply {
            //判断签名证书是否与实际包名一致
            checkSignature(appSignaturesSHA1.toString(), appSignature)
        }

        Log.e("--------", AppUtils.getAppName() + "kotlin")
    }

    private fun checkSignature(appSignature: String?, targetSignature: String?) {
        // A null actual value counts as a mismatch; otherwise the expected text may appear
        // anywhere in the actual string.
        val check = appSignature?.contains(targetSignature.toString()) ?: false
        if (!check) {
            Log.e("--------", AppUtils.getAppName() + "app签名与包名不匹配")
            ToastUtils.showShort(AppUtils.getAppName() + "app签名与包名不匹配")
            return
        }
    }

}
