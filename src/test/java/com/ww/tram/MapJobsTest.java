/*
 * Runs the home screen, and the screens it opens, under Robolectric against the shared
 * TrackerServer: map, list, street view, share, navigation, device change, track playback, device
 * details and device settings. logIn runs before every test and writes a personal-user session, a
 * simulated location and the location permissions. It also gives ARouter the current application,
 * so starts made through the router are recorded there. Tests build HomeActivity and wait for
 * device markers and an address. They then act through bindings, text clicks and the Baidu map
 * classes, and check map state, toasts, the clipboard, started Intents and the server's requests
 * and state. Several tests that change server state restore it in finally blocks.
 */
package com.ww.tram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wanway.utils.common.Acache;
import com.ww.tram.R;
import com.ww.tram.TestServer;
import com.ww.tram.activity.AlarmActivity;
import com.ww.tram.activity.SettingActivity;
import com.ww.tram.databinding.ActivityDeviceInfoBinding;
import com.ww.tram.databinding.ActivityHomeBinding;
import com.ww.tram.databinding.ActivityTravelPlaybackBinding;
import com.ww.tram.databinding.FragmentListBinding;
import com.ww.tram.databinding.FragmentMapBinding;
import com.ww.tram.newworkerspace.main.AlarmMsgActivity;
import com.ww.tram.newworkerspace.main.DeviceChangeActivity;
import com.ww.tram.newworkerspace.main.DeviceInfoActivity;
import com.ww.tram.newworkerspace.main.HomeActivity;
import com.ww.tram.newworkerspace.main.ListFragment;
import com.ww.tram.newworkerspace.main.MapFragment;
import com.ww.tram.newworkerspace.main.PanoramaActivityMain;
import com.ww.tram.newworkerspace.main.TravelPlaybackActivity;
import com.ww.tram.newworkerspace.mine.MineActivity;
import com.ww.tram.newworkerspace.utils.CoordinatesTransformControllerUtil;
import com.ww.tram.newworkerspace.utils.SharedPreferenceHelper;
import com.ww.tram.utils.VehicleIconUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import trackerserver.TrackerServer;

