/*
 * Sets up a trip statistics screen with a back-enabled toolbar and a vertical list. The list is
 * filled with four default TravelBean objects, and the row binder sets nothing, so each row shows
 * only what layout_travel_item itself defines.
 */
package com.ww.tram.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.wanway.utils.adapter.recyclerview.CommonAdapter;
import com.wanway.utils.adapter.recyclerview.base.ViewHolder;
import com.wanway.utils.common.StatusBarUtil;
import com.ww.tram.R;
import com.ww.tram.base.BaseActivity;
import com.ww.tram.bean.TravelBean;
import com.ww.tram.utils.ToolBarManager;

import java.util.ArrayList;
import java.util.List;

public class TravelActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Backing list for the adapter; initRecyclerView appends to it, so a second call would add
     * four more rows.
     */
    private List<TravelBean> mTravelBeanList = new ArrayList();

    @Override
    public int getLayoutId() {
        return R.layout.activity_travel;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(TravelActivity.this, getColorRes(R.color.white));
        ToolBarManager toolBarManager = new ToolBarManager(this, mToolbar);
        toolBarManager.showBackIcon(true);
        toolBarManager.setTitle("行程统计");
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Four empty beans give exactly four rows; no data is loaded from elsewhere.
        mTravelBeanList.add(new TravelBean());
        mTravelBeanList.add(new TravelBean());
        mTravelBeanList.add(new TravelBean());
        mTravelBeanList.add(new TravelBean());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(TravelActivity.this));
        mRecyclerView.setAdapter(new CommonAdapter<TravelBean>(TravelActivity.this, R.layout.layout_travel_item, mTravelBeanList) {
            @Override
            public void onViewHolderCreated(ViewHolder holder, View itemView) {
                super.onViewHolderCreated(holder, itemView);
            }

            @Override
            public void convert(ViewHolder holder, TravelBean travelBean, int position) {

            }
        });
    }
}
