/*
 * Draws a ring of arcs whose sweeps are proportional to the values last set. setDevInfo stores two
 * values and setOnlieDevInfo three; each replaces the array and redraws. onDraw sums the values
 * and draws one arc per value clockwise from the top, taking colours in turn from COLORS.
 */
package com.ww.tram.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring split into coloured arcs by share: wired/wireless devices, or static/sleeping/moving ones. */
public class RingChartView extends View {

    private static final int[] COLORS = {Color.parseColor("#3D93FB"), Color.parseColor("#FFC841"), Color.parseColor("#1DD751")};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int[] values = new int[0];

    public RingChartView(Context context) {
        this(context, null);
    }

    public RingChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setDevInfo(int wired, int wireless) {
        values = new int[]{wired, wireless};
        invalidate();
    }

    public void setOnlieDevInfo(int statics, int sleep, int move) {
        values = new int[]{statics, sleep, move};
        invalidate();
    }

    public int[] getValues() {
        return values;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is an eighth of the shorter side, and the arc rect is inset by a full stroke
        // so the ring stays inside the view.
        float stroke = Math.min(getWidth(), getHeight()) / 8f;
        paint.setStrokeWidth(stroke);
        rect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        int total = 0;
        for (int v : values) total += v;
        // With no values or all zeros, a full grey ring is drawn instead, which also avoids
        // dividing by zero.
        if (total == 0) {
            paint.setColor(Color.LTGRAY);
            canvas.drawArc(rect, 0, 360, false, paint);
            return;
        }
        float start = -90;
        for (int i = 0; i < values.length; i++) {
            // Example: values 1, 1 and 2 give sweeps of 90, 90 and 180 degrees, starting at -90,
            // the top.
            float sweep = 360f * values[i] / total;
            // The index wraps over the three colours.
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(rect, start, sweep, false, paint);
            start += sweep;
        }
    }
}
