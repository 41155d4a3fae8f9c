/*
 * Custom layout that shows a paged list of instruction records for one device. The caller sets the
 * imei, calls show() to build the adapter, and uses refresh() or nextPage() to get request
 * parameters. It then passes each response to addNewData or addData, and asks isCanLoadMore
 * whether to request another page. Both data methods change the shared instructionBeanList and
 * then notify the adapter. Taps on a record's value views go to the listener registered through
 * itemClick.
 */
package com.ww.instructlibrary.v3.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.ixbevel.utilslibrary.utils.AppResUtils
import com.ww.instructbaselibrary.interfaces.InstructHttpInterface
import com.ww.instructlibrary.R
import com.ww.instructlibrary.bean.InstructionRecordBean
import com.ww.instructlibrary.lang.LanguageInstructConst
import com.ww.instructlibrary.utils.TimeUtils
import com.ww.instructlibrary.utils.recyclerview.InstructCommonAdapter
import com.ww.instructlibrary.v3.interfaces.InstructHistoryInterFace

/**
 * 指令历史记录页面
 */
open class InstructHistoryView(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs), InstructHistoryInterFace {
    /**
     * Sent as the page size and also used as the threshold that decides isCanLoadMore.
     */
    private var pageSize = 10
    /**
     * Page numbers start at 1. refresh resets this to 1, and nextPage increments it.
     */
    private var currentPage = 1
    private var imei: String? = null
    private var isCanLoadMore = false
    /**
     * Handed to the adapter in initRecyclerView. addData and addNewData change this list and then
     * notify the adapter.
     */
    private var instructionBeanList: ArrayList<InstructionRecordBean> = arrayListOf()
    var instructHttpInterface: InstructHttpInterface? = null
    /**
     * Registered through itemClick and called with the clicked child view and its record.
     */
    internal var resultListener : (((View, InstructionRecordBean) -> Unit)?) = null
    internal var mRecyclerView: RecyclerView? = null
    private var adapterCommon : InstructCommonAdapter<InstructionRecordBean>? = null
    /**
     * Read only when show() builds the adapter, so setItemId must be called before show().
     */
    private var itemId = R.layout.v3_layout_history_item       // itemLayout
    fun setItemId(@LayoutRes itemId: Int) {
        this.itemId = itemId
    }

    private var iconRes = 0

    /**
     * -1 means no custom empty layout, and setEmptyLayoutId skips that value.
     */
    private var emptyLayoutId = 0

    init {
        // Inflated with attachToRoot false and then added explicitly, so the inflated root becomes
        // this layout's child.
        val view = LayoutInflater.from(context).inflate(R.layout.v3_item_instruct_his_view, this, false)
        this.addView(view)
        mRecyclerView = view.findViewById(R.id.recycler_view)
        initListener()
        iconRes = R.drawable.img_no_msg
        emptyLayoutId = -1
    }

    /**
     * Until this is called adapterCommon is null. Data methods still fill the list but do not
     * notify, and the empty-layout setters do nothing.
     */
    fun show() {
        initRecyclerView()
        initView()
    }

    private fun initRecyclerView() {
        // Constructing this adapter runs the base init, which calls the initRecyclerView override
        // below and attaches the adapter to mRecyclerView.
        adapterCommon = object : InstructCommonAdapter<InstructionRecordBean>(context, itemId, instructionBeanList) {
            override fun convertView(holder: MineBaseViewHolder, instructionBean: InstructionRecordBean) {
                holder.setText(R.id.name, instructionBean.instructionName)
                holder.setText(R.id.imei, instructionBean.imei)
                holder.setText(R.id.time, TimeUtils.getSimpleTime(instructionBean.sendTime))
                holder.setText(R.id.send, instructionBean.senderRiskAccount)
                holder.setText(R.id.status, getStatusLabel(instructionBean.status))
                holder.setText(R.id.style, instructionBean.request)
                // An empty response is shown as blank text.
                holder.setText(R.id.response_msg, if (TextUtils.isEmpty(instructionBean.response)) "" else instructionBean.response)

                holder.setText(R.id.name_label, getStringRes(LanguageInstructConst.instructString10015))
                holder.setText(R.id.imei_label, getStringRes(LanguageInstructConst.instructString10016))
                holder.setText(R.id.time_label, getStringRes(LanguageInstructConst.instructString10017))
                holder.setText(R.id.send_label, getStringRes(LanguageInstructConst.instructString10018))
                holder.setText(R.id.status_label, getStringRes(LanguageInstructConst.instructString10019))
                holder.setText(R.id.style_label, getStringRes(LanguageInstructConst.instructString10020))
                holder.setText(R.id.response_msg_label, getStringRes(LanguageInstructConst.instructString10021))
                holder.setText(R.id.response_time_label, getStringRes(LanguageInstructConst.instructString10022))
                // A responseTime of 0 or less shows blank text instead of a formatted time.
                holder.setText(R.id.response_time, if (instructionBean.responseTime > 0) TimeUtils.getSimpleTime(instructionBean.responseTime) else "")

                // Registers the eight value views for child clicks, which reach onItemChildClick
                // below.
                holder.addOnClickListener(R.id.response_time, R.id.response_msg, R.id.style, R.id.status, R.id.send, R.id.time, R.id.imei, R.id.name)
            }

            override fun onItemChildClick(view: View, position: Int) {
                super.onItemChildClick(view, position)
                resultListener?.invoke(view, getItem(position))
            }

            override fun initRecyclerView(mContext: Context, adapter: RecyclerView.Adapter<MineBaseViewHolder>) {
                initRecyclerViewV(mRecyclerView)
                // Overrides the isUseEmpty(true) set by the base init, so the empty view stays
                // hidden until addData or addNewData turns it back on.
                isUseEmpty(false)
            }

            /**
             * 获取转态提示
             */
            private fun getStatusLabel(status: Int) : String {
                // Status 0 and any unlisted value share one label. For example, status 5 shows the
                // same text as 0.
                return when (status) {
                    0 -> getStringRes(LanguageInstructConst.instructString10012)
                    1 -> getStringRes(LanguageInstructConst.instructString10013)
                    -1 -> getStringRes(LanguageInstructConst.instructString10014)
                    else -> getStringRes(LanguageInstructConst.instructString10012)
                }
            }
        }
    }

