/*
 * Shows a bottom dialog that lets the user pick an installed map app and navigate to a given
 * point. showDialogChoose stores the context and target. It sets one ObservableField per map app
 * from an install check, binds itself into the choose_dialog layout so the layout can read those
 * flags and call clickFun, and then shows the dialog. clickFun must come after showDialogChoose,
 * because it reuses the stored context, coordinates and dialog. It passes the chosen package to
 * OtherNaviUtils.openNav and then dismisses the dialog.
 */
package com.ww.tram.newworkerspace.utils.map

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.baidu.mapapi.model.LatLng
import com.ixbevel.dialoglibrary.NoticeDialog
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.ww.tram.R
import com.ww.tram.databinding.ChooseDialogBinding
import com.ww.tram.newworkerspace.utils.OtherNaviUtils

class MapChooseDialog {

    /**
     * These flags start false and are refreshed on every showDialogChoose call.
     */
    val baiduEnable = ObservableField<Boolean>(false)
    val googleEnable = ObservableField<Boolean>(false)
    val tencentEnable = ObservableField<Boolean>(false)
    val geoEnable = ObservableField<Boolean>(false)

    private var mContext: Context? = null
    private var latLng: LatLng? = null
    private var dialog: NoticeDialog? = null

    fun showDialogChoose(mContext: Context?, latLng: LatLng?) {
        this.mContext = mContext
        this.latLng = latLng

        geoEnable.set(AppUtils.isAppInstalled("com.autonavi.minimap"))
        tencentEnable.set(AppUtils.isAppInstalled("com.tencent.map"))
        googleEnable.set(AppUtils.isAppInstalled("com.google.android.apps.maps"))
        baiduEnable.set(AppUtils.isAppInstalled("com.baidu.BaiduMap"))

        // With a null context the flags are still updated, but no dialog is built, so dialog keeps
        // whatever value it had before.
        mContext?.let {
            val view = LayoutInflater.from(mContext).inflate(R.layout.choose_dialog, null)
            val binding = DataBindingUtil.bind<ChooseDialogBinding>(view)
            binding?.a = this

            dialog = NoticeDialog.Builder(it).create()
            // Throws NullPointerException if the inflated view could not be bound.
            dialog?.setContentView(binding?.root ?: throw NullPointerException())

            // The width is the screen width minus 25dp; for example, a 1080 px wide screen at
            // density 3 gives 1080 - 75 = 1005 px.
            dialog?.setWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(25f))
            dialog?.setGravity(Gravity.BOTTOM)
            dialog?.show()
        }

    }

    /**
     * Type 0 picks Google, 1 Baidu, 2 Tencent and 3 com.autonavi.minimap. A null latLng throws
     * NullPointerException before navigation starts. Any other type skips navigation but still
     * dismisses the dialog.
     */
    fun clickFun(view: View, type: Int) {
        when (type) {
            0 -> OtherNaviUtils.openNav(
                mContext,
                latLng?.latitude ?: throw NullPointerException(),
                latLng?.longitude ?: throw NullPointerException(),
                "",
                0,
                "com.google.android.apps.maps"
            )
            1 -> OtherNaviUtils.openNav(
                mContext,
                latLng?.latitude ?: throw NullPointerException(),
                latLng?.longitude ?: throw NullPointerException(),
                "",
                0,
                "com.baidu.BaiduMap"
            )
            2 -> OtherNaviUtils.openNav(
                mContext,
                latLng?.latitude ?: throw NullPointerException(),
                latLng?.longitude ?: throw NullPointerException(),
                "",
                0,
                "com.tencent.map"
            )
            3 -> OtherNaviUtils.openNav(
                mContext,
                latLng?.latitude ?: throw NullPointerException(),
                latLng?.longitude ?: throw NullPointerException(),
                "",
                0,
                "com.autonavi.minimap"
            )
        }

        dialog?.dismiss()
    }
}
