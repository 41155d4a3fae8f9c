/*
 * Builds a bottom-anchored dialog for picking a time range, with a row of quick-select tabs that
 * each fill in a preset start and end time, plus start and end fields that open DatePickDialog for
 * manual edits. Setters record configuration and return this, so calls can be chained; create()
 * checks that the tab count, tab data and tab texts agree, then builds the dialog, adds the tabs,
 * applies the default tab and wires the listeners. Settings routed through dialogBuilder must come
 * before create(), while setTitle and addExtraView act on views that only exist after it.
 * currentStartTime and currentEndTime hold the selection that the confirm listener reports.
 */
package com.ww.datepicklibrary.demo

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.ixbevel.dialoglibrary.NoticeDialog
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.ww.datepicklibrary.R
import com.ww.datepicklibrary.interfaces.OnDateSelectListener
import com.ww.datepicklibrary.interfaces.OnQuickSelecListener
import com.ww.datepicklibrary.interfaces.OnQuicklyTabChangedListener
import com.ww.datepicklibrary.utils.LanguageDatePick
import com.ww.datepicklibrary.utils.TimeAreaUtils

/**
 * @describe：带有快速选择的日期
 */

class DatePickQuickSelectTime(var mContext: Context?) {
    var dialog: NoticeDialog? = null
        private set
    /**
     * Each entry is read as [start, end] in milliseconds by showDefaultStartEndTime, so index 0 is
     * the start and index 1 is the end.
     */
    private var tabsDate: ArrayList<Array<Long>> = ArrayList() //时间段集合
    private var tabNum = 4 //tab的数量
    private var tabTextList: ArrayList<String> =
        arrayListOf("test", "test", "test", "test") //tab的text集合
    private var tabList: ArrayList<RadioButton> = ArrayList() //tab集合
    private var tabTxtSize: Float = 14f //tab的txt大小
    private var currentCheckedTab: RadioButton? = null//当前选中的tab

    /**
     * Lets show() call create() only once, so repeated show() calls reuse the same dialog.
     */
    private var isCreated = false

    //默认时间
    var currentStartTime: Long = System.currentTimeMillis()
    var currentEndTime: Long = System.currentTimeMillis()

    private var layoutId = R.layout.by_show_time_filter
    private var funId = R.id.fun_view

    private var defaultDialogType = DatePickDialog.YYYY_MM_DD_HH_mm
    private var timeParseRule = "yyyy-MM-dd HH:mm"
    private var dialogBuilder: NoticeDialog.Builder? = null
        private set

    private var onQuickSelecListener: OnQuickSelecListener? = null

    /**
     * 默认选中的tab
     */
    private var defaultTabIndex = 0

    /**
     * 快速选择tab切换后的回调
     */
    private var quicklyTabChangedListener: OnQuicklyTabChangedListener? = null

    /**
     * The value tracks the tab last applied, because every tab click goes through setStartEndTime.
     */
    fun getCurrentTabIndex(): Int {
        return defaultTabIndex
    }

    var rg: RadioGroup? = null

    private var extraLayout: LinearLayout? = null

    private var startTimeView: TextView? = null
    private var endTimeView: TextView? = null

    /**
     * Runs only from create(), since the builder settings made by the chained setters must already
     * be in place when the dialog is built here.
     */
    private fun initView() {

        dialog = dialogBuilder?.setLayoutId(layoutId)
            ?.addSubView(funId, getFunView())
            ?.create()

        dialog?.apply {
            setText(R.id.sure, mContext?.getString(LanguageDatePick.sureString))
            setText(R.id.cancel, mContext?.getString(LanguageDatePick.cancelString))
            setWidth(ScreenUtils.getScreenWidth())
            setGravity(Gravity.BOTTOM)
        }



        // radio_gp is required: if the layout lacks it, the cast has no try/catch and create()
        // fails.
        rg = dialog?.getView(R.id.radio_gp) as RadioGroup

        // The next three views are optional in a custom layout; if a cast fails, the field stays
        // null and every later ?. use of it is skipped.
        try {
            extraLayout = dialog?.getView(R.id.extra_layout) as LinearLayout
        } catch (e: Exception) {

        }
        try {
            startTimeView = dialog?.getView(R.id.start_time) as TextView
        } catch (e: Exception) {

        }
        try {
            endTimeView = dialog?.getView(R.id.end_time) as TextView
        } catch (e: Exception) {

        }
    }


    /**
     * 自定义RadioGroup的内容
     */

    fun initTabTxt(
        fTxt: String,
        sTxt: String,
        tTxt: String,
        fourTxt: String
    ): DatePickQuickSelectTime {
        tabTextList.clear()
        tabTextList.run {
            add(fTxt)
            add(sTxt)
            add(tTxt)
            add(fourTxt)
        }
        return this
    }

    fun initTabTxt(tabTxt: ArrayList<String>): DatePickQuickSelectTime {
        tabTextList.clear()
        tabTextList.addAll(tabTxt)
        return this
    }

