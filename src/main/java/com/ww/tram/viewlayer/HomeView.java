package com.ww.tram.viewlayer;

import com.ww.tram.bean.HomeDevTjBean;
import com.ww.tram.bean.OrgUserHomeStatistics;

import java.util.List;

/** What the home page shows: the device statistics and the alarm counts. */
public interface HomeView {
    void onDeviceStatisticsResult(OrgUserHomeStatistics statistics);

    void onAlarmStatisticsResult(List<HomeDevTjBean> statisticsBeans);
}
