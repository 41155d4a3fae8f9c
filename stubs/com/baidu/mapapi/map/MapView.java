// Stand-in for the Baidu map SDK's MapView (the SDK draws the map with native libraries that can't
// load on the JVM): a plain FrameLayout with a solid background (darker for the satellite map type)
// that holds its BaiduMap and shows the map's info window as a child view.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private static final int COLOR_NORMAL = 0xFFE8E4D8;
    private static final int COLOR_SATELLITE = 0xFF3E5040;
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(COLOR_NORMAL);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The renderer's on-map controls: nothing to draw here. */
    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** Releases the map: its overlays (and their animations) and info window go. */
    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        map.onViewAttached();
    }

    void showMapType(int type) {
        setBackgroundColor(type == BaiduMap.MAP_TYPE_SATELLITE ? COLOR_SATELLITE : COLOR_NORMAL);
    }

    /** Puts the view with its bottom centre at (x, y). */
    void showInfoView(View info, int x, int y) {
        if (info.getParent() instanceof ViewGroup) ((ViewGroup) info.getParent()).removeView(info);
        info.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.LEFT);
        lp.leftMargin = Math.max(0, x - info.getMeasuredWidth() / 2);
        lp.topMargin = Math.max(0, y - info.getMeasuredHeight());
        addView(info, lp);
    }

    void removeInfoView(View info) {
        removeView(info);
    }
}
