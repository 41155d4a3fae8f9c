/*
 * Builds the home screen. initData starts three presenter loads, and createView supplies the
 * HomeView whose two callbacks send the results into the page. Device statistics fill the count
 * labels and two ring charts, and each chart has a grid legend beside it. Alarm statistics fill a
 * grid: a tap posts a sticky event carrying the chosen alarm ids, then switches to the message
 * tab. All three grids use HomeAdapter, which builds each cell from the layout id stored in its
 * HomeListBean. The view binding made in initView is released in onDestroyView.
 */
package com.ww.tram.fragment;

import android.graphics.Color;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wanway.utils.common.LogUtils;
import com.ww.tram.R;
import com.ww.tram.activity.MainActivity;
import com.ww.tram.adapter.MListAdapter;
import com.ww.tram.base.MListBaseHolder;
import com.ww.tram.bean.HomeDevTjBean;
import com.ww.tram.bean.HomeListBean;
import com.ww.tram.bean.IEvent;
import com.ww.tram.bean.OrgUserHomeStatistics;
import com.ww.tram.holder.HomeListHolder;
import com.ww.tram.presenter.HomePresenter;
import com.ww.tram.utils.ToolBarManager;
import com.ww.tram.viewlayer.HomeView;
import com.ww.tram.widget.RingChartView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends MBaseFragment<HomeView, HomePresenter> {

    /**
     * These are filled by the view binding set up in initView. The header and both summary panels
     * send their clicks to divOnClick.
     */
    public RelativeLayout home_header;
    public LinearLayout ll_dev_sum;
    public LinearLayout ll_online_sum;
    private Unbinder unbinder;

    /**
     * A tap on any of the three bound panels switches MainActivity to the list tab, and any other
     * id does nothing. The cast requires the host activity to be MainActivity.
     */
    public void divOnClick(View view) {
        MainActivity mainActivity = (MainActivity) getActivity();
        switch (view.getId()) {
            case R.id.home_header:
            case R.id.ll_dev_sum:
            case R.id.ll_online_sum:
                mainActivity.switchBottomTab("tab_list");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // Binding must come first, because it fills the public view fields and wires their clicks.
        // The returned Unbinder is kept so that onDestroyView can release them.
        unbinder = ButterKnife.bind(this, getContentView());
        setStatusBarPadding();
        Toolbar toolbar = findViewById(R.id.toolbar);
        ToolBarManager manager = new ToolBarManager(toolbar);
        manager.setTitle(getString(R.string.home));
    }

    @Override
    public void initData() {
        // Only the device and alarm statistics have matching callbacks in the HomeView built by
        // createView.
        HomePresenter homePresenter = getPresenter();
        homePresenter.getDeviceStatistics();
        homePresenter.getAlarmStatistics();
        homePresenter.getLongAlarmSetting();
    }

    @Override
    public HomeView createView() {
        return new HomeView() {
            @Override
            public void onDeviceStatisticsResult(OrgUserHomeStatistics statistics) {
                fillStatisticsToPage(statistics);
            }

            @Override
            public void onAlarmStatisticsResult(List<HomeDevTjBean> statisticsBeans) {
                initAlarmView(statisticsBeans);
            }
        };
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(getContext());
    }

    /*
        填充数据
     */
    private void fillStatisticsToPage(OrgUserHomeStatistics statistics) {
        // Each count becomes text by joining it to an empty string, so a count of 0 shows as "0".
        // The wired/wireless split goes to the first ring chart, and the static/sleep/move split
        // goes to the second.
        TextView tv_total_dev_count = findViewById(R.id.tv_total_dev_count);
        TextView tv_total_org_count = findViewById(R.id.tv_total_org_count);
        tv_total_dev_count.setText(statistics.getDeviceCount() + "");
        tv_total_org_count.setText(statistics.getOrgCount() + "");
        initDevSumView(statistics.getWiredDeviceCount(), statistics.getWirelessDeviceCount());
        TextView tv_unused_count = findViewById(R.id.tv_unused_count);
        tv_unused_count.setText(statistics.getUnusedDeviceCount() + "");
        initDevOnlineSumView(statistics.getStaticDeviceCount(), statistics.getSleepDeviceCount(), statistics.getMoveDeviceCount());

    }

    /**
     * Passes the three status counts to the ring chart and builds a three-cell legend. The order
     * of the list (static, sleep, move) sets the order of the cells, and each entry carries a
     * label, a count and a colour.
     */
    private void initDevOnlineSumView(int statusStatic, int statusSleep, int statusMove) {
        RingChartView statusView = findViewById(R.id.rcv_dev_sum_online);
        statusView.setOnlieDevInfo(statusStatic, statusSleep, statusMove);
        HomeDevTjBean homeDevTjBean1 = new HomeDevTjBean(getStringRes(R.string.status_not_changing), statusStatic, Color.parseColor("#3D93FB"));
        HomeDevTjBean homeDevTjBean2 = new HomeDevTjBean(getStringRes(R.string.status_dormancy), statusSleep, Color.parseColor("#FFC841"));
        HomeDevTjBean homeDevTjBean3 = new HomeDevTjBean(getStringRes(R.string.status_moving), statusMove, Color.parseColor("#1DD751"));
        List<HomeDevTjBean> lists = new ArrayList<>();
        lists.add(homeDevTjBean1);
        lists.add(homeDevTjBean2);
        lists.add(homeDevTjBean3);


        // These legend cells use home_dev_count_item, the same cell layout as the device-type
        // legend.
        GridView gridOnlineNumView = findViewById(R.id.gv_dev_count_online);
        HomeListBean homeListBean = new HomeListBean();
        homeListBean.resId = R.layout.home_dev_count_item;
        homeListBean.list = lists;
        HomeAdapter adapter = new HomeAdapter(homeListBean);
        gridOnlineNumView.setAdapter(adapter);
    }

    /**
     * Follows the same pattern as initDevOnlineSumView with two entries: the ring gets the wired
     * and wireless counts, and the grid gets a two-item legend.
     */
    public void initDevSumView(int wiredDevice, int wirelessDevice) {
        RingChartView devSumView = findViewById(R.id.rcv_dev_sum);
        devSumView.setDevInfo(wiredDevice, wirelessDevice);
        HomeDevTjBean homeDevTjBean1 = new HomeDevTjBean(getStringRes(R.string.wired_equipment), wiredDevice, Color.parseColor("#3D93FB"));
        HomeDevTjBean homeDevTjBean2 = new HomeDevTjBean(getStringRes(R.string.wireless_equipment), wirelessDevice, Color.parseColor("#FFC841"));
        List<HomeDevTjBean> lists = new ArrayList<>();
        lists.add(homeDevTjBean1);
        lists.add(homeDevTjBean2);

        GridView gridView = findViewById(R.id.gv_dev_count);
        HomeListBean homeListBean = new HomeListBean();
        homeListBean.resId = R.layout.home_dev_count_item;
        homeListBean.list = lists;
        HomeAdapter adapter = new HomeAdapter(homeListBean);
        gridView.setAdapter(adapter);
    }

    /**
     * Shows one grid cell per alarm statistic, using home_alarm_item. The click listener reads
     * from the same list the adapter shows, so a tapped position maps straight to its entry.
     */
    public void initAlarmView(List<HomeDevTjBean> list) {
        LogUtils.e("=======================" + list.size());
        GridView gridView = findViewById(R.id.gv_alarm);
        HomeListBean homeListBean = new HomeListBean();
        homeListBean.resId = R.layout.home_alarm_item;
        homeListBean.list = list;
        HomeAdapter adapter = new HomeAdapter(homeListBean);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Ids 16, 18 and 22 each expand to a comma-separated pair with the next id.
                    // For example, an entry with alarmId 18 sends "18,19", while any other id is
                    // sent alone, so 5 becomes "5".
                    int alarmId = list.get(position).alarmId;
                    String selectAlarmId = alarmId + "";
                    switch (alarmId) {
                        case 16:
                            selectAlarmId = "16,17";
                            break;
                        case 18:
                            selectAlarmId = "18,19";
                            break;
                        case 22:
                            selectAlarmId = "22,23";
                            break;
                        default:
                            break;
                    }
                    Map<String, Object> mapEvent = new HashMap<String, Object>();
                    mapEvent.put("alarmId", selectAlarmId);
                    // The event is posted sticky, so EventBus keeps it for subscribers that
                    // register later. It goes out before the tab switch below, carrying code 31
                    // and the alarm-id map.
                    EventBus.getDefault().postSticky(new IEvent(31, mapEvent));
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.switchBottomTab("tab_msg");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The cell layout comes from resId on the bean passed in, so this one adapter class serves
     * both the count-item and alarm-item layouts.
     */
    class HomeAdapter extends MListAdapter<HomeListBean, HomeDevTjBean> {
        public HomeAdapter(HomeListBean data) {
            super(data);
        }

        @Override
        public MListBaseHolder getHolder(int position) {
            return new HomeListHolder(position, getData().resId);
        }
    }


    @Override
    public void onDestroyView() {
        // The null check and the nulling of the field together keep unbind from running twice,
        // since a second unbind throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
