/*
 * Polls the device position on a fixed timer and draws its movement. Each request call sends one
 * position request and then schedules itself again on the handler through the refresh runnable.
 * The loop therefore starts with the call in initView and runs until onDestroy removes the pending
 * callback. Each usable answer may extend path, then redraws the marker, draws the polyline and
 * re-centres the map.
 */
package com.ww.tram.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.wanway.utils.common.LogUtils;
import com.ww.tram.R;
import com.ww.tram.base.BaseFragment;
import com.ww.tram.bean.DeviceDetailBean;
import com.ww.tram.net.utils.ProgDiagObserver;
import com.ww.tram.net.utils.RetrofitUtil;
import com.ww.tram.net.utils.RxHelper;
import com.ww.tram.utils.BaiduMapHelper;
import com.ww.tram.utils.ToolBarManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Live tracking of the device named by the host's "imei" extra: its position is asked every
 * REFRESH_MS, the device marker moves there and the path since the screen opened is drawn.
 */
public class TracingBaiduMapFragment extends BaseFragment {

    /**
     * Delay between polls in milliseconds, giving one request every 10 s.
     */
    private static final int REFRESH_MS = 10000;
    private final Handler handler = new Handler();
    /**
     * Grows for the life of the screen, but consecutive equal points are stored only once.
     */
    private final List<LatLng> path = new ArrayList<>();
    /**
     * A single shared Runnable instance, so removeCallbacks in onDestroy can match and cancel the
     * pending post.
     */
    private final Runnable refresh = this::request;
    private String imei;
    private BaiduMapHelper helper;
    private MapView mapView;
    private TextView nameTv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tracing_older;
    }

    @Override
    public void initView() {
        imei = getActivity().getIntent().getStringExtra("imei");
        ToolBarManager toolBarManager = new ToolBarManager(getActivity(), (Toolbar) findViewById(R.id.toolbar));
        toolBarManager.showBackIcon(true);
        toolBarManager.setTitle(getStringRes(R.string.older_tracing));
        nameTv = findViewById(R.id.device_name_tv);
        mapView = findViewById(R.id.mapView);
        helper = new BaiduMapHelper(getContext(), mapView);
        helper.setMapZoom(17);
        request();
    }

    private void request() {
        Map<String, String> param = new HashMap<>();
        param.put("imei", imei);
        param.put("mapType", "1");
        RetrofitUtil.getNetSrvice().getDeviceInfo(param)
                .compose(RxHelper.<DeviceDetailBean>observableIO2Main(getContext()))
                .subscribe(new ProgDiagObserver<DeviceDetailBean>(getContext(), false) {
                    @Override
                    public void onSuccess(DeviceDetailBean bean) {
                        DeviceDetailBean.DeviceStatusBean status = bean == null ? null : bean.getDeviceStatusBean();
                        // An answer that arrives after detaching, or that has no coordinates, is
                        // dropped, but the timer keeps running.
                        if (!isAdded() || status == null || status.getLat() == null || status.getLng() == null) {
                            return;
                        }
                        LatLng point = new LatLng(Double.parseDouble(status.getLat()), Double.parseDouble(status.getLng()));
                        // A device that has not moved reports the same point again; it is not
                        // added twice, so the line gets no zero-length segments.
                        if (path.isEmpty() || !path.get(path.size() - 1).equals(point)) {
                            path.add(point);
                        }
                        nameTv.setText(bean.getName());
                        // Old markers are removed so that only the newest position is marked.
                        helper.clearAllMarker();
                        // A line needs at least two points; with only one, just the marker is
                        // drawn.
                        if (path.size() > 1) {
                            mapView.getMap().addOverlay(new PolylineOptions().points(path).width(8).color(Color.parseColor("#3D93FB")));
                        }
                        helper.addMarker(point, helper.getDeviceMarker(status.getStatus(), bean.getIconId()), status.getCourse());
                        helper.setCenterPoint(point);
                    }

                    @Override
                    public void onFailure(String error) {
                        LogUtils.e("getDeviceInfo ==>" + error);
                    }
                });
        // The next poll is scheduled when this one is sent, not when it answers. Polls therefore
        // keep a steady 10 s pace whether an answer succeeds, fails or is slow.
        handler.postDelayed(refresh, REFRESH_MS);
    }

    @Override
    public void onResume() {
        super.onResume();
        helper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        helper.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending refresh ends the polling loop; without this, request would keep
        // firing after the screen is gone.
        handler.removeCallbacks(refresh);
        helper.clear();
    }
}
