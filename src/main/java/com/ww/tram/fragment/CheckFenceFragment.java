/*
 * Shows a device's geofences one at a time on a map: a sticky IEvent supplies the device IMEI and
 * the fence list, and initView then fetches the device's position and status. Each request outcome
 * calls render, which fills the text views and draws either a circle or a polygon. render also
 * places the device marker whenever a position was loaded. The left and right buttons move the
 * shared index postion. Delete asks for confirmation, calls the server, then removes the entry
 * locally and either shows a neighbour or closes the screen when none are left.
 */
package com.ww.tram.fragment;

import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.wanway.ui.dialog.AlertBaseDialog;
import com.wanway.utils.common.LogUtils;
import com.ww.tram.R;
import com.ww.tram.base.BaseFragment;
import com.ww.tram.bean.DeviceDetailBean;
import com.ww.tram.bean.FenceList;
import com.ww.tram.bean.IEvent;
import com.ww.tram.bean.MessageResult;
import com.ww.tram.net.utils.ProgDiagObserver;
import com.ww.tram.net.utils.RetrofitUtil;
import com.ww.tram.net.utils.RxHelper;
import com.ww.tram.utils.BaiduMapHelper;
import com.ww.tram.utils.LanguageUtil;
import com.ww.tram.utils.ToolBarManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CheckFenceFragment extends BaseFragment {
    Toolbar mToolbar;
    MapView mapView;
    TextView pagerMarkerTv;
    TextView titleTv;
    TextView subTv;
    TextView messageTv;
    TextView radiusTv;

    private BaiduMapHelper helper;
    /**
     * Filled only by the sticky type-6 event; render and the buttons index into it with postion.
     */
    private List<FenceList.FenceBean> fenceBeanList;
    private String deviceImei = "";
    /**
     * Index of the fence currently on screen; kept within 0..size-1 by the left/right checks and
     * by handleDelectUI after a removal.
     */
    private int postion = 0;
    //设备信息
    private int status;
    private int iconId;
    /**
     * Stays null until the device request succeeds; while null, neither drawing method adds a
     * device marker.
     */
    private LatLng devicePoint;
    private int course;

    /**
     * Single click target for the four bound buttons, routed here by the view binding; the switch
     * picks the action from the clicked view's id.
     */
    public void handleEvent(View view) {
        switch (view.getId()) {
            case R.id.quit_btn:
                getActivity().finish();
                break;
            case R.id.delete_btn:
                new AlertBaseDialog(getContext()).builder()
                        .setTitle(getStringRes(R.string.tips))
                        .setMsg(getStringRes(R.string.sure) + getStringRes(R.string.delete_fence) + "?")
                        .setOnRightClickListener(new AlertBaseDialog.OnRightClickListener() {
                            @Override
                            public void onClick() {
                                // Reads the fence at postion when the user confirms, not when the
                                // dialog opened; the id is sent to the server as a string.
                                FenceList.FenceBean fenceBean = fenceBeanList.get(postion);
                                if (fenceBean != null) {
                                    deleteFence(fenceBean.getFenceId() + "");
                                }
                            }
                        })
                        .show();
                break;
            case R.id.fence_left_btn:
                // Left stops at the first fence and right at the last, so render never receives an
                // index outside the list.
                if (this.postion > 0) {
                    this.postion--;
                    render(this.postion);
                }
                break;
            case R.id.fence_right_btn:
                if (this.postion < this.fenceBeanList.size() - 1) {
                    this.postion++;
                    render(this.postion);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_fence;
    }

    @Override
    public void initView() {
        // A sticky subscriber gets the last posted sticky event during register, so onEvent has
        // already set deviceImei and fenceBeanList before the empty check below.
        EventBus.getDefault().register(this);
        ToolBarManager toolBarManager = new ToolBarManager(getActivity(),mToolbar);
        toolBarManager.showBackIcon(true);
        toolBarManager.setTitle(getStringRes(R.string.check_fence));
        // The map helper must exist before requestDeviceLocation, because render, which runs from
        // the request's callbacks, draws through it.
        helper = new BaiduMapHelper(getContext(), mapView);
        helper.setMapZoom(15);
        if (!TextUtils.isEmpty(deviceImei)) {
            requestDeviceLocation();
        } else {
            Toasting(getStringRes(R.string.rs10065) + "!");
        }
    }

    private void deleteFence(final String fenceId) {
        RetrofitUtil.getNetSrvice()
                .delectFence(fenceId)
                .compose(RxHelper.<MessageResult>observableIO2Main(this))
                .subscribe(new ProgDiagObserver<MessageResult>(getContext()) {
                    @Override
                    public void onSuccess(MessageResult messageResult) {
                        // Only a result code of 0 removes the fence locally; any other code just
                        // shows the server's message, and the list stays unchanged.
                        if (messageResult != null) {
                            MessageResult.ResultBean bean = messageResult.getResultBean();
                            if (bean != null) {
                                if (bean.getCode() == 0) { //删除成功
                                    handleDelectUI();
                                    Toasting(getStringRes(R.string.rs10023));
                                } else {
                                    Toasting(bean.getResult());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        LogUtils.e("delectFence ==>" + msg);
                    }
                });
    }

    //UI更新，根据删除是数据列表的位置，如果不是最后一个则更新当前位置，如果是在最后一个，则更新当前位置的上一个，如果数据列表只有一个，则关闭当前界面
    private void handleDelectUI() {
        // Size is read before removal; the decision below uses the size the list had when the
        // deleted fence was still in it.
        int size = fenceBeanList.size();
        fenceBeanList.remove(postion);
        // Example: with 1 fence at index 0 the screen closes. With 3 fences at index 2 the index
        // drops to 1. With 3 fences at index 0 it stays 0 and now shows the former second fence.
        if (postion == 0 && size == 1) { //说明是一个列表被删除完了
            getActivity().finish();
        } else {
            if (postion > 0 && postion == size - 1) {
                postion--;
            }
            render(postion);
        }
    }

    /**
     * 根据数据列表的位置选择相对应的数据进行绘制
     *
     * @param position 数据列表的位置
     */
    private void render(int position) {
        // Draws the fence at the given index: pager text such as "2/5", name, id and trigger text,
        // then the shape chosen by getType, where 2 means a circle and any other value a polygon.
        LogUtils.e("当前位置：" + position);
        FenceList.FenceBean fenceBean = fenceBeanList.get(position);
        pagerMarkerTv.setText((position + 1) + "/" + fenceBeanList.size());
        titleTv.setText(getStringRes(R.string.rs10142) + ":" + (TextUtils.isEmpty(fenceBean.getFenceName()) ? "" : fenceBean.getFenceName()));
        subTv.setText(getStringRes(R.string.fence_id) + ":" + fenceBean.getFenceId());
        messageTv.setText(getMessage(fenceBean.getTriggerType(), fenceBean.getOneTime()));
        int type = fenceBean.getType();
        String setting = fenceBean.getSetting();
        if (type == 2) {//圆形
            radiusTv.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(setting)) {
                // Circle setting is "longitude latitude radius" separated by spaces. Example:
                // "113.9 22.5 500" gives centre LatLng(22.5, 113.9) and radius 500, which
                // setMapZoom turns into zoom 17.
                String[] centerAndRadius = setting.split(" ");
                if (centerAndRadius != null && centerAndRadius.length == 3) {
                    LatLng centerPoint = new LatLng(Double.parseDouble(centerAndRadius[1]), Double.parseDouble(centerAndRadius[0]));
                    String radius = centerAndRadius[2];
                    radiusTv.setText(getStringRes(R.string.fence_radius) + "：" + radius + getStringRes(R.string.rs10014));
                    // Fractional radii are truncated for drawing and zoom, while the label keeps
                    // the raw text.
                    setMapView(centerPoint, (int) Double.parseDouble(radius));
                } else {
                    // A non-empty setting without exactly three parts clears the map and shows
                    // "--". An empty setting leaves the map and the radius text as they were.
                    helper.clearAllMarker();
                    helper.setMapZoom(15);
                    radiusTv.setText(getStringRes(R.string.fence_radius) + "：--" + getStringRes(R.string.rs10014));
                }
            }
        } else {//多边形
            radiusTv.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(setting)) {
                List<LatLng> pointList = new ArrayList<>();
                // Polygon setting is a comma-separated list of quoted "longitude latitude" pairs.
                // Quotes are stripped, and pieces with fewer than two space-separated tokens are
                // skipped.
                String[] points = setting.split(",");
                for (String point : points) {
                    String temp = point.replaceAll("\"", "");
                    String[] ts = temp.split(" ");
                    if (ts.length > 1) {
                        LatLng latLng = new LatLng(Double.parseDouble(ts[1]), Double.parseDouble(ts[0]));
                        pointList.add(latLng);
                    }
                }
                LogUtils.e("多边形点：" + pointList.size());
                // Only three or more parsed points are drawn; with fewer, the map keeps what it
                // showed before.
                if (pointList.size() > 2) {
                    setPolygonMapView(pointList);
                }
            }
        }
    }

    /**
     * 得到围栏的接近方式的描述
     *
     * @param triggerType 接近方式
     * @param oneTime     是否只执行一次
     * @return 接近方式
     */
    private String getMessage(int triggerType, int oneTime) {
        // Example: triggerType 3 with oneTime 1 gives the fence_alarm_in_and_out text followed by
        // " | " and the alarm_once text. An unknown type gives just " | " plus alarm_once, or ""
        // when oneTime is not 1.
        String msg;
        switch (triggerType) {
            case 1:
                msg = getStringRes(R.string.fence_alarm_in);
                break;
            case 2:
                msg = getStringRes(R.string.fence_alarm_out);
                break;
            case 3:
                msg = getStringRes(R.string.fence_alarm_in_and_out); //进出
                break;
            default:
                msg = "";
                break;
        }
        if (oneTime == 1) { //执行一次
            msg = msg + " | " + getStringRes(R.string.alarm_once);
        }
        return msg;
    }

    /**
     * Clears the helper's markers before drawing, sets zoom from the radius and centres on the
     * fence. It then adds the device marker, a centre marker and the circle.
     */
    private void setMapView(LatLng centerPoint, int radius)
    {
        helper.clearAllMarker();
        setMapZoom(radius);
        helper.setCenterPoint(centerPoint);
        if (devicePoint != null) {
            LogUtils.e("status = " + status);
            helper.addMarker(devicePoint, helper.getDeviceMarker(status, iconId), course);
        }
        // equals on a null devicePoint is false, so without a device position the centre marker is
        // still added. When the device sits exactly on the centre, only the device marker is
        // shown.
        if (!centerPoint.equals(devicePoint)) {
            helper.addMarker(centerPoint, R.drawable.ic_location_point);
        }
        helper.drawCircle(centerPoint, radius);
    }

    /**
     * Centres on the polygon's centre-of-gravity point and sizes the zoom from half of
     * getMaxLength. Example: a max of 1800 gives 900, so zoom 16. A max of 0 or less keeps the
     * current zoom.
     */
    private void setPolygonMapView(List<LatLng> pointList)
    {
        helper.clearAllMarker();
        if (devicePoint != null) {
            helper.addMarker(devicePoint, helper.getDeviceMarker(status, iconId), course);
        }
        LatLng centroid = helper.getCenterOfGravityPoint(pointList); //获取中心
        int max = helper.getMaxLength(pointList);
        if (max > 0) {
            int radius = max / 2;
            setMapZoom(radius);
        }
        helper.setCenterPoint(centroid);
        helper.drawPolygon(pointList);
    }

    /**
     * Larger radii give a wider view. Example: 299 maps to 18, 300 to 17, 1999 to 15, and 3500 or
     * more to 13.
     */
    private void setMapZoom(int radius) {
        if (radius < 300) {
            helper.setMapZoom(18);
        } else if (radius < 650) {
            helper.setMapZoom(17);
        } else if (radius < 1250) {
            helper.setMapZoom(16);
        } else if (radius < 2000) {
            helper.setMapZoom(15);
        } else if (radius < 3500) {
            helper.setMapZoom(14);
        } else {
            helper.setMapZoom(13);
        }
    }

    /**
     * Only events of type 6 carry this screen's data; any other type leaves the fields untouched.
     */
    @Subscribe(sticky = true)
    public void onEvent(IEvent event) {
        if (event != null) {
            if (event.getType() == 6) {
                this.deviceImei = event.getString("imei");
                this.fenceBeanList = event.getList("fenceList", FenceList.FenceBean.class);
            }
        }
    }

    /**
     * Pause and resume are forwarded to the helper to keep the map in step with the fragment
     * lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
        helper.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        helper.onResume();
    }

    /**
     * 获取设备信息
     */
    public void requestDeviceLocation() {
        // The lang value follows LanguageUtil.isInnerAppChina: "zh" when it is true, otherwise
        // "en".
        Map<String, String> param = new HashMap<>();
        param.put("imei", deviceImei);
        param.put("mapType", String.valueOf(1));
        param.put("isNeedAddress", "true");
        param.put("lang", LanguageUtil.isInnerAppChina() ? "zh" : "en");
        RetrofitUtil.getNetSrvice()
                .getDeviceInfo(param)
                .compose(RxHelper.<DeviceDetailBean>observableIO2Main(this))
                .subscribe(new ProgDiagObserver<DeviceDetailBean>(getContext()) {
                    @Override
                    public void onSuccess(DeviceDetailBean deviceDetailBean) {
                        if (deviceDetailBean != null) {
                            DeviceDetailBean.DeviceStatusBean deviceStatusBean = deviceDetailBean.getDeviceStatusBean();
                            // The device position is parsed from string latitude and longitude.
                            // status, iconId and course are kept for the device marker that both
                            // drawing methods add.
                            if (deviceStatusBean != null) {
                                //根据设备信息绘制
                                devicePoint = new LatLng(Double.parseDouble(deviceStatusBean.getLat()), Double.parseDouble(deviceStatusBean.getLng()));
                                status = deviceStatusBean.getStatus();
                                iconId = deviceDetailBean.getIconId();
                                course = deviceStatusBean.getCourse();
                                // The fence is drawn only after the device request ends, on
                                // success or failure. On failure devicePoint stays null and no
                                // device marker is drawn.
                                if (fenceBeanList != null) {
                                    render(postion);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        LogUtils.e("getDeviceInfo ==>" + msg);
                        if (fenceBeanList != null) {
                            render(postion);
                        }
                    }
                });
    }

    /**
     * Releases the helper's map resources and drops the EventBus registration made in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        helper.clear();
        EventBus.getDefault().unregister(this);
    }
}
