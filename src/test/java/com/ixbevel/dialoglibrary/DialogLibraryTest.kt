/*
 * Exercises the dialog library through the helpers its callers use: notice, input, list,
 * builder-made and loading dialogs, all shown on one Robolectric activity. Each test shows a
 * dialog, finds its views by resource id through the `v` helpers, clicks them, and checks text,
 * colours, window attributes and whether the dialog is still showing. The loading helper does not
 * hand back its dialog, so those checks take the newest dialog from ShadowDialog. Before they
 * check that a loading dialog has closed, they idle the main looper so that work posted to the
 * main thread has run.
 */
package com.ixbevel.dialoglibrary

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixbevel.dialoglibrary.LoadingDialogUtils
import com.ixbevel.dialoglibrary.NoticeDialogV2
import com.ixbevel.dialoglibrary.R
import com.ixbevel.dialoglibrary.bean.DialogCommonSelectBean
import com.ixbevel.dialoglibrary.demo.DialogFuncOption
import com.ixbevel.dialoglibrary.demo.NoticeDialogDemo
import com.ixbevel.dialoglibrary.demo.NoticeDialogDemoV2
import com.ixbevel.dialoglibrary.demo.NoticeDialogDemoV3
import com.ixbevel.dialoglibrary.interfaces.InputInterfaces
import com.ixbevel.dialoglibrary.interfaces.InputInterfacesResult
import com.ixbevel.dialoglibrary.interfaces.ItemSelectInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J39: the dialog library as its callers use it. */
@RunWith(RobolectricTestRunner::class)
class DialogLibraryTest {
    /**
     * setup() drives the activity through create, start and resume. JUnit makes a new test
     * instance for each method, so each test gets its own activity.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The `!!` turns a missing id into a NullPointerException, so a dialog with the wrong layout
     * fails at the lookup rather than at a later assertion.
     */
    private fun <T : View> Dialog.v(id: Int): T = findViewById<T>(id)!!
    /**
     * Same lookup on a plain View, used for rows inside a RecyclerView.
     */
    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!
    /**
     * Converts the CharSequence to a String so that assertEquals compares contents.
     */
    private fun text(d: Dialog, id: Int) = d.v<TextView>(id).text.toString()

    @Test
    fun sureDialogShowsTextsAndColoursAndSureClickCloses() {
        // Counts how many times the sure listener runs, so the test can check that one click calls
        // it exactly once.
        var clicked = 0
        val d = NoticeDialogDemo.showSureDialog(activity, "提示", "确定删除?", Color.RED, Color.GRAY,
            View.OnClickListener { clicked++ })
        assertTrue(d.isShowing)
        assertEquals("提示", text(d, R.id.title))
        assertEquals("确定删除?", text(d, R.id.content))
        // The sure button must carry the first colour argument as an already resolved colour int.
        assertEquals(Color.RED, d.v<TextView>(R.id.sure).currentTextColor)
        // One click must both run the caller's listener and close the dialog, as the next two
        // checks require.
        d.v<View>(R.id.sure).performClick()
        assertEquals(1, clicked)
        assertFalse(d.isShowing)
        // colour resource ids (V3 defaults) resolve to their colour
        val k = NoticeDialogDemoV3.showKnowDialog(activity, title = "t", content = "c", textSure = "好")
        // The expected value is resolved with getColor, so the button must show the colour itself,
        // not the raw resource id read as a colour.
        assertEquals(activity.getColor(R.color.by_dialog_sure), k.v<TextView>(R.id.sure).currentTextColor)
        assertEquals("好", text(k, R.id.sure))
    }

