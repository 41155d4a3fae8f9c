/*
 * Lets a ListView show every row at full height and leave touches to its children.
 */
package com.ww.tram.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 重写测量规则，使ListView显示自身高度，解决滚动冲突
 */
public class SubListView extends ListView {
    public SubListView(Context context) {
        super(context);
    }

    public SubListView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public SubListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is about the
        // largest size that fits, and with AT_MOST the list sizes itself to its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,

                MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