    /**
     * 自定义空数据布局文件
     */
    fun setNoDataLayoutId(@LayoutRes resId: Int) {
        // Has no effect before show() has created the adapter.
        adapterCommon?.addEmptyView(resId)
    }

    /**
     * 获取多语言
     */
    internal fun getStringRes(resId: Int): String {
        // Looks up the string in the LanguageInstructConst group.
        return AppResUtils.getStringBySdk("LanguageInstructConst", resId)
    }

    override fun refresh(): HashMap<String, Any> {
        // Only logs when imei is empty. The map is still built, and a null imei becomes the string
        // "null".
        checkParam()
        // With the defaults the map holds needCount "true", pageSize "10" and currentPage "1".
        currentPage = 1
        val map = HashMap<String, Any>()
        map["needCount"] = "true"
        map["imei"] = imei.toString()
        map["pageSize"] = "" + pageSize
        map["currentPage"] = "$currentPage"
        return map
    }

    override fun nextPage(): HashMap<String, Any> {
        checkParam()
        val map = HashMap<String, Any>()
        map["needCount"] = "true"
        map["imei"] = imei.toString()
        map["pageSize"] = "" + pageSize
        // Increments before the map is built, so the first call after refresh requests page 2, and
        // two calls without loading data skip a page.
        currentPage++
        map["currentPage"] = "$currentPage"
        return map
    }

    /**
     * 追加分页数据
     */
    fun addData(data: List<InstructionRecordBean>?) {
        // A page of at least pageSize items enables more loading. With pageSize 10, 10 items give
        // true and 7 give false. A null list leaves the data unchanged and gives false.
        adapterCommon?.isUseEmpty(true)
        isCanLoadMore = false
        if (data != null) {
            if (data.size >= pageSize) {
                isCanLoadMore = true
            }
            instructionBeanList.addAll(data)
        }
        adapterCommon?.notifyDataSetChanged()
    }

    /**
     * 添加新数据
     */
    fun addNewData(data: List<InstructionRecordBean>?) {
        adapterCommon?.isUseEmpty(true)
        // Drops the old records before the new first page is added, using the same pageSize rule
        // as addData.
        instructionBeanList.clear()
        isCanLoadMore = false
        if (data != null) {
            if (data.size >= pageSize) {
                isCanLoadMore = true
            }
            instructionBeanList.addAll(data)
        }
        adapterCommon?.notifyDataSetChanged()
    }

    override fun isCanLoadMore(): Boolean {
        return isCanLoadMore
    }

    override fun itemClick(resultListener: ((View, InstructionRecordBean) -> Unit)?) {
        this.resultListener = resultListener
    }

    fun setDefaultNoDataIcon(@DrawableRes iconRes: Int) {
        this.iconRes = iconRes
    }

    fun setEmptyLayoutId(@LayoutRes emptyLayoutId: Int) {
        this.emptyLayoutId = emptyLayoutId
        // Any value except -1 replaces the adapter's empty view, but only once show() has created
        // the adapter.
        if (emptyLayoutId != -1) {
            adapterCommon?.addEmptyView(emptyLayoutId)
        }
    }

    override fun setImei(imei: String?) {
        this.imei = imei;
    }

    private fun checkParam() {
        // Only logs. It does not stop the caller from building the request.
        if (TextUtils.isEmpty(imei)) {
            Log.e("TAG_INSTRUCT", "查询历史，设备号不能为空")
        }
    }

    // 初始化监听
    private fun initListener() {}

    // 初始化View
    private fun initView() {}
}
