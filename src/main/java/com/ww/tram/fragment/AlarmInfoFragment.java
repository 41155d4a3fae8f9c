/*
 * Shows one alarm in two passes. First, onEvent (delivered from the sticky IEvent at registration)
 * writes whatever values the sender packed. Then request fetches the full record, overwrites the
 * fields and adds a map marker. show replaces a text only when the new value is non-empty, so a
 * blank server field keeps the earlier value. The map view's lifecycle is forwarded in onResume,
 * onPause and onDestroy, and the EventBus registration made in initView is undone in onDestroy.
 */
package com.ww.tram.fragment;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.wanway.utils.common.LogUtils;
import com.ww.tram.R;
import com.ww.tram.base.BaseFragment;
import com.ww.tram.bean.AlarmDetailBean;
import com.ww.tram.bean.IEvent;
import com.ww.tram.net.utils.ProgDiagObserver;
import com.ww.tram.net.utils.RetrofitUtil;
import com.ww.tram.net.utils.RxHelper;
import com.ww.tram.utils.ToolBarManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Details of one alarm: the sticky IEvent 24 (from an alarm list) or 28 (from a push) names it;
 * the list's values show at once, then GET /rest/device/alarm/{id} fills the rest and puts the
 * place on the map.
 */
public class AlarmInfoFragment extends BaseFragment {

    private TextView typeTv;
    private TextView nameTv;
    private TextView timeTv;
    private TextView addressTv;
    private TextView fenceTv;
    private MapView mapView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_info_older;
    }

    @Override
    public void initView() {
        ToolBarManager toolBarManager = new ToolBarManager(getActivity(), (Toolbar) findViewById(R.id.toolbar));
        toolBarManager.showBackIcon(true);
        toolBarManager.setTitle(getStringRes(R.string.older_alarm_detail));
        typeTv = findViewById(R.id.alarm_type_tv);
        nameTv = findViewById(R.id.device_name_tv);
        timeTv = findViewById(R.id.alarm_time_tv);
        addressTv = findViewById(R.id.address);
        fenceTv = findViewById(R.id.fence_tv);
        mapView = findViewById(R.id.mapView);
        // Registration must come last: an already-posted sticky IEvent is delivered during this
        // call, and onEvent writes to the text views found above.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(IEvent event) {
        // Other IEvent types share the bus. Only 24 and 28 describe an alarm; anything else, or
        // null, is ignored.
        if (event == null || (event.getType() != 24 && event.getType() != 28)) {
            return;
        }
        show(event.getString("devName"), event.getString("devAlarmTime"), event.getString("devAddress"), event.getString("devFenceName"));
        // getString returns String.valueOf of the stored value, so a numeric id put in the map
        // still works. A missing id is passed on as null.
        request(event.getString("deviceAlarmId"));
    }

    private void show(String name, String time, String address, String fence) {
        // Null or empty values are skipped, so a later source with blanks does not wipe text
        // already shown.
        if (!TextUtils.isEmpty(name)) nameTv.setText(name);
        if (!TextUtils.isEmpty(time)) timeTv.setText(time);
        if (!TextUtils.isEmpty(address)) addressTv.setText(address);
        if (!TextUtils.isEmpty(fence)) fenceTv.setText(fence);
    }

    private void request(String alarmId) {
        RetrofitUtil.getNetSrvice().getAlarmInfo(alarmId)
                .compose(RxHelper.<AlarmDetailBean>observableIO2Main(getContext()))
                .subscribe(new ProgDiagObserver<AlarmDetailBean>(getContext()) {
                    @Override
                    public void onSuccess(AlarmDetailBean bean) {
                        // isAdded drops an answer that arrives after the fragment has left its
                        // activity.
                        if (bean == null || !isAdded()) {
                            return;
                        }
                        if (!TextUtils.isEmpty(bean.getAlarmTypeName())) typeTv.setText(bean.getAlarmTypeName());
                        show(bean.getDeviceName(), bean.getAlarmTime(), bean.getAddress(), bean.getFenceName());
                        // The marker is added only when both coordinate strings are present. They
                        // are parsed here, and a non-numeric value would throw.
                        if (!TextUtils.isEmpty(bean.getLat()) && !TextUtils.isEmpty(bean.getLng())) {
                            LatLng point = new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng()));
                            mapView.getMap().addOverlay(new MarkerOptions().position(point)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_point)));
                            // Centres on the alarm point at zoom 17 with an animated move.
                            mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(17f).build()));
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // Failures are only logged; the values from the event stay on screen.
                        LogUtils.e("getAlarmInfo ==>" + error);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map is destroyed and the bus unregistered here, matching the setup in initView.
        mapView.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
