/*
 * Shows a device's instructions in five groups (quick, setting, control, query, customer), each in
 * its own non-scrolling vertical RecyclerView inside an inflated root layout, and routes item taps
 * to a confirm-and-send dialog or a parameter screen. Building the view inflates the root layout,
 * wraps it in a ViewHolder and attaches one adapter per group over five lists that the view keeps.
 * setData splits the incoming beans by type into those lists, hides empty groups and refreshes
 * every adapter. At each render, click, jump or dialog step an optional
 * ItemInstructRenderInterface may return true to take over; otherwise the built-in default runs,
 * and actual sending is always left to that interface.
 */
package com.ww.instructlibrary.v3.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.ixbevel.utilslibrary.recycler.DividerItemDecoration
import com.ixbevel.utilslibrary.recycler.adapter.YFCommonAdapter
import com.ixbevel.utilslibrary.utils.AppResUtils
import com.ww.instructbaselibrary.interfaces.InstructHttpInterface
import com.ww.instructbaselibrary.interfaces.ItemInstructRenderInterface
import com.ww.instructlibrary.InstructionOptActivity
import com.ww.instructlibrary.R
import com.ww.instructlibrary.bean.InstructBean
import com.ww.instructlibrary.utils.AlertBaseDialog
import com.ww.instructlibrary.utils.ScrollEnabledLinearLayoutManager
import com.ww.instructlibrary.v3.interfaces.InstructSendViewInterFace
import com.ww.instructlibrary.v3.utils.InstructHelper

