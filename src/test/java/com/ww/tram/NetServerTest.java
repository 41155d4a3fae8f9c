/*
 * Robolectric tests that run the app's login, device-count, password-change and logout code
 * against the TrackerServer from TestServer. Each test then checks both the observer callbacks and
 * what the server recorded or holds. Every callback appends one entry to results, so a test reads
 * outcomes by position in call order. events collects bus codes only while the test instance is
 * registered. await drives the main looper until a condition holds, because the answers arrive
 * asynchronously.
 */
package com.ww.tram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;


import com.wanway.utils.common.Acache;
import com.ww.baselibrary.base.bean.BaseData;
import com.ww.tram.activity.TestActivity;
import com.ww.tram.bean.MessageResult;
import com.ww.tram.net.utils.BaseObserver;
import com.ww.tram.net.utils.RetrofitUtil;
import com.ww.tram.net.utils.RxHelper;
import com.ww.tram.newworkerspace.bean.device.DeviceCount;
import com.ww.tram.newworkerspace.bean.login.TramLoginBean;
import com.ww.tram.newworkerspace.login.viewmodel.LoginModel;
import com.ww.tram.newworkerspace.main.HomeActivity;
import com.ww.tram.newworkerspace.main.viewmodel.DeviceModel;
import com.ww.tram.newworkerspace.mine.SettingActivity;
import com.ww.tram.newworkerspace.network.MyBaseObserver;
import com.ww.tram.newworkerspace.network.MyBaseObserverDefault;
import com.ww.tram.newworkerspace.utils.SharedPreferenceHelper;
import com.ww.tram.newworkerspace.utils.eventbus.Event;
import com.ww.tram.newworkerspace.utils.eventbus.EventBusUtil;
import com.ww.tram.utils.MD5;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import trackerserver.TrackerServer;

/** The two network paths every job rests on, against the stand-in server, and their error paths. */
@RunWith(RobolectricTestRunner.class)
public class NetServerTest {

    /**
     * Tests read server.state (sessions, devices) directly and use server.last(path) to inspect
     * the last request recorded for a path.
     */
    private final TrackerServer server = TestServer.get();
    /**
     * A success appends the data object and a failure appends "fail:" plus the message, so one
     * list holds both kinds of outcome in arrival order.
     */
    private final List<Object> results = new ArrayList<>();
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(Event<?> e) {
        // Keeps only the code, which is all the assertions compare.
        events.add(e.getCode());
    }

    @After
    public void tearDown() {
        // Only one test registers, and unregistering after each test leaves the bus holding no
        // reference to this instance.
        EventBusUtil.INSTANCE.unregister(this);
    }

    /** RetrofitApi through HttpUtils (LoginModel as the login screens call it): the server's answer, wrong and right. */
    @Test
    public void loginThroughHttpUtils() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", "13800000001");
        map.put("password", MD5.getMD5("wrong1"));
        // The wrong password is sent first, so results.get(0) is the failure and results.get(1) is
        // the later success.
        new LoginModel().login(map, loginObserver());
        await(() -> results.size() == 1);
        assertEquals("fail:账号或密码错误", results.get(0));

