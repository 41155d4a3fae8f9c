package com.ww.tram.activity;

import android.app.ActivityManager;
import android.content.Context;

import com.wanway.utils.common.Acache;
import com.wanway.utils.common.StatusBarUtil;
import com.ww.tram.R;
import com.ww.tram.base.BaseMapActivity;
import com.ww.tram.fragment.AlarmInfoFragment;
import com.ww.tram.newworkerspace.main.HomeActivity;

import java.util.List;

public class AlarmInfoActivity extends BaseMapActivity {

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarColor(this, getColorRes(R.color.white));
        boolean switchChecked = Acache.get().getBoolean("map_switch");
        // All screen content comes from this fragment.
        replace(new AlarmInfoFragment());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // Opens the main screen when this activity is the only one left in its task
    public void check() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // At most one task is requested, so the size check only confirms a task came back. The
        // real test is whether this activity is at the top and alone in its task.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0 && AlarmInfoActivity.class.getName().equals(list.get(0).topActivity.getClassName()) &&
                list.get(0).numActivities == 1) {
            moveTo(HomeActivity.class);
        }
    }
}
