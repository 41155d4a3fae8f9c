/*
 * Renders one instruction's parameters as a form of rows and turns the filled-in rows into a
 * request map. setData stores the device identifier and the instruction bean. show then inflates
 * the root layout, rebuilds beanList from the bean in initData, gives each row a view type in
 * initAdapterType and attaches a multi-type adapter to the RecyclerView. Row clicks open time or
 * list pickers or toggle checkboxes, and text rows write trimmed input back into their bean
 * through a TextWatcher. sendInstruction reads beanList and the cached select options through
 * getSettingParams and hands the result to ItemInstructSendInterface, which can also take over the
 * list and time dialogs.
 */
package com.ww.instructlibrary.v3.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.ixbevel.dialoglibrary.bean.DialogCommonSelectBean
import com.ixbevel.dialoglibrary.demo.DialogFuncOption
import com.ixbevel.dialoglibrary.demo.NoticeDialogDemoV2
import com.ixbevel.dialoglibrary.interfaces.ItemSelectInterface
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.ixbevel.utilslibrary.recycler.DividerItemDecoration
import com.ixbevel.utilslibrary.recycler.adapter.AppCommonMultiAdapter
import com.ixbevel.utilslibrary.utils.AppResUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.ww.datepicklibrary.demo.DatePickDialog
import com.ww.datepicklibrary.interfaces.OnDateSelectListener
import com.ww.instructbaselibrary.interfaces.ItemInstructSendInterface
import com.ww.instructlibrary.R
import com.ww.instructlibrary.bean.InstructBean
import com.ww.instructlibrary.bean.InstructRuleBean
import com.ww.instructlibrary.bean.InstructionSelectItem
import com.ww.instructlibrary.lang.LanguageInstructConst
import com.ww.instructlibrary.utils.MD5
import com.ww.instructlibrary.utils.ScrollEnabledLinearLayoutManager
import com.ww.instructlibrary.utils.TimeUtils
import com.ww.instructlibrary.view.ClearEditText

import org.json.JSONArray
import org.json.JSONException

/**
 * Because init calls show before any setData, the first build has no bean and an empty list.
 * Callers set data and then call show again to get the real rows.
 */
class InstructSendView(var mContext: Context?, attrs: AttributeSet?) : RelativeLayout(mContext, attrs) {
    /**
     * Holds the id of the option shown in the most recently bound select row; every select row
     * that is bound overwrites it.
     */
    var selectValue: String? = null

    /**
     * These values are matched against InstructRuleBean.type. initAdapterType maps them to view
     * types 0 to 4, and getSettingParams maps them to request formats.
     */
    private val TYPE_SELECT = "select"
    private val TYPE_MOBILE = "mobile"
    private val TYPE_STRING = "string"
    private val TYPE_INT = "int"
    private val TYPE_PWD = "password"
    private val TYPE_CHECKBOX = "checkbox"
    private val TYPE_HOUR_AND_MIN = "hourAndMin"
    private val TYPE_HOUR_MIN = "hour:min"

    /**
     * This is the layout that addView inflates. A change made through setRootLayoutId takes effect
     * only on the next show.
     */
    private var rootLayoutId = R.layout.v3_item_instruct_send_view
    private var imei: String? = ""
    private var currentName: String? = ""
    private var currentBean: InstructBean? = null
    /**
     * Instruction type copied from the bean. Types 1 and 4 build rows from the bean's parameter
     * list; any other value gives a single password row.
     */
    private var currentType: Int = 0

    /**
     * These are the rows shown by the adapter and read by getSettingParams. The adapter receives
     * this same list instance, so clearing and refilling it in initData changes what the adapter
     * holds.
     */
    var beanList = ArrayList<InstructRuleBean>()
    private var currentTimeType: String? = TYPE_HOUR_AND_MIN

    //按key缓存解析后的选择列表
    private val cacheSelectMap = HashMap<String, ArrayList<DialogCommonSelectBean<InstructionSelectItem>>>()

    init {
        // getStringRes looks strings up through AppResUtils, so AppResUtils is initialised before
        // show builds any row. A null context throws here.
        AppResUtils.init(mContext!!)
        show()
    }

