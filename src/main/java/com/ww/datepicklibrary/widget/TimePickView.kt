/*
 * Builds a horizontal pair of non-looping wheels of plain numbers, minutes then hours. The
 * constructor fills both lists before calling initView, which reads them. Each wheel is 25 by 70
 * dp with weight 1 and shows five rows in blue tones with transparent dividers.
 */
package com.ww.datepicklibrary.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils
import com.ww.datepicklibrary.bean.WheelViewBean
import java.util.ArrayList

/**
 * Two wheels side by side: minutes (type 0) from minueList, hours (type 1) from hourList.
 */
class TimePickView: LinearLayout {

    private val minueList = ArrayList<WheelViewBean>()
    private val hourList = ArrayList<WheelViewBean>()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        (0 until 60).forEach {
            minueList.add(
                WheelViewBean(
                    it.toString(), it.toString()
                )

            )
        }
        (0 until 24).forEach {
            hourList.add(WheelViewBean(it.toString(), it.toString()))
        }
        orientation = HORIZONTAL
        // The call order sets the order in the row: the minute wheel is added before the hour
        // wheel.
        initView(0)
        initView(1)


    }

    private fun initView(type:Int): LoopView<WheelViewBean> {
        val loopView = LoopView<WheelViewBean>(context)
        // Each wheel starts on value 4, and no other code in this class moves it.
        loopView.setInitPosition(4)
        loopView.isLoop = false
        loopView.itemsVisibleCount = 5
        loopView.setDividerColor(context.resources.getColor(android.R.color.transparent))
        loopView.setTextSize(20F)
        loopView.setOutTextSize(20F)
        loopView.setOuterTextColor(Color.parseColor("#97C4FF"))
        loopView.centerTextColor = Color.parseColor("#0084FF")

        val layoutParams = LayoutParams(
            SizeUtils.dp2px(25f),
            SizeUtils.dp2px(70f)
        )
        // Weight 1 lets the two wheels share leftover row width equally on top of the 25 dp base
        // width.
        layoutParams.weight=1f
        loopView.layoutParams = layoutParams
        loopView.setItems(if (type == 1) hourList else minueList)
        addView(loopView)
        return loopView
    }
}
