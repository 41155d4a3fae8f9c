/*
 * Shows a device's instructions in four lists (setting, query, control and quick) and sends or
 * opens one when its row is tapped. The constructor inflates the layout, finds the views and
 * attaches an adapter to each list. The host then sets the imei and its callbacks and calls
 * showInstructView, which picks the V2 or V1 interface from InstructConstUtils and requests the
 * data. The reply goes through renderInstructView into render, which splits it by type into the
 * lists behind the adapters. Requests share the imei, platform type "2" and the optional lifecycle
 * owner, and a non-null instructInterfaceV2 always takes precedence over instructInterface.
 */
package com.ww.instructlibrary.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ixbevel.utilslibrary.MLog
import com.blankj.utilcode.util.ToastUtils
import com.ww.instructlibrary.InstructionOptActivity
import com.ww.instructlibrary.QueryHistoryActivity
import com.ww.instructlibrary.R
import com.ww.instructlibrary.bean.InstructBaseBean
import com.ww.instructlibrary.bean.InstructBean
import com.ww.instructlibrary.interfaces.DialogInstructNoticeInterface
import com.ww.instructlibrary.interfaces.InstructInterface
import com.ww.instructlibrary.interfaces.InstructInterfaceV2
import com.ww.instructlibrary.interfaces.InstructLoadingInterface
import com.ww.instructlibrary.interfaces.InstructParseInstructViewDataInterface
import com.ww.instructlibrary.interfaces.JumpToNextPageInterface
import com.ww.instructlibrary.interfaces.LoadingInstructSendInterface
import com.ww.instructlibrary.interfaces.LoadingInstructViewDataInterface
import com.ww.instructlibrary.interfaces.OnResultInterface
import com.ww.instructlibrary.interfaces.ResultInstructRenderInterface
import com.ww.instructlibrary.interfaces.ResultInstructSendInterface
import com.ww.instructlibrary.utils.AlertBaseDialog
import com.ww.instructlibrary.utils.InstructConstUtils
import com.ww.instructlibrary.utils.ScrollEnabledLinearLayoutManager
import com.ww.instructlibrary.utils.recyclerview.CommonAdapter
import com.ww.instructlibrary.utils.recyclerview.base.ViewHolder

/**
 * 指令视图
 */
open class InstructView : RelativeLayout {

    /**
     * Passed to every network call; it stays null unless setOwner is called or the context is a
     * FragmentActivity.
     */
    private var owner: LifecycleOwner? = null
    private var loadingInterface: InstructLoadingInterface? = null
    private var loadingInstructViewDataInterface: LoadingInstructViewDataInterface? = null
    private var loadingInstructSendInterface: LoadingInstructSendInterface? = null
    private var dialogInstructNoticeInterface: DialogInstructNoticeInterface? = null
    private var jumpToNextPageInterface: JumpToNextPageInterface? = null
    private var instructInterfaceV2: InstructInterfaceV2? = null

    private var instructInterface: InstructInterface? = null

    /**
     * Goes into every request map, the V1 list URL and every navigation bundle or Intent, so set
     * it with setImei before showInstructView and before any row is tapped.
     */
    private var imei = ""

    private val TAG = "InstructView"

    /**
     * Holds the whole last rendered response; the four lists below are rebuilt from it by type on
     * each render.
     */
    private var instructList = ArrayList<InstructBean>()
    /**
     * These four val lists are passed to the adapters once, so render must clear and refill them
     * in place rather than assign new lists.
     */
    private val settingList = ArrayList<InstructBean>()
    private val queryList = ArrayList<InstructBean>()
    private val controlList = ArrayList<InstructBean>()
    private val quickList = ArrayList<InstructBean>()