    /**
     * Holds the bound views and the item layout for each view type. A custom binding lambda passed
     * to show can change these layout ids, and the adapter reads them when it registers its item
     * types.
     */
    inner class ViewHolder {
        var recyclerView: RecyclerView? = null
        var tips: TextView? = null
        var itemLayoutChoose = R.layout.v3_layout_instruction_choice_item
        var itemLayoutInput = R.layout.v3_layout_instruction_input_item
        var itemLayoutCheckBox = R.layout.v3_layout_instruction_checkbox_item
        var itemLayoutInputPwd = R.layout.v3_layout_instruction_input_pwd_item

        fun bindView() {
            tips = findViewById(R.id.tips)
            recyclerView = findViewById(R.id.recyclerView)
        }
    }

    var vh: ViewHolder? = null

    /**
     * Does nothing while currentBean is null. For types 1 and 4 with a non-empty parameter list,
     * it replaces beanList and clears stale input. With a missing or empty list, beanList and the
     * tips text are left as they were.
     */
    private fun initData() {
        currentBean?.let {
            currentName = it.name
            currentType = it.type

            if (currentType == 1 || currentType == 4) {
                val beans = it.instructionParameterBeans?.beanList?.let { list ->
                    if (list.isEmpty()) null else list
                }
                if (beans != null) {
                    beanList.clear()
                    beanList.addAll(beans)

                    // For the tip text, a name containing SOS or 中心 picks a fixed string, and a
                    // non-empty desc on the first row overrides either one.
                    var tip = ""
                    if (!TextUtils.isEmpty(currentName)) {
                        tip = when {
                            currentName?.contains("SOS") == true -> getStringRes(LanguageInstructConst.instructString10004)
                            currentName?.contains("中心") == true -> getStringRes(LanguageInstructConst.instructString10005)
                            else -> ""
                        }
                    }

                    val firstOrNull = beanList.firstOrNull()
                    firstOrNull?.desc?.let { desc ->
                        if (!TextUtils.isEmpty(desc)) {
                            tip = desc
                        }
                    }


                    // Resets the values carried in the bean so the form starts empty: checkboxes
                    // unchecked, text rows blank and time rows at 0. A time of 0 shows the
                    // placeholder and sends an empty time.
                    beanList.forEach { bean ->
                        bean.valueBoolean = false
                        val type = bean.type
                        if (TYPE_MOBILE == type || TYPE_INT == type || TYPE_STRING == type) {
                            bean.value = ""
                        }
                        if (TYPE_HOUR_AND_MIN == type || TYPE_HOUR_MIN == type) {
                            bean.valueLong = 0
                            currentTimeType = type
                        }
                    }

                    vh?.tips?.text = tip
                }
            } else {
                beanList.clear()
                // Other instruction types only ask for a password, which getSettingParams sends as
                // an MD5 hash.
                beanList.add(InstructRuleBean(getStringRes(LanguageInstructConst.instructString10009), "", TYPE_PWD))
            }
        }
    }

    @JvmOverloads
    fun setRootLayoutId(rootLayoutId: Int = this.rootLayoutId): InstructSendView {
        this.rootLayoutId = rootLayoutId
        return this
    }

    private var itemInstructSendInterface: ItemInstructSendInterface? = null
    fun setItemInstructSendInterface(itemInstructSendInterface: ItemInstructSendInterface?): InstructSendView {
        this.itemInstructSendInterface = itemInstructSendInterface
        return this
    }

    /**
     * The layout is inflated with attachToRoot false and all children are removed before it is
     * added, so repeated show calls replace the previous content instead of stacking it. A lambda
     * that returns true has bound the ViewHolder itself, so bindView is skipped.
     */
    private fun addView(mVh: (ViewHolder.() -> Boolean)? = null) {
        val inflate = getLayoutInflater().inflate(rootLayoutId, this, false)
        removeAllViews()
        addView(inflate)

        vh = ViewHolder()
        vh?.let {
            if (mVh?.invoke(it) != true) {// true则表示自定义ViewHolder的绑定，否则默认绑定
                it.bindView()
            }
        }
    }

