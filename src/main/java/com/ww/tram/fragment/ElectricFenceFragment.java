/*
 * Manages the fences of the device named by the host activity's imei extra. initView starts two
 * independent requests. requestDevice stores the device position in devicePoint and marks it on
 * the map; requestFences fills the fences list and the count label. addFence needs devicePoint, so
 * it does nothing until the device answer has arrived, and after a save it calls requestFences
 * again to refresh the list and count. checkFences hands the current list over through a sticky
 * IEvent before swapping in CheckFenceFragment.
 */
package com.ww.tram.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.wanway.utils.common.LogUtils;
import com.ww.tram.R;
import com.ww.tram.base.BaseFragment;
import com.ww.tram.base.BaseMapActivity;
import com.ww.tram.bean.DeviceDetailBean;
import com.ww.tram.bean.FenceList;
import com.ww.tram.bean.IEvent;
import com.ww.tram.bean.MessageResult;
import com.ww.tram.net.utils.ProgDiagObserver;
import com.ww.tram.net.utils.RetrofitUtil;
import com.ww.tram.net.utils.RxHelper;
import com.ww.tram.utils.BaiduMapHelper;
import com.ww.tram.utils.ToolBarManager;
import com.ww.tram.widget.TriggerAlarmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Fences of the device named by the host's "imei" extra: the device on the map and the fence count;
 * "add" saves a circle of FENCE_RADIUS metres round the device with the trigger form
 * (TriggerAlarmDialog), "check" shows the fences one by one (CheckFenceFragment, sticky IEvent 6).
 */
public class ElectricFenceFragment extends BaseFragment {

