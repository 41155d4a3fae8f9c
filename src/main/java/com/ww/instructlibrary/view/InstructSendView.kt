/*
 * Builds a form for sending one device instruction and sends what the user enters. The bean and
 * device id come from an Intent. For type 1 the bean's rules become RecyclerView rows: select,
 * text or number input, checkbox, or time. For other types a single text field is shown. The
 * constructor inflates the layout, takes the host activity as lifecycle owner and checks the V2
 * interface. init() must run before sendInstruction(): it reads the extras, seeds the state maps
 * keyed by row index, and then attaches the adapter. Row delegates write user input into those
 * maps, and sendInstruction reads them back by the same index to build the request passed to
 * InstructInterfaceV2.
 */
package com.ww.instructlibrary.view

import android.app.FragmentManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.ww.datepicklibrary.demo.DatePickDialog
import com.ww.datepicklibrary.interfaces.OnDateSelectListener
import com.ww.instructlibrary.R
import com.ww.instructlibrary.bean.InstructBaseBean
import com.ww.instructlibrary.bean.InstructBean
import com.ww.instructlibrary.bean.InstructRuleBean
import com.ww.instructlibrary.bean.InstructionParameterBean
import com.ww.instructlibrary.bean.InstructionSelectItem
import com.ww.instructlibrary.interfaces.InstructInterfaceV2
import com.ww.instructlibrary.interfaces.LoadingInstructSendInterface
import com.ww.instructlibrary.interfaces.ResultInstructSendInterface
import com.ww.instructlibrary.utils.InstructConstUtils
import com.ww.instructlibrary.utils.MD5
import com.ww.instructlibrary.utils.MultiItemTypeAdapter
import com.ww.instructlibrary.utils.TimeUtils
import com.ww.instructlibrary.utils.recyclerview.CommonAdapter
import com.ww.instructlibrary.utils.recyclerview.base.ItemViewDelegate
import com.ww.instructlibrary.utils.recyclerview.base.ViewHolder

import org.json.JSONArray
import org.json.JSONException

/**
 * @description 自定义view
 * * 选择
 * * 输入 mobile  string  int
 * * checkBox
 * * 时间选择   HH:mm  HHmm
 */
class InstructSendView : RelativeLayout {

    private var manager: FragmentManager? = null

    private var intent: Intent? = null
    private var timePickerDialog: TimePickerDialog? = null

    /**
     * Device identifier from the intent's "imei" extra; sendInstruction reads it with !!, so a
     * missing extra throws there.
     */
    private var imei: String? = null
    /**
     * Lifecycle passed to netForSendInstruct; defaults to the host FragmentActivity in the
     * constructor and can be replaced by init or setOwner.
     */
    private var owner: LifecycleOwner? = null
    /**
     * Set from the current bean's name in getExtraData; readable from outside but only written
     * here.
     */
    var titleName: String? = null
        private set
    private var instructInterfaceV2: InstructInterfaceV2? = null
    private var loadingInstructSendInterface: LoadingInstructSendInterface? = null

    /**
     * Instruction parsed from the intent's "data" extra; decides which rows are shown and supplies
     * instructionId when sending.
     */
    private var currentBean: InstructBean? = null
    /**
     * Copied from currentBean; a value other than 1 or 2 makes sendInstruction send an empty
     * beanList.
     */
    private var type: Int = 0  // 1 参数列表  2 控制输入框

    /**
     * Rule type strings compared with InstructRuleBean.type; the delegates' isForViewType and the
     * branches of sendInstruction use the same strings, so renaming one means updating all.
     */
    private val TYPE_SELECT = "select"
    private val TYPE_MOBILE = "mobile"
    private val TYPE_STRING = "string"
    private val TYPE_INT = "int"
    private val TYPE_CHECKBOX = "checkbox"
    private val TYPE_HOUR_AND_MIN = "hourAndMin"
    private val TYPE_HOUR_MIN = "hour:min"

    var mRecyclerView: RecyclerView? = null
    var mTipsTv: TextView? = null
    var controlLL: LinearLayout? = null
    var controlEt: ClearEditText? = null

    /**
     * Rules shown as rows; a row's adapter position equals its index here, and every state map
     * below is keyed by that index.
     */
    private var beanList: List<InstructRuleBean> = ArrayList()