    /**
     * Reads the imei extra and the Parcelable data extra; a null intent leaves both unchanged. The
     * view is not rebuilt until show is called.
     */
    fun setData(intent : Intent?) = apply {
        intent?.let {
            imei = it.getStringExtra("imei")
            currentBean = it.getParcelableExtra("data")
        }
        Log.e("TAG", "InstructSendView  ==>    $imei   $currentBean ")
    }

    fun setData(imei : String?, bean : InstructBean): InstructSendView {
        this.imei = imei
        currentBean = bean
        return this
    }

    @JvmOverloads
    fun show(mVh: (ViewHolder.() -> Boolean)? = null) {
        addView(mVh)
        initData()
        initAdapterType()
        initAdapter(vh?.recyclerView, beanList)
    }

    /**
     * A row whose type matches none of the constants keeps whatever appItemType it already had.
     */
    private fun initAdapterType() {
        beanList.forEach {
            if (TYPE_HOUR_AND_MIN == it.type || TYPE_HOUR_MIN == it.type) {
                it.appItemType = 0
            } else if (TYPE_SELECT == it.type) {
                it.appItemType = 1
            } else if (TYPE_MOBILE == it.type || TYPE_INT == it.type || TYPE_STRING == it.type) {
                it.appItemType = 2
            } else if (TYPE_CHECKBOX == it.type) {
                it.appItemType = 3
            } else if (TYPE_PWD == it.type) {
                it.appItemType = 4
            }
        }
    }

