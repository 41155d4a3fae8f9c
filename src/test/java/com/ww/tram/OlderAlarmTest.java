/*
 * Robolectric tests that open the alarm list screens and check both what they show and the
 * requests the shared TrackerServer records. Before each test, logIn empties the request log,
 * stores the session cookie, drops any saved alarm filter and turns ButterKnife clicks back on.
 * The static helpers until, tap and texts are reused by the other test classes. openFirstAlarm
 * links a list screen to AlarmInfoActivity: Robolectric only records the intent a click starts, so
 * the helper builds the detail activity from that intent itself.
 */
package com.ww.tram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wanway.utils.common.Acache;
import com.ww.tram.activity.AlarmActivity;
import com.ww.tram.activity.AlarmInfoActivity;
import com.ww.tram.newworkerspace.main.AlarmMsgActivity;
import com.ww.tram.newworkerspace.utils.SharedPreferenceHelper;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import trackerserver.TrackerServer;

/** J19 (alarm messages of all devices) and J20 (one device's alarms, alarm details) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OlderAlarmTest {

    /**
     * One server from TestServer.get() serves every test, so its request log and JSON state carry
     * over unless a test resets them.
     */
    private TrackerServer server;

    @Before
    public void logIn() {
        server = TestServer.get();
        // Cleared so that findFirst in the tests sees this test's first request and not one left
        // over from an earlier test.
        server.requests.clear();
        SharedPreferenceHelper.put("cookie", TestServer.COOKIE);
        // The filter test below caches "2" under this key; removing it keeps that value out of the
        // typeIdsStr the other tests check.
        Acache.get().remove("alarm_filter_cache");
        clicksOn();
    }

    /** ButterKnife's click debounce is a static that a test can leave off (its re-enable post is dropped with the looper). */
    static void clicksOn() {
        try {
            // The field is static, so setBoolean takes null as the instance; one assignment
            // re-enables clicks for every listener.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the setup loudly instead of leaving clicks silently
            // ignored.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Tests the condition first, so it returns at once if the condition already holds; otherwise
     * it advances the main looper by 50 ms of Robolectric time, then sleeps 20 ms of real time so
     * network threads can answer. The 10000 ms deadline is wall-clock time.
     */
    static void until(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (System.currentTimeMillis() > end) fail("timed out: " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A finger's tap at the middle of v, handed out by its window as a touch is: a view with no room gets none. */
    static void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // For example, a 300×80 view placed at (100, 200) in its window is tapped at (250, 240).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // Sent through the root view, so normal hit-testing picks the target. A view of zero size,
        // or one covered by another view, gets no click, whereas performClick would fire anyway.
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click handlers that View posts after ACTION_UP.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks the tree depth-first and appends each visible TextView's text followed by '|'. A
     * hidden ViewGroup skips its whole subtree, so a visible "A" next to a gone "B" yields "A|".
     * EditText and Button extend TextView, so their text is included too.
     */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Opens the first alarm row, starts the detail screen the row asked for and returns its texts once loaded. */
    private String openFirstAlarm(Activity list, String expect) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Waits for the expected text as well as for rows, since rows can be laid out before their
        // data is bound.
        until("alarm rows", () -> rv.getChildCount() > 0 && texts(rv).contains(expect));
        View row = null;
        for (int i = 0; i < rv.getChildCount() && row == null; i++) {
            if (texts(rv.getChildAt(i)).contains(expect)) row = rv.getChildAt(i);
        }
        // performClick skips hit-testing, so a row that is only partly on screen still opens.
        row.performClick();
        // getNextStartedActivity removes the intent from the queue, so it can be read only once.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AlarmInfoActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(AlarmInfoActivity.class, next).setup().get();
        // Waits for the detail request first, then for its label; the label alone could already
        // match before the load completes.
        until("alarm detail", () -> server.requests.stream().anyMatch(r -> r.path.startsWith("/rest/device/alarm/")));
        until("detail texts", () -> texts(detail.getWindow().getDecorView()).contains("震动报警"));
        return texts(detail.getWindow().getDecorView());
    }

    @Test
    public void alarmMessagesListAllTypesAndOpenDetails() {
        Activity a = Robolectric.buildActivity(AlarmMsgActivity.class).setup().get();
        String detail = openFirstAlarm(a, "小蓝");
        TrackerServer.Request list = server.requests.stream().filter(r -> r.path.equals("/rest/app/alarm/list")).findFirst().get();
        // The value itself is the failure message, so a missing type shows the whole string that
        // was sent.
        assertTrue(list.query.get("typeIdsStr"), list.query.get("typeIdsStr").contains("3"));
        assertEquals("1", list.query.get("currentPage"));
        assertTrue(detail, detail.contains("小蓝"));
    }

    @Test
    public void savedAlarmFilterStaysTheFilterAfterTheTypesLoad() {
        // Stored before the screen starts; the test checks that "2", not a list built from the
        // loaded alarm types, is the filter the first list request sends.
        Acache.get().setCache("alarm_filter_cache", "2");
        Robolectric.buildActivity(AlarmMsgActivity.class).setup();
        until("alarm list", () -> server.requests.stream().anyMatch(r -> r.path.equals("/rest/app/alarm/list")));
        TrackerServer.Request list = server.requests.stream().filter(r -> r.path.equals("/rest/app/alarm/list")).findFirst().get();
        assertEquals("2", list.query.get("typeIdsStr"));
    }

    @Test
    public void deviceAlarmListShowsOneDeviceAndOpensDetails() {
        Intent intent = new Intent().putExtra("imei", "860000000000001").putExtra("name", "小蓝");
        Activity a = Robolectric.buildActivity(AlarmActivity.class, intent).setup().get();
        String detail = openFirstAlarm(a, "东长安街");
        TrackerServer.Request list = server.requests.stream().filter(r -> r.path.equals("/rest/app/alarm/list")).findFirst().get();
        // The imei extra from the intent must be passed through as the list query.
        assertEquals("860000000000001", list.query.get("imei"));
        assertTrue(detail, detail.contains("东长安街"));
    }
}