/** Jobs J9-J18: home, map, street view, share, navigation, list, device change, playback, details, settings. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {
    /**
     * IMEIs of two of the account's devices. The tests find 小蓝 under BLUE and 小红 under RED.
     */
    private static final String BLUE = "860000000000001", RED = "860000000000002";
    private TrackerServer server;

    @Before
    public void logIn() {
        server = TestServer.get();
        SharedPreferenceHelper.put("Agreement", true);
        SharedPreferenceHelper.put("isLogin", true);
        SharedPreferenceHelper.put("loginType", "LOGIN_TYPE_USER");
        SharedPreferenceHelper.put("currentUserId", "1001");
        SharedPreferenceHelper.put("cookie", TestServer.COOKIE);
        // The location client reports latitude 39.95, longitude 116.30. j10's first centring click
        // expects latitude 39.95.
        LocationClient.setSimulatedLocation(39.95, 116.30, 10f, 0f);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        try { // the router keeps the application of the first test (statics survive): give it this one's
            // Only mContext is reset here. A failed lookup is rethrown as IllegalStateException,
            // which fails the test before it starts.
            Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            f.setAccessible(true);
            f.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ helpers

    private static void until(String what, BooleanSupplier done) {
        // Up to 500 rounds. Each round advances the looper clock by 20 ms, running any delayed
        // messages that fall due, then sleeps 20 ms of real time. That gives about 10 s of both
        // kinds of time.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return;
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * Joins the texts of visible TextViews in tree order, each followed by '|'. A hidden view adds
     * nothing, and neither do its children. A group showing 全部4 and 在线2 gives "全部4|在线2|".
     */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    private static View find(View v, String text) {
        // Matches on text only, not on hints. The first match in depth-first order wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    private static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        // The climb above stops at the top of the tree instead of casting past it, so a label with
        // no clickable ancestor fails this assertion with its text.
        assertTrue("nothing to click at " + text, v.hasOnClickListeners());
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View bound(Object binding, String field) throws Exception {
        Field f = binding.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return (View) f.get(binding);
    }

    private static Intent started(Activity a, Class<?> target) {
        Intent[] i = new Intent[1];
        // Waits for the next start from the activity or the application and checks its class. The
        // Intent is returned so the test can open it.
        until(target.getSimpleName(), () -> (i[0] = next(a)) != null);
        assertEquals(target.getName(), i[0].getComponent().getClassName());
        return i[0];
    }

    /** The next activity started by this screen, or by the router (from the application). */
    private static Intent next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Starts made through ARouter use the application context, so their Intents are recorded
        // on the application's shadow. This falls back to the application when the activity has
        // none.
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The text of the latest toast. */
    private static String toast() {
        // Idles first so a toast posted by the last action is shown. A custom-view toast is read
        // with texts, and only the final '|' is dropped, so a toast with several TextViews keeps
        // the separators between them.
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String s = ShadowToast.getTextOfLatestToast();
        if (s != null && !s.isEmpty()) return s;
        s = t.getView() == null ? "" : texts(t.getView());
        return s.endsWith("|") ? s.substring(0, s.length() - 1) : s;
    }

    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns an empty string when there is no primary clip, so callers can use startsWith or
        // equals without a null check.
        return cm.hasPrimaryClip() ? cm.getPrimaryClip().getItemAt(0).getText().toString() : "";
    }

    private JsonObject device(String imei) {
        // Returns the live object from the server's state, so addProperty on it changes what the
        // server serves. An unknown imei fails the test with that imei.
        for (JsonElement e : server.state.getAsJsonArray("devices"))
            if (e.getAsJsonObject().get("imei").getAsString().equals(imei)) return e.getAsJsonObject();
        throw new AssertionError(imei);
    }

    private static HomeActivity home() {
        // Built without an explicit Intent, then taken through setup to a visible state.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static <T extends Fragment> T fragment(HomeActivity h, Class<T> c) {
        // Fragments are found by a tag equal to their class name. The cast fails if a fragment of
        // another type holds that tag.
        return c.cast(h.getSupportFragmentManager().findFragmentByTag(c.getName()));
    }

    private static FragmentMapBinding mapOf(HomeActivity h) {
        return (FragmentMapBinding) fragment(h, MapFragment.class).getDatabinding();
    }

    private static List<Marker> markers(BaiduMap map) {
        // Only markers whose extra info carries an imei count as devices, so other overlays on the
        // map are left out.
        List<Marker> out = new ArrayList<>();
        for (Overlay o : map.getOverlays())
            if (o instanceof Marker && o.getExtraInfo() != null && o.getExtraInfo().getString("imei") != null) out.add((Marker) o);
        return out;
    }

    private static Marker marker(BaiduMap map, String imei) {
        for (Marker m : markers(map)) if (imei.equals(m.getExtraInfo().getString("imei"))) return m;
        return null;
    }

    /** Home, with the devices on the map and the first one selected. */
    private static HomeActivity homeWithDevices() {
        HomeActivity h = home();
        FragmentMapBinding b = mapOf(h);
        // Ready means at least one device marker is on the map and the info panel's address
        // contains 北京.
        until("devices on the map", () -> markers(b.mapView.getMap()).size() > 0 && b.address.getText().toString().contains("北京"));
        return h;
    }

    private static <T extends Activity> T open(Intent i) throws Exception {
        // Loads the class named in the Intent's component and launches that Intent, so the screen
        // gets the extras its caller set.
        @SuppressWarnings("unchecked") Class<T> c = (Class<T>) Class.forName(i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h800dp") // room for the four rows
    public void j9HomeTabsBadgeAlarmsAndMine() throws Exception {
        // Deep copies of alarms and devices are restored in finally, because the edits below
        // change the shared server state.
        com.google.gson.JsonArray saved = server.state.getAsJsonArray("alarms").deepCopy();
        com.google.gson.JsonArray devices = server.state.getAsJsonArray("devices").deepCopy();
        // Every alarm is marked unread so that the badge has something to count.
        for (JsonElement e : server.state.getAsJsonArray("alarms")) e.getAsJsonObject().addProperty("read", false);
        device("860000000000004").addProperty("status", 2); // 小白 sleeps: the account has every status
        device("860000000000004").addProperty("arrears", 0);
        try {
            homeTabsBadgeAlarmsAndMine();
        } finally {
            server.state.add("alarms", saved);
            server.state.add("devices", devices);
        }
    }

    private void homeTabsBadgeAlarmsAndMine() throws Exception {
        HomeActivity h = home();
        ActivityHomeBinding b = (ActivityHomeBinding) h.getDatabinding();
        View badge = bound(b, "countText");
        until("badge", () -> badge.getVisibility() == View.VISIBLE);

        // Tab 1 hides the map fragment and shows the list. Both stay attached and are found by
        // tag.
        b.tabsLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(h, MapFragment.class).isHidden());
        assertFalse(fragment(h, ListFragment.class).isHidden());
        // each list row and map marker shows the colour of its device's status (icon types 1 and 2)
        RecyclerView rv = ((FragmentListBinding) fragment(h, ListFragment.class).getDatabinding()).recyclerView;
        until("rows", () -> rv.getChildCount() == 4);
        View[] rows = new View[4];
        // Puts each row into a fixed slot by name: the index of its first two characters in the
        // four-name string, divided by 2. 小黑 is at index 4, so it goes to slot 2. Slot i then
        // matches device 86000000000000(i+1).
        for (int i = 0; i < 4; i++) rows["小蓝小红小黑小白".indexOf(texts(rv.getChildAt(i)).substring(0, 2)) / 2] = rv.getChildAt(i);
        // Clicking the 小黑 row makes the map show marker 860000000000003.
        rows[2].performClick(); // the offline 小黑 is added to the map
        BaiduMap map = mapOf(h).mapView.getMap();
        until("小黑 on the map", () -> marker(map, "860000000000003") != null);
        int[] colours = {0xff2ea043, 0xff1976d2, 0xff9e9e9e, 0xfff57c00}; // driving, static, offline, sleep
        // Samples the centre pixel of the row icon and of the marker bitmap. Both must equal the
        // ARGB colour listed for that slot.
        for (int i = 0; i < 4; i++) {
            android.graphics.Bitmap row = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView)
                    rows[i].findViewById(R.id.icon)).getDrawable()).getBitmap();
            android.graphics.Bitmap pin = marker(map, "86000000000000" + (i + 1)).getIcon().getBitmap();
            assertEquals("row " + i, colours[i], row.getPixel(row.getWidth() / 2, row.getHeight() / 2));
            assertEquals("marker " + i, colours[i], pin.getPixel(pin.getWidth() / 2, pin.getHeight() / 2));
        }
        b.tabsLayout.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment(h, MapFragment.class).isHidden());

        // Opening the alarm screen must also make the app send a clear-count request to the
        // server.
        b.alarm.performClick();
        started(h, AlarmMsgActivity.class);
        until("alarms cleared", () -> server.last("/rest/dclsj/clear/alarmno") != null);
        // messageIcon is a private binding field, and clicking it opens MineActivity.
        bound(b, "messageIcon").performClick();
        started(h, MineActivity.class);
    }

    @Test
    public void j10MapMarkersPanelSwitchLayersCentreAndRefresh() throws Exception {
        // With -1 stored, the map refreshes by itself; this is checked after 21 s below. The test
        // sets 0 before its final map click.
        Acache.get().setCache("map_refresh", -1);
        HomeActivity h = homeWithDevices();
        FragmentMapBinding b = mapOf(h);
        BaiduMap map = b.mapView.getMap();
        // the map asks for the account's online devices: every one the server lists becomes a marker
        assertEquals(2, markers(map).size());
        Marker blue = marker(map, BLUE);
        // The marker icon must be the resource VehicleIconUtils.getResIdForMap returns for (1, 1),
        // and its rotation must be 270 degrees.
        assertEquals(VehicleIconUtils.getResIdForMap(h, 1, 1), blue.getIcon().getResourceId());
        assertEquals(270f, blue.getRotate(), 0.01f);

        // performMarkerClick selects RED, and the info panel fills with RED's name, power mode,
        // battery, status and address.
        map.performMarkerClick(marker(map, RED));
        until("address", () -> b.address.getText().toString().equals(device(RED).get("address").getAsString()));
        assertEquals("小红", b.dName.getText().toString());
        assertEquals("无线", b.acc.getText().toString());
        assertEquals("55%", b.electric.getText().toString());
        assertTrue(b.status.getText().toString(), b.status.getText().toString().startsWith("静止·"));

        // With RED, the second of two markers, selected, next only toasts that the last device is
        // reached. last then shows BLUE and toasts that the first is reached.
        b.nextBtn.performClick();
        assertEquals("已切换至最后一台设备", toast());
        b.lastBtn.performClick();
        assertEquals("小蓝", b.dName.getText().toString());
        assertEquals("已切换至第一台设备", toast());
        assertEquals("开启 ", b.acc.getText().toString());
        assertEquals("8.0V", b.electric.getText().toString());

        // lk turns traffic on. Each wxdt click switches between satellite and normal map types.
        b.lk.performClick();
        assertTrue(map.isTrafficEnabled());
        b.wxdt.performClick();
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        b.wxdt.performClick();
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.getMapType());

        // Waits for location data first, because the centring control needs a location to move to.
        until("my location", () -> map.getLocationData() != null);
        // mboundView6 is the centring control. The first click moves to the simulated location
        // (latitude 39.95), the second to the device (latitude 39.9087). One second of looper time
        // lets the map status settle after each click.
        View centre = bound(b, "mboundView6");
        centre.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(39.95, map.getMapStatus().target.latitude, 1e-6);
        centre.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(39.9087, map.getMapStatus().target.latitude, 1e-6);

        // Records the request count so that only requests made later are searched. 21 s of looper
        // time, followed by a page request, shows the map polled by itself.
        int before = server.requests.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        until("auto refresh", () -> server.requests.subList(before, server.requests.size()).stream()
                .anyMatch(r -> r.path.equals("/rest/app/device/page")));
        Acache.get().setCache("map_refresh", 0);
        // A map click with refresh set to 0 hides the info panel.
        map.performMapClick(new com.baidu.mapapi.model.LatLng(39.91, 116.40));
        assertEquals(View.GONE, b.layoutInfo.getVisibility());
    }

    @Test
    public void j11StreetViewOpensAtTheDeviceOrSaysNotSupported() throws Exception {
        HomeActivity h = homeWithDevices();
        FragmentMapBinding b = mapOf(h);
        // jiejing starts the panorama screen, which must open at the device's coordinates 39.9087,
        // 116.3975.
        b.jiejing.performClick();
        PanoramaActivityMain pano = open(started(h, PanoramaActivityMain.class));
        PanoramaView view = pano.findViewById(R.id.panorama);
        until("panorama", () -> view.getPanoramaLatitude() == 39.9087);
        assertEquals(116.3975, view.getPanoramaLongitude(), 1e-9);

        // Makes the next panorama lookup report no street view, so the same click must toast
        // instead. The flag is restored in finally for later tests.
        PanoramaRequest.setStreetPanoAvailable(false);
        try {
            b.jiejing.performClick();
            until("toast", () -> "该位置暂不支持街景".equals(toast()));
        } finally {
            PanoramaRequest.setStreetPanoAvailable(true);
        }
    }

    @Test
    public void j12ShareLinkToClipboardAndQq() {
        HomeActivity h = homeWithDevices();
        click(h.getWindow().getDecorView(), "分享位置");
        // The share window is a PopupWindow tracked by the application's shadow, so the latest one
        // is taken from there.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // hour_6 picks the duration, sent as timeout 6. link then copies a share URL, which is
        // checked through the clipboard.
        pop.getContentView().findViewById(R.id.hour_6).performClick();
        pop.getContentView().findViewById(R.id.link).performClick();
        until("link copied", () -> clip().startsWith("https://share.example/new/locationshare.html?id="));
        JsonObject asked = server.last("/rest/device/locationshare").json();
        assertEquals("6", asked.get("timeout").getAsString());
        assertEquals(BLUE, asked.get("imei").getAsString());
        assertEquals("已复制", toast());

        click(h.getWindow().getDecorView(), "分享位置");
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The second share picks no duration and is sent with timeout 3. Its Intent targets the
        // package asserted below, with the share link in EXTRA_TEXT.
        pop.getContentView().findViewById(R.id.qq).performClick();
        Intent[] qq = new Intent[1];
        until("qq", () -> (qq[0] = next(h)) != null);
        assertEquals("com.tencent.mobileqq", qq[0].getPackage());
        assertTrue(qq[0].getStringExtra(Intent.EXTRA_TEXT).contains("locationshare.html?id="));
        assertEquals("3", server.last("/rest/device/locationshare").json().get("timeout").getAsString());
    }

    @Test
    public void j13NavigationListsInstalledMapsAndOpensTheChosenOne() {
        // Installs three map-app packages so the navigation dialog can list them. A map app not
        // installed here must be missing from the list.
        for (String p : new String[]{"com.baidu.BaiduMap", "com.autonavi.minimap", "com.tencent.map"}) {
            PackageInfo pi = new PackageInfo();
            pi.packageName = p;
            pi.applicationInfo = new ApplicationInfo();
            pi.applicationInfo.packageName = p;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
        }
        HomeActivity h = homeWithDevices();
        mapOf(h).navigation.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        String shown = texts(d.getWindow().getDecorView());
        assertTrue(shown, shown.contains("百度地图") && shown.contains("高德地图") && shown.contains("腾讯地图"));
        assertFalse(shown, shown.contains("谷歌地图"));
        click(d.getWindow().getDecorView(), "高德地图");
        Intent amap = next(h);
        // The expected destination latitude is the device latitude converted by baiduTomars. No
        // start point may be sent.
        double lat = CoordinatesTransformControllerUtil.baiduTomars(39.9087, 116.3975).get("lat");
        assertTrue(amap.getDataString(), amap.getDataString().startsWith("amapuri://route/plan"));
        assertTrue(amap.getDataString(), amap.getDataString().contains("&dlat=" + lat) && !amap.getDataString().contains("slat="));

        // Each press opens a new dialog, taken as the latest one, and a choice is made by its
        // shown label.
        mapOf(h).navigation.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "腾讯地图");
        String qq = next(h).getDataString();
        assertTrue(qq, qq.startsWith("qqmap://map/routeplan") && qq.contains("&tocoord=" + lat) && !qq.contains("fromcoord"));

        mapOf(h).navigation.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "百度地图");
        assertTrue(next(h).getDataString().contains("destination=latlng:39.9087,116.3975"));
    }

    @Test
    public void j14ListFiltersSearchTapAndCustomerSwitch() throws Exception {
        // The list is checked under a company session, set before home is built.
        SharedPreferenceHelper.put("loginType", "LOGIN_TYPE_COMPANY");
        HomeActivity h = homeWithDevices();
        ((ActivityHomeBinding) h.getDatabinding()).tabsLayout.getTabAt(1).select();
        ListFragment list = fragment(h, ListFragment.class);
        FragmentListBinding b = (FragmentListBinding) list.getDatabinding();
        RecyclerView rv = b.recyclerView;
        // Filter counts in order: all 4, online 2, offline 1, arrears 1, as texts joins them.
        until("counts and rows", () -> texts(b.rg).equals("全部4|在线2|离线1|欠费1|") && rv.getAdapter().getItemCount() == 4);

        // The offline filter leaves one row, 小黑, and shows the days group.
        b.offline.performClick();
        until("offline rows", () -> rv.getChildCount() == 1 && texts(rv).contains("小黑"));
        assertEquals(View.VISIBLE, b.rgDay.getVisibility());
        int before = server.requests.size();
        // mboundView10 is the days option. Its request carries leaveDays=8.
        bound(b, "mboundView10").performClick();
        // the map's polling asks the same path, so look at every request since the click
        until("over 7 days", () -> new java.util.ArrayList<>(server.requests).stream().skip(before)
                .anyMatch(r -> r.path.equals("/rest/app/device/page") && "8".equals(r.query.get("leaveDays"))));

        // mboundView2 is clicked before the search text is typed. The row found must also show
        // RED's address from server state.
        bound(b, "mboundView2").performClick();
        b.search.setText("小红");
        until("search", () -> rv.getChildCount() == 1 && texts(rv).contains("小红"));
        assertTrue(texts(rv), texts(rv).contains(device(RED).get("address").getAsString()));
        // Tapping a row selects that device in the map panel and brings the map fragment back into
        // view.
        rv.getChildAt(0).performClick();
        until("selected on the map", () -> "小红".equals(mapOf(h).dName.getText().toString()));
        assertFalse(fragment(h, MapFragment.class).isHidden());

        b.search.setText("");
        ((ActivityHomeBinding) h.getDatabinding()).tabsLayout.getTabAt(1).select();
        // mboundView1 opens the customer list. Choosing 东城门店 leaves one row, 门店车, and the map
        // reloads with marker 860000000000005.
        bound(b, "mboundView1").performClick();
        com.ww.tram.OlderScreensTest.pickFromList("东城门店");
        until("customer's devices", () -> rv.getChildCount() == 1 && texts(rv).contains("门店车"));
        until("map reloaded", () -> marker(mapOf(h).mapView.getMap(), "860000000000005") != null);
    }

    @Test
    public void j15DeviceChangeReturnsTheChosenDevice() {
        DeviceChangeActivity a = Robolectric.buildActivity(DeviceChangeActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        until("rows", () -> texts(rv).contains("小红"));
        // Clicks the row showing 小红. The screen must finish with RESULT_OK and return that
        // device's imei and name as extras.
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains("小红")) rv.getChildAt(i).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(RED, shadowOf(a).getResultIntent().getStringExtra("imei"));
        assertEquals("小红", shadowOf(a).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void j16TrackPlayback() throws Exception {
        // Point 4 of BLUE's track array gets 61 hours in seconds (219600) at index 5. The stop
        // info below shows it as 61时0分0秒, and index 5 is set back to 1200 once playback has
        // started.
        com.google.gson.JsonArray stop = server.state.getAsJsonObject("tracks").getAsJsonArray(BLUE).get(4).getAsJsonArray();
        stop.set(5, new com.google.gson.JsonPrimitive(61 * 3600)); // the second stop lasts 61 hours
        HomeActivity h = homeWithDevices();
        click(h.getWindow().getDecorView(), "轨迹回放");
        TravelPlaybackActivity t = open(started(h, TravelPlaybackActivity.class));
        ActivityTravelPlaybackBinding b = (ActivityTravelPlaybackBinding) t.getDatabinding();
        // 600 ms of looper time lets the time window popup appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("小蓝", ((TextView) pop.findViewById(R.id.name_device)).getText().toString());
        int before = server.requests.size();
        // Moving the start back one year gives a span over 15 days, which is refused with a toast.
        pickYear(pop, R.id.start_time, -1);
        pop.findViewById(R.id.sure).performClick();
        assertEquals("时间跨度不得大于15天", toast());
        // time_4 followed by moving the end back one year makes the start later than the end,
        // which is also refused.
        pop.findViewById(R.id.time_4).performClick();
        pickYear(pop, R.id.end_time, -1);
        pop.findViewById(R.id.sure).performClick();
        assertEquals("开始时间不能大于结束时间", toast());
        // Neither refused choice may have sent a track request.
        assertFalse(server.requests.subList(before, server.requests.size()).stream().anyMatch(r -> r.path.contains("/track/")));
        pop.findViewById(R.id.time_5).performClick();
        pop.findViewById(R.id.sure).performClick();
        // time_5 is accepted, and playback has started once the seek bar has a maximum above 5 and
        // some progress.
        until("playback started", () -> b.seekbar.getProgress() > 0 && b.seekbar.getMax() > 5);
        stop.set(5, new com.google.gson.JsonPrimitive(1200));
        String url = server.last("/rest/device/track/" + BLUE + "/v3").query.toString();
        assertTrue(url, url.contains("locationType=0011"));
        assertEquals("最近", b.dateStr.getText().toString());

        // operateBtn pauses. One second lets the segment under way finish, and the bar must not
        // move over the next 10 s.
        b.operateBtn.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the segment under way ends
        int paused = b.seekbar.getProgress();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(paused, b.seekbar.getProgress());
        b.speed.performClick();
        assertEquals("快", b.speed.getText().toString());
        // After the speed switch, operateBtn resumes, and 60 s of looper time plays to the end.
        b.operateBtn.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        until("played to the end", () -> b.seekbar.getProgress() == b.seekbar.getMax());
        assertFalse("0".equals(b.totalMileage.getText().toString()));
        assertTrue(b.date.getText().toString().startsWith("定位时间:"));

        BaiduMap map = b.mapView.getMap();
        // Extra info type 1 marks the start marker and type 3 a stop marker. When there are
        // several, the last in overlay order is kept.
        Marker start = null, stay = null;
        for (Overlay o : map.getOverlays())
            if (o.getExtraInfo() != null && o.getExtraInfo().getInt("type", -1) == 1) start = (Marker) o;
            else if (o.getExtraInfo() != null && o.getExtraInfo().getInt("type", -1) == 3) stay = (Marker) o;
        map.performMarkerClick(start);
        until("start address", () -> map.getInfoWindow() != null && texts(map.getInfoWindow().getView()).contains("北京市西城区西长安街(西单路口北约80米)"));
        map.performMarkerClick(stay);
        until("stop info", () -> texts(map.getInfoWindow().getView()).startsWith("停留点"));
        assertTrue(texts(map.getInfoWindow().getView()), texts(map.getInfoWindow().getView()).contains("|停留61时0分0秒|"));

        // Calls the seek bar's listener directly in touch order to jump to progress 3.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(b.seekbar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(b.seekbar);
        drag.onProgressChanged(b.seekbar, 3, true);
        drag.onStopTrackingTouch(b.seekbar);
        assertEquals(3, b.seekbar.getProgress());

        click(t.getWindow().getDecorView(), "设置时间");
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // change_device starts DeviceChangeActivity. Its result is fed back with RED, so both the
        // screen and the popup show 小红, and confirming fetches RED's track.
        pop.findViewById(R.id.change_device).performClick();
        shadowOf(t).receiveResult(started(t, DeviceChangeActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("imei", RED).putExtra("name", "小红"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("小红", b.name.getText().toString());
        assertEquals("小红", ((TextView) pop.findViewById(R.id.name_device)).getText().toString());
        pop.findViewById(R.id.sure).performClick();
        until("the other device's track", () -> server.last("/rest/device/track/" + RED + "/v3") != null);
    }

    /** The time window closed by a tap outside it, a drag of the seek bar before any track is drawn moves nothing. */
    @Test
    public void j16DragBeforeATrackMovesNothing() throws Exception {
        HomeActivity h = homeWithDevices();
        click(h.getWindow().getDecorView(), "轨迹回放");
        TravelPlaybackActivity t = open(started(h, TravelPlaybackActivity.class));
        SeekBar bar = ((ActivityTravelPlaybackBinding) t.getDatabinding()).seekbar;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // ACTION_OUTSIDE at the popup's root closes the popup.
        long at = android.os.SystemClock.uptimeMillis();
        pop.getContentView().getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(at, at, android.view.MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertFalse(pop.isShowing());
        // Down, move and up at one, two and two thirds of the bar's width, 50 ms apart. With no
        // track loaded, progress must stay 0.
        for (int[] move : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 1}, {android.view.MotionEvent.ACTION_MOVE, 2}, {android.view.MotionEvent.ACTION_UP, 2}})
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at + move[1] * 50L, move[0], bar.getWidth() * move[1] / 3f, bar.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, bar.getProgress());
    }

    @Test
    public void j17DeviceDetailsEditCopyAndAlarms() throws Exception {
        HomeActivity h = homeWithDevices();
        click(h.getWindow().getDecorView(), "设备详情");
        DeviceInfoActivity a = open(started(h, DeviceInfoActivity.class));
        ActivityDeviceInfoBinding b = (ActivityDeviceInfoBinding) a.getDatabinding();
        // Waits until the details have loaded, then checks the plate, model and power fields
        // against BLUE's data.
        until("details", () -> "小蓝".equals(b.name.getText().toString()));
        assertEquals("京A00001", b.licenseNumber.getText().toString());
        assertEquals("WW-100", b.typeName.getText().toString());
        assertEquals("开启", b.accStatus.getText().toString());

        // The plate is kept so finally can restore it in the server's state.
        String plate = device(BLUE).get("licenseNumber").getAsString();
        try {
            b.licenseNumber.performClick();
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            EditText input = findEdit(d.getWindow().getDecorView());
            input.setText("京B12345");
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            until("saved", () -> "京B12345".equals(b.licenseNumber.getText().toString()));
            assertEquals("修改成功!", toast());
            // The brief request carries the unchanged name. Vin and owner in the server's state
            // stay as they were.
            JsonObject sent = server.last("/rest/device/brief").json();
            assertEquals("小蓝", sent.get("name").getAsString());
            assertEquals("VIN0001", device(BLUE).get("vin").getAsString());
            assertEquals("张三", device(BLUE).get("owner").getAsString());
        } finally {
            device(BLUE).addProperty("licenseNumber", plate);
        }

        // Clicking the imei copies it to the clipboard.
        b.imei.performClick();
        assertEquals(BLUE, clip());
        click(a.getWindow().getDecorView(), "设备报警");
        // The alarm screen gets the device's imei as an extra.
        Intent alarms = started(a, AlarmActivity.class);
        assertEquals(BLUE, alarms.getStringExtra("imei"));
    }

    /** An edit saved for a device that the account's page no longer lists: its refresh comes back empty. */
    @Test
    public void j17RefreshOfADeviceNoLongerListed() throws Exception {
        HomeActivity h = homeWithDevices();
        click(h.getWindow().getDecorView(), "设备详情");
        DeviceInfoActivity a = open(started(h, DeviceInfoActivity.class));
        ActivityDeviceInfoBinding b = (ActivityDeviceInfoBinding) a.getDatabinding();
        until("details", () -> "小蓝".equals(b.name.getText().toString()));
        JsonObject blue = device(BLUE);
        String plate = blue.get("licenseNumber").getAsString();
        blue.addProperty("accountId", 1002); // handed to the customer: still editable, gone from the account's page
        try {
            b.licenseNumber.performClick();
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            findEdit(d.getWindow().getDecorView()).setText("京B12345");
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // After the save, the app asks for the account's page with content=BLUE. BLUE is no
            // longer listed there, so the map panel ends up on 小红.
            until("refreshed", () -> "小红".equals(mapOf(h).dName.getText().toString()));
            assertEquals(BLUE, server.last("/rest/app/device/page").query.get("content"));
        } finally {
            blue.addProperty("accountId", 1001);
            blue.addProperty("licenseNumber", plate);
        }
    }

    @Test
    public void j18DeviceSettingsFromTheMap() throws Exception {
        HomeActivity h = homeWithDevices();
        click(h.getWindow().getDecorView(), "设备设置");
        // The map builds this Intent from BLUE's data: imei, vin and owner as extras.
        Intent i = started(h, SettingActivity.class);
        assertEquals(BLUE, i.getStringExtra("imei"));
        assertEquals("VIN0001", i.getStringExtra("vin"));
        assertEquals("张三", i.getStringExtra("carOwner"));
        Activity s = open(i);
        until("device settings", () -> texts(s.getWindow().getDecorView()).contains("VIN0001"));
    }

    /** Opens the date wheel of the given field and moves its year by delta, then confirms. */
    private static void pickYear(View pop, int field, int delta) {
        pop.findViewById(field).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The year picker is found by the view tag PickOption.YEAR inside the date dialog. The
        // delta is added to its current value before confirming.
        android.widget.NumberPicker year = d.getWindow().getDecorView().findViewWithTag(com.wheelpicker.PickOption.YEAR);
        year.setValue(year.getValue() + delta);
        click(d.getWindow().getDecorView(), "确定");
    }

    private static EditText findEdit(View v) {
        // Returns the first EditText in depth-first order, or null when the tree has none.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = findEdit(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }
}