    // 输入map
    private var inputMap = HashMap<Int, String>()
    /**
     * Chosen time per time row in epoch millis; 0 means not chosen yet and is sent as an empty
     * value.
     */
    private val timeMap: HashMap<Int, Long> = HashMap()
    private var isTimeType = false

    private var currentTimeType: String? = TYPE_HOUR_AND_MIN
    /**
     * Select value most recently bound or tapped; sendInstruction reads per-row values from
     * selectValueMap instead.
     */
    private var selectValue: String? = null
    /**
     * Chosen option value per select row; set to the first option on first bind and overwritten by
     * taps.
     */
    private val selectValueMap = HashMap<Int, String?>()
    /**
     * Parsed options per select row, cached so the isSelect flags on the items survive rebinding.
     */
    private val selectListMap = HashMap<Int, List<InstructionSelectItem>>()
    /**
     * It is a single shared field, so a dialog result always goes to the row tapped last.
     */
    private var timeSelect: Int = 0  //用来确定哪个条目选择的时间选择


    /**
     * Checked state per row, seeded false for every rule index in getExtraData; the checkbox
     * delegate reads it with !!.
     */
    private val checkMap = HashMap<Int, Boolean>()

    /**
     * Only the XML-inflation constructor exists. It inflates item_instruct_view into this layout,
     * adopts the host activity as owner, looks up the child views and then enforces the V2
     * interface check.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        addView(
            LayoutInflater.from(context).inflate(
                R.layout.item_instruct_view,
                this,
                false
            )
        )
        // Runs while owner is still null, so a FragmentActivity host always becomes the default
        // owner.
        releaseOwner()

        mRecyclerView = findViewById(R.id.recyclerView)
        mTipsTv = findViewById(R.id.msg_tips_tv)
        controlLL = findViewById(R.id.control_ll)
        controlEt = findViewById(R.id.control_et)

        // Throws if V2 mode is on but no interface was registered, so the interface must be set on
        // InstructConstUtils before this view is inflated.
        showInstructView()
    }

    /**
     * 初始化配置
     * */
    fun init(intent: Intent, owner: LifecycleOwner?) {
        // Order matters: getExtraData fills beanList and the state maps before initRecyclerView
        // hands beanList to the adapter; the reverse order would bind the empty initial list.
        this.intent = intent
        // A null owner here replaces the activity default set in the constructor.
        setOwner(owner)
        getExtraData()
        initRecyclerView()
    }

    /**
     * 检查指令接口配置
     * */
    fun showInstructView() {
        // When V2 mode is off, instructInterfaceV2 stays null and the safe call in sendInstruction
        // skips the network request.
        if (InstructConstUtils.isV2) {
            instructInterfaceV2 = InstructConstUtils.instructInterfaceV2
            if (null == instructInterfaceV2) {
                throw RuntimeException("请设置 InstructConstUtils.setInstructInterfaceV2()")
            }
        }
    }

    private fun initRecyclerView() {

        mRecyclerView!!.layoutManager = LinearLayoutManager(context)
        // A new adapter is built over the current beanList; beanList is reassigned rather than
        // mutated, so new rules only appear after this runs again.
        mRecyclerView!!.adapter = InstructionAdapter(context, beanList)

    }