    /**
     * The adapter is not stored here; it attaches itself to mRecyclerView through the
     * initRecyclerView override. View types 0 and 1 share the choice layout, so time rows and
     * select rows differ only in how they are bound and how clicks are handled.
     */
    private fun initAdapter(
            mRecyclerView: RecyclerView?,
            list: ArrayList<InstructRuleBean>,
    ): AppCommonMultiAdapter<InstructRuleBean> {
        return object : AppCommonMultiAdapter<InstructRuleBean>(mContext!!, list) {
            override fun initItemType() {
                super.initItemType()
                vh?.let { addItemType(0, it.itemLayoutChoose) }
                vh?.let { addItemType(1, it.itemLayoutChoose) }
                vh?.let { addItemType(2, it.itemLayoutInput) }
                vh?.let { addItemType(3, it.itemLayoutCheckBox) }
                vh?.let { addItemType(4, it.itemLayoutInputPwd) }
            }


            override fun convertView(holder: MineBaseViewHolder, item: InstructRuleBean) {
                val position = holder.position
                when (holder.itemViewType) {
                    0 -> {
                        holder.setText(R.id.title_tv, item.key)
                        val textView = holder.getView<TextView>(R.id.choice_tv)
                        // A valueLong of 0, as set by initData, shows the placeholder. A picked
                        // time shows as hours and minutes, for example 09:05.
                        val timeMills = item.valueLong
                        if (timeMills > 0) {
                            textView.text = TimeUtils.getDayTime("HH:mm", timeMills)
                        } else {
                            textView.text = getStringRes(LanguageInstructConst.instructString10007)
                        }
                        holder.addOnClickListener(R.id.root_view)
                    }
                    1 -> {
                        holder.setText(R.id.choice_tv, getStringRes(LanguageInstructConst.instructString10007))
                        holder.setText(R.id.title_tv, "${item.key}:")
                        holder.addOnClickListener(R.id.root_view)
                        //选择
                        val value = item.value
                        // The options come from the row's value parsed as a JSON array and cached
                        // per key. Because of the cache, marks made in the dialog survive when the
                        // row is bound again.
                        val selectList = getSelectList(item.key, value)
                        // When no value has been picked yet in this row, the first option becomes
                        // the default and is marked selected. Otherwise the marked option below sets the
                        // label.
                        if (selectList.none { it.select }) {
                            selectList.firstOrNull()?.let {
                                holder.setText(R.id.choice_tv, it.name.toString())
                                selectValue = it.id
                                it.select = true
                            }
                        }
                        // A marked option wins over the default label set above, and selectValue
                        // ends up holding the marked option's id.
                        selectList.forEach {
                            if (it.select) {
                                holder.setText(R.id.choice_tv, it.name.toString())
                                selectValue = it.id
                            }
                        }
                    }
                    2 -> {
                        holder.getView<TextView>(R.id.input_editText).hint = getStringRes(LanguageInstructConst.instructString10008)
                        holder.setText(R.id.title_tv, item.key)
                        val clearEditText = holder.getView<ClearEditText>(R.id.input_editText)
                        // The divider under a text row is hidden only for the last row in the
                        // list.
                        if (position == beanList.size - 1) {
                            holder.setVisible(R.id.line, false)
                        } else {
                            holder.setVisible(R.id.line, true)
                        }
                        // The watcher is attached before setText, so setting the stored value also
                        // fires it and writes the trimmed text back into item.value. Replacing the
                        // watcher kept in the tag stops a recycled holder from writing into the
                        // row it showed before.
                        getInputText(clearEditText) { s -> item.value = s }
                        clearEditText.setText(item.value)
                    }
                    3 -> {
                        holder.setText(R.id.title_tv, item.key)
                        val tvTitle = holder.getView<TextView>(R.id.title_tv)
                        // A checked row shows the checkbox icon on the right; an unchecked row
                        // clears all compound drawables.
                        if (item.valueBoolean) {
                            setDrawableRight(tvTitle, R.mipmap.ic_checkbox)
                        } else {
                            tvTitle.setCompoundDrawables(null, null, null, null)
                        }
                        holder.addOnClickListener(R.id.root_view)
                    }
                    4 -> {
                        holder.setText(R.id.title_tv, getStringRes(LanguageInstructConst.instructString10009))
                        holder.getView<TextView>(R.id.input_editText).hint = getStringRes(LanguageInstructConst.instructString10010)
                        val clearEditText = holder.getView<ClearEditText>(R.id.input_editText)
                        // Follows the same watcher rule as text rows: the typed password is
                        // trimmed and stored in item.value for getSettingParams.
                        getInputText(clearEditText) { s -> item.value = s }
                        clearEditText.setText(item.value)
                    }
                }
            }

            /**
             * Only the root_view clicks registered in convertView arrive here. Text and password
             * rows register none, so types 2 and 4 do nothing. A checkbox click flips the flag and
             * rebinds all rows so the icon updates.
             */
            override fun onItemChildClick(view: View, position: Int) {
                super.onItemChildClick(view, position)
                val item = getItem(position) ?: return
                when (item.itemType) {
                    0 -> {
                        operateTimeSelect(item, this)
                    }
                    1 -> {
                        val value = item.value
                        // getSelectList returns the cached list, so the dialog marks the same
                        // objects that convertView and getSettingParams read.
                        val selectList = getSelectList(item.key, value)
                        operateListSelect(item, this, selectList)
                    }
                    3 -> {
                        item.valueBoolean = !item.valueBoolean
                        notifyDataSetChanged()
                    }
                }
            }

            override fun initRecyclerView(mContext: Context, adapter: RecyclerView.Adapter<MineBaseViewHolder>) {
                // The single call to initRecyclerViewV passes false, so the list gets no divider.
                initRecyclerViewV(mContext, mRecyclerView, false, this)
            }
        }
    }

    /**
     * The interface gets the first chance to show its own list dialog and reports the chosen
     * option through the callback. The built-in single-choice dialog, titled with the row key,
     * opens only when the interface is absent or returns anything other than true.
     */
    fun operateListSelect(
            item: InstructRuleBean,
            adapter: AppCommonMultiAdapter<InstructRuleBean>,
            selectList: ArrayList<DialogCommonSelectBean<InstructionSelectItem>>
    ) {
        if (itemInstructSendInterface?.operateListDialog(item.key, selectList) { bean
                    ->
            operateListSelectResult(bean, selectList, adapter)
        } != true) {
            NoticeDialogDemoV2.Companion.showListDialog(mContext, selectList, R.layout.by_item_single_list,
                    DialogFuncOption().apply {
                        titleTxt = item.key
                        leftTxt = getStringRes(LanguageInstructConst.instructString10011)
                    }, {},
                    object : ItemSelectInterface<DialogCommonSelectBean<InstructionSelectItem>> {
                        override fun select(t: DialogCommonSelectBean<InstructionSelectItem>?): Boolean {
                            operateListSelectResult(t, selectList, adapter)
                            return false
                        }
                    })
        }
    }

