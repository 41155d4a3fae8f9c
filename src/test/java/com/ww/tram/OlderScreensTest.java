/*
 * Robolectric tests that start each older screen from an intent, a fragment host or a dialog, and
 * drive it with clicks, taps and list picks. Results are checked in four places: requests recorded
 * by the shared TrackerServer, its mutable JSON state, the Acache store, and intents, toasts and
 * results the activities produce. received returns the latest request on a path and device looks
 * up one device in server.state. clickRow, pick and pickFromList choose entries by their visible
 * text. The import test restores the server's device list in a finally block, and Codes collects
 * EventBus event codes for this class and for OlderSettingTest.
 */
package com.ww.tram;

import static com.ww.tram.OlderAlarmTest.tap;
import static com.ww.tram.OlderAlarmTest.texts;
import static com.ww.tram.OlderAlarmTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wanway.utils.common.Acache;
import com.ww.tram.activity.AlarmInfoActivity;
import com.ww.tram.activity.CompanyAddActivity;
import com.ww.tram.activity.CompanyPermissionActivity;
import com.ww.tram.activity.ElectricFenceActivity;
import com.ww.tram.activity.MipushActivity;
import com.ww.tram.activity.ScanCaptureActivity;
import com.ww.tram.activity.SelectLanguageActivity;
import com.ww.tram.activity.SplashActivity;
import com.ww.tram.activity.SwitchIconActivity;
import com.ww.tram.activity.SwitchMapActivity;
import com.ww.tram.activity.SwitchVoiceActivity;
import com.ww.tram.activity.TracingActivity;
import com.ww.tram.activity.TravelActivity;
import com.ww.tram.bean.IEvent;
import com.ww.tram.fragment.CheckFenceFragment;
import com.ww.tram.newworkerspace.login.LoginActivity;
import com.ww.tram.newworkerspace.utils.SharedPreferenceHelper;
import com.ww.tram.utils.CustomPushDataUtil;
import com.ww.tram.widget.ShareLocationTimeDialog;
import com.ww.tram.widget.TriggerAlarmDialog;
import com.ww.tram.widget.VehicleAreaDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import trackerserver.TrackerServer;