    private fun getExtraData() {
        // Read before the null check; a null intent leaves both currentBean and imei null.
        currentBean = intent?.getParcelableExtra<InstructBean>("data")
        imei = intent?.getStringExtra("imei")

        if (intent == null) {
            return
        }
        // Without a "data" bean nothing below runs, and the tip text and control area keep their
        // layout defaults.
        currentBean?.let {
            titleName = it.name
            type = it.type
            // Type 1 builds the parameter form; any other type shows the control input area
            // instead.
            if (type == 1) {
                val instructionParameterBeans: InstructionParameterBean? =
                    it.instructionParameterBeans
                if (null != instructionParameterBeans) {
                    // The !! makes a parameter bean without a rule list throw here.
                    beanList = instructionParameterBeans.beanList!!

                    // 根据指令名称设置提示
                    var tips = ""
                    val name: String? = it.name
                    if (!TextUtils.isEmpty(name)) {
                        // Matching is by substring and SOS is checked first, so a name containing
                        // both words gets the SOS tip.
                        if (name!!.contains("SOS")) {
                            tips = getStringRes(R.string.tips_sos)
                        } else if (name.contains("中心")) {
                            tips = getStringRes(R.string.tips_center_phone_setting)
                        }
                    }
                    mTipsTv!!.setText(tips)

                    // 第一条规则带描述时，用描述作为提示
                    val bean = beanList[0]
                    // An empty rule list throws at beanList[0]; a non-empty description on the
                    // first rule overrides the name-based tip.
                    if (null != bean) {
                        val desc = bean.desc

                        if (!TextUtils.isEmpty(desc)) {
                            mTipsTv!!.setText(desc)
                        }
                    }

                    // Clearing forces the select delegate to re-parse options for the new rules;
                    // the other maps are overwritten index by index below.
                    selectListMap.clear()
                    selectValueMap.clear()
                    // Each index gets state matching its row type, and checkMap gets an entry for
                    // every row so the checkbox delegate's !! lookup finds one.
                    beanList.indices.forEach { i ->
                        checkMap[i] = false
                        val type = beanList[i].type
                        if (TYPE_MOBILE == type || TYPE_INT == type || TYPE_STRING == type) {
                            // Starting empty makes an untouched field send an empty map rather
                            // than nothing.
                            inputMap[i] = ""
                        }

                        if (TYPE_HOUR_AND_MIN == type || TYPE_HOUR_MIN == type) {
                            // 0L marks the time as unset; currentTimeType ends as the type of the
                            // last time row found.
                            timeMap[i] = 0L
                            currentTimeType = type
                            isTimeType = true
                        }
                    }
                    if (isTimeType) {
                        initTimeDialog()
                    }
                }

                // 隐藏控制输入区域
                controlLL!!.visibility = View.GONE
            } else {
                // 展示控制输入区域
                controlLL!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The listener receives showLoading before the request and dismiss with the result afterwards.
     */
    fun setLoadingInstructSendInterface(loadingInstructSendInterface: LoadingInstructSendInterface?) {
        this.loadingInstructSendInterface = loadingInstructSendInterface
    }

    /**
     * Builds one map per rule, in rule order, into tempList, wraps it with instructionId, imei and
     * a fixed platform type, and passes it to the V2 interface. A validation failure shows a toast
     * and returns before loading is shown.
     */
    fun sendInstruction() {
        val tempList = mutableListOf<Map<String, Any?>>()

        if (type == 1) {
            currentBean?.let {
                val instructionId: Int = it.instructionId

                // For instructions 24 and 39, checkbox and time rows are not added one by one;
                // their values gather in these two strings and are appended as two maps after the
                // loop.
                var minTemp = ""
                var hourTemp = ""
                val ipb = it.instructionParameterBeans
                ipb?.let { instructionParameterBeans: InstructionParameterBean ->
                    val beanList = instructionParameterBeans.beanList
                    // This is the same list object the rows were built from, so index i matches
                    // the keys in the state maps.
                    val size = beanList!!.size

                    // 拼接下发指令
                    for (i in 0 until size) {
                        val instructRuleBean = beanList[i]
                        val type = instructRuleBean.type
                        if (TYPE_SELECT == type) {

                            val selectMap = HashMap<String, String?>()
                            // Each select row sends the value recorded for its own position, or its
                            // first option if it was never bound.
                            selectMap["value"] = selectValueMap[i] ?: getSelectList(instructRuleBean.value ?: "").firstOrNull()?.value
                            tempList.add(selectMap)

                        } else if (TYPE_MOBILE == type || TYPE_INT == type || TYPE_STRING == type) {

                            // 获取input文本框中的值
                            val entries = inputMap.entries
                            // Scans inputMap for this row's entry; an empty stored text adds an
                            // empty map, and a row with no entry adds nothing.
                            for ((pos, text) in entries) {
                                var value = text
                                val key = pos
                                if (key == i) {
                                    val inputMap = HashMap<String, String?>()
                                    if (!TextUtils.isEmpty(value)) {
                                        LogUtils.e("key = $key---------value = $value")

                                        // String values are left-padded with zeros to three
                                        // characters, e.g. "7" becomes "007" and "42" becomes
                                        // "042"; the input row limits them to three digits.
                                        if (TYPE_STRING == type) {
                                            if (value.length == 1) {
                                                value = "00$value"
                                            } else if (value.length == 2) {
                                                value = "0$value"
                                            }
                                        }
                                        inputMap.apply { put("value", value) }
                                    }
                                    tempList.add(inputMap)
                                }
                            }

                        } else if (TYPE_CHECKBOX == type) {
                            // For 24 and 39 the 1-based index of each checked row is appended as
                            // text, e.g. rows 0 and 2 checked give "13".
                            if (instructionId == 24 || instructionId == 39) {
                                checkMap.forEach { (pos, isCheck) ->
                                    if (pos == i) {
                                        if (isCheck) {
                                            minTemp += i + 1
                                        }
                                    }
                                }
                            } else {
                                // Other instructions add one map per checkbox row: the 1-based
                                // index when checked, an empty map when not.
                                checkMap.forEach { (pos, isCheck) ->
                                    if (pos == i) {
                                        val checkMap = HashMap<String, Any?>()
                                        if (isCheck) {
                                            checkMap["value"] = i + 1
                                        }
                                        tempList.add(checkMap)
                                    }
                                }
                            }

                        } else if (TYPE_HOUR_AND_MIN == type || TYPE_HOUR_MIN == type) {
                            // Formats every timeMap entry but keeps only the one at this row's
                            // index; with HHmm, 07:30 becomes "0730", and an unset 0 gives "".
                            timeMap.forEach { (pos, time) ->
                                var value = ""
                                if (time > 0) {
                                    // 转为0730 样式
                                    if (TYPE_HOUR_AND_MIN == type) {
                                        value = TimeUtils.getDayTime("HHmm", time)!!
                                    } else {
                                        value = TimeUtils.getDayTime("HH:mm", time)!!
                                    }
                                }
                                LogUtils.e("time  = $value")

                                if (pos == i) {
                                    // With several time rows, only the last one's value survives
                                    // in hourTemp for these instructions.
                                    if (instructionId == 24 || instructionId == 39) {
                                        hourTemp = value
                                    } else {
                                        val timeMap = HashMap<String, String?>()
                                        timeMap["key"] = instructRuleBean.key
                                        timeMap["type"] = instructRuleBean.type
                                        timeMap["value"] = value
                                        tempList.add(timeMap)
                                    }
                                }
                            }
                        }
                    }
                }

                // 拼接时分
                if (instructionId == 24 || instructionId == 39) {
                    // 判断是否输入分钟，时间
                    if (TextUtils.isEmpty(minTemp)) {
                        // No checked row: toast and return before loading is shown or anything is
                        // sent.
                        ToastUtils.showShort(getStringRes(R.string.instruct_rs10101))
                        return
                    }
                    if (TextUtils.isEmpty(hourTemp)) {
                        ToastUtils.showShort(getStringRes(R.string.instruct_rs10052))
                        return
                    }
                    // Appended in this order: the checkbox digit string first, then the formatted
                    // time.
                    val hourMap = HashMap<String, String?>()
                    hourMap["value"] = minTemp
                    tempList.add(hourMap)

                    val minMap = HashMap<String, String?>()
                    minMap["value"] = hourTemp
                    tempList.add(minMap)
                }
            }
        } else if (type == 2) {
            // Type 2 sends only the MD5 of the trimmed text; blank input toasts and returns.
            val value = controlEt!!.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(value)) {
                ToastUtils.showShort(getStringRes(R.string.instruct_rs10021) + "！")
                return
            }
            val passwordMap = HashMap<String, String?>()
            val md5Str: String = MD5.getMD5(value)
            passwordMap["value"] = md5Str
            tempList.add(passwordMap)
        }

        // 最终的参数
        val params = HashMap<String, Any?>()
        // The collected maps are nested under "beanList", which in turn sits under
        // "instructionParameterBeans" in the request.
        params["beanList"] = tempList

        val paramsMap = HashMap<String, Any?>()
        // currentBean!! and imei!! throw if init was not given an intent carrying both extras.
        paramsMap["instructionId"] = currentBean!!.instructionId.toString() + ""
        paramsMap["imei"] = imei!!
        paramsMap["instructionParameterBeans"] = params
        paramsMap["platformType"] = "2"

        InstructConstUtils.cookie
        InstructConstUtils.apiSendInstructList

        // 展示loading mDialog
        loadingInstructSendInterface?.showLoading()

        // The result only dismisses the loading listener; form state is kept, so sending again
        // reuses the same values.
        instructInterfaceV2?.netForSendInstruct(paramsMap, object : ResultInstructSendInterface {
            override fun result(isSuccess: Boolean, msg: String?, data: InstructBaseBean<String>?, code: Int) {
                loadingInstructSendInterface?.dismiss(isSuccess, msg, code)
            }
        }, owner)
    }

    /**
     * Replaces the lifecycle passed to the next send, including the default activity owner.
     */
    fun setOwner(owner: LifecycleOwner?) {
        this.owner = owner
    }

    /**
     * 未设置时以宿主 FragmentActivity 作为生命周期
     */
    private fun releaseOwner() {
        // Keeps an owner already set; otherwise uses the host only when it is a FragmentActivity,
        // leaving null for other contexts.
        if (owner != null) {
            return
        }
        if (context is FragmentActivity) {
            owner = context as FragmentActivity
        }
    }

    fun setFragmentManager(manager: FragmentManager?) {
        this.manager = manager
    }

    /**
     * 互斥
     * @param pos Int
     */
    private fun resetChoice(pos: Int) {

        // Sets every entry except pos to false and leaves pos unchanged; only values change, so
        // updating during forEach is allowed.
        checkMap.forEach { (key, _) ->
            if (key != pos) {
                checkMap[key] = false
            }
        }
    }

    /**
     * 将选择解析成等list
     * @param json String
     * @return List<InstructionSelectItem>
     */
    private fun getSelectList(json: String): List<InstructionSelectItem> {
        // Parses a JSON array of objects with string "key" and "value" fields into items. Empty
        // input gives an empty list; a JSON error, such as a missing field, stops parsing and
        // returns the items read so far. A non-string field throws ClassCastException, which is
        // not caught.
        val list = ArrayList<InstructionSelectItem>()
        if (!TextUtils.isEmpty(json)) {
            try {
                val jsonArray = JSONArray(json)
                val length = jsonArray.length()
                for (i in 0 until length) {
                    val item = InstructionSelectItem()
                    val jsonObject = jsonArray.getJSONObject(i)
                    val key: String = jsonObject["key"] as String
                    val value: String = jsonObject["value"] as String
                    item.key = key
                    item.value = value
                    list.add(item)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return list
    }

    /**
     * 将时间选择的数据解析成List
     * @param json String
     * @return List<InstructionSelectItem>
     */
    @Deprecated("")
    private fun getSelectHourAndMinList(json: String): List<InstructionSelectItem> {

        // Parses the same way as getSelectList.
        val list = ArrayList<InstructionSelectItem>()
        if (!TextUtils.isEmpty(json)) {
            try {
                val jsonArray = JSONArray(json)
                val length = jsonArray.length()
                for (i in 0 until length) {
                    val item = InstructionSelectItem()
                    val jsonObject = jsonArray.getJSONObject(i)
                    val key: String = jsonObject["key"] as String
                    val value: String = jsonObject["value"] as String
                    item.key = key
                    item.value = value
                    list.add(item)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return list
    }

    /**
     * 设置右侧图标
     * @param tvChoice TextView
     */
    internal fun setDrawableRight(tvChoice: TextView, resId: Int) {
        // Bounds must be set because setCompoundDrawables does not size the drawable itself; the
        // drawable's minimum size is used.
        val drawableRight = resources.getDrawable(resId)
        drawableRight.setBounds(
            0,
            0,
            drawableRight.minimumWidth,
            drawableRight.minimumHeight
        )
        tvChoice.setCompoundDrawables(null, null, drawableRight, null)
    }

    /**
     * 获取string 资源
     */
    private fun getStringRes(resId: Int): String {
        return resources.getString(resId)
    }

    /**
     * 获取color 资源
     */
    private fun getColorRes(resId: Int): Int {
        return resources.getColor(resId)
    }

    // 时间选择在条目点击时通过 DatePickDialog 弹出
    private fun initTimeDialog() {}

    /**
     * The multi-type adapter picks the delegate whose isForViewType matches the rule's type; each
     * rule type string is claimed by one delegate.
     */
    inner class InstructionAdapter(context: Context?, datas: List<InstructRuleBean>) :
        MultiItemTypeAdapter<InstructRuleBean>(context, datas) {

        init {
            addItemViewDelegate(ChoiceItemDelagate())
            addItemViewDelegate(InputItemDelagate())
            addItemViewDelegate(CheckboxItemDelagate())
            addItemViewDelegate(HourAndMinItemDelagate())
        }

    }

    /**
     * Shows a select row as a nested single-choice list of its parsed options.
     */
    inner class ChoiceItemDelagate : ItemViewDelegate<InstructRuleBean> {
        override fun getItemViewLayoutId(): Int {
            return R.layout.layout_instruction_choice_item
        }

        override fun isForViewType(item: InstructRuleBean, position: Int): Boolean {
            return TYPE_SELECT == item.type
        }

        override fun convert(
            holder: ViewHolder,
            item: InstructRuleBean,
            position: Int
        ) {
            // The row title is the rule's key followed by a colon.
            holder.setText(R.id.title_tv, item.key + ":")
            val selectRv = holder.getView<RecyclerView>(R.id.select_rv)
            val value: String? = item.value
            // The first bind of a row parses the options and marks the first one selected, so the
            // row's value starts as the first option's value. An empty or unparsable value makes
            // list[0] throw.
            val rowPosition = position
            // The cache is keyed by row position, so rebinding reuses the same item objects and
            // their selection flags.
            val list = selectListMap.getOrPut(position) {
                getSelectList(value!!).also {
                    it[0].isSelect = true
                    selectValueMap[position] = it[0].value
                }
            }
            selectValue = selectValueMap[position]
            // A new layout manager and inner adapter are attached on every bind, both built over
            // the cached list.
            selectRv.layoutManager = LinearLayoutManager(context)
            selectRv.adapter = object :
                CommonAdapter<InstructionSelectItem>(
                    context,
                    R.layout.layout_instruction_select_item,
                    list
                ) {

                override fun onViewHolderCreated(holder: ViewHolder, itemView: View) {
                    super.onViewHolderCreated(holder, itemView)
                }

                override fun convert(
                    holder: ViewHolder,
                    o: InstructionSelectItem,
                    position: Int
                ) {
                    holder.setText(R.id.title_tv, o.key)
                    // 选择状态
                    val tvChoice = holder.getView<TextView>(R.id.title_tv)
                    // Captured at bind time; each click calls notifyDataSetChanged, which rebinds
                    // the items so this captured value stays current.
                    val select = o.isSelect
                    if (select) {
                        setDrawableRight(tvChoice, R.mipmap.ic_checkbox)
                    } else {
                        tvChoice.setCompoundDrawables(null, null, null, null)
                    }

                    holder.itemView.setOnClickListener {
                        // Choosing an unselected option clears all others first; tapping the
                        // selected option unselects it, but its value is still recorded below.
                        if (!select) {
                            list.forEach { selectItem ->
                                selectItem.isSelect = false
                            }
                        }
                        o.isSelect = !select

                        // 记录当前选项的 指令
                        selectValue = o.value
                        // Stored under the outer row position, not the inner option position,
                        // which is why rowPosition was captured outside.
                        selectValueMap[rowPosition] = o.value
                        val adapter = selectRv.adapter
                        adapter?.notifyDataSetChanged()
                    }

                }
            }

        }

    }

    /**
     * Binds a text field per input rule and mirrors its trimmed text into inputMap by row
     * position.
     */
    inner class InputItemDelagate : ItemViewDelegate<InstructRuleBean> {
        override fun getItemViewLayoutId(): Int {
            return R.layout.layout_instruction_input_item
        }

        override fun isForViewType(item: InstructRuleBean, position: Int): Boolean {
            return TYPE_MOBILE == item.type || TYPE_INT == item.type || TYPE_STRING == item.type
        }

        override fun convert(
            holder: ViewHolder,
            item: InstructRuleBean,
            position: Int
        ) {
            holder.setText(R.id.title_tv, item.key)
            val view = holder.getView<ClearEditText>(R.id.input_editText)

            // On first bind the view's original filters and input type are saved in tags, so a
            // recycled view can be restored for non-string rules after a string rule changed them.
            if (view.getTag(R.id.title_tv) == null) {
                view.setTag(R.id.title_tv, view.filters)
                view.setTag(R.id.line, view.inputType)
            }
            // String rules accept up to three digits, matching the zero padding applied when
            // sending.
            if (TYPE_STRING == item.type) {
                view.inputType = InputType.TYPE_CLASS_NUMBER
                view.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
            } else {
                view.inputType = view.getTag(R.id.line) as Int
                view.filters = view.getTag(R.id.title_tv) as Array<InputFilter>
            }

            // 最后一项隐藏横线
            if (position == beanList.size - 1) {
                holder.setVisible(R.id.line, false)
            } else {
                holder.setVisible(R.id.line, true)
            }
            (view.getTag(R.id.input_editText) as? TextWatcher)?.let { view.removeTextChangedListener(it) }
            // The old watcher is already detached, so restoring this row's stored text does not
            // write into the row the view showed before; setText is skipped when the trimmed text
            // already matches.
            if (view.text.toString().trim { it <= ' ' } != inputMap[position]) view.setText(inputMap[position])
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable) {
                    val temp = view.text.toString().trim { it <= ' ' }
                    LogUtils.e(">>>>>$temp")
                    // Uses the position captured at bind time; this stays correct because the
                    // watcher is replaced on each bind.
                    inputMap[position] = temp
                }
            }
            view.addTextChangedListener(watcher)
            // Kept in a tag so the next bind of this view can detach it.
            view.setTag(R.id.input_editText, watcher)
        }
    }

    /**
     * Shows a toggle row whose state lives in checkMap and is drawn as a right-hand icon.
     */
    private inner class CheckboxItemDelagate :
        ItemViewDelegate<InstructRuleBean> {
        override fun getItemViewLayoutId(): Int {
            return R.layout.layout_instruction_checkbox_item
        }

        override fun isForViewType(item: InstructRuleBean, position: Int): Boolean {
            return TYPE_CHECKBOX == item.type
        }

        override fun convert(
            holder: ViewHolder,
            item: InstructRuleBean,
            position: Int
        ) {
            holder.setText(R.id.title_tv, item.key)
            //选择状态
            val view = holder.getView<TextView>(R.id.title_tv)
            // !! relies on getExtraData having seeded this index.
            val aBoolean = checkMap[position]!!
            if (aBoolean) {
                setDrawableRight(view, R.mipmap.ic_checkbox)
            } else {
                view.setCompoundDrawables(null, null, null, null)
            }

            holder.itemView.setOnClickListener {
                // Toggles from the value captured at bind time and rebinds the whole list so the
                // icon updates; this handler does not call resetChoice, so the rows toggle
                // independently.
                checkMap[position] = !aBoolean
                val adapter = mRecyclerView!!.adapter
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Shows a time row and opens a DatePickDialog when tapped.
     */
    inner class HourAndMinItemDelagate : ItemViewDelegate<InstructRuleBean> {
        override fun getItemViewLayoutId(): Int {
            return R.layout.layout_instruction_time_item

        }

        override fun isForViewType(item: InstructRuleBean, position: Int): Boolean {
            return TYPE_HOUR_AND_MIN == item.type || TYPE_HOUR_MIN == item.type
        }

        override fun convert(
            holder: ViewHolder,
            item: InstructRuleBean,
            position: Int
        ) {

            holder.setText(R.id.title_tv, item.key)
            val tvChoice: TextView? = holder.getView(R.id.choice_tv)

            val timeMillis = timeMap[position]

            // An unset time leaves the text view unchanged; a set time always displays as HH:mm,
            // even for hourAndMin rows, which are sent as HHmm.
            if (timeMillis!! > 0) {
                val value = TimeUtils.getDayTime("HH:mm", timeMillis)
                tvChoice!!.text = value
            }
            // 点击监听
            holder.itemView.setOnClickListener {
                // Records the tapped row so the dialog callback writes to the correct timeMap
                // entry.
                timeSelect = position
                DatePickDialog.show(context, System.currentTimeMillis(), arrayOf(false, false, false, true, true, false), object :
                    OnDateSelectListener {
                    override fun onSelectDate(timeMills: Long) {
                        // Non-positive results are ignored, so 0 keeps meaning unset.
                        if (timeMills > 0) {
                            timeMap[timeSelect] = timeMills
                            val adapter = mRecyclerView!!.adapter
                            // Rebinding the whole list refreshes the tapped row's displayed time.
                            adapter?.notifyDataSetChanged()
                        }
                    }

                })
            }
        }
    }


}