    /**
     * Clears every mark and then marks the chosen option. With a null choice no option stays
     * marked, so the next bind marks the first option again as the default.
     */
    private fun operateListSelectResult(
            t: DialogCommonSelectBean<InstructionSelectItem>?,
            selectList: ArrayList<DialogCommonSelectBean<InstructionSelectItem>>,
            adapter: AppCommonMultiAdapter<InstructRuleBean>
    ) {
        selectList.forEach {
            it.select = false
        }
        t?.select = true
        adapter.notifyDataSetChanged()
    }

    /**
     * A row at 0 opens the picker at the current time. As with lists, the interface may take over
     * the dialog by returning true and reporting the chosen time through the callback.
     */
    fun operateTimeSelect(item: InstructRuleBean, adapter: AppCommonMultiAdapter<InstructRuleBean>) {
        var timeMills = item.valueLong
        if (timeMills == 0L)
            timeMills = System.currentTimeMillis()
        //二次处理
        if (itemInstructSendInterface?.operateTimeDialog(timeMills) { bean ->
                    // 或者需要处理结果，则使用该回调接收日期
                    operateTimeSelectResult(bean, item, adapter)
                } != true) {
            //常规处理
            DatePickDialog.show(
                    context,
                    timeMills,
                    arrayOf(false, false, false, true, true, false),
                    object : OnDateSelectListener {
                        override fun onSelectDate(mills: Long) {
                            // 或者需要处理结果，则使用该回调接收日期
                            operateTimeSelectResult(mills, item, adapter)
                        }
                    })
        }
    }

