/*
 * Lets the user pick one of four alarm ringtones and stores the choice both in the local cache
 * under "switch_ringtone" and on the server. initView reads the cached index first, then asks the
 * server for its saved sound, then builds the list. The field selected is the state shared by all
 * of these steps: the server reply, a row tap and the cache all write it, while row drawing and
 * play() read it. Tapping a row caches the new index, posts an event with code 33, redraws the
 * list, sends the sound name to the server and plays a sample.
 */
package com.ww.tram.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.wanway.utils.adapter.recyclerview.CommonAdapter;
import com.wanway.utils.adapter.recyclerview.base.ViewHolder;
import com.wanway.utils.common.Acache;
import com.wanway.utils.common.LogUtils;
import com.wanway.utils.common.StatusBarUtil;
import com.ww.tram.R;
import com.ww.tram.base.BaseActivity;
import com.ww.tram.bean.AlarmSoundBean;
import com.ww.tram.bean.IEvent;
import com.ww.tram.bean.MessageResult;
import com.ww.tram.bean.Ringtone;
import com.ww.tram.net.utils.ProgDiagObserver;
import com.ww.tram.net.utils.RetrofitUtil;
import com.ww.tram.net.utils.RxHelper;
import com.ww.tram.utils.AudioHelper;
import com.ww.tram.utils.ToolBarManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class SwitchVoiceActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Index 0 to 3 of the chosen ringtone; it is compared with each Ringtone's type and also set
     * from the row position, so both must use the same numbering.
     */
    private int selected = 0;
    private String deviceImei = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_language;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(SwitchVoiceActivity.this, getColorRes(R.color.white));
        ToolBarManager toolBarManager = new ToolBarManager(this, mToolbar);
        toolBarManager.showBackIcon(true);
        toolBarManager.setTitle(getStringRes(R.string.rs10050));
        initCurrent();
        getAlarmSound();
        initRecyclerView();
    }

    /**
     * Maps the server's sound name to a list index, for example "ringtone_3" gives 2; any other
     * name, including null, falls back to 0. It then caches the index and redraws the list, so the
     * adapter must already be set by initRecyclerView.
     */
    private void getSelectedSound(String soundName) {
        if ("ringtone_1".equals(soundName)) {
            selected = 0;
        } else if ("ringtone_2".equals(soundName)) {
            selected = 1;
        } else if ("ringtone_3".equals(soundName)) {
            selected = 2;
        } else if ("ringtone_4".equals(soundName)) {
            selected = 3;
        } else {
            selected = 0;
        }
        // Caching the index here means the next initCurrent starts from the server's choice.
        Acache.get().setCache("switch_ringtone", Integer.valueOf(selected));
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Fetches the saved alarm sound while a progress dialog shows; a null result is ignored, and a
     * failure is only logged, so the cached selection stays on screen.
     */
    public void getAlarmSound() {
        RetrofitUtil.getNetSrvice()
                .getAlarmSound()
                .compose(RxHelper.observableIO2Main(SwitchVoiceActivity.this))
                .subscribe(new ProgDiagObserver<AlarmSoundBean>(this) {
                    @Override
                    public void onSuccess(AlarmSoundBean data) {
                        if (data != null) {
                            LogUtils.e("----------data:"+data.toString());
                            getSelectedSound(data.getAlarmSound());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        LogUtils.e("getAlarmSound"+error);
                    }
                });
    }

    /**
     * 报警设置
     */
    private void saveAlarmSetting(String soundName) {
        // Builds the JSON body {"alarmSound": name, "channelId": "fcm_default_channel"} and sends
        // it as UTF-8 JSON; the server reply is not acted on.
        Map<String, Object> map = new HashMap<>();
        map.put("alarmSound", soundName);
        map.put("channelId", "fcm_default_channel");
        LogUtils.e("----map-----"+new Gson().toJson(map));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(map));
        RetrofitUtil.getNetSrvice()
                .saveAlarmSound(body)
                .compose(RxHelper.observableIO2Main(SwitchVoiceActivity.this))
                .subscribe(new ProgDiagObserver<MessageResult>(this, false) {
                    @Override
                    public void onSuccess(MessageResult data) {
                        if (data != null) {
                            data.getCode();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        LogUtils.e("saveAlarmSetting =="+">" + error);
                    }
                });
    }

    /**
     * Loads the cached index; a stored value of -1 is replaced by 0 and written back, so later
     * reads find a real index.
     */
    private void initCurrent() {
        selected = Acache.get().getInt("switch_ringtone");
        if (selected == -1) {
            selected = 0;
            Acache.get().setCache("switch_ringtone", Integer.valueOf(selected));
        }
    }

    /**
     * Turns selected into a raw sound resource; any value outside 0 to 3 keeps the ringtone_1
     * default set above the switch.
     */
    private void play() {
        int id = R.raw.ringtone_1;
        switch (selected) {
            case 0:
                id = R.raw.ringtone_1;
                break;
            case 1:
                id = R.raw.ringtone_2;
                break;
            case 2:
                id = R.raw.ringtone_3;
                break;
            case 3:
                id = R.raw.ringtone_4;
                break;
        }
        AudioHelper.playAudio(SwitchVoiceActivity.this, id);
    }

    private void initRecyclerView() {
        // Each entry's type equals its position in the array, which is why a tapped row's pos can
        // be stored as the selected type.
        final Ringtone[] ringtones = new Ringtone[]{
                new Ringtone(0, getStringRes(R.string.rs10058), "ringtone_1"),
                new Ringtone(1, getStringRes(R.string.rs10059), "ringtone_2"),
                new Ringtone(2, getStringRes(R.string.rs10060), "ringtone_3"),
                new Ringtone(3, getStringRes(R.string.rs10061), "ringtone_4"),
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(SwitchVoiceActivity.this));
        final List<Ringtone> list = Arrays.asList(ringtones);
        mRecyclerView.setAdapter(new CommonAdapter<Ringtone>(SwitchVoiceActivity.this, R.layout.layout_switch_item, list) {
            @Override
            public void convert(ViewHolder holder, final Ringtone ringtone, final int pos) {
                holder.setText(R.id.title_tv, ringtone.getName());
                // Only the row whose type matches selected shows the check icon.
                if (ringtone.getType() == selected) {
                    holder.setVisible(R.id.right_icon, true);
                } else {
                    holder.setVisible(R.id.right_icon, false);
                }
                // The divider is hidden on the last row only; with four rows that is pos 3.
                if (pos == list.size() - 1) {
                    holder.setVisible(R.id.line, false);
                } else {
                    holder.setVisible(R.id.line, true);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These steps run in order: cache, event, state update, redraw, server
                        // save, sample sound. play() reads selected, so it must come after
                        // selected is set to pos.
                        Acache.get().setCache("switch_ringtone", Integer.valueOf(pos));
                        EventBus.getDefault().post(new IEvent(33, null));
                        SwitchVoiceActivity.this.selected = pos;
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                        // The server save does not block the local change; if it fails, only a log
                        // line is written and the new choice stays cached.
                        saveAlarmSetting(ringtone.getSoundFileName());
                        play();
                    }
                });

            }

            @Override
            public void onViewHolderCreated(ViewHolder holder, View itemView) {
                super.onViewHolderCreated(holder, itemView);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