        // put replaces the earlier password under the same key, and every other entry stays the
        // same.
        map.put("password", MD5.getMD5("abc123"));
        new LoginModel().login(map, loginObserver());
        await(() -> results.size() == 2);
        TramLoginBean bean = (TramLoginBean) results.get(1);
        // The returned token must already be a key in the server's sessions, which proves that the
        // login created a session.
        assertTrue(server.state.getAsJsonObject("sessions").has(bean.getAppLoginToken()));
        // The server saw the hashed password as a query parameter, not the plain text.
        assertEquals(MD5.getMD5("abc123"), server.last("/rest/dclsj/login").query.get("password"));
    }

    /** A 401 answer (no session) posts the forced-logout event. */
    @Test
    public void unauthorizedAnswerPostsLogoutEvent() {
        // Registers before the request so the event posted while the 401 is handled lands in
        // events.
        EventBusUtil.INSTANCE.register(this);
        // An empty cookie means the request carries no session.
        SharedPreferenceHelper.put("cookie", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("accountId", "1001");
        new DeviceModel().queryDeviceListCount(map, new MyBaseObserverDefault<DeviceCount>("") {
            @Override
            public void onSuccess(String msg, int code, DeviceCount t) {
                results.add(t);
            }

            @Override
            public void onFail(String msg, int code, DeviceCount t) {
                results.add("fail:" + msg);
            }
        });
        await(() -> !results.isEmpty());
        assertEquals("fail:登录过期", results.get(0));
        assertTrue(events.contains(99999999));
    }

    /** NetService through RetrofitUtil (as ModifyPasswordActivity calls it): the session cookie is sent, the new
     * password holds, and the old session then gets a 401, which BaseObserver reports. */
    @Test
    public void modifyPasswordThroughRetrofitUtil() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", "13800000003");
        map.put("password", MD5.getMD5("abc123"));
        new LoginModel().login(map, loginObserver());
        await(() -> results.size() == 1);
        // Stores the token in the USER_TOKEN=<token> form, which the assertion below expects in
        // the sent Cookie header.
        SharedPreferenceHelper.put("cookie", "USER_TOKEN=" + ((TramLoginBean) results.get(0)).getAppLoginToken());

        modifyPassword("abc123", "abc456");
        await(() -> results.size() == 2);
        MessageResult r = (MessageResult) results.get(1);
        assertEquals(0, r.getResultBean().getCode());
        TrackerServer.Request sent = server.last("/rest/account/password");
        // The body is parsed as JSON on the server side, and newPassword must be the hash of the
        // new password.
        assertEquals(MD5.getMD5("abc456"), sent.json().get("newPassword").getAsString());
        // The cookie is the assertion message, so a failure shows the header that was actually
        // sent.
        assertTrue(sent.cookie, sent.cookie.contains("USER_TOKEN=" + ((TramLoginBean) results.get(0)).getAppLoginToken()));

        // Same cookie as before, and the test expects the server to refuse it now, with
        // BaseObserver reporting the server_exception string.
        modifyPassword("abc456", "abc789");
        await(() -> results.size() == 3);
        assertEquals("fail:" + RuntimeEnvironment.getApplication().getString(R.string.server_exception), results.get(2));
    }

    /** An account that never saved an alarm setting (13800000002) opens Home; the app's logout ends its session. */
    @Test
    public void accountWithoutAlarmSettingOpensHomeAndLogoutEndsItsSession() {
        // Adds the session directly to server state, mapping token no-setting to account 1002
        // without a login call.
        server.state.getAsJsonObject("sessions").addProperty("no-setting", 1002);
        SharedPreferenceHelper.put("cookie", "USER_TOKEN=no-setting");
        // -1 is set first so the wait below can tell that Home wrote the value.
        Acache.get().setCache("voice", -1);
        Robolectric.buildActivity(HomeActivity.class).setup();
        await(() -> Acache.get().getInt("voice") == 0); // Home read the setting (its ring is off) without an exception

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.clickLoginOut();
        // Logout asks for confirmation, and only the positive button goes on.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The default "x" keeps a missing key from passing, so only an emptied cookie ends the
        // wait.
        await(() -> SharedPreferenceHelper.getString("cookie", "x").isEmpty());
        SharedPreferenceHelper.put("cookie", "USER_TOKEN=no-setting"); // the logged-out cookie
        modifyPassword("abc123", "abc456");
        await(() -> !results.isEmpty());
        assertEquals("fail:" + RuntimeEnvironment.getApplication().getString(R.string.server_exception), results.get(0));
    }

    /** TestActivity's fixed full URL goes to the tram.server setting and logs the count and first IMEI it holds. */
    @Test
    public void testActivityReachesTheSetServer() {
        Robolectric.buildActivity(TestActivity.class).setup();
        // The expected log line is built from the server's own device list, so the check follows
        // whatever the server holds.
        String count = "count:" + server.state.getAsJsonArray("devices").size();
        await(() -> ShadowLog.getLogsForTag("LogUtils").stream().anyMatch(l -> l.msg.equals("first:860000000000001")));
        assertTrue(ShadowLog.getLogsForTag("LogUtils").stream().anyMatch(l -> l.msg.equals(count)));
        // Confirms the activity's request reached this server's path as a GET.
        assertEquals("GET", server.last("/test/test.json").method);
    }

    /**
     * A fresh observer is built for each call, and all of them share results.
     */
    private MyBaseObserver<BaseData<TramLoginBean>> loginObserver() {
        return new MyBaseObserver<BaseData<TramLoginBean>>("") {
            @Override
            public void onSuccess(String msg, int code, BaseData<TramLoginBean> t) {
                results.add(t.getData());
            }

            @Override
            public void onFail(String msg, int code, BaseData<TramLoginBean> t) {
                results.add("fail:" + msg);
            }
        };
    }

    private void modifyPassword(String oldPwd, String newPwd) {
        // Both passwords are MD5-hashed, in the same form login sends, before going into the JSON
        // body.
        String json = "{\"oldPassword\":\"" + MD5.getMD5(oldPwd) + "\",\"newPassword\":\"" + MD5.getMD5(newPwd) + "\"}";
        // Callbacks handed to the main looper run only when await idles it.
        RetrofitUtil.getNetSrvice().modifyPassword(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json))
                .compose(RxHelper.observableIO2Main(RuntimeEnvironment.getApplication()))
                .subscribe(new BaseObserver<MessageResult>() {
                    @Override
                    public void onSuccess(MessageResult t) {
                        results.add(t);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        results.add("fail:" + errorMsg);
                    }
                });
    }

    /**
     * Polls every 10 ms and idles the main looper each round so queued work and callbacks can run.
     * It fails with "no answer in time" once 10000 ms have passed without the condition holding.
     */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            // The deadline is checked before each idle, so no extra round runs after the time is
            // up.
            assertTrue("no answer in time", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interruption is wrapped in an unchecked exception, so callers need no throws
                // clause.
                throw new IllegalStateException(e);
            }
        }
    }
}
