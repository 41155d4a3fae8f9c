/*
 * Draws a solid, light grey, downward-pointing triangle that fills the view. onMeasure picks the
 * size and stores it in mWidth and mHeight, which onDraw uses to build the path. setColor changes
 * the fill and redraws.
 */
package com.ww.tram.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class Triangle extends View {
    private Paint mPaint;
    private Path mPath;

    //默认宽高
    private static final int DEFAULT_WIDTH = 16;
    private static final int DEFAULT_HEIGHT = 16;

    private int mWidth;
    private int mHeight;

    public Triangle(Context context) {
        super(context);
        init();
    }

    public Triangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Triangle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化Path和Paint
     */
    private void init() {
        mPath = new Path();

        mPaint = new Paint();

        mPaint.setColor(Color.parseColor("#E0E0E0"));
        mPaint.setStrokeWidth(2);
        //抗锯齿
        mPaint.setAntiAlias(true);
        //实心
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // A size is taken from the spec only when its mode is EXACTLY and it is non-zero.
        // wrap_content (AT_MOST) or UNSPECIFIED falls back to the 16dp defaults, for example 32px
        // at density 2.
        if (mWidth == 0 || widthSpecMode != MeasureSpec.EXACTLY) {
            mWidth = dip2px(DEFAULT_WIDTH);
        }

        if (mHeight == 0 || heightSpecMode != MeasureSpec.EXACTLY) {
            mHeight = dip2px(DEFAULT_HEIGHT);
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path runs top-left, bottom-centre, top-right and then closes, so the point faces
        // down.
        mPath.moveTo(0, 0);
        //绘制三角形的路径
        mPath.lineTo(mWidth/2,mHeight);
        mPath.lineTo(mWidth,0);
        mPath.close();

        canvas.drawPath(mPath,mPaint);
    }

    /**
     * dp转px
     *
     * @param dp dp值
     * @return px值
     */
    public int dip2px(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 5dp at density 1.5 is 7.5,
        // and adding 0.5 gives 8.
        return (int) (dp * scale + 0.5f);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        // invalidate schedules onDraw so the new colour shows.
        invalidate();
    }
}