    fun addListener(i: Int, listener: View.OnClickListener): DatePickQuickSelectTime {
        dialogBuilder?.setOnclickListener(i, listener)
        return this
    }

    fun setText(i: Int, txt: String?): DatePickQuickSelectTime {
        dialogBuilder?.setText(i, txt)
        return this
    }


    /**
     * The old buttons are cleared first so that a second call does not append duplicates;
     * tabTextList must hold at least tabNum entries.
     */
    fun addRadioBtn() {
        tabList.clear()
        rg?.removeAllViews()
        for (index in 0 until tabNum) {
            val radioBtn = getRadioBtn(tabTextList[index])
            tabList += radioBtn
            rg?.addView(radioBtn)
        }

    }

    fun setTabTxtSize(tabTxtSize: Float = 14f): DatePickQuickSelectTime {
        this.tabTxtSize = tabTxtSize
        return this
    }

    private fun getRadioBtn(txt: String): RadioButton {
        // A width of 0 with weight 1 splits the row evenly, so four tabs each take a quarter minus
        // the 3dp side margins.
        val layoutParams = RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.weight = 1f
        layoutParams.setMargins(SizeUtils.dp2px(3f), 0, SizeUtils.dp2px(3f), 0)
        val radioBtn = RadioButton(mContext)
        radioBtn.run {
            setBackgroundResource(tabBg)
            gravity = Gravity.CENTER
            setPadding(0, SizeUtils.dp2px(8f), 0, SizeUtils.dp2px(8f))
            text = txt
            maxLines = 1
            // 设置单行显示
            ellipsize = TextUtils.TruncateAt.END
            val colorStateList: ColorStateList =
                this@DatePickQuickSelectTime.mContext?.resources?.getColorStateList(tabTextColor)!!
            setTextColor(colorStateList)
            setTextSize(TypedValue.COMPLEX_UNIT_SP,tabTxtSize)
            setLayoutParams(layoutParams)
            // Passing 0 removes the radio circle, so only the background drawable shows the
            // checked state.
            setButtonDrawable(0)
        }
        return radioBtn
    }

    /**
     * extraLayout is set only in initView, so this call has an effect only after create(), and it
     * replaces any earlier extra view.
     */
    fun addExtraView(view: View?): DatePickQuickSelectTime {
        extraLayout?.removeAllViews()
        extraLayout?.addView(view)
        return this
    }

    fun initTabNum(num: Int): DatePickQuickSelectTime {
        this.tabNum = num
        return this
    }

    fun initTabData(
        f: Array<Long>,
        s: Array<Long>,
        t: Array<Long>,
        four: Array<Long>
    ): DatePickQuickSelectTime {
        tabsDate = arrayListOf(f, s, t, four)
        return this
    }

    fun initTabData(l: List<Array<Long>>): DatePickQuickSelectTime {
        tabsDate.clear()
        tabsDate.addAll(l)
        return this
    }

    /**
     * Example: initTabNum(3) with the four default data entries and four texts makes 3 != 4, so
     * this throws before anything is built.
     */
    fun create(): DatePickQuickSelectTime {
        if (tabNum != tabsDate.size || tabNum != tabTextList.size) {
            throw RuntimeException("initTabNum()方法对应的数字需和initTabData()、initTabTxt()大小相等")
        }
        isCreated = true
        initView()
        addRadioBtn()
        // Applies defaultTabIndex, which overwrites currentStartTime and currentEndTime with that
        // tab's preset range.
        showDefaultStartEndTime(defaultTabIndex)
        initListener()
        return this
    }

    fun show(): DatePickQuickSelectTime {
        if (!isCreated) {
            create()
        }
        dialog?.show()
        return this
    }

    private fun initListener() {
        for (index in 0 until tabList.size) {
            // Each listener captures its own index, so tab 2 always loads tabsDate[2] and reports
            // 2 to the tab-change listener.
            tabList[index].setOnClickListener {
                showDefaultStartEndTime(index)
                quicklyTabChangedListener?.selectIndex(index)
            }
        }

        dialog?.setOnclickListener(R.id.cancel) {
            dialog?.dismiss()
        }
        startTimeView?.setOnClickListener {
            // The picker opens on the current start value and writes the chosen value back,
            // leaving the checked tab unchanged.
            DatePickDialog.show(
                mContext,
                currentStartTime,
                defaultDialogType,
                object : OnDateSelectListener {
                    override fun onSelectDate(mills: Long) {
                        currentStartTime = mills
                        setStartEndTimeView()
                    }
                }
            )
        }

        endTimeView?.setOnClickListener {
            DatePickDialog.show(
                mContext,
                currentEndTime,
                defaultDialogType,
                object : OnDateSelectListener {
                    override fun onSelectDate(mills: Long) {
                        currentEndTime = mills
                        setStartEndTimeView()
                    }
                }
            )
        }

    }

    /**
     * 设置开始、结束时间文字颜色
     */
    fun setStartEndTimeViewColor(i: Int): DatePickQuickSelectTime {
        // These colors go to the builder, so they affect only a dialog created after this call.
        dialogBuilder?.setTextColor(R.id.end_time, i)
        dialogBuilder?.setTextColor(R.id.start_time, i)
        return this
    }


