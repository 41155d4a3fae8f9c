/*
 * Shows the splash layout while a tapped push notification is handled, then sends the user on. The
 * notification body arrives in onMessage and passes through a handler, and handleMessage parses
 * it. A custom payload leads to the alarm detail screen after a short delay, with the alarm id
 * handed over as a sticky event. An empty body, an empty custom field or unparsable JSON opens the
 * home screen instead. initView only picks which app-name views show and sets their sizing for the
 * current language.
 */
package com.ww.tram.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.message.UmengNotifyClickActivity;
import com.wanway.utils.common.Acache;
import com.wanway.utils.common.LogUtils;
import com.ww.tram.R;
import com.ww.tram.bean.IEvent;
import com.ww.tram.newworkerspace.main.HomeActivity;
import com.ww.tram.utils.LanguageUtil;
import com.ww.tram.widget.TextViewSpace;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MipushActivity extends UmengNotifyClickActivity {
    TextViewSpace chinaAppNameTv, chinaAppTipsTv;
    TextView appNameTv, appTipsTv;
    private Unbinder unbinder;

    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * constructed the activity. Each message carries the raw notification JSON string as obj.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            String json = (String) msg.obj;
            LogUtils.e("消息点击 launchApp json = " + json);
            if (TextUtils.isEmpty(json)) {
                Intent intent = new Intent(MipushActivity.this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject body = jsonObject.getJSONObject("body");
                    if (body != null) {
                        // getString throws when custom is absent, which lands in the catch below
                        // and opens the home screen.
                        String custom = body.getString("custom");
                        if (!TextUtils.isEmpty(custom)) {
                            JSONObject jsonObject1 = new JSONObject(custom);
                            // optLong yields 0 when deviceAlarmId is missing or not a number, and
                            // that 0 is still forwarded.
                            long deviceAlarmId = jsonObject1.optLong("deviceAlarmId");

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("deviceAlarmId", String.valueOf(deviceAlarmId));

                                    // Posted sticky, so the event stays available to subscribers
                                    // that register after this call.
                                    EventBus.getDefault().postSticky(new IEvent(28, params));

                                    Intent intent = new Intent(MipushActivity.this, AlarmInfoActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                }
                            }, 500);
                        } else {
                            Intent intent = new Intent(MipushActivity.this, HomeActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Intent intent = new Intent(MipushActivity.this, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        unbinder = ButterKnife.bind(this);
        initView();

    }


    private void initView() {
        String language = Acache.get().getString("language");

        // When the in-app language check passes, the spaced text views replace the plain ones. The
        // tips line gets wider letter spacing (10) than the name (3).
        if (LanguageUtil.isInnerAppChina()) {//中文
            chinaAppNameTv.setVisibility(View.VISIBLE);
            chinaAppTipsTv.setVisibility(View.VISIBLE);
            appNameTv.setVisibility(View.GONE);
            appTipsTv.setVisibility(View.GONE);
            chinaAppNameTv.setSpacing(3);
            chinaAppTipsTv.setSpacing(10);
            chinaAppNameTv.setText(getString(R.string.fk_app_name));
            chinaAppTipsTv.setText(getString(R.string.rs10127));
        }
        // For these stored language codes the plain tips text is set to size 8, in sp units as
        // setTextSize(float) uses.
        if ("mn".equals(language) || "es".equals(language) || "ru".equals(language)) {//调小字体
            appTipsTv.setTextSize(8);
        }
    }

    /**
     * 消息点击
     */
    @Override
    public void onMessage(Intent msg) {
        super.onMessage(msg);
        // The body extra may be null or empty; handleMessage treats both as a plain launch of the
        // home screen.
        String json = msg.getStringExtra("body");
        LogUtils.e("离线推送："+json);

        Message message  = Message.obtain();
        message.obj = json;
        handler.sendMessage(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(unbinder != null)unbinder.unbind();
    }
}
