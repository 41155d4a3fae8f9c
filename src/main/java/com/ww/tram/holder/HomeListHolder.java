/*
 * Builds and fills one home grid cell from a HomeDevTjBean: initView inflates the layout and keeps
 * its name, count and colour views, and renderView later writes the bean's values into them, so
 * initView must run before renderView.
 */
package com.ww.tram.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ww.tram.R;
import com.ww.tram.base.MListBaseHolder;
import com.ww.tram.bean.HomeDevTjBean;
import com.ww.tram.newworkerspace.MineApplication;

/** One home grid cell: a colour mark, the name and the count. */
public class HomeListHolder extends MListBaseHolder<HomeDevTjBean> {

    private TextView nameTv;
    private TextView countTv;
    private View colorView;

    public HomeListHolder(int position, int layoutRes) {
        super(layoutRes);
    }

    @Override
    public View initView(int layoutId) {
        View view = LayoutInflater.from(MineApplication.Companion.getContext()).inflate(layoutId, null);
        nameTv = view.findViewById(R.id.home_item_name_tv);
        countTv = view.findViewById(R.id.home_item_count_tv);
        colorView = view.findViewById(R.id.home_item_color);
        return view;
    }

    @Override
    public void renderView(HomeDevTjBean data) {
        nameTv.setText(data.getName());
        // A numeric count passed straight to setText(int) would be read as a string resource id,
        // so it is turned into text first.
        countTv.setText(String.valueOf(data.getCount()));
        colorView.setBackgroundColor(data.getColor());
    }
}