    /**
     * These views are looked up once in initView, and initRecyclerView dereferences them with !!,
     * so the inflated layout must contain all of these ids.
     */
    var mSettingRv: RecyclerView? = null
    var mQueryRv: RecyclerView? = null
    var mControlRv: RecyclerView? = null
    var quickRv: RecyclerView? = null
    var historyView: View? = null
    var quickLayout: View? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The layout has to be added before initView, because findViewById searches this view's
        // children; initView also has to run before initListener, which needs historyView.
        addView(LayoutInflater.from(context).inflate(R.layout.instruct_view_instructions, this, false))
        releaseOwner()
        initView()
        initListener()
    }

    /**
     * initRecyclerView is called last because it needs the RecyclerView fields assigned just
     * above.
     */
    private fun initView() {
        mSettingRv = findViewById(R.id.setting_instruction_rv)
        mQueryRv = findViewById(R.id.query_instruction_rv)
        mControlRv = findViewById(R.id.control_instruction_rv)
        quickRv = findViewById(R.id.quick_instruction_rv)
        historyView = findViewById(R.id.query_history_rl)
        quickLayout = findViewById(R.id.quick_instruction)
        initRecyclerView()
    }

    fun setImei(imei: String) {
        this.imei = imei
    }

    /**
     * 展示指令view
     */
    fun showInstructView() {
        // isV2 chooses which interface is copied from InstructConstUtils; a missing interface for
        // the chosen mode fails at once with a RuntimeException instead of a silent empty view.
        if (InstructConstUtils.isV2) {
            instructInterfaceV2 = InstructConstUtils.instructInterfaceV2
            instructInterfaceV2
                ?: throw RuntimeException("请设置 InstructConstUtils.setInstructInterfaceV2()")
        } else {
            instructInterface = InstructConstUtils.instructInterface
            instructInterface ?: throw RuntimeException("请设置 InstructConstUtils.setInstructInterface()")
        }
        // Because instructInterfaceV2 is only assigned here, the V2 request path in
        // netForInstructViewData and setInstruction is used only after this method has run in V2
        // mode.
        netForInstructViewData()
    }

    /**
     * 设置接口
     */
    fun setInstructInterface(instructInterface: InstructInterface?) {
        this.instructInterface = instructInterface
    }

    /**
     * Has the same name as the setter above but takes a different parameter type, so Kotlin
     * resolves the call by the argument's type.
     */
    @Deprecated("已废弃")
    fun setInstructInterface(loadingInterface: InstructLoadingInterface?) {
        this.loadingInterface = loadingInterface
    }

    fun setLoadingViewDataInterface(loadingInstructViewDataInterface: LoadingInstructViewDataInterface?) {
        this.loadingInstructViewDataInterface = loadingInstructViewDataInterface
    }

    fun setLoadingInstructSendInterface(loadingInstructSendInterface: LoadingInstructSendInterface?) {
        this.loadingInstructSendInterface = loadingInstructSendInterface
    }

    fun setDialogInstructNoticeInterface(dialogInstructNoticeInterface: DialogInstructNoticeInterface?) {
        this.dialogInstructNoticeInterface = dialogInstructNoticeInterface
    }

    //网络请求权限
    fun netForPermission() {
        // Runs only on the V1 interface; with instructInterface null the call below does nothing
        // and no callback fires.
        val map = HashMap<String, String>()
        map["accountId"] = InstructConstUtils.accountId
        map["lang"] = InstructConstUtils.lang

        instructInterface?.netForPermission(InstructConstUtils.cookie,
                InstructConstUtils.apiPermission, map, object : OnResultInterface {
            override fun result(isSuccess: Boolean, json: String?, msg: String?, code: Int) {
                // A 401 shows the token-failure toast and stops, so the list is not reloaded.
                if (code == 401) {
                    ToastUtils.showShort(getStringRes(R.string.instruct_fail_token))
                    return
                }
                // On success the permission flag parsed by the interface is stored, and then the
                // instruction list is requested again.
                if (isSuccess) {
                    //解析数据
                    instructInterface?.let {
                        val b = it.permissionResult(json)
                        isSend = b
                        netForInstructViewData()
                    }
                } else {
                    MLog.e(TAG, msg.toString())
                }
            }
        }, owner)
    }

    /**
     * Written only by the permission callback; it starts as false.
     */
    private var isSend: Boolean = false

    //网络请求指令列表数据
    fun netForInstructViewData() {
        // Both loading hooks are shown here; the V1 callback hides both, while the V2 callback
        // only dismisses loadingInstructViewDataInterface.
        loadingInterface?.showLoading("")
        loadingInstructViewDataInterface?.showLoading()

        val map = HashMap<String, String>()
        map["lang"] = InstructConstUtils.lang
        // The same platform type string "2" is sent by setInstruction.
        map["platformType"] = "2"
        map["imei"] = imei
        // The V2 path gets already-parsed beans, while the V1 path gets raw JSON and hands it to
        // instructInterface.instructViewDataResult to parse.
        if (instructInterfaceV2 != null) {
            instructInterfaceV2?.netForInstructViewData(map, object : ResultInstructRenderInterface {
                override fun result(isSuccess: Boolean, msg: String?, data: List<InstructBean>?, code: Int) {
                    loadingInstructViewDataInterface?.dismiss(isSuccess, msg, code)
                    if (isSuccess) {
                        // A successful reply with no data renders an empty list, which clears all
                        // four sections and hides the quick layout. A failed reply renders
                        // nothing, so the previous lists stay on screen.
                        if (data == null) {
                            renderInstructView(ArrayList<InstructBean>())
                        } else {
                            renderInstructView(data)
                        }
                    }
                }
            }, owner)
        } else {
            // In V1 the imei is appended straight to the list endpoint and is also sent in the
            // map.
            instructInterface?.netForInstructViewData(InstructConstUtils.cookie,
                    InstructConstUtils.apiInstructList + imei, map, object : OnResultInterface {
                override fun result(isSuccess: Boolean, json: String?, msg: String?, code: Int) {
                    MLog.e("----", "" + json)
                    loadingInterface?.hideLoading(isSuccess, msg)
                    loadingInstructViewDataInterface?.dismiss(isSuccess, msg, code)
                    // Loading is hidden before this check, so the spinners close even when the
                    // token is rejected.
                    if (code == 401) {
                        ToastUtils.showShort(getStringRes(R.string.instruct_fail_token))
                        return
                    }
                    // A parse failure shows the parser's message as a toast; only a parse success
                    // reaches renderInstructView.
                    instructInterface?.instructViewDataResult(json, object : InstructParseInstructViewDataInterface {
                        override fun result(isSuccess: Boolean, data: List<InstructBean>?, msg: String?) {
                            if (isSuccess) {
                                renderInstructView(data!!)
                            } else {
                                ToastUtils.showShort(msg)
                            }
                        }
                    }, msg)
                }
            }, owner)
        }
    }

    //展示指令
    internal fun renderInstructView(data: List<InstructBean>) {
        // The data is copied into instructList, so later changes to the caller's list do not touch
        // what was rendered.
        instructList.clear()
        instructList.addAll(data)
        render(instructList)
    }

    private fun initListener() {
        historyView?.setOnClickListener {
            //查询历史
            if (InstructConstUtils.isV2) {
                // In V2 the history page is reached only through jumpToNextPageInterface with
                // request code 1; if it was never set, the tap does nothing. In V1
                // QueryHistoryActivity is started directly.
                jumpToNextPageInterface?.run {
                    val bundle = Bundle()
                    bundle.putString("imei", imei)
                    toNextPage(bundle, 1)
                }
            } else {
                val intent = Intent(context, QueryHistoryActivity::class.java)
                intent.putExtra("imei", imei)
                context.startActivity(intent)
            }
        }
    }

    /**
     * All four lists are cleared before refilling, so a section the new data lacks ends up empty
     * instead of keeping old rows.
     */
    private fun render(beanList: List<InstructBean>) {
        settingList.clear()
        queryList.clear()
        controlList.clear()
        quickList.clear()

        // Type codes map to sections as 1 setting, 3 query, 2 control and 0 quick. For types [1,
        // 3, 3, 0, 5] this gives one setting, two query, no control and one quick row, and the
        // bean of type 5 appears nowhere.
        settingList.addAll(getList(beanList, 1))
        queryList.addAll(getList(beanList, 3))
        controlList.addAll(getList(beanList, 2))

        quickList.addAll(getList(beanList, 0))

        // Each adapter is told its backing list changed; quickRv uses a safe call while the others
        // use !!.
        mSettingRv!!.adapter?.notifyDataSetChanged()
        mQueryRv!!.adapter?.notifyDataSetChanged()
        mControlRv!!.adapter?.notifyDataSetChanged()
        quickRv?.adapter?.notifyDataSetChanged()
        // The whole quick block, not only its list, is hidden when no bean has type 0.
        if (quickList.isEmpty()) {
            //获取不到快捷指令
            quickLayout?.visibility = View.GONE
        } else {
            quickLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Returns a new list of the beans whose type equals the given code, in their original order;
     * an empty input gives an empty list.
     */
    private fun getList(list: List<InstructBean>, type: Int): List<InstructBean> {
        val list1 = ArrayList<InstructBean>()
        for (bean in list) {
            if (bean.type == type) {
                list1.add(bean)
            }
        }
        return list1
    }

    /**
     * Each list gets its own layout manager with scrolling turned off through
     * ScrollEnabledLinearLayoutManager.setScrollEnabled(false).
     */
    private fun initRecyclerView() {
        val settingManager = ScrollEnabledLinearLayoutManager(context)
        settingManager.setScrollEnabled(false)
        val queryManager = ScrollEnabledLinearLayoutManager(context)
        queryManager.setScrollEnabled(false)
        val controlManager = ScrollEnabledLinearLayoutManager(context)
        controlManager.setScrollEnabled(false)
        val quickManager = ScrollEnabledLinearLayoutManager(context)
        quickManager.setScrollEnabled(false)
        // A manager must be set before the adapter for the list to lay out any rows; all four
        // views are dereferenced with !! here.
        mSettingRv!!.layoutManager = settingManager
        mQueryRv!!.layoutManager = queryManager
        mControlRv!!.layoutManager = controlManager
        quickRv!!.layoutManager = quickManager
        // Setting rows behave in two ways: rows with instructionParameterBeans open the operation
        // screen, and rows without them ask for confirmation and then send directly.
        mSettingRv!!.adapter = object : CommonAdapter<InstructBean>(context, R.layout.instruct_layout_instruction_item, settingList) {
            override fun convert(holder: ViewHolder?, o: InstructBean?, position: Int) {
                if (null != o) {
                    holder!!.setText(R.id.title_tv, o.name)
                    // The listener captures this row's bean o, so each tap acts on the instruction
                    // that was bound to the row.
                    holder.itemView.setOnClickListener { view: View? ->
                        //有附带参数的，跳转指令操作界面
                        if (o.instructionParameterBeans != null) {
                            val map = HashMap<String, Any>()
                            map["imei"] = imei
                            map["data"] = o
                            if (InstructConstUtils.isV2) {
                                jumpToNextPageInterface?.run {
                                    val bundle = Bundle()
                                    bundle.putString("imei", imei)
                                    bundle.putParcelable("data", o)
                                    toNextPage(bundle)
                                }
                            } else {
                                val intent = Intent(context, InstructionOptActivity::class.java)
                                intent.putExtra("imei", imei)
                                intent.putExtra("data", o)
                                context.startActivity(intent)
                            }
                        } else {
                            //直接发送
                            if (dialogInstructNoticeInterface != null) {
                                // A host-supplied dialogInstructNoticeInterface replaces the
                                // built-in AlertBaseDialog. In both cases setInstruction runs only
                                // from the confirm action, and the message is the "sure" string
                                // followed by the instruction name and "?".
                                dialogInstructNoticeInterface?.showTips(getStringRes(R.string.instruct_tips),
                                        "${getStringRes(R.string.instruct_sure)} ${o.name}?") {
                                    setInstruction(o)
                                }
                            } else {
                                AlertBaseDialog(context)
                                        .builder()
                                        .setTitle(getStringRes(R.string.instruct_tips))
                                        .setMsg("${getStringRes(R.string.instruct_sure)} ${o.name}?")
                                        .setOnRightClickListener {
                                            setInstruction(o)
                                        }
                                        .show()
                            }
                        }
                    }
                }
            }
        }
        // Query rows always ask for confirmation and then send, and their message is only the
        // instruction name followed by "?".
        mQueryRv!!.adapter = object : CommonAdapter<InstructBean>(context, R.layout.instruct_layout_instruction_item, queryList) {
            override fun convert(holder: ViewHolder, o: InstructBean?, position: Int) {
                if (null != o) {
                    holder.setText(R.id.title_tv, o.name)
                    // Tapping a query row never opens a screen, so any parameters it carries are
                    // not collected before sending.
                    holder.itemView.setOnClickListener { view: View? ->
                        if (dialogInstructNoticeInterface != null) {
                            dialogInstructNoticeInterface?.showTips(getStringRes(R.string.instruct_tips),
                                    "${o.name}?") {
                                setInstruction(o)
                            }
                        } else {
                            AlertBaseDialog(context)
                                    .builder()
                                    .setTitle(getStringRes(R.string.instruct_tips))
                                    .setMsg("${o.name}?")
                                    .setOnRightClickListener {
                                        setInstruction(o)
                                    }
                                    .show()
                        }
                    }
                }
            }
        }
        // Control rows never send directly; each tap opens the operation screen with the imei and
        // the bean.
        mControlRv!!.adapter = object : CommonAdapter<InstructBean>(context, R.layout.instruct_layout_instruction_item, controlList) {
            override fun convert(holder: ViewHolder, o: InstructBean?, position: Int) {
                if (null != o) {
                    holder.setText(R.id.title_tv, o.name)
                    // As with setting rows, V2 navigation needs jumpToNextPageInterface set, while
                    // V1 starts InstructionOptActivity with "imei" and "data" extras.
                    holder.itemView.setOnClickListener { _ ->
                        val map = HashMap<String, Any>()
                        map["imei"] = imei
                        map["data"] = o
                        if (InstructConstUtils.isV2) {
                            jumpToNextPageInterface?.let { it ->
                                val bundle = Bundle()
                                bundle.putString("imei", imei)
                                bundle.putParcelable("data", o)
                                it.toNextPage(bundle)
                            }
                        } else {
                            val intent = Intent(context, InstructionOptActivity::class.java)
                            intent.putExtra("imei", imei)
                            intent.putExtra("data", o)
                            context.startActivity(intent)
                        }
                    }
                }
            }
        }
        // Quick rows go through jumpToNextPageInterface.customInstruct whatever the isV2 flag is,
        // so they do nothing until that interface is set.
        quickRv?.adapter = object : CommonAdapter<InstructBean>(context, R.layout.instruct_layout_instruction_item, quickList) {
            override fun convert(holder: ViewHolder, o: InstructBean?, position: Int) {
                if (null != o) {
                    holder.setText(R.id.title_tv, o.name)
                    holder.itemView.setOnClickListener {
                        val map = HashMap<String, Any>()
                        map["imei"] = imei
                        map["data"] = o
                        // The bean's subType is passed next to the bundle, so the host can choose
                        // how to handle each quick instruction.
                        jumpToNextPageInterface?.let { it ->
                            val bundle = Bundle()
                            bundle.putString("imei", imei)
                            bundle.putParcelable("data", o)
                            it.customInstruct(bundle, o.subType)
                        }
                    }
                }
            }
        }
    }

    /**
     * This is the setter for the navigation callback that V2 mode and quick rows rely on.
     */
    fun JumpToNextPageInterface(jumpToNextPageInterface: JumpToNextPageInterface?) {
        this.jumpToNextPageInterface = jumpToNextPageInterface
    }

    //发送指令
    internal fun setInstruction(bean: InstructBean) {
        // Shows both loading hooks; each response path below dismisses
        // loadingInstructSendInterface.
        loadingInterface?.showLoading("")
        loadingInstructSendInterface?.showLoading()
        val map = HashMap<String, Any>()
        // The id is sent as a string inside a map of Any values.
        map["instructionId"] = bean.instructionId.toString() + ""
        map["imei"] = imei
        map["platformType"] = "2"

        // In V2 the send result is only passed to loadingInstructSendInterface.dismiss; no toast
        // is shown here.
        if (instructInterfaceV2 != null) {
            instructInterfaceV2?.netForSendInstruct(map, object : ResultInstructSendInterface {
                override fun result(isSuccess: Boolean, msg: String?, data: InstructBaseBean<String>?, code: Int) {
                    loadingInstructSendInterface?.dismiss(isSuccess, msg, code)
                }
            }, owner)
        } else {
            // In V1 the imei goes in the map, and the send endpoint comes from
            // InstructConstUtils.apiSendInstructList.
            instructInterface?.netForSendInstruct(InstructConstUtils.cookie,
                    InstructConstUtils.apiSendInstructList, map, object : OnResultInterface {
                override fun result(isSuccess: Boolean, json: String?, msg: String?, code: Int) {
                    MLog.e("----", json)
                    loadingInstructSendInterface?.dismiss(isSuccess, msg, code)
                    // A 401 hides the old-style loading with the token-failure text and stops
                    // before any parsing.
                    if (code == 401) {
                        loadingInterface?.hideLoading(false, getStringRes(R.string.instruct_fail_token))
                        ToastUtils.showShort(getStringRes(R.string.instruct_fail_token))
                        return
                    }
                    // A transport success can still be a logical failure, so the parsed resultBean
                    // decides which message is shown.
                    if (isSuccess) {
                        val bean = instructInterface?.instructSendResult(json)

                        bean?.let {
                            val b = it.resultBean
                            // A result code of 0 shows the success string; any other code shows
                            // the server's result text from resultBean.
                            if (null != b && b.code == 0) {
                                loadingInterface?.hideLoading(true, getStringRes(R.string.instruct_rs10029))
                                ToastUtils.showShort(getStringRes(R.string.instruct_rs10029))
                            } else {
                                val b2 = it.resultBean
                                b2?.let { bb ->
                                    loadingInterface?.hideLoading(false, bb.result)
                                    ToastUtils.showShort(bb.result)
                                }
                            }
                        }
                        // If parsing gave no bean, or a bean without resultBean, neither branch
                        // above shows anything, so the transport message is shown here instead.
                        if (bean?.resultBean == null) {
                            loadingInterface?.hideLoading(false, msg)
                            ToastUtils.showShort(msg)
                        }
                    } else {
                        // On transport failure the callback's own msg is shown.
                        loadingInterface?.hideLoading(false, msg)
                        ToastUtils.showShort(msg)
                    }
                }
            }, owner)
        }
    }

    /**
     * Setting an owner after construction replaces the one taken from the context; it affects only
     * calls made afterwards.
     */
    fun setOwner(owner: LifecycleOwner?) {
        this.owner = owner
    }

    /**
     * Leaves an existing owner alone; otherwise it uses the context as the owner when it is a
     * FragmentActivity, and leaves owner null for any other context.
     */
    private fun releaseOwner() {
        owner?.let {
            return
        }
        if (context is FragmentActivity) {
            setOwner(context as FragmentActivity)
        }
    }

    /**
     * Resolves texts from this view's resources, so toasts and dialogs follow the view's current
     * locale configuration.
     */
    internal fun getStringRes(resId: Int): String {
        return resources.getString(resId)
    }
}
