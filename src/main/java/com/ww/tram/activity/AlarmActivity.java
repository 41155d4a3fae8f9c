/*
 * Lists a device's alarms in a paged, pull-to-refresh list, using the imei and name passed in the
 * launching intent. Refresh resets to page 1 and load-more advances the page. Both go through
 * request, which replaces the list on page 1, appends on later pages, and keeps load-more enabled
 * only when a full page comes back. Tapping an alarm posts its details as a sticky event and opens
 * AlarmInfoActivity.
 */
package com.ww.tram.activity;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.wanway.utils.common.LogUtils;
import com.wanway.utils.common.StatusBarUtil;
import com.ww.tram.R;
import com.ww.tram.adapter.AlarmMsgAdapter;
import com.ww.tram.base.BaseActivity;
import com.ww.tram.bean.AlarmInfo;
import com.ww.tram.bean.IEvent;
import com.ww.tram.net.utils.ProgDiagObserver;
import com.ww.tram.net.utils.RetrofitUtil;
import com.ww.tram.net.utils.RxHelper;
import com.ww.tram.utils.LanguageUtil;
import com.ww.tram.utils.ToolBarManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;
import me.leefeng.lfrecyclerview.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AlarmActivity extends BaseActivity implements LFRecyclerView.LFRecyclerViewScrollChange, OnItemClickListener, LFRecyclerView.LFRecyclerViewListener {

    private String deviceImei = "";
    private String gpsDevName = "";
    /**
     * This is a 1-based page number shared by refresh, load-more and the failure rollback in
     * request.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Records whether the last request was a load-more, so that only load-more failures roll the
     * page back.
     */
    private boolean isLoadMore = true;
    /**
     * The same list instance is handed to the adapter and filled in place by request.
     */
    private List<AlarmInfo> mAlarmInfoList = new ArrayList<>();
    private AlarmMsgAdapter alarmMsgAdapter;

    @BindView(R.id.recyclerView)
    LFRecyclerView mRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private ToolBarManager toolBarManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_info;
    }


    @Override
    public void initView() {
        deviceImei = getIntent().getStringExtra("imei");
        gpsDevName = getIntent().getStringExtra("name");
        // Registering after the intent extras are read lets a pending sticky type 25 event
        // overwrite the imei and name before the title is set and the first request is sent.
        EventBus.getDefault().register(this);
        StatusBarUtil.setStatusBarColor(this, getColorRes(R.color.white));
        toolBarManager = new ToolBarManager(this, mToolbar);
        toolBarManager.showBackIcon(true);
        toolBarManager.setTitle(gpsDevName);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLoadMore(true);
        mRecyclerView.setRefresh(true);
        mRecyclerView.setNoDateShow();
        mRecyclerView.setAutoLoadMore(true);
        mRecyclerView.setOnItemClickListener(this);
        mRecyclerView.setLFRecyclerViewListener(this);
        mRecyclerView.setScrollChangeListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        alarmMsgAdapter = new AlarmMsgAdapter(mAlarmInfoList, true);
        mRecyclerView.setAdapter(alarmMsgAdapter);
        request();
    }

    private void request() {
        Map<String, String> params = new HashMap<>();
        params.put("imei", deviceImei);
        // The alarm type filter goes out as a fixed comma-separated id list.
        params.put("typeIdsStr", "3,2,99,12,16,17,4,18,19,10,11,21,22,23,44,45,32,33,34,35,36,27,28,54,55");
        params.put("needCount", "true");
        params.put("needAddress", "1");
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", "" + pageSize);
        params.put("lang", LanguageUtil.isInnerAppChina() ? "zh" : "en");
        LogUtils.e("接口参数 ："+new Gson().toJson(params));
        RetrofitUtil.getNetSrvice().getAlarmList(params)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new ProgDiagObserver<List<AlarmInfo>>(this) {
                    @Override
                    public void onSuccess(List<AlarmInfo> data) {
                        if (data != null) {
                            // Page 1 replaces the list, so a refresh drops stale rows, while later
                            // pages append. A null reply changes nothing.
                            if (currentPage == 1) {
                                mAlarmInfoList.clear();
                            }
                            // A full page suggests more rows exist. With pageSize 20, a reply of
                            // 20 rows keeps load-more on, and a reply of 13 turns it off.
                            mRecyclerView.setLoadMore(data.size() == pageSize);
                            mAlarmInfoList.addAll(data);
                            alarmMsgAdapter.setList(mAlarmInfoList);
                            alarmMsgAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        LogUtils.e("getAlarmList ==>"+error);
                        // Undoes the load-more's page increment so the next load-more asks for the
                        // same page again. For example, a failed page 3 sets currentPage back to
                        // 2.
                        if (isLoadMore && currentPage > 1) currentPage--;
                    }
                });
    }

    /**
     * This handler is sticky, so it also receives a type 25 event posted before registration. It
     * only replaces the imei and name, which the next request reads.
     */
    @Subscribe(sticky = true)
    public void onEvent(IEvent event) {
        if (event == null) {
            return;
        }
        if (event.getType() == 25) {
            deviceImei = event.getString("imei");
            gpsDevName = event.getString("gpsDevName");

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRecyclerViewScrollChange(View view, int dx, int dy) {
    }

    @Override
    public void onClick(int index) {
        // index is a position in the adapter's list, which is the same list that request fills.
        AlarmInfo alarmInfo = (AlarmInfo) alarmMsgAdapter.getList().get(index);
        if (alarmInfo != null) {
            Map<String,String> map = new HashMap<>();
            map.put("deviceAlarmId", ""+alarmInfo.getDeviceAlarmId());
            map.put("devName", alarmInfo.getDeviceName());
            map.put("devAlarmType", "" + alarmInfo.getAlarmTypeBean().getAlarmTypeId());
            map.put("devAlarmTime", alarmInfo.getAlarmTime());
            // Address and fence name are added only when non-empty, so the receiver finds missing
            // keys rather than empty strings.
            if(!TextUtils.isEmpty(alarmInfo.getAddress())){
                map.put("devAddress",alarmInfo.getAddress());
            }
            if(!TextUtils.isEmpty(alarmInfo.getFenceName())){
                map.put("devFenceName",alarmInfo.getFenceName());
            }
            // Posted sticky before AlarmInfoActivity starts, so the new screen can still receive
            // it after it registers.
            EventBus.getDefault().postSticky(new IEvent(24, map));
            moveTo(AlarmInfoActivity.class,false);
        }
    }

    @Override
    public void onLongClick(int index) {

    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        isLoadMore = false;
        request();
        // The refresh indicator stops after a fixed second whether or not the request has
        // finished. The null check covers the bound view having been cleared in the meantime.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRecyclerView != null) {
                    mRecyclerView.stopRefresh(true);
                }
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        // The page advances before the request, and request rolls it back if the call fails.
        currentPage = currentPage + 1;
        request();
        // The load-more indicator stops after 1.5 seconds regardless of the response.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRecyclerView != null) {
                    mRecyclerView.stopLoadMore();
                }
            }
        }, 1500);
    }



}