@Suppress("UNCHECKED_CAST")
open class InstructView(context: Context?, attributeSet: AttributeSet?) : RelativeLayout(context, attributeSet),
    InstructSendViewInterFace {



    /**
     * A null context fails at once with a NullPointerException in the init block and later in
     * initAdapter, because both unwrap this with !!.
     */
    var mContext: Context? = context
    private var rootLayoutId = R.layout.v3_instruct_view_instructions
    private var itemLayoutId = R.layout.v3_instruct_layout_instruction_item
    private var imei: String? = ""
    /**
     * Each group list keeps its identity for the life of the view; adapters hold these same
     * references, so filling a list and notifying is enough to show new items.
     */
    private val instructSettingList = ArrayList<InstructBean>()
    private val instructQueryList = ArrayList<InstructBean>()
    private val instructControlList = ArrayList<InstructBean>()
    private val instructQuickList = ArrayList<InstructBean>()
    private val instructCustomerList = ArrayList<InstructBean>()
    private var vh : ViewHolder? = null
    private var instructHttpInterface: InstructHttpInterface? = null
    private var instructHelper : InstructHelper? = null
    var itemRenderInterface: ItemInstructRenderInterface? = null
    init {
        // Must run before getStringRes is used, since dialog texts are read through AppResUtils.
        AppResUtils.init(mContext!!)

        instructHelper = InstructHelper()
        // Inflates the default root, builds the holder and attaches the adapters; the call below
        // then builds and attaches a second set of adapters over the same lists.
        setRootLayoutId()

        initRecyclerView(vh?.recyclerviewQuick,vh?.recyclerviewSetting,vh?.recyclerviewQuery,vh?.recyclerviewControl,vh?.recyclerviewCustomer)
    }


    private fun setRootLayoutId(){
        setRootLayoutId(rootLayoutId,null)
    }


    /**
     * The root is inflated with this as parent but not attached, so it gets this view's layout
     * params before it replaces all current children.
     */
    override fun setRootLayoutId(@LayoutRes layoutId: Int, view: ((view: ViewHolder) -> Unit)?) {
        rootLayoutId = layoutId
        val root = layoutInflater?.inflate(rootLayoutId, this, false)
        removeAllViews()
        addView(root)
        val holder = ViewHolder()
        // The holder searches this InstructView rather than the inflated root, which works because
        // findViewById also walks descendants.
        holder.init(this)
        vh = holder
        // Runs before the adapters are attached, so a caller can rebind the holder's RecyclerView
        // fields for a custom layout and have them used.
        view?.invoke(holder)


        // Adapters are rebuilt for every layout swap but keep the same lists, so loaded data
        // survives; group visibility, though, is only set in setData.
        initRecyclerView(vh?.recyclerviewQuick,vh?.recyclerviewSetting,vh?.recyclerviewQuery,vh?.recyclerviewControl,vh?.recyclerviewCustomer)

        initListener()


    }

    private fun initListener() {
        vh?.bindView<View>(R.id.layout_history)?.setOnClickListener {
            // With no itemRenderInterface the tap does nothing; a null imei is passed as it is.
            itemRenderInterface?.jump2HistoryPage(imei)
        }
    }


    /**
     * 隐藏历史记录按钮
     */
    override fun hideHistoryBtn(){
        vh?.bindView<View>(R.id.layout_history)?.visibility = View.GONE
    }

    /**
     * 重置布局
     * @param layoutId 布局id
     */
    fun setRootLayoutIdSameViewId(@LayoutRes layoutId: Int = rootLayoutId) {
        // Re-inflates the given layout, by default the current one, which also rebuilds adapters
        // with the current itemLayoutId.
        setRootLayoutId(layoutId)
    }

    override fun setItemLayoutId(itemLayoutId: Int) {
        // Only adapters created afterwards use this id, so it takes effect after the next
        // setRootLayoutId call.
        this.itemLayoutId = itemLayoutId
    }

    override fun setImei(imei: String?) {
        this.imei = imei
    }

    fun getImei(): String? {
        return imei
    }


    override fun setData(data : List<InstructBean>?) {
        // A null result from the helper leaves lists, visibility and adapters untouched.
        val mData = instructHelper?.init(data)
        if (mData != null){
            // Items are appended and never cleared, so calling setData twice with the same data
            // shows each instruction twice. Type codes map 0 quick, 1 setting, 2 control, 3 query,
            // 4 customer.
            instructSettingList.addAll(mData.getInstructByType(1))
            instructQueryList.addAll(mData.getInstructByType(3))
            instructControlList.addAll(mData.getInstructByType(2))
            instructQuickList.addAll(mData.getInstructByType(0))
            instructCustomerList.addAll(mData.getInstructByType(4))


            hideEmptyView(instructQuickList,vh?.layoutQuick)
            hideEmptyView(instructSettingList,vh?.layoutSetting)
            hideEmptyView(instructQueryList,vh?.layoutQuery)
            hideEmptyView(instructControlList,vh?.layoutControl)
            hideEmptyView(instructCustomerList,vh?.layoutCustomer)

            notifyAllView()
        }
    }


    /**
     * Toggles the whole group container, title included, so a group with zero items takes no
     * space.
     */
    private fun hideEmptyView(instructs : ArrayList<InstructBean>,layout : View?){
        if (instructs.isEmpty()){
            layout?.visibility = View.GONE
        }else{
            layout?.visibility = View.VISIBLE
        }
    }



    fun setInstructHttpInterface(instructHttpInterface: InstructHttpInterface?) {
        this.instructHttpInterface = instructHttpInterface
    }


    fun getInstructHttpInterface(): InstructHttpInterface? {
        return instructHttpInterface
    }


    private fun notifyAllView() {
        vh?.apply {
            recyclerviewControl?.adapter?.notifyDataSetChanged()
            recyclerviewQuery?.adapter?.notifyDataSetChanged()
            recyclerviewSetting?.adapter?.notifyDataSetChanged()
            recyclerviewQuick?.adapter?.notifyDataSetChanged()
            recyclerviewCustomer?.adapter?.notifyDataSetChanged()
        }


    }


    fun initRecyclerView(
        recyclerViewQuick: RecyclerView?,
        recyclerViewSetting: RecyclerView?,
        recyclerViewQuery: RecyclerView?,
        recyclerViewControl: RecyclerView?,
        recyclerViewCustomer: RecyclerView?
    ) {
        initAdapter(recyclerViewControl, instructControlList, 2)
        initAdapter(recyclerViewQuery, instructQueryList, 3)
        initAdapter(recyclerViewQuick, instructQuickList, 0)
        initAdapter(recyclerViewSetting, instructSettingList, 1)
        initAdapter(recyclerViewCustomer, instructCustomerList, 4)
    }


    private fun initAdapter(
        mRecyclerView: RecyclerView?,
        list: ArrayList<InstructBean>,
        type: Int
    ): YFCommonAdapter<InstructBean> {
        // The adapter reads itemLayoutId and the list when created; the type is captured so
        // renders and clicks know their group.
        return object : YFCommonAdapter<InstructBean>(mContext!!, itemLayoutId, list) {
            override fun convertView(holder: MineBaseViewHolder, item: InstructBean) {
                // Only an explicit true skips the default; a missing interface or a false result
                // falls back to showing the name.
                if (itemRenderInterface?.renderItemView(
                        holder,
                        item,
                        type
                    ) != true
                ){
                    renderRecyclerview(holder,item,type)
                }

            }

            override fun initRecyclerView(
                mContext: Context,
                adapter: RecyclerView.Adapter<MineBaseViewHolder>
            ) {
                // Hooks the adapter into mRecyclerView without an empty-state view, so an empty
                // group shows nothing and hideEmptyView decides whether it is visible.
                isUseEmpty(false)
                initRecyclerViewV(mContext, mRecyclerView, false, this)
            }

            override fun onItemClick(view: View?, position: Int) {
                super.onItemClick(view, position)
                // A null item for the position is ignored, and the interface gets first refusal
                // before the built-in handling.
                val item = getItem(position)
                if (item != null) {
                    if (itemRenderInterface?.itemClick(item,type) != true){
                        this@InstructView.itemClick(item,type)
                    }
                }
            }

            override fun onItemChildClick(view: View, position: Int) {
                super.onItemChildClick(view, position)
            }
        }
    }


    private fun renderRecyclerview(holder: MineBaseViewHolder, item: InstructBean, type: Int) {
        holder.setText(R.id.title_tv, item.name)
    }


    /**
     * type: 0 快捷 1 设置 2 控制 3 查询 4 自定义
     */
    private fun itemClick(item: InstructBean, type: Int) {


        // Setting and customer items open the parameter screen when they carry parameter beans,
        // and the confirm dialog when that field is null; control always opens the screen, query
        // always the dialog. Quick items are only passed to operateCommon, with no fallback, and
        // any other type code does nothing.
        when (type) {
            0 -> {
               itemRenderInterface?.operateCommon(item,type)
            }

            1 -> {
                if (item.instructionParameterBeans == null) {
                    operateDialog(item, type)
                } else {
                    operateJump(item, type)
                }
            }

            2 -> {
                //直接跳转 分两步
                operateJump(item, type)
            }

            3 -> {
                //弹框
                operateDialog(item, type)
            }

            4 -> {
                if (item.instructionParameterBeans == null) {
                    operateDialog(item, type)
                } else {
                    operateJump(item, type)
                }
            }


        }

    }

    private fun operateJump(item: InstructBean, type: Int) {
        // The bundle is built first so an interface that handles the jump gets the same "imei" and
        // "data" extras that InstructionOptActivity would receive.
        val bundle = Bundle()
        bundle.putString("imei", imei)
        bundle.putParcelable("data", item)
        if (itemRenderInterface?.operateJump(item, type, bundle) != true){
            val intent = Intent(context, InstructionOptActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private fun operateDialog(item: InstructBean, type: Int) {

        // Params are built before the interface check so a custom dialog gets the same map the
        // built-in one would send.
        val params = getInstructSendParams(item)
        if (itemRenderInterface?.operateDialog(item,type,params) != true){
            // The message reads the confirm string, a space, the instruction name and "?"; only
            // the right button sends, so dismissing sends nothing.
            AlertBaseDialog(context).builder()
                .setTitle(getStringRes(R.string.instruct_tips))
                .setMsg(getStringRes(R.string.instruct_sure) + " " + item.name + "?")
                .setOnRightClickListener {
                    setInstruction(params)
                }
                .show()
        }


    }

    fun getInstructSendParams(item: InstructBean): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        // Values are stored as strings: instructionId 15 with imei null gives instructionId "15",
        // imei "null" (Kotlin's toString on null) and platformType "2".
        params["instructionId"] = "" + item.instructionId
        params["imei"] = imei.toString()
        params["platformType"] = "2"
        return params
    }


    fun setInstruction(params: HashMap<String, Any>) {
        // Sending depends on itemRenderInterface; when none is set the call is dropped without
        // error.
        itemRenderInterface?.sendInstruct(params)
    }

    private fun initRecyclerViewV(
        context: Context,
        view: RecyclerView?,
        isDivided: Boolean,
        adapter: RecyclerView.Adapter<*>?
    ) {
        val layoutManager =
            ScrollEnabledLinearLayoutManager(context)
        // Turning off scrolling lets each group grow to its full height instead of scrolling
        // inside its own box.
        layoutManager.isScrollEnabled = false
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        view?.layoutManager = layoutManager
        view?.itemAnimator = DefaultItemAnimator()
        // Every call in this class passes false, so no divider is added.
        if (isDivided) {
            // 1：纵向分割线
            view?.addItemDecoration(
                DividerItemDecoration(
                    context,
                    1
                )
            )
        }
        view?.adapter = adapter
    }


    /**
     * Creates an inflater from mContext on each access.
     */
    private val layoutInflater: LayoutInflater?
        get() = LayoutInflater.from(mContext)

    private fun getStringRes(resId: Int) : String {
        return AppResUtils.getString(resId)
    }


    /**
     * 持有根布局及各指令分组的View
     */
    open class ViewHolder {
        var rootView : View? = null
        var layoutControl : View? = null
        var layoutQuery : View? = null
        var layoutSetting : View? = null
        var layoutQuick : View? = null
        var layoutCustomer : View? = null

        var recyclerviewQuick: RecyclerView? = null
        var recyclerviewSetting: RecyclerView? = null
        var recyclerviewQuery: RecyclerView? = null
        var recyclerviewControl: RecyclerView? = null
        var recyclerviewCustomer: RecyclerView? = null

        /**
         * 将view设为rootView，并根据id从中查找子View
         * @param viewId
         * @param <T>
         * @return
         */
        fun <T> bindView(view: View, @IdRes viewId: Int): T? {
            // Also replaces rootView as a side effect, so later single-argument lookups search
            // this view.
            rootView = view
            // The cast to T is unchecked, so a wrong type fails only where the caller uses the
            // result.
            return view.findViewById<View>(viewId) as T?
        }

        fun <T> bindView(@IdRes viewId: Int): T? {
            // Returns null until init or the two-argument bindView has set rootView.
            return rootView?.findViewById<View>(viewId) as T?
        }

        fun init(view: View?){
            rootView = view
            // view and rootView are the same object here, so all ten lookups search one tree; a
            // layout missing an id leaves that field null and later calls skip it.
            layoutQuick = view?.findViewById(R.id.quick_instruction)
            layoutControl = rootView?.findViewById(R.id.control_instruction)
            layoutQuery = rootView?.findViewById(R.id.query_instruction)
            layoutSetting = rootView?.findViewById(R.id.setting_instruction)
            layoutCustomer = rootView?.findViewById(R.id.customer_instruction)


            recyclerviewQuick = rootView?.findViewById(R.id.quick_instruction_rv)
            recyclerviewSetting = rootView?.findViewById(R.id.setting_instruction_rv)
            recyclerviewQuery = rootView?.findViewById(R.id.query_instruction_rv)
            recyclerviewControl = rootView?.findViewById(R.id.control_instruction_rv)
            recyclerviewCustomer = rootView?.findViewById(R.id.customer_instruction_rv)
        }
    }



}