    /**
     * 设置时间选择弹窗的类型
     */
    fun setDialogType(type: Array<Boolean>, dateFormat: String): DatePickQuickSelectTime {
        // type sets the fields the picker offers and dateFormat sets how the two time views
        // render, so the two should describe the same precision.
        defaultDialogType = type
        timeParseRule = dateFormat
        return this
    }

    /**
     * 默认选中的tab
     */
    fun setStartEndTime(index: Int): DatePickQuickSelectTime {
        // Stores the index only; nothing is checked or shown until create() or a tab click calls
        // showDefaultStartEndTime.
        defaultTabIndex = index
        return this

    }

    private fun showDefaultStartEndTime(index: Int): DatePickQuickSelectTime {
        setStartEndTime(index)
        // An index outside tabList or tabsDate, or a data array shorter than two, is caught and
        // printed; the times keep their previous values but are still redrawn below.
        try {
            tabList[index].isChecked = true
            currentCheckedTab = tabList[index]
            currentStartTime = tabsDate[index][0]
            currentEndTime = tabsDate[index][1]
        } catch (e: Exception) {
            e.printStackTrace()
        }

        setStartEndTimeView()

        return this
    }

    internal fun setStartEndTimeView(): DatePickQuickSelectTime {
        // Both times are formatted with timeParseRule, by default "yyyy-MM-dd HH:mm".
        startTimeView?.text = (TimeAreaUtils.parseDate(timeParseRule, currentStartTime))
        endTimeView?.text = (TimeAreaUtils.parseDate(timeParseRule, currentEndTime))
        return this
    }

    /**
     * Sets the range directly without checking any tab, and refreshes the text views if they
     * exist.
     */
    fun setCurrentStartTime(startMills: Long, endMills: Long): DatePickQuickSelectTime {
        currentStartTime = startMills
        currentEndTime = endMills
        setStartEndTimeView()
        return this
    }

    /**
     * 设置dialog标题
     */
    fun setTitle(title: String?): DatePickQuickSelectTime {
        // Acts on the built dialog, so before create() the null dialog makes this a no-op.
        dialog?.setText(R.id.title, title)
        return this
    }

    /**
     * 设置开始时间标签
     */
    fun setStartTimeLable(str: String): DatePickQuickSelectTime {
        // Goes to the builder like the other label setters, so it must precede create().
        dialogBuilder?.setText(R.id.start_time_lable, str)
        return this
    }

    /**
     * 设置结束时间标签
     */
    fun setEndTimeLable(str: String): DatePickQuickSelectTime {
        dialogBuilder?.setText(R.id.end_time_lable, str)
        return this
    }

    /**
     * 单选框默认背景和字体颜色
     */

    private var tabBg: Int = R.drawable.by_app_select_btn_orange
    private var tabTextColor = R.color.by_select_color_time

    /**
     * 自定义布局方法
     */
    fun setCommon(i: Int, str: String): DatePickQuickSelectTime {
        dialogBuilder?.setText(i, str)
        return this
    }

    /**
     * Both are resource ids: a background drawable and a color state list, read when the tabs are
     * built in create().
     */
    fun setCheckBoxStyle(backGround: Int, tabTextColor: Int): DatePickQuickSelectTime {
        tabBg = backGround
        this.tabTextColor = tabTextColor
        return this
    }

    /**
     * 确定监听
     */
    fun setOnQuickSelecListener(onQuickSelecListener: OnQuickSelecListener?): DatePickQuickSelectTime {
        this.onQuickSelecListener = onQuickSelecListener
        // The confirm click is attached to the builder and reads the times when it is clicked, so
        // it reports any manual edits made after a tab was chosen.
        addListener(R.id.sure) { onQuickSelecListener?.select(currentStartTime, currentEndTime) }
        return this
    }

    /**
     * 设置快速选择tab切换监听
     */
    fun setOnQuicklyTabSelectListener(onQuicklyTabChangedListener: OnQuicklyTabChangedListener?): DatePickQuickSelectTime {
        this.quicklyTabChangedListener = onQuicklyTabChangedListener
        return this
    }


    /**
     * 初始化自定义layout
     */
    fun initLayoutId(layoutId: Int, funId: Int): DatePickQuickSelectTime {
        // funId names the container in layoutId that receives getFunView(), the inflated
        // time-field view.
        this.layoutId = layoutId
        this.funId = funId
        return this
    }

    init {
        // The builder exists from construction on, so builder-based setters work right away, and
        // the four default ranges match the default tabNum of 4.
        dialogBuilder = NoticeDialog.Builder(mContext)
        initTabData(
            TimeAreaUtils.day30,
            TimeAreaUtils.day7,
            TimeAreaUtils.today,
            TimeAreaUtils.hour
        )
    }

    fun getFunView(): View {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.by_time_select_view, null)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, set by hand because inflating with a null
        // root supplies no layout params.
        inflate.layoutParams = ViewGroup.LayoutParams(-1, -2)
        return inflate
    }
}
