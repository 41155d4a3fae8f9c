/*
 * Robolectric tests for the device settings list, the alarm settings and the password change, each
 * checked against requests and state in the shared TrackerServer. logIn resets the request log,
 * sets the cookie and re-enables clicks, as the other test classes do. switchOf finds a row's
 * switch by the row's first text, and the tests poll the switch state with until because it
 * changes only after the server answers. The password test changes the shared account's password,
 * then restores it and unregisters its event collector in a finally block.
 */
package com.ww.tram;

import static com.ww.tram.OlderAlarmTest.texts;
import static com.ww.tram.OlderAlarmTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.wanway.utils.common.Acache;
import com.ww.tram.activity.AlarmSettingActivity;
import com.ww.tram.activity.SettingActivity;
import com.ww.tram.newworkerspace.utils.SharedPreferenceHelper;
import com.ww.tram.widget.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import trackerserver.TrackerServer;

/** J18 (device settings from the map) and the alarm settings of J22, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OlderSettingTest {

    private TrackerServer server;

    @Before
    public void logIn() {
        server = TestServer.get();
        // Cleared so the findFirst filters below see only this test's requests.
        server.requests.clear();
        SharedPreferenceHelper.put("cookie", TestServer.COOKIE);
        OlderAlarmTest.clicksOn();
    }

    /** The switch of the row whose title is the given text. */
    private static SwitchButton switchOf(RecyclerView rv, String title) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (texts(row).startsWith(title)) return row.findViewById(R.id.switch_btn);
        }
        throw new AssertionError("no row " + title + " in " + texts(rv));
    }

    @Test
    public void deviceSettingsShowTheDeviceAndSwitchTheSpeedAlarm() {
        Intent intent = new Intent().putExtra("imei", "860000000000001").putExtra("vin", "VIN0001").putExtra("carOwner", "张三");
        Activity a = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // The VIN and owner extras must show up as rows before the switch is found.
        until("rows", () -> texts(rv).contains("VIN0001") && texts(rv).contains("张三"));
        SwitchButton speed = switchOf(rv, a.getString(R.string.older_speed_alarm));
        speed.performClick();
        until("speed limit saved", () -> server.requests.stream().anyMatch(r -> r.path.equals("/rest/device/alarm/speedlimit")));
        JsonObject body = server.requests.stream().filter(r -> r.path.equals("/rest/device/alarm/speedlimit")).findFirst().get().json();
        assertEquals("860000000000001", body.get("imei").getAsString());
        // Tapping the off switch is expected to send open set to true for this IMEI.
        assertTrue(body.get("open").getAsBoolean());
        until("switch on", () -> switchOf(rv, a.getString(R.string.older_speed_alarm)).isChecked());
    }

    @Test
    public void alarmSettingsLoadAndSaveVibration() {
        Activity a = Robolectric.buildActivity(AlarmSettingActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        String shake = a.getString(R.string.older_shake);
        until("rows", () -> texts(rv).contains(shake));
        // The ring switch is expected to be on when the screen loads.
        assertTrue(switchOf(rv, a.getString(R.string.older_ring)).isChecked());
        switchOf(rv, shake).performClick();
        // The switch is polled instead of read right away, because it turns on only after the
        // save.
        until("saved", () -> switchOf(rv, shake).isChecked());
        JsonObject saved = server.requests.stream().filter(r -> r.path.equals("/rest/account/app/alarm/setting/second")).findFirst().get().json();
        assertTrue(saved.get("shake").getAsBoolean());
        assertTrue(saved.get("ring").getAsBoolean());
        // Saving with shake on is expected to set the cached "vibrate" value to -1.
        assertEquals(-1, Acache.get().getInt("vibrate"));
    }

    @Test
    public void passwordChangeReachesTheServerAndLogsOut() {
        // The first account's password is saved so the finally block can put it back in the shared
        // state.
        JsonObject me = server.state.getAsJsonArray("accounts").get(0).getAsJsonObject();
        String before = me.get("password").getAsString();
        OlderScreensTest.Codes codes = new OlderScreensTest.Codes();
        org.greenrobot.eventbus.EventBus.getDefault().register(codes);
        try {
            Activity a = Robolectric.buildActivity(com.ww.tram.activity.ModifyPasswordActivity.class).setup().get();
            ((android.widget.EditText) a.findViewById(R.id.old_pwd_et)).setText("abc123");
            ((android.widget.EditText) a.findViewById(R.id.new_pwd_et)).setText("abc456");
            a.findViewById(R.id.sure_btn).performClick();
            // Waits until Codes has seen event code 99999998.
            until("logout event", () -> codes.seen.contains(99999998));
            // Compared in lower case, so the check holds whether the stored MD5 hex uses upper or
            // lower case.
            assertEquals(com.ww.tram.utils.MD5.getMD5("abc456"), me.get("password").getAsString().toLowerCase());
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(codes);
            me.addProperty("password", before);
        }
    }
}
