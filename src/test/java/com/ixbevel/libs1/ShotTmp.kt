package com.ixbevel.libs1

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.ixbevel.dialoglibrary.LoadingDialogUtils
import com.ixbevel.dialoglibrary.bean.DialogCommonSelectBean
import com.ixbevel.dialoglibrary.demo.NoticeDialogDemo
import com.ixbevel.dialoglibrary.demo.NoticeDialogDemoV3
import com.ixbevel.dialoglibrary.interfaces.ItemSelectInterface
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class ShotTmp {
    private fun shot(d: Dialog, name: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val v = d.window!!.decorView
        println("SHOT $name ${v.width}x${v.height}")
        val b = Bitmap.createBitmap(maxOf(v.width, 1), maxOf(v.height, 1), Bitmap.Config.ARGB_8888)
        v.draw(Canvas(b))
        FileOutputStream(File("/tmp/libs1/$name.png")).use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun shots() {
        val a = Robolectric.buildActivity(Activity::class.java).setup().get()
        shot(NoticeDialogDemo.showSureDialog(a, "提示", "确定删除该设备吗?", 0xFF0155FF.toInt(), 0xFF888888.toInt(), {}), "sure")
        shot(NoticeDialogDemoV3.showInputDialog(a, title = "名称", content = "车一", textSure = "保存", textCancel = "取消")!!, "input")
        val list = arrayListOf(DialogCommonSelectBean("a", "1", "开"), DialogCommonSelectBean("b", "2", "关").apply { select = true })
        shot(NoticeDialogDemoV3.showListDialog(a, list = list, selectListener = object : ItemSelectInterface<DialogCommonSelectBean<String>> {
            override fun select(t: DialogCommonSelectBean<String>?) = true }), "list")
        LoadingDialogUtils(a).show("加载中")
        shot(ShadowDialog.getLatestDialog(), "loading")
    }
}