    @Test
    fun inputDialogTrimsInputAndClosesOnlyWhenTheResultSaysSo() {
        val got = ArrayList<String>()
        // Decides what result returns. The first click returns false and must leave the dialog
        // open; the second returns true and must close it.
        var close = false
        // The content text is the initial input with spaces around it. The first entry of got
        // shows that the callback receives it trimmed as "车一".
        val d = NoticeDialogDemoV3.showInputDialog(activity, title = "名称", content = "  车一 ", textSure = "保存",
            textCancel = "取消", onClickListenerSure = object : InputInterfacesResult {
                override fun result(input: String): Boolean {
                    got.add(input)
                    return close
                }
            })!!
        assertEquals("保存", text(d, R.id.sure))
        // close is still false here, so the dialog must stay up after the sure click.
        d.v<View>(R.id.sure).performClick()
        assertTrue(d.isShowing)
        close = true
        // Replaces the field's text before the second click, so the callback gets the new value
        // rather than the initial content.
        d.v<EditText>(R.id.msg).setText("车二")
        d.v<View>(R.id.sure).performClick()
        // Both calls are recorded in click order, and the spaces are gone from the first.
        assertEquals(listOf("车一", "车二"), got)
        assertFalse(d.isShowing)
        // the first-generation helper: default option, vararg result
        val old = ArrayList<String>()
        // The older helper takes a default DialogFuncOption and reports the input through a vararg
        // callback. The padded text " 车三 " must arrive as the single trimmed string "车三".
        val o = NoticeDialogDemo.showInput(activity, "名称", "请输入", " 车三 ", DialogFuncOption(), object : InputInterfaces {
            override fun result(vararg obj: String) {
                old.addAll(obj)
            }
        })
        // A positive width means an explicit pixel size, because MATCH_PARENT and WRAP_CONTENT are
        // the negative constants -1 and -2.
        assertTrue(o.window!!.attributes.width > 0)
        o.v<View>(R.id.sure).performClick()
        assertEquals(listOf("车三"), old)
    }

    @Test
    fun listDialogShowsRowsAtTheBottomAndReportsThePickedRow() {
        // Two rows, only the second marked selected, so the check mark must be visible on row 1
        // and hidden on row 0.
        val list = arrayListOf(DialogCommonSelectBean("a", "1", "开"), DialogCommonSelectBean("b", "2", "关").apply { select = true })
        var picked: DialogCommonSelectBean<String>? = null
        val d = NoticeDialogDemoV2.showListDialog(activity, list, object : ItemSelectInterface<DialogCommonSelectBean<String>> {
            override fun select(t: DialogCommonSelectBean<String>?): Boolean {
                picked = t
                // The callback returns false, and the dialog is still expected to close after the
                // pick.
                return false
            }
        })
        // The list dialog's window is pinned to the bottom of the screen.
        assertEquals(Gravity.BOTTOM, d.window!!.attributes.gravity)
        val rv = d.v<RecyclerView>(R.id.recyclerview)
        // Under Robolectric the RecyclerView binds no rows until it is measured and laid out. The
        // width is exactly 1080 and the height at most 1920, which leaves room for both rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        assertEquals(2, rv.childCount)
        assertEquals("关", rv.getChildAt(1).v<TextView>(R.id.name).text.toString())
        assertEquals(View.VISIBLE, rv.getChildAt(1).v<View>(R.id.check).visibility)
        assertNotEquals(View.VISIBLE, rv.getChildAt(0).v<View>(R.id.check).visibility)
        rv.getChildAt(1).performClick()
        // assertSame requires the callback to receive the very bean from the caller's list, not an
        // equal copy.
        assertSame(list[1], picked)
        assertFalse(d.isShowing)
    }

    @Test
    fun noticeDialogV2UsesItsLayoutSizeAndAttributeHook() {
        // create returns the dialog without showing it. The size is in pixels, and the attribute
        // hook's gravity must reach the window attributes once the dialog is shown.
        val d = NoticeDialogV2.Builder(activity).setLayoutId(R.layout.by_dialog_know).setWidthHeight(600, 400)
            .addAttribute { it.setGravity(Gravity.TOP) }.create()!!
        d.show()
        assertEquals(600, d.window!!.attributes.width)
        assertEquals(400, d.window!!.attributes.height)
        assertEquals(Gravity.TOP, d.window!!.attributes.gravity)
        // The lookup itself is the check: v throws if the know layout has no sure view.
        d.v<View>(R.id.sure)
    }

    @Test
    fun loadingDialogShowsMessageOrFullAndDismisses() {
        val loading = LoadingDialogUtils(activity)
        // The message passed to show must appear in the dialog's tips view.
        loading.show("加载设备")
        val d = ShadowDialog.getLatestDialog()
        assertTrue(d.isShowing)
        assertEquals("加载设备", text(d, R.id.tips))
        loading.dismiss()
        // Runs any pending main-thread work before checking that the dialog has closed.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(d.isShowing)
        // showFull produces a new newest dialog, whose bottom_line view is GONE.
        loading.showFull()
        val full = ShadowDialog.getLatestDialog()
        assertEquals(View.GONE, full.v<View>(R.id.bottom_line).visibility)
        loading.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(full.isShowing)
    }
}