    /**
     * A non-positive result is ignored, so the row keeps its previous time or stays unset.
     */
    private fun operateTimeSelectResult(
            timeMills: Long,
            item: InstructRuleBean,
            adapter: AppCommonMultiAdapter<InstructRuleBean>
    ) {
        if (timeMills > 0) {
            item.valueLong = timeMills
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The watcher is kept in the EditText's tag under R.id.input_editText so that the next call
     * can remove it before adding a new one. Without this, every rebind would add one more
     * watcher.
     */
    fun getInputText(editText: EditText?, result: (editText: String) -> Unit) {//获取输入框内容
        if (editText == null) return
        (editText.getTag(R.id.input_editText) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        val watcher = object : TextWatcher { // new一个监听
            override//文本改变前
            fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override//文本改变时
            fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override//文本改变后
            fun afterTextChanged(s: Editable) {
                // This reads the EditText's current text rather than s; after a change both hold
                // the same content.
                val text = editText.text.toString()// 获取输入框内容。

                var st = 0 // 空格标记：从下标开始遍历

                var stFlag = true // 起始字符中去除空格标记：第一个字符是空，往下继续，有符不处理

                var end = text.length - 1 // 空格边界：从结尾往前遍历

                var endFlag = true // 结尾字符中去除空格标记：最后一个字符是空，往前继续，有符不处理

                // Example with "  ab " (length 5): st moves from 0 to 2, then end moves from 4 to
                // 3 and the loop breaks, giving "ab". For text made only of spaces, st passes end
                // and the result is empty. For empty text the loop never runs.
                while (st <= end) {

                    //开始字符：stFlag -> true：表示头部目前全是空格字符，false：表示出现非空格字符

                    //结束字符：endFlag -> true：表示尾部目前全是空格字符，false：表示出现非空格字符

                    // 去除空格判断规范 -> 比 32 小或者等于32 的字符都是空字符

                    val varST = if (stFlag) st else end

                    /*判断当前字符是否为空字符*/

                    val isEmpty = text.get(varST) <= ' '

                    if (stFlag) { //字符串前面的字符 开始未发现非空格字符

                        if (isEmpty) {//字符是空

                            st++
                        } else //跳出前置判断等待标记
                            stFlag = false
                    } else { //字符串后面的字符 已经出现了非空格字符

                        if (endFlag) { // 字符串后面的字符 排除首位后，还没出现非空格字符

                            if (isEmpty) {//字符是空

                                end--
                            } else //跳出字符串尾部判断
                                endFlag = false
                        }
                    }

                    if (!stFlag && !endFlag)//前后均出现字符，或者在全空的情况下停止
                        break
                }

                val subText = text.subSequence(st, end + 1).toString()

                result(subText)
            }
        }
        editText.setTag(R.id.input_editText, watcher)
        editText.addTextChangedListener(watcher)
    }

    /**
     * Nothing is sent when getParams returns false. That happens for a missing bean, an empty
     * password, or instructions 24 and 39 lacking a checked box or a time. The collected rows go
     * under instructionParameterBeans as beanList, next to the instruction id and imei converted
     * to strings. Delivery is left to the interface.
     */
    fun sendInstruction() {
        val beanList = ArrayList<HashMap<String, Any?>>()
        val flag = getParams(beanList, currentType)

        if (flag) {
            val instructionParameterBean = hashMapOf<String, Any?>("beanList" to beanList)
            val params = HashMap<String, Any?>()
            params["instructionId"] = currentBean?.instructionId.toString()
            params["imei"] = imei.toString()
            params["instructionParameterBeans"] = instructionParameterBean
            params["platformType"] = "2"
            itemInstructSendInterface?.sendInstruct(params)

            Log.e("TAG", "发送指令数据====>" + Gson().toJson(params))
        }
    }

    //获取需要发送的参数
    private fun getParams(beanList: MutableList<HashMap<String, Any?>>, type: Int): Boolean {
        // Every instruction type goes through the same settings path.
        return getSettingParams(beanList)
    }

    //设置型指令的参数
    private fun getSettingParams(beanList: MutableList<HashMap<String, Any?>>): Boolean {
        // Without a bean there is nothing to send, and false stops sendInstruction.
        currentBean ?: return false
        val instructionId = currentBean!!.instructionId
        val list = this.beanList
        val size: Int = list.size
        var whiteListStr = ""
        var sendMessageTime = ""

        // Rows are handled in list order. Each row of a known type appends exactly one map, even
        // an empty one, except the checkbox and time rows of instructions 24 and 39. Request
        // positions therefore follow form positions.
        for (i in 0 until size) {
            val bean = list[i]
            val type = bean.type
            var itemMap = HashMap<String, Any?>()

            if (TYPE_SELECT == type) {
                // Each select row sends the option marked in its own list, else its first option.
                val options = getSelectList(bean.key, bean.value)
                // With no options at all, the value sent is null.
                beanList.add(hashMapOf("value" to (options.firstOrNull { it.select } ?: options.firstOrNull())?.id))
            } else if (TYPE_MOBILE == type || TYPE_INT == type || TYPE_STRING == type) {
                var value = bean.value//电话号码等，char串
                itemMap = HashMap()
                if (!TextUtils.isEmpty(value)) {
                    if (TYPE_STRING == type) {
                        // String values are left-padded with zeros to three characters: "7"
                        // becomes "007" and "42" becomes "042"; longer values stay unchanged. An
                        // empty value still adds a map, just without a value entry.
                        if (value?.length == 1)
                            value = "00$value"
                        else if (value?.length == 2)
                            value = "0$value"
                    }
                    itemMap["value"] = value
                }
                beanList.add(itemMap)
            } else if (TYPE_CHECKBOX == type) {
                if (instructionId == 24 || instructionId == 39) {//指令24、39：勾选项合并为一个参数
                    if (bean.valueBoolean)
                        // Values are 1-based row positions, and for instructions 24 and 39 they
                        // are concatenated. For example, checked rows at indices 1 and 3 give
                        // "24".
                        whiteListStr += "${i + 1}"
                } else {
                    // Other instructions send the row position only when the box is checked; an
                    // unchecked box sends an empty map.
                    itemMap = HashMap()
                    if (bean.valueBoolean)
                        itemMap["value"] = (i + 1)
                    beanList.add(itemMap)
                }
            } else if (TYPE_HOUR_AND_MIN == type || TYPE_HOUR_MIN == type) {
                var time = ""
                // An unset time sends an empty string. hourAndMin rows format as HHmm and hour:min
                // rows as HH:mm, for example 0905 versus 09:05.
                if (bean.valueLong > 0) {
                    time = if (TYPE_HOUR_AND_MIN == type) {
                        TimeUtils.getDayTime("HHmm", bean.valueLong)
                    } else {
                        TimeUtils.getDayTime("HH:mm", bean.valueLong)
                    }
                }

                if (instructionId == 24 || instructionId == 39) {//指令24、39：时间单独作为最后一个参数
                    sendMessageTime = time
                } else {
                    itemMap = HashMap()
                    itemMap["key"] = bean.key
                    itemMap["type"] = bean.type
                    itemMap["value"] = time
                    beanList.add(itemMap)
                }
            } else if (type == TYPE_PWD) {
                // An empty password aborts with a toast. Maps already added stay in the caller's
                // list, but sendInstruction drops them because false is returned.
                if (TextUtils.isEmpty(bean.value)) {
                    ToastUtils.showShort(getStringRes(LanguageInstructConst.instructString10001) + "！")
                    return false
                }
                itemMap = HashMap()
                // Only the MD5 hash of the entered password goes into the request.
                itemMap["value"] = MD5.getMD5(bean.value)
                beanList.add(itemMap)
            }
        }

        // Both combined values are required and are appended last, the checked positions before
        // the time.
        if (instructionId == 24 || instructionId == 39) {//指令24、39：追加合并后的参数
            if (TextUtils.isEmpty(whiteListStr)) {
                ToastUtils.showShort(getStringRes(LanguageInstructConst.instructString10002))
                return false
            }
            if (TextUtils.isEmpty(sendMessageTime)) {
                ToastUtils.showShort(getStringRes(LanguageInstructConst.instructString10003))
                return false
            }
            beanList.add(hashMapOf("value" to whiteListStr))
            beanList.add(hashMapOf("value" to sendMessageTime))
        }
        return true
    }

    /**
     * 获取选择列表
     */
    fun getSelectList(key: String, json: String?): ArrayList<DialogCommonSelectBean<InstructionSelectItem>> {
        // Parses only on the first call for a key; later calls return the cached list and ignore
        // json. This is what keeps select marks between binds and the send step. Each array
        // element must be an object with string key and value fields. Empty json caches an empty
        // list, and a JSONException caches whatever was parsed before it.
        var list = cacheSelectMap[key]
        if (list == null) {
            list = ArrayList<DialogCommonSelectBean<InstructionSelectItem>>()
            if (!TextUtils.isEmpty(json)) {
                try {
                    val jsonArray = JSONArray(json)
                    for (i in 0 until jsonArray.length()) {
                        val item = InstructionSelectItem()
                        val jo = jsonArray.getJSONObject(i)

                        val key = jo.get("key") as String
                        val value = jo.get("value") as String
                        item.key = key
                        item.value = value
                        list.add(DialogCommonSelectBean(item, value, key))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            cacheSelectMap[key] = list
        }
        return list
    }

    fun setDrawableRight(textView: TextView, resId: Int) {
        val drawable = resources.getDrawable(resId)
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // minimum size first; without them the icon would not show.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        textView.setCompoundDrawables(null, null, drawable, null)
    }

    fun getStringRes(resId: Int): String {
        // Looks the string up through AppResUtils under the LanguageInstructConst name, which
        // relies on the init call made when the view is created.
        return AppResUtils.getStringBySdk("LanguageInstructConst", resId)
    }

    private fun initRecyclerViewV(
            context: Context,
            view: RecyclerView?,
            isDivided: Boolean,
            adapter: RecyclerView.Adapter<*>
    ) {
        // Scrolling is switched off on this layout manager, and rows are stacked vertically.
        val layoutManager = ScrollEnabledLinearLayoutManager(context)
            layoutManager.setScrollEnabled(false)
            layoutManager.orientation = RecyclerView.VERTICAL
            view?.layoutManager = layoutManager
            view?.itemAnimator = DefaultItemAnimator()
            if (isDivided)
                view?.addItemDecoration(
                        DividerItemDecoration(
                                context, 1
                        )
                )
            view?.adapter = adapter
        }


    /**
     * Uses the context passed to the constructor.
     */
    private fun getLayoutInflater(): LayoutInflater = LayoutInflater.from(mContext)

}
