/*
 * Tests the utilslibrary RecyclerView adapters against one RecyclerView that the test owns. The
 * anonymous adapters attach themselves to rv from their initRecyclerView override through
 * RecyclerViewHelper.initRecyclerViewV; the test never sets an adapter directly. After an adapter
 * is built, layout() measures and lays out rv so that rows are bound and can be read and clicked.
 * The three tests cover a single-layout adapter with click reporting, the empty view switching
 * from no-data to the network message with a reload action, and a multi-type adapter that picks a
 * layout for each item type.
 */
package com.ixbevel.utilslibrary

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.ixbevel.utilslibrary.R
import com.ixbevel.utilslibrary.recycler.RecyclerViewHelper
import com.ixbevel.utilslibrary.recycler.adapter.AppCommonMultiAdapter
import com.ixbevel.utilslibrary.recycler.adapter.YFCommonAdapter
import com.ixbevel.utilslibrary.utils.AppResUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J43: the utilslibrary adapters. */
@RunWith(RobolectricTestRunner::class)
class AdapterTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Created on the activity's context but never attached to a window, so rows only appear when
     * layout() is called.
     */
    private val rv = RecyclerView(activity)

    /**
     * Exact 1080 by 1920 bounds, so every row of these short lists fits and gets bound.
     */
    private fun layout() {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
    }

    /**
     * The constructor is given the data and one row layout. The list only appears in rv because
     * the override below hands the adapter to RecyclerViewHelper.
     */
    private fun adapter(data: MutableList<String>, clicks: MutableList<Int>) =
        object : YFCommonAdapter<String>(activity, R.layout.by_item_single_list, data) {
            override fun initRecyclerView(mContext: Context, adapter: RecyclerView.Adapter<MineBaseViewHolder>) {
                RecyclerViewHelper.initRecyclerViewV(mContext, rv, true, adapter)
            }
            override fun convertView(holder: MineBaseViewHolder, item: String) {
                // Writes each item into the row's name view, which the first test reads back.
                holder.setText(R.id.name, item)
            }
            override fun onItemClick(view: View?, position: Int) {
                // Positions are recorded in click order and are zero-based.
                clicks.add(position)
            }
        }

    @Test
    fun commonAdapterAttachesItselfShowsRowsAndReportsClicks() {
        val clicks = ArrayList<Int>()
        adapter(mutableListOf("车一", "车二", "车三"), clicks)
        layout()
        assertEquals(3, rv.childCount)
        assertEquals("车二", rv.getChildAt(1).findViewById<TextView>(R.id.name)!!.text.toString())
        // Clicking the third child must report position 2.
        rv.getChildAt(2).performClick()
        assertEquals(listOf(2), clicks)
    }

    @Test
    fun emptyListShowsNoDataOrTheNetworkMessageWithReload() {
        // AppResUtils is set up with the activity before the empty view is created; only this test
        // needs it.
        AppResUtils.init(activity)
        var reloads = 0
        val a = adapter(mutableListOf(), ArrayList())
        // With an empty list, the only child after layout is the empty view, whose reload button
        // runs this listener.
        a.initEmptyViewUtils(View.OnClickListener { reloads++ })
        layout()
        assertEquals(1, rv.childCount)
        val empty = rv.getChildAt(0)
        // The empty view's parts are found by tag strings, not by ids.
        assertEquals(View.VISIBLE, empty.findViewWithTag<View>("nodata_layout")!!.visibility)
        assertEquals(View.GONE, empty.findViewWithTag<View>("network_layout")!!.visibility)
        // Clearing the shadow's active network info makes the device appear offline. The same
        // empty view must then switch to the network layout and show yf_string_10001.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        a.notifyDataSetChanged()
        layout()
        // `empty` still refers to the child found before the refresh, so the empty view object is
        // kept and only its contents change.
        assertEquals(View.VISIBLE, empty.findViewWithTag<View>("network_layout")!!.visibility)
        assertEquals(activity.getString(R.string.yf_string_10001), empty.findViewWithTag<TextView>("msg")!!.text.toString())
        // The reload tag's click must run the caller's listener exactly once.
        empty.findViewWithTag<View>("reload")!!.performClick()
        assertEquals(1, reloads)
    }

    /**
     * A row's type is fixed when it is built, and getItemType returns it. Kotlin exposes this as
     * the itemType that convertView reads.
     */
    class Row(val text: String, private val type: Int) : AppCommonMultiAdapter.AppMultiItemEntity {
        override fun getItemType() = type
    }

    @Test
    fun multiAdapterInflatesEachRowTypeWithItsLayout() {
        // Two rows, with types 1 and 2, so each of the two registered layouts is inflated once.
        object : AppCommonMultiAdapter<Row>(activity, listOf(Row("标题", 1), Row("开关", 2))) {
            override fun initItemType() {
                // Type 1 uses the single-list row layout, which has a name view. Type 2 uses the
                // dialog know layout, which has a title view.
                addItemType(1, R.layout.by_item_single_list)
                addItemType(2, R.layout.by_dialog_know)
            }
            override fun convertView(holder: MineBaseViewHolder, item: Row) {
                // Chooses the target id by type, because each layout has only its own id.
                holder.setText(if (item.itemType == 1) R.id.name else R.id.title, item.text)
            }
            override fun initRecyclerView(mContext: Context, adapter: RecyclerView.Adapter<MineBaseViewHolder>) {
                RecyclerViewHelper.initRecyclerViewV(mContext, rv, false, adapter)
            }
        }
        layout()
        assertEquals("标题", rv.getChildAt(0).findViewById<TextView>(R.id.name)!!.text.toString())
        assertEquals("开关", rv.getChildAt(1).findViewById<TextView>(R.id.title)!!.text.toString())
    }
}
