/*
 * Registers the "app" route group by filling a map, supplied by the caller, from route key to
 * RouteMeta. Each entry binds a key to an activity or fragment class, a lowercased path, the group
 * name "app", an optional map of parameter names to integer type codes, a priority of -1 and an
 * extra value of Integer.MIN_VALUE. The router passes its route table to loadInto, and later
 * lookups must use the exact key strings written here. No state is kept between calls, so loading
 * twice just overwrites the same entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ww.tram.newworkerspace.common.ScanQRcodeActivity;
import com.ww.tram.newworkerspace.common.ScanQRcodeLoginActivity;
import com.ww.tram.newworkerspace.common.WebViewActivity;
import com.ww.tram.newworkerspace.login.CodeLoginActivity;
import com.ww.tram.newworkerspace.login.ForgetPasswordActivity;
import com.ww.tram.newworkerspace.login.LoginActivity;
import com.ww.tram.newworkerspace.login.RegisterAccountActivity;
import com.ww.tram.newworkerspace.main.AlarmMsgActivity;
import com.ww.tram.newworkerspace.main.DeviceChangeActivity;
import com.ww.tram.newworkerspace.main.DeviceInfoActivity;
import com.ww.tram.newworkerspace.main.HomeActivity;
import com.ww.tram.newworkerspace.main.ListFragment;
import com.ww.tram.newworkerspace.main.PanoramaActivityMain;
import com.ww.tram.newworkerspace.main.TravelPlaybackActivity;
import com.ww.tram.newworkerspace.mine.AboutActivity;
import com.ww.tram.newworkerspace.mine.AccountSecurityActivity;
import com.ww.tram.newworkerspace.mine.BindDevicesActivity;
import com.ww.tram.newworkerspace.mine.FeedbackActivity;
import com.ww.tram.newworkerspace.mine.MineActivity;
import com.ww.tram.newworkerspace.mine.SettingActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stateless implementation of IRouteGroup; every call to loadInto writes the same twenty entries,
 * each under a distinct key.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key keeps its mixed case, as in "/app/Activity_AboutActivity", while the path stored
    // inside RouteMeta is the lowercase form "/app/activity_aboutactivity". A lookup in the atlas
    // must therefore use the key exactly as written. A null parameter map marks a route that
    // declares no typed parameters.
    atlas.put("/app/Activity_AboutActivity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/app/activity_aboutactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/Activity_AccountSecurityActivity", RouteMeta.build(RouteType.ACTIVITY, AccountSecurityActivity.class, "/app/activity_accountsecurityactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/Activity_AlarmMsgActivity", RouteMeta.build(RouteType.ACTIVITY, AlarmMsgActivity.class, "/app/activity_alarmmsgactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/Activity_BindDevicesActivity", RouteMeta.build(RouteType.ACTIVITY, BindDevicesActivity.class, "/app/activity_binddevicesactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/Activity_CodeLoginActivity", RouteMeta.build(RouteType.ACTIVITY, CodeLoginActivity.class, "/app/activity_codeloginactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/Activity_DeviceChangeActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceChangeActivity.class, "/app/activity_devicechangeactivity", "app", null, -1, Integer.MIN_VALUE));
    // The double-brace initializer builds an anonymous HashMap subclass holding one parameter,
    // "imei", with type code 8. Every call to loadInto creates a fresh map for it.
    atlas.put("/app/Activity_DeviceInfoActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceInfoActivity.class, "/app/activity_deviceinfoactivity", "app", new HashMap<String, Integer>() {{put("imei", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/Activity_FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/app/activity_feedbackactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/Activity_ForgetPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordActivity.class, "/app/activity_forgetpasswordactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/Activity_HomeActivity", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/app/activity_homeactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/Activity_LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/activity_loginactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/Activity_MineActivity", RouteMeta.build(RouteType.ACTIVITY, MineActivity.class, "/app/activity_mineactivity", "app", null, -1, Integer.MIN_VALUE));
    // "lng" and "lat" both use code 8, the same code given to "imei" above, so all three are
    // declared as the same kind of value.
    atlas.put("/app/Activity_PanoramaActivityMain", RouteMeta.build(RouteType.ACTIVITY, PanoramaActivityMain.class, "/app/activity_panoramaactivitymain", "app", new HashMap<String, Integer>() {{put("lng", 8); put("lat", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/Activity_RegisterAccountActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterAccountActivity.class, "/app/activity_registeraccountactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/Activity_ScanQRcodeActivity", RouteMeta.build(RouteType.ACTIVITY, ScanQRcodeActivity.class, "/app/activity_scanqrcodeactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/Activity_ScanQRcodeLoginActivity", RouteMeta.build(RouteType.ACTIVITY, ScanQRcodeLoginActivity.class, "/app/activity_scanqrcodeloginactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/Activity_SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/app/activity_settingactivity", "app", null, -1, Integer.MIN_VALUE));
    // Six parameters, all with code 8. HashMap does not keep insertion order, so the order they
    // are listed in has no effect on lookup.
    atlas.put("/app/Activity_TravelPlaybackActivity", RouteMeta.build(RouteType.ACTIVITY, TravelPlaybackActivity.class, "/app/activity_travelplaybackactivity", "app", new HashMap<String, Integer>() {{put("lng", 8); put("iconType", 8); put("name", 8); put("imei", 8); put("lat", 8); put("status", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/Activity_WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/app/activity_webviewactivity", "app", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    // The only FRAGMENT entry. Its single parameter "isSelect" uses code 0 rather than the 8 used
    // on every activity route, so it is declared as a different kind of value.
    atlas.put("/app/Fragment_ListFragment", RouteMeta.build(RouteType.FRAGMENT, ListFragment.class, "/app/fragment_listfragment", "app", new HashMap<String, Integer>() {{put("isSelect", 0); }}, -1, Integer.MIN_VALUE));
  }
}
