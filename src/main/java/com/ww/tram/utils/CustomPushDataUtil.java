/*
 * Reacts to alarm push payloads: handle reads the alarm type from the JSON and then either shows a
 * foreground alarm dialog with a long alarm sound, or plays a short configurable ringtone, with
 * optional vibration. It then broadcasts a receive-push event. Sound and vibration switches are
 * read from Acache, and a stored value of -1 means on. notify returns a builder on a silent
 * channel for the caller to post. launchApp opens AlarmInfoActivity after a delay and hands it the
 * alarm id through a sticky EventBus event.
 */
package com.ww.tram.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.wanway.utils.common.Acache;
import com.wanway.utils.common.LogUtils;
import com.ww.tram.R;
import com.ww.tram.activity.AlarmInfoActivity;
import com.ww.tram.bean.IEvent;
import com.ww.tram.newworkerspace.utils.eventbus.Event;
import com.ww.tram.newworkerspace.utils.eventbus.EventBusUtil;
import com.ww.tram.widget.AlarmInfoDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import com.ww.tram.newworkerspace.utils.eventbus.EventCode;

public class CustomPushDataUtil {
    /**
     * Dialogs opened by showFragmentDialog; all are dismissed and the list emptied before the next
     * long alarm dialog opens, and the list is only touched on the UI thread.
     */
    private static List<AlarmInfoDialog> alarmInfoDialogs = new ArrayList<>();
    /**
     * Long alarm sounds started by showFragmentDialog; any still playing is stopped when a newer
     * long alarm arrives.
     */
    private static List<Ringtone> ringtones = new ArrayList<>();

    /**
     * Expects data to hold an alarmTypeBean object with an integer alarmTypeId; if parsing fails
     * the error is logged, and no sound, dialog or event follows.
     */
    public static void handle(Context context, String data) {
        try {
            JSONObject json = new JSONObject(data);
            JSONObject object = json.getJSONObject("alarmTypeBean");
            int alarmTypeId = object.getInt("alarmTypeId");
            // The long-alarm switch is kept per alarm type under LongAlarm plus the id, e.g.
            // LongAlarm3 for type 3.
            boolean isLongAlarm = Acache.get().getBoolean("LongAlarm" + alarmTypeId);
            int vib = Acache.get().getInt("vibrate");
            boolean enableVibrate = vib == -1;

            // The dialog needs a foreground activity to attach to, so in the background even a
            // long-alarm type gets the short ringtone.
            if (isLongAlarm && !PushHelper.isBackground(context)) {
                showFragmentDialog(data, context);
                if (enableVibrate)
                    vibrate(context);
            } else {
                // setRingtone vibrates itself when vibration is on.
                setRingtone(context);
            }

            // Sent for every payload that parsed, whichever branch ran.
            EventBusUtil.sendEvent(new Event<>(EventCode.CODE_RECEIVE_PUSH_DATA));
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Returns an unposted builder, so the caller must build and post it. On API 26 and later the
     * channel for the id is created on each call, with its sound cleared so the notification makes
     * no noise of its own.
     */
    public static Notification.Builder notify(NotificationManager notificationManager,
                                              Context context, String title, String body) {
        Notification.Builder builder = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = context.getString(R.string.default_fcm_notification_channel_id);
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "channel_name",
                    NotificationManager.IMPORTANCE_HIGH);

            notificationChannel.setSound(null, null);

            // With a null manager the channel step is skipped, but the builder is still returned.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
            builder = new Notification.Builder(context, NOTIFICATION_CHANNEL_ID);
            builder.setSmallIcon(R.mipmap.tram_app_logo)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true);
        } else {
            builder = new Notification.Builder(context);
            builder.setSmallIcon(R.mipmap.tram_app_logo)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true);
        }

        return builder;
    }

    public static void launchApp(final Context context, String data) {
        JSONObject json = null;
        try {
            json = new JSONObject(data);
            // optLong yields 0 when deviceAlarmId is absent, so a missing id is passed on as "0".
            long deviceAlarmId = json.optLong("deviceAlarmId");

            // new Handler() binds to the calling thread's Looper, so this must be called on a
            // thread that has one; the work runs 2000 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("formNotification", true);
                    map.put("deviceAlarmId", String.valueOf(deviceAlarmId));

                    // Posted sticky, before the activity starts, so a subscriber that registers
                    // afterwards still receives it; the id travels as a string under event code
                    // 28.
                    EventBus.getDefault().postSticky(new IEvent(28, map));

                    Intent intent = new Intent(context, AlarmInfoActivity.class);
                    // Needed because context may not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }, 2000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setRingtone(Context context) {
        int ringtone = Acache.get().getInt("voice");
        // Ringtone plays only when the stored voice value is exactly -1; vibration follows the
        // same rule for its own key.
        boolean enableRingtone = ringtone == -1;

        int vibrate = Acache.get().getInt("vibrate");
        boolean enableVibrate = vibrate == -1;

        if (enableRingtone) {
            int ringtoneType = Acache.get().getInt("switch_ringtone");

            int id = 0;
            // switch_ringtone chooses the sound: 1, 2 and 3 give ringtone_2, ringtone_3 and
            // ringtone_4, while 0 or any other value gives ringtone_1.
            switch (ringtoneType) {
                case 0:
                default:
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

            AudioHelper.playAudio(context, id);
        }

        if (enableVibrate)
            vibrate(context);
    }

    private static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Waits 100 ms, then vibrates 800 ms; repeat index -1 plays the pattern once.
        long[] pattern = {100, 800};

        // 兼容API21以上振动的属性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            vibrator.vibrate(pattern, -1, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
        } else {
            vibrator.vibrate(pattern, -1);
        }
    }

    /**
     * Posts everything to the UI thread because it touches dialogs and the shared lists. Older
     * dialogs are dismissed and playing long sounds stopped first, so only the newest alarm is
     * shown and heard.
     */
    public static void showFragmentDialog(final String data, final Context context) {
        CommonUtils.runOnUiThead(new Runnable() {
            @Override
            public void run() {
                try {
                    if (alarmInfoDialogs.size() > 0) {
                        for (int i = 0; i < alarmInfoDialogs.size(); i++) {
                            if (alarmInfoDialogs.get(i) != null)
                                alarmInfoDialogs.get(i).dismiss();
                        }
                        alarmInfoDialogs.clear();
                    }

                    //停止所有铃声
                    if (ringtones.size() > 0) {
                        for (int i = 0; i < ringtones.size(); i++) {
                            if (ringtones.get(i) != null && ringtones.get(i).isPlaying())
                                AudioHelper.stopLongSound(ringtones.get(i));
                        }
                    }

                    //开启新的铃声
                    final Ringtone ringtone = AudioHelper.playLongSound(context, R.raw.long_alarm);
                    // Kept so a later alarm can stop this sound.
                    ringtones.add(ringtone);

                    AlarmInfoDialog dialog = AlarmInfoDialog.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putString("alarmInfo", data);
                    dialog.setArguments(bundle);
                    // The top activity must be an AppCompatActivity; otherwise the cast throws,
                    // and the exception is caught and printed below.
                    dialog.show(((AppCompatActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), "");
                    // Tapping the dialog stops only the sound started for this dialog.
                    dialog.setOnClickListerer(new AlarmInfoDialog.OnClickListerner() {
                        @Override
                        public void click() {
                            if (ringtone != null) {
                                AudioHelper.stopLongSound(ringtone);
                            }
                        }
                    });

                    alarmInfoDialogs.add(dialog);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
