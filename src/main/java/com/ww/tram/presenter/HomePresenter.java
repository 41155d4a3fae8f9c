/*
 * Runs the home page's three requests and hands their results to the HomeView set by attachView.
 * attachView must be called before any answer arrives, since the callbacks use the view field
 * without a null check. Device statistics show a progress dialog when the context is an activity;
 * alarm statistics and long-alarm settings run without one. Alarm items become coloured grid
 * cells, and long-alarm flags go to the Acache cache instead of the view. Failures are only
 * logged.
 */
package com.ww.tram.presenter;

import android.content.Context;
import android.graphics.Color;

import com.wanway.utils.common.Acache;
import com.wanway.utils.common.LogUtils;
import com.ww.tram.bean.AlarmSummaryBean;
import com.ww.tram.bean.AlarmTypeBean;
import com.ww.tram.bean.HomeDevTjBean;
import com.ww.tram.bean.OrgUserHomeStatistics;
import com.ww.tram.constans.NetConfig;
import com.ww.tram.net.utils.ProgDiagObserver;
import com.ww.tram.net.utils.RetrofitUtil;
import com.ww.tram.net.utils.RxHelper;
import com.ww.tram.viewlayer.HomeView;

import java.util.ArrayList;
import java.util.List;

/** Requests of the home page; the answers go to the attached HomeView. */
public class HomePresenter {

    /**
     * Cell colours, given out in turn: item i gets COLORS[i % 4], so a fifth item reuses the first
     * colour.
     */
    private static final int[] COLORS = {Color.parseColor("#3D93FB"), Color.parseColor("#FFC841"),
            Color.parseColor("#1DD751"), Color.parseColor("#F5574F")};
    private final Context context;
    private HomeView view;

    public HomePresenter(Context context) {
        this.context = context;
    }

    public void attachView(HomeView view) {
        this.view = view;
    }

    public void getDeviceStatistics() {
        RetrofitUtil.getNetSrvice().getOrgUserHomeInfo(NetConfig.ORG_USER_HOME_STATISTICS)
                .compose(RxHelper.<OrgUserHomeStatistics>observableIO2Main(context))
                .subscribe(new ProgDiagObserver<OrgUserHomeStatistics>(context) {
                    @Override
                    public void onSuccess(OrgUserHomeStatistics statistics) {
                        if (statistics != null) {
                            // Only a non-null result reaches the view; a null result or a failure
                            // leaves it untouched.
                            view.onDeviceStatisticsResult(statistics);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        LogUtils.e("getOrgUserHomeInfo ==>" + error);
                    }
                });
    }

    public void getAlarmStatistics() {
        RetrofitUtil.getNetSrvice().getOrgUserHomeAlarmSummary(NetConfig.ORG_USER_HOME_ALARM_TYPE)
                .compose(RxHelper.<AlarmSummaryBean>observableIO2Main(context))
                .subscribe(new ProgDiagObserver<AlarmSummaryBean>(context, false) {
                    @Override
                    public void onSuccess(AlarmSummaryBean summary) {
                        // The list is built even when the summary or its data is null, so the view
                        // then gets an empty list rather than no call.
                        List<HomeDevTjBean> list = new ArrayList<>();
                        if (summary != null && summary.getData() != null) {
                            for (AlarmSummaryBean.Item item : summary.getData()) {
                                // list.size() equals the index of the current item, so items 0 to
                                // 3 get the four colours in order and item 4 wraps back to the
                                // first.
                                HomeDevTjBean bean = new HomeDevTjBean(item.getName(), item.getCount(), COLORS[list.size() % COLORS.length]);
                                // The constructor does not take the alarm type id, so it is set on
                                // the cell afterwards.
                                bean.alarmId = item.getAlarmTypeId();
                                list.add(bean);
                            }
                        }
                        view.onAlarmStatisticsResult(list);
                    }

                    @Override
                    public void onFailure(String error) {
                        LogUtils.e("getOrgUserHomeAlarmSummary ==>" + error);
                    }
                });
    }

    /** Caches which alarm types are long alarms ("LongAlarm" + type id), as the push handler reads them. */
    public void getLongAlarmSetting() {
        RetrofitUtil.getNetSrvice().getLongAlarmType()
                .compose(RxHelper.<AlarmTypeBean>observableIO2Main(context))
                .subscribe(new ProgDiagObserver<AlarmTypeBean>(context, false) {
                    @Override
                    public void onSuccess(AlarmTypeBean bean) {
                        if (bean != null && bean.getBeanList() != null) {
                            for (AlarmTypeBean.AlarmType type : bean.getBeanList()) {
                                // One boolean entry per returned type, keyed "LongAlarm" plus the
                                // type id, so type 3 is stored under "LongAlarm3"; entries for
                                // types missing from the answer are not touched here.
                                Acache.get().setCache("LongAlarm" + type.getAlarmTypeId(), type.isNeedAlarm());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        LogUtils.e("getLongAlarmType ==>" + error);
                    }
                });
    }
}