/** The older screens (J28-J38), each started the way Android starts it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    /**
     * Shared with the other test classes through TestServer.get(), so changes to server.state last
     * beyond one test.
     */
    private TrackerServer server;

    @Before
    public void logIn() {
        server = TestServer.get();
        server.requests.clear();
        SharedPreferenceHelper.put("cookie", TestServer.COOKIE);
        OlderAlarmTest.clicksOn();
    }

    /**
     * Waits until the path has been requested, then reduce((a, b) -> b) keeps the last match. If a
     * screen asks twice, the newer request is checked, whereas the filters that use findFirst
     * elsewhere get the older one.
     */
    private TrackerServer.Request received(String path) {
        until(path, () -> server.requests.stream().anyMatch(r -> r.path.equals(path)));
        return server.requests.stream().filter(r -> r.path.equals(path)).reduce((a, b) -> b).get();
    }

    /**
     * Linear scan of the "devices" array by IMEI; returns null when no device matches.
     */
    private static JsonObject device(TrackerServer server, String imei) {
        for (JsonElement e : server.state.getAsJsonArray("devices")) {
            if (e.getAsJsonObject().get("imei").getAsString().equals(imei)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Waits on the whole list's text, but clicks only a row whose text starts with the title, so
     * the title must be the first visible text in its row. If no row matches, it throws an
     * AssertionError carrying the title.
     */
    private static void clickRow(RecyclerView rv, String title) {
        until("row " + title, () -> texts(rv).contains(title));
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).startsWith(title)) {
                rv.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void j28SplashOpensLoginWhenLoggedOut() {
        // Storage and location permissions are granted before the splash screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // -1 in "isLogin" is the logged-out value this test expects to lead to LoginActivity.
        Acache.get().setCache("isLogin", -1);
        Activity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line can still take it.
        until("next screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the row at v, as a finger does, and picks the entry shown as item in the list dialog that opens. */
    private static void pick(View v, String item) {
        tap(v);
        pickFromList(item);
    }

    /** Picks the entry shown as item in the list dialog that is opening (a picker's list or the store dialog). */
    public static void pickFromList(String item) {
        // Only an AppCompat AlertDialog or a VehicleAreaDialog counts, and only once it is
        // showing, so an older dialog does not match.
        until("a list for " + item, () -> (ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                || ShadowDialog.getLatestDialog() instanceof VehicleAreaDialog) && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // An AlertDialog exposes its list directly; for a VehicleAreaDialog the ListView is
        // expected as the first child of the content view.
        ListView list = d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getListView()
                : (ListView) ((android.view.ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Compares each adapter item's trimmed toString, so padding in the labels does not
            // matter.
            if (list.getAdapter().getItem(i).toString().trim().equals(item)) {
                // With a null view the item click still reaches the list's listener, using
                // position and id i.
                list.performItemClick(null, i, i);
                // Runs what the pick posts, such as dismissing the dialog and starting a request.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(item);
    }

    @Test
    public void j29CardOverviewFollowsThePickedStore() {
        // The logged-in account is 1001; after the store is picked, the card request must carry
        // 1002 instead.
        Acache.get().setCache("accountId", 1001);
        Activity a = Robolectric.buildActivity(CompanyPermissionActivity.class).setup().get();
        TextView month = a.findViewById(R.id.tv_month_card);
        // "10" is the account's month-card balance; it changes to "3" once the store is picked.
        until("balances", () -> month.getText().toString().equals("10"));
        assertEquals("张三", ((TextView) a.findViewById(R.id.tv_company_name)).getText().toString());
        pick(a.findViewById(R.id.tv_company_value), "东城门店");
        until("the store's balances", () -> month.getText().toString().equals("3"));
        // received takes the latest card request, so this checks the one sent after the pick, not
        // the first load.
        assertEquals("1002", received("/rest/dealer/recharge/card").query.get("accountId"));
        // The parent row shows the store name twice: once as the company name and once as the
        // picked value.
        assertEquals("东城门店|东城门店|", texts((View) a.findViewById(R.id.tv_company_name).getParent()));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h640dp") // a phone's height: the form doesn't scroll
    public void j29ImportFormImportsThroughItsPickersThenToastsTheDuplicate() {
        Acache.get().setCache("accountId", 1001);
        Activity overview = Robolectric.buildActivity(CompanyPermissionActivity.class).setup().get();
        until("balances", () -> ((TextView) overview.findViewById(R.id.tv_month_card)).getText().toString().equals("10"));
        overview.findViewById(R.id.ll_add).performClick();
        Intent next = shadowOf(overview).getNextStartedActivity();
        assertEquals(CompanyAddActivity.class.getName(), next.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(CompanyAddActivity.class, next).setup().get();
        // Before anything is picked, the form already shows the card type and its balance.
        assertEquals("一月卡|10|", texts(a.findViewById(R.id.ll_mouth)));
        pick(a.findViewById(R.id.tv_company_value), "东城门店");
        pick(a.findViewById(R.id.tv_card_value), "一年卡");
        ((EditText) a.findViewById(R.id.et_year)).setText("99999999999");
        pick(a.findViewById(R.id.tv_dev_value), "WW-100");
        ((EditText) a.findViewById(R.id.et_dev_number)).setText("860000000000010");
        // a year count too large for a number is asked for again, and nothing is sent
        tap(a.findViewById(R.id.tv_save));
        // tap idles the looper, so the toast can be read right away without until.
        assertEquals(a.getString(R.string.rs100469), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.stream().noneMatch(r -> r.path.equals("/rest/dealer/device/import/list")));
        ((EditText) a.findViewById(R.id.et_year)).setText("1");
        // A successful import adds device 860000000000010 to the shared state. The finally block
        // removes it so other tests see the original devices and a rerun is not refused as a
        // duplicate.
        try {
            tap(a.findViewById(R.id.tv_save));
            until("imported", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
            // The imported device belongs to 1002, the picked store, not to the logged-in account
            // 1001.
            assertEquals(1002, device(server, "860000000000010").get("accountId").getAsInt());
            // Saving the same IMEI again is expected to be refused with a toast that names it.
            tap(a.findViewById(R.id.tv_save));
            until("duplicate refused", () -> "设备已存在：860000000000010".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.state.getAsJsonArray("devices").remove(device(server, "860000000000010"));
        }
    }

    @Test
    public void j30LanguageChoiceIsSavedAndSent() {
        Activity a = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // More than one row is required because the click below uses index 1.
        until("rows", () -> rv.getChildCount() > 1);
        // Row 1 is the choice this test expects to save "en".
        rv.getChildAt(1).performClick();
        received("/rest/account/update/lang");
        assertEquals("en", Acache.get().getString("language"));
    }

    @Test
    public void j31VehicleIconIsChangedOnTheServer() {
        Intent intent = new Intent().putExtra("imei", "860000000000002").putExtra("iconId", 1);
        Activity a = Robolectric.buildActivity(SwitchIconActivity.class, intent).setup().get();
        // The intent starts at icon 1; the icon_type2 row is expected to send icon "3".
        clickRow(a.findViewById(R.id.recyclerView), a.getString(R.string.switch_icon_type2));
        assertEquals("3", received("/rest/app/device/icon").query.get("icon"));
        // The server state and the local cache update asynchronously, so both are polled together.
        until("icon stored", () -> device(server, "860000000000002").get("iconType").getAsInt() == 3
                && Acache.get().getInt("switch_icon") == 3);
    }

    @Test
    public void j32MapChoiceIsStored() {
        Activity a = Robolectric.buildActivity(SwitchMapActivity.class).setup().get();
        clickRow(a.findViewById(R.id.recyclerView), a.getString(R.string.rs10132));
        assertTrue(Acache.get().getBoolean("map_switch"));
        // The rs10132 row sets both cached flags to true.
        assertTrue(Acache.get().getBoolean("chg_map"));
    }

    @Test
    public void j33AlarmSoundLoadsAndSaves() {
        Activity a = Robolectric.buildActivity(SwitchVoiceActivity.class).setup().get();
        // Waits for the screen's first settings load before picking a row.
        received("/rest/account/app/alarm/sound/setting");
        clickRow(a.findViewById(R.id.recyclerView), a.getString(R.string.rs10060));
        // The saved choice is read back from the first account in the server state.
        until("sound saved", () -> "ringtone_3".equals(server.state.getAsJsonArray("accounts").get(0).getAsJsonObject().get("alarmSound").getAsString()));
    }

    @Test
    public void j35ScanResultGoesBackAsCodedContent() throws Exception {
        ScanCaptureActivity a = Robolectric.buildActivity(ScanCaptureActivity.class).setup().get();
        com.ww.tram.AccountJobsTest.pickCode(a, "860000000000010");
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The scanned text comes back unchanged under "codedContent", with RESULT_OK, and the
        // scanner finishes.
        assertEquals("860000000000010", shadowOf(a).getResultIntent().getStringExtra("codedContent"));
        assertTrue(a.isFinishing());
        // A new scanner instance checks the back control on its own: its row reads "返回|" and a tap
        // finishes the activity.
        ScanCaptureActivity b = Robolectric.buildActivity(ScanCaptureActivity.class).setup().get();
        assertEquals("返回|", texts((View) b.findViewById(R.id.backIv).getParent()));
        tap(b.findViewById(R.id.backIv));
        assertTrue(b.isFinishing());
    }

    @Test
    public void j36FenceScreenAddsAFenceRoundTheDevice() {
        Intent intent = new Intent().putExtra("imei", "860000000000001");
        Activity a = Robolectric.buildActivity(ElectricFenceActivity.class, intent).setup().get();
        // The device's location is fetched before the fence count is checked.
        received("/rest/device/realtime/location");
        // The count label is followed directly by the number, with no separator.
        until("fence count", () -> texts(a.getWindow().getDecorView()).contains(a.getString(R.string.older_fence_count) + "1"));
        a.findViewById(R.id.add_fence_btn).performClick();
        // The latest dialog is the add-fence form opened by the button.
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        form.findViewById(R.id.alarm_type_1).performClick();
        ((EditText) form.findViewById(R.id.fence_name_et)).setText("学校");
        form.findViewById(R.id.sure_btn).performClick();
        until("fence saved", () -> server.requests.stream().anyMatch(r -> r.method.equals("POST") && r.path.equals("/rest/device/fence")));
        JsonObject saved = server.requests.stream().filter(r -> r.method.equals("POST") && r.path.equals("/rest/device/fence")).findFirst().get().json();
        assertEquals("学校", saved.get("fenceName").getAsString());
        assertEquals(1, saved.get("triggerType").getAsInt());
        // The one-time switch was not touched, so oneTime is sent as 0.
        assertEquals(0, saved.get("oneTime").getAsInt());
        // The expected setting is a space-separated string built from the device's location and a
        // radius.
        assertEquals("116.3975 39.9087 500", saved.get("setting").getAsString());

        // 小红 has no fences: checking them says so and opens no check screen
        AppCompatActivity none = Robolectric.buildActivity(ElectricFenceActivity.class, new Intent().putExtra("imei", "860000000000002")).setup().get();
        // The label is built from a's strings; both activities load the same resources, so the
        // text is the same.
        until("no fences", () -> texts(none.getWindow().getDecorView()).contains(a.getString(R.string.older_fence_count) + "0"));
        none.findViewById(R.id.check_fence_btn).performClick();
        until("message", () -> (a.getString(R.string.rs10065) + "!").equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // With no fences, the map fragment stays in place and no check screen replaces it.
        assertTrue(none.getSupportFragmentManager().findFragmentById(R.id.map_container) instanceof com.ww.tram.fragment.ElectricFenceFragment);
    }

    @Test
    public void j36TracingAndTravelScreensShowTheirContent() {
        Activity t = Robolectric.buildActivity(TracingActivity.class, new Intent().putExtra("imei", "860000000000001")).setup().get();
        until("device name", () -> texts(t.getWindow().getDecorView()).contains("小蓝"));
        Activity travel = Robolectric.buildActivity(TravelActivity.class).setup().get();
        RecyclerView rv = travel.findViewById(R.id.recyclerView);
        until("rows", () -> rv.getChildCount() == 4);
    }

    @Test
    public void j37CheckFenceShowsTheFenceAndDeletesIt() {
        Map<String, Object> map = new HashMap<>();
        map.put("imei", "860000000000001");
        map.put("fenceList", "[{\"fenceId\":701,\"fenceName\":\"公司\",\"triggerType\":1,\"oneTime\":1,\"type\":2,\"setting\":\"116.39 39.904 500\"}]");
        // Posted as sticky before the fragment exists; EventBus delivers sticky events when a
        // subscriber registers, so the fragment still receives fence 701.
        EventBus.getDefault().postSticky(new IEvent(6, map));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be looked up on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CheckFenceFragment()).commitNow();
        View v = host.findViewById(R.id.title_tv);
        until("fence", () -> ((TextView) v).getText().toString().contains("公司"));
        String info = texts(host.getWindow().getDecorView());
        // triggerType 1 and oneTime 1 in the posted fence are expected to read as the "in" alarm,
        // shown once.
        assertTrue(info, info.contains(host.getString(R.string.fence_alarm_in) + " | " + host.getString(R.string.alarm_once)));
        host.findViewById(R.id.delete_btn).performClick();
        // Confirms the delete dialog; the request path must end with the fence's fenceId, 701.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        until("deleted", () -> server.requests.stream().anyMatch(r -> r.method.equals("DELETE") && r.path.equals("/rest/device/fence/701")));
    }

    @Test
    public void j37ShareDialogAndTriggerFormHandOnTheirValues() {
        Activity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShareLocationTimeDialog share = new ShareLocationTimeDialog(a);
        // A one-element array, because the lambda can only capture effectively final locals.
        String[] link = new String[1];
        share.setShareListener((type, l) -> link[0] = l);
        share.setData("860000000000001", "小蓝");
        share.show();
        View sv = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The time2 option is expected to request a link with timeout "6".
        sv.findViewById(R.id.time2_tv).performClick();
        until("6 h link", () -> server.requests.stream()
                .anyMatch(r -> r.path.equals("/rest/device/locationshare") && "6".equals(r.json().get("timeout").getAsString())));
        // Uses until only as a delay: the looper keeps running for 500 ms of real time so the link
        // response can arrive before sharing.
        long end = System.currentTimeMillis() + 500;
        until("answers", () -> System.currentTimeMillis() > end);
        sv.findViewById(R.id.share_wx_tv).performClick();
        assertNotNull(link[0]);
        assertTrue(link[0], link[0].contains("gpstracking.html?id="));

        // Flushes pending main-looper work from the share dialog before the trigger form opens.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TriggerAlarmDialog form = new TriggerAlarmDialog(a);
        Object[] got = new Object[3];
        form.setOnSubmitListener((type, once, name) -> { got[0] = type; got[1] = once; got[2] = name; });
        form.show();
        View fv = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        fv.findViewById(R.id.alarm_type_2).performClick();
        fv.findViewById(R.id.switch_btn).performClick();
        ((EditText) fv.findViewById(R.id.fence_name_et)).setText("家");
        fv.findViewById(R.id.sure_btn).performClick();
        assertEquals(2, got[0]);
        // Tapping the switch once changes once from 0 to 1.
        assertEquals(1, got[1]);
        assertEquals("家", got[2]);
    }

    @Test
    public void j38PushClickOpensTheAlarmAndPushMessageIsHandled() {
        // Three levels of escaping: Java, the outer JSON, and the "custom" field, which is itself
        // a JSON string holding deviceAlarmId 501.
        Intent intent = new Intent().putExtra("body", "{\"body\":{\"custom\":\"{\\\"deviceAlarmId\\\":501}\"}}");
        Activity a = Robolectric.buildActivity(MipushActivity.class, intent).setup().get();
        until("alarm screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AlarmInfoActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(AlarmInfoActivity.class, next).setup().get();
        until("detail", () -> texts(detail.getWindow().getDecorView()).contains("震动报警"));

        // Both cache values are set to 0 before the push message is handled.
        Acache.get().setCache("voice", 0);
        Acache.get().setCache("vibrate", 0);
        // Registered only around handle, so seen holds just the codes posted during that call.
        Codes codes = new Codes();
        EventBus.getDefault().register(codes);
        CustomPushDataUtil.handle(a, "{\"alarmTypeBean\":{\"alarmTypeId\":3}}");
        EventBus.getDefault().unregister(codes);
        assertTrue(codes.seen.contains(100000044));
    }

    @Test
    public void j38PushClickWithAnEmptyCustomFieldOpensHome() {
        // An empty "custom" field carries no alarm id; the activity is expected to open
        // HomeActivity and finish.
        Intent intent = new Intent().putExtra("body", "{\"body\":{\"custom\":\"\"}}");
        Activity a = Robolectric.buildActivity(MipushActivity.class, intent).setup().get();
        until("home", () -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(com.ww.tram.newworkerspace.main.HomeActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void j34PanoramaShowsThePlaceGiven() {
        Intent intent = new Intent().putExtra("latitude", 39.9087).putExtra("longitude", 116.3975).putExtra("title", "小蓝");
        Activity a = Robolectric.buildActivity(com.ww.tram.activity.PanoramaActivity.class, intent).setup().get();
        com.baidu.lbsapi.panoramaview.PanoramaView pano = a.findViewById(R.id.panorama);
        assertEquals(39.9087, pano.getPanoramaLatitude(), 1e-9);
        assertEquals(116.3975, pano.getPanoramaLongitude(), 1e-9);
        assertTrue(texts(a.getWindow().getDecorView()).contains("小蓝"));

        Intent street = new Intent().putExtra("latitude", 39.9087).putExtra("longitude", 116.3975);
        Activity g = Robolectric.buildActivity(com.ww.tram.activity.PanoramaGoogleActivity.class, street).setup().get();
        // Runs 4 s of looper time, enough for delayed work to run, before checking that the
        // activity is still open.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertTrue("a place with street view stays open", !g.isFinishing());
    }

    @Test
    public void j36DeviceDetailHostsTheDeviceMap() {
        Activity a = Robolectric.buildActivity(com.ww.tram.activity.DeviceDetailActivity.class).setup().get();
        // The activity gets no extras and is still expected to host MapFragment and request the
        // device page.
        until("device map", () -> ((AppCompatActivity) a).getSupportFragmentManager().findFragmentById(R.id.map_container)
                instanceof com.ww.tram.newworkerspace.main.MapFragment);
        received("/rest/app/device/page");
    }

    @Test
    public void j37CompanyLoginLogsInAndOpensHome() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.ww.tram.fragment.CompanyLoginFragment()).commitNow();
        ((com.ww.tram.widget.InputEditText) host.findViewById(R.id.user_acc_et)).setText("zhangsan");
        ((com.ww.tram.widget.InputEditText) host.findViewById(R.id.user_pwd_et)).setText("abc123");
        // The password field must mask its input: text class with the password variation.
        assertEquals(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD, ((com.ww.tram.widget.InputEditText) host.findViewById(R.id.user_pwd_et)).getEditText().getInputType());
        // The agree button is clicked before login, which this test needs to reach HomeActivity.
        host.findViewById(R.id.agree_btn).performClick();
        host.findViewById(R.id.login_btn).performClick();
        until("home", () -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals("zhangsan", received("/login").form.get("username"));
        assertEquals(com.ww.tram.newworkerspace.main.HomeActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j37CompanyScanLoginTrimsTheScannedCode() throws Exception {
        // Camera permission is granted so the qrcode button starts the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.ww.tram.fragment.CompanyLoginFragment()).commitNow();
        host.findViewById(R.id.qrcode).performClick();
        Intent scan = shadowOf(host).getNextStartedActivity();
        assertEquals(ScanCaptureActivity.class.getName(), scan.getComponent().getClassName());
        ScanCaptureActivity scanner = Robolectric.buildActivity(ScanCaptureActivity.class, scan).setup().get();
        // The scanned code has a trailing newline; the login form must send it trimmed.
        com.ww.tram.AccountJobsTest.pickCode(scanner, "860000000000001\n");
        // Hands the scanner's result to the host by hand, because Robolectric does not return
        // activity results on its own.
        shadowOf(host).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        until("home", () -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals("860000000000001", received("/login").form.get("username"));
        assertEquals(com.ww.tram.newworkerspace.main.HomeActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j37OldHomeAsksForItsStatisticsAndLongAlarms() {
        Activity host = Robolectric.buildActivity(com.ww.tram.activity.MainActivity.class).setup().get();
        received("/rest/app/company/longAlarmTypes");
        // The long-alarm types request is expected to set the "LongAlarm2" cache flag to true.
        until("long alarm cached", () -> Acache.get().getBoolean("LongAlarm2"));
        // the account's and its customers' devices and alarms (data.json): 5 devices, 2 customers, 1 wireless
        TextView devices = host.findViewById(R.id.tv_total_dev_count);
        until("device count", () -> devices.getText().toString().equals("5"));
        assertEquals("5|设备总数|2|客户数|0|未使用设备|", texts(host.findViewById(R.id.home_header)));
        android.widget.GridView wired = host.findViewById(R.id.gv_dev_count), alarms = host.findViewById(R.id.gv_alarm);
        // The grid's adapter builds cell 1 directly; that cell counts one wireless device.
        assertEquals(host.getString(R.string.wireless_equipment) + "|1|", texts(wired.getAdapter().getView(1, null, wired)));
        // The alarm grid gets its adapter only after its data loads, so it is polled.
        until("alarm grid", () -> alarms.getAdapter() != null);
        assertEquals("震动报警|1|", texts(alarms.getAdapter().getView(0, null, alarms)));
    }

    public static class Codes {
        final java.util.List<Integer> seen = new java.util.ArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void on(com.ww.tram.newworkerspace.utils.eventbus.Event<?> event) {
            // Records codes in delivery order; duplicates are kept.
            seen.add(event.getCode());
        }
    }
}