    /**
     * Radius in metres, written as the third value of each new circle fence's setting string.
     */
    private static final int FENCE_RADIUS = 500;
    private String imei;
    /**
     * Null until requestDevice succeeds with both coordinates. addFence returns early while it is
     * null.
     */
    private LatLng devicePoint;
    /**
     * Starts empty rather than null, so checkFences can call isEmpty before any answer arrives.
     * requestFences replaces it but never sets it to null.
     */
    private List<FenceList.FenceBean> fences = new ArrayList<>();
    private BaiduMapHelper helper;
    private TextView countTv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_electric_fence_older;
    }

    @Override
    public void initView() {
        // Read before the two requests below, which both send it. A missing extra leaves it null.
        imei = getActivity().getIntent().getStringExtra("imei");
        ToolBarManager toolBarManager = new ToolBarManager(getActivity(), (Toolbar) findViewById(R.id.toolbar));
        toolBarManager.showBackIcon(true);
        toolBarManager.setTitle(getStringRes(R.string.older_fence));
        countTv = findViewById(R.id.fence_count_tv);
        helper = new BaiduMapHelper(getContext(), (MapView) findViewById(R.id.mapView));
        // Zoom 15 is wider than the tracking screen's 17.
        helper.setMapZoom(15);
        findViewById(R.id.add_fence_btn).setOnClickListener(v -> addFence());
        findViewById(R.id.check_fence_btn).setOnClickListener(v -> checkFences());
        requestDevice();
        requestFences();
    }

    private void requestDevice() {
        Map<String, String> param = new HashMap<>();
        param.put("imei", imei);
        param.put("mapType", "1");
        RetrofitUtil.getNetSrvice().getDeviceInfo(param)
                .compose(RxHelper.<DeviceDetailBean>observableIO2Main(getContext()))
                .subscribe(new ProgDiagObserver<DeviceDetailBean>(getContext(), false) {
                    @Override
                    public void onSuccess(DeviceDetailBean bean) {
                        DeviceDetailBean.DeviceStatusBean status = bean == null ? null : bean.getDeviceStatusBean();
                        // The marker is placed only when the status has both coordinates.
                        // Otherwise devicePoint stays null and adding a fence stays disabled.
                        if (status != null && status.getLat() != null && status.getLng() != null) {
                            devicePoint = new LatLng(Double.parseDouble(status.getLat()), Double.parseDouble(status.getLng()));
                            // The marker image is chosen from the status code and iconId, and the
                            // course is passed along with it.
                            helper.addMarker(devicePoint, helper.getDeviceMarker(status.getStatus(), bean.getIconId()), status.getCourse());
                            helper.setCenterPoint(devicePoint);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        LogUtils.e("getDeviceInfo ==>" + error);
                    }
                });
    }

    private void requestFences() {
        Map<String, String> param = new HashMap<>();
        param.put("imei", imei);
        RetrofitUtil.getNetSrvice().getFenceList(param)
                .compose(RxHelper.<FenceList>observableIO2Main(getContext()))
                .subscribe(new ProgDiagObserver<FenceList>(getContext(), false) {
                    @Override
                    public void onSuccess(FenceList list) {
                        // A null answer or null data becomes an empty list, so the count shows 0
                        // and checkFences finds no fences.
                        fences = list == null || list.getData() == null ? new ArrayList<FenceList.FenceBean>() : list.getData();
                        // The count is appended to the label text; three fences give the label
                        // followed by 3.
                        countTv.setText(getStringRes(R.string.older_fence_count) + fences.size());
                    }

                    @Override
                    public void onFailure(String error) {
                        // On failure, the previous list and count are kept.
                        LogUtils.e("getFenceList ==>" + error);
                    }
                });
    }

    private void addFence() {
        // Without a known device position there is no centre for the circle, so the tap is
        // silently ignored.
        if (devicePoint == null) {
            return;
        }
        TriggerAlarmDialog dialog = new TriggerAlarmDialog(getContext());
        // Runs when the dialog is submitted, with the chosen trigger type, one-time flag and fence
        // name.
        dialog.setOnSubmitListener((alarmType, oneTime, name) -> {
            Map<String, Object> body = new HashMap<>();
            body.put("imei", imei);
            body.put("fenceName", name);
            body.put("triggerType", alarmType);
            body.put("oneTime", oneTime);
            // Type 2 is sent together with the three-value setting built below.
            body.put("type", 2);
            // Longitude comes first. A device at latitude 22.5 and longitude 113.9 gives "113.9
            // 22.5 500".
            body.put("setting", devicePoint.longitude + " " + devicePoint.latitude + " " + FENCE_RADIUS);
            // Gson serialises the map to JSON, which is sent as the request body.
            RequestBody json = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(body));
            RetrofitUtil.getNetSrvice().saveFence(json)
                    .compose(RxHelper.<MessageResult>observableIO2Main(getContext()))
                    .subscribe(new ProgDiagObserver<MessageResult>(getContext()) {
                        @Override
                        public void onSuccess(MessageResult result) {
                            MessageResult.ResultBean bean = result == null ? null : result.getResultBean();
                            if (bean != null) {
                                // The server's result text is shown as-is, but only when
                                // resultBean is present.
                                Toasting(bean.getResult());
                            }
                            // Reloads even when resultBean is missing, so the list and count
                            // follow the server.
                            requestFences();
                        }

                        @Override
                        public void onFailure(String error) {
                            // On failure, the error text is shown and the list is not reloaded.
                            Toasting(error);
                        }
                    });
        });
        dialog.show();
    }

    private void checkFences() {
        // With no fences, a toast is shown instead of opening the check screen.
        if (fences.isEmpty()) {
            Toasting(getStringRes(R.string.rs10065) + "!");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("imei", imei);
        map.put("fenceList", fences);
        // Posted sticky before the replace, so the new fragment receives imei and the list when it
        // registers. The map holds this same list object.
        EventBus.getDefault().postSticky(new IEvent(6, map));
        ((BaseMapActivity) getActivity()).replace(new CheckFenceFragment());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the map helper when the screen is destroyed.
        helper.clear();
    }
}
