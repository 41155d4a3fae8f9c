/*
 * Lets the user choose between two map options and stores the choice in the cache as the boolean
 * "map_switch". initView reads the stored flag into a row index (true selects row 1, anything else
 * row 0) before building the list. A tap writes the new flag, moves the check mark and sets
 * "chg_map" to true, even if the tapped row was already selected. Nothing is sent to a server.
 */
package com.ww.tram.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import com.wanway.utils.adapter.recyclerview.CommonAdapter;
import com.wanway.utils.adapter.recyclerview.base.ViewHolder;
import com.wanway.utils.common.Acache;
import com.wanway.utils.common.StatusBarUtil;
import com.ww.tram.R;
import com.ww.tram.base.BaseActivity;
import com.ww.tram.utils.ToolBarManager;

import java.util.Arrays;
import java.util.List;

public class SwitchMapActivity extends BaseActivity {

    Toolbar mToolbar;

    RecyclerView mRecyclerView;

    /**
     * Row index of the checked map option, 0 or 1, kept in step with "map_switch".
     */
    private int selected = 0;

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this, getColorRes(R.color.white));
        ToolBarManager toolBarManager = new ToolBarManager(this, mToolbar);
        toolBarManager.showBackIcon(true);
        toolBarManager.setTitle(getStringRes(R.string.rs10129));
        // Must come before initRecyclerView so the first bind already shows the stored choice.
        initCurrent();

        initRecyclerView();
    }

    private void initCurrent() {
        boolean on = Acache.get().getBoolean("map_switch");
        if (on) {
            selected = 1;
        } else {
            selected = 0;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_map;
    }

    private void initRecyclerView(){
        String[] maps = {getStringRes(R.string.rs10131), getStringRes(R.string.rs10132)};
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        final List<String> list= Arrays.asList(maps);
        mRecyclerView.setAdapter(new CommonAdapter<String>(this, R.layout.layout_switch_item, list) {
            @Override
            public void onViewHolderCreated(ViewHolder mHolder, View mconvertView) {
                super.onViewHolderCreated(mHolder, mconvertView);
            }

            @Override
            public void convert(ViewHolder holder, String language, final int pos) {
                holder.setText(R.id.title_tv, language);
                // Selection is compared by position here, unlike the icon screen, because the row
                // index itself encodes the stored flag.
                if (pos == selected) {
                    holder.setVisible(R.id.right_icon, true);
                } else {
                    holder.setVisible(R.id.right_icon, false);
                }

                if (pos == list.size() - 1) {
                    holder.setVisible(R.id.line, false);
                } else {
                    holder.setVisible(R.id.line, true);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Row 1 stores true and row 0 stores false, the reverse of what
                        // initCurrent reads back.
                        if (pos == 1) {
                            Acache.get().setCache("map_switch", true);
                        } else {
                            Acache.get().setCache("map_switch", false);
                        }

                        selected = pos;
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                        // Set on every tap, so a tap on the row that is already checked still
                        // marks the map as changed.
                        Acache.get().setCache("chg_map", true);
                    }
                });
            }
        });
    }
}
