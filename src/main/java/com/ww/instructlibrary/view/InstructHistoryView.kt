/*
 * Shows a pull-to-refresh, paged list of instruction records for one imei, fetched through the
 * InstructInterfaceV2 held by InstructConstUtils. Construction registers the refresh header and
 * footer styles, inflates the layout, hooks pull-down and pull-up to request, and builds an
 * adapter over instructionBeanList. At construction the owner becomes the host FragmentActivity if
 * there is one. The setter check throws when InstructConstUtils.isV2 is set but no interface is
 * set. A caller starts loading with showInstructView or setImeiAndStartView, which resets to page
 * 1; the result callback clears or appends to the shared list, notifies the adapter and closes the
 * refresh or load-more state.
 */
package com.ww.instructlibrary.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.ww.instructlibrary.R
import com.ww.instructlibrary.bean.InstructionRecordBean
import com.ww.instructlibrary.interfaces.InstructInterfaceV2
import com.ww.instructlibrary.interfaces.LoadingInstructRecordInterface
import com.ww.instructlibrary.interfaces.ResultInstructRecordInterface
import com.ww.instructlibrary.utils.InstructConstUtils
import com.ww.instructlibrary.utils.TimeUtils
import com.ww.instructlibrary.utils.recyclerview.InstructCommonAdapter
import me.leefeng.lfrecyclerviewv1.MultiViewHelper

class InstructHistoryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : RelativeLayout(context, attrs) {

    private var loadingInstructRecordInterface: LoadingInstructRecordInterface? = null
    private var adapterCommon: InstructCommonAdapter<InstructionRecordBean>? = null
    private var multiViewHelper: MultiViewHelper? = null
    /**
     * Read by the result callback: false clears the list before adding the page, true appends to
     * it.
     */
    private var isLoadMore = false
    private var instructInterfaceV2: InstructInterfaceV2? = null
    private var imei: String? = ""
    private var owner: LifecycleOwner? = null

    private var pageSize = 10
    /**
     * Pages count from 1; refresh and the show methods reset to 1, and load-more adds one.
     */
    private var currentPage = 1
    /**
     * The adapter is built over this same list instance, so it is changed in place with clear and
     * addAll, never reassigned.
     */
    private var instructionBeanList = arrayListOf<InstructionRecordBean>()
    lateinit var mRecyclerView: RecyclerView
    private var refreshLayout: SmartRefreshLayout? = null
    private var iconRes: Int = 0
    init {
        // Runs before inflation so the default header and footer creators are in place when the
        // SmartRefreshLayout in the layout is created.
        initConfig()

        val view =
            LayoutInflater.from(context).inflate(R.layout.item_instruct_his_view, this, false)
        this.addView(view)
        mRecyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The inflated view is already a child of this view, so this lookup finds the refresh
        // layout inside it.
        refreshLayout = findViewById(R.id.refresh_layout)

        initListener()
        // Runs after mRecyclerView is assigned, because the adapter's initRecyclerView override
        // passes that field on.
        initRecyclerView()
        releaseOwner()
        initView()
        iconRes = R.drawable.img_no_msg
    }
    private fun initConfig() {
        // These defaults are static, so they apply to every SmartRefreshLayout created afterwards,
        // not just this one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.run {
                //这里修改刷新头样式
                setPrimaryColorsId(android.R.color.transparent, android.R.color.black) //设置没有拉出来的背景色和文字颜色
                // run returns this header as its last expression, so it becomes the created
                // header.
                ClassicsHeader(context)
            }
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            //设置加载更多的样式
            ClassicsFooter(context).setDrawableSize(20f)
        }
    }

    private fun initListener() {
        refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull-down always reloads from page 1 and replaces the list.
                currentPage = 1
                isLoadMore = false
                request()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isLoadMore = true
                // The page is bumped before the request; if that load fails the callback subtracts
                // one again, e.g. a failed page 3 leaves currentPage at 2, so the next pull asks
                // for 3 again.
                currentPage += 1
                request()
            }

        })
    }
    private fun initView() {
        // Without isV2, instructInterfaceV2 stays null and request shows loading but sends
        // nothing.
        if (InstructConstUtils.isV2) {
            instructInterfaceV2 = InstructConstUtils.instructInterfaceV2
            if (instructInterfaceV2 == null) {
                throw RuntimeException("请设置 InstructConstUtils.setInstructInterfaceV2()")
            }
        }
    }
    private fun initRecyclerView() {
        adapterCommon = object :
            InstructCommonAdapter<InstructionRecordBean>(context, R.layout.v3_layout_history_item, instructionBeanList) {
            override fun convertView(holder: MineBaseViewHolder, instructionBean: InstructionRecordBean) {
                holder.setText(R.id.name, instructionBean.instructionName)
                holder.setText(R.id.imei, instructionBean.imei)
                holder.setText(R.id.time, TimeUtils.getSimpleTime(instructionBean.sendTime))
                holder.setText(R.id.send, instructionBean.senderRiskAccount)
                holder.setText(R.id.status, getStatusLabel(instructionBean.status))
                holder.setText(R.id.style, instructionBean.request)
                // An empty or null response shows a blank field.
                holder.setText(
                    R.id.response_msg, if (TextUtils.isEmpty(instructionBean.response)) "" else
                        instructionBean.response
                )
                // A responseTime of zero or less shows a blank field instead of a formatted zero
                // time.
                holder.setText(
                    R.id.response_time, if (instructionBean.responseTime > 0) TimeUtils.getSimpleTime(
                        instructionBean.responseTime
                    ) else ""
                )
            }

            override fun initRecyclerView(mContext: Context, adapter: RecyclerView.Adapter<MineBaseViewHolder>) {
                initRecyclerViewV(this@InstructHistoryView.mRecyclerView)
            }

            private fun getStatusLabel(status: Int): String {
                val viewContext = this@InstructHistoryView.context
                // Status 1 and -1 have their own labels; 0 and any other value share
                // instruct_rs10120.
                return when (status) {
                    1 -> viewContext.getString(R.string.instruct_rs10121)
                    0 -> viewContext.getString(R.string.instruct_rs10120)
                    -1 -> viewContext.getString(R.string.instruct_rs10122)
                    else -> viewContext.getString(R.string.instruct_rs10120)
                }
            }
        }

    }
    fun setNoDataLayoutId(resId: Int) {
        adapterCommon?.addEmptyView(resId)
    }

    /**
     * The owner passed here replaces the current one, so omitting it sets owner to null, including
     * over the activity chosen at construction.
     */
    fun showInstructView(imei: String?, owner: LifecycleOwner? = null) {
        this.imei = imei
        setOwner(owner)
        currentPage = 1
        isLoadMore = false
        request()
    }

    fun showInstructView(intent: Intent?, owner: LifecycleOwner? = null) {
        setOwner(owner)
        if (intent != null) {
            // The imei changes only when the intent carries an "imei" extra; otherwise the
            // previous imei is used.
            intent.getStringExtra("imei")?.let { this.imei = it }
        }
        showInstructView(imei, owner)
    }

    /**
     * Same steps as the intent overload of showInstructView, except that owner has no default.
     */
    fun setImeiAndStartView(intent: Intent?, owner: LifecycleOwner?) {
        this.setOwner(owner)
        if (intent != null) {
            intent.getStringExtra("imei")?.let { this.imei = it }
        }
        showInstructView(imei, owner)
    }

    /**
     * 设置请求指令记录时显示/关闭加载状态的回调
     */
    fun setLoadingInstructRecordInterface(loadingInstructRecordInterface: LoadingInstructRecordInterface?) {
        this.loadingInstructRecordInterface = loadingInstructRecordInterface
    }

    private fun request() {
        val map = HashMap<String, String?>()
        map["needCount"] = "true"
        // A null imei becomes the text "null" through toString.
        map["imei"] = imei.toString()
        // Numbers go as strings, e.g. pageSize 10 becomes "10".
        map["pageSize"] = "" + pageSize
        map["currentPage"] = "" + currentPage
        InstructConstUtils.cookie
        InstructConstUtils.apiInstructRecord
        if (loadingInstructRecordInterface != null) {
            loadingInstructRecordInterface!!.showLoading()
        }
        if (instructInterfaceV2 != null) {
            instructInterfaceV2!!.netForInstructRecord(map, object :
                    ResultInstructRecordInterface {
                override fun result(
                    isSuccess: Boolean,
                    msg: String?,
                    data: MutableList<InstructionRecordBean>?,
                    code: Int
                ) {
                    // The loading callback is closed before the list is updated, with the same
                    // success flag, message and code.
                    if (loadingInstructRecordInterface != null) {
                        loadingInstructRecordInterface!!.dismiss(isSuccess, msg, code)
                    }
                    if (isSuccess) {
                        // Example: a successful refresh returning 10 records clears the list and
                        // adds 10; a following load-more returning 4 appends them for 14 in total.
                        if (!isLoadMore) {
                            instructionBeanList.clear()
                            refreshLayout?.finishRefresh()
                        } else {
                            refreshLayout?.finishLoadMore()
                        }
                        // A successful result with null data still closes the refresh and notifies
                        // the adapter; after a refresh that leaves the list empty.
                        if (data != null) {
                            instructionBeanList.addAll(data)
                        }
                        adapterCommon?.notifyDataSetChanged()
                    } else if (isLoadMore) {
                        currentPage -= 1
                        refreshLayout?.finishLoadMore(false)
                    } else {
                        refreshLayout?.finishRefresh(false)
                    }
                }
            }, owner)
        }
    }

    fun setDefaultNoDataIcon(iconRes:Int){
        this.iconRes = iconRes
    }
    fun setOwner(owner: LifecycleOwner?) {
        this.owner = owner
    }

    // 未设置 owner 时使用所在的 FragmentActivity
    private fun releaseOwner() {
        if (this.owner != null) {
            return
        }
        // Only a FragmentActivity context becomes the owner; any other context leaves owner null.
        if (context is FragmentActivity) {
            setOwner(context as FragmentActivity)
        }
    }

    private fun getStringRes(resId: Int): String {
        return resources.getString(resId)
    }
}
