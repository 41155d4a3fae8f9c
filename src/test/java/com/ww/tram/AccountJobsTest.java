/*
 * Runs the account screens under Robolectric against the shared TrackerServer from
 * TestServer.get(). Each test builds an activity from an explicit Intent, acts on it through its
 * views or data binding, and then checks what the server recorded and what SharedPreferenceHelper
 * or Acache now hold. The helpers find views by their shown text or hint, poll the main looper
 * until a condition holds, and read toasts. They also feed QR-code pictures to the scanner screens
 * through the album control. setUp runs before every test, and tests that need a session call
 * loggedInAsUser first.
 */
package com.ww.tram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.wanway.utils.common.Acache;
import com.ww.tram.TestServer;
import com.ww.tram.activity.ModifyPasswordActivity;
import com.ww.tram.newworkerspace.common.ScanQRcodeActivity;
import com.ww.tram.newworkerspace.common.ScanQRcodeLoginActivity;
import com.ww.tram.newworkerspace.common.WebViewActivity;
import com.ww.tram.newworkerspace.login.CodeLoginActivity;
import com.ww.tram.newworkerspace.login.ForgetPasswordActivity;
import com.ww.tram.newworkerspace.login.LoginActivity;
import com.ww.tram.newworkerspace.login.RegisterAccountActivity;
import com.ww.tram.newworkerspace.main.HomeActivity;
import com.ww.tram.newworkerspace.mine.AboutActivity;
import com.ww.tram.newworkerspace.mine.AccountSecurityActivity;
import com.ww.tram.newworkerspace.mine.BindDevicesActivity;
import com.ww.tram.newworkerspace.mine.FeedbackActivity;
import com.ww.tram.newworkerspace.mine.MineActivity;
import com.ww.tram.newworkerspace.mine.SettingActivity;
import com.ww.tram.newworkerspace.utils.SharedPreferenceHelper;
import com.ww.tram.utils.MD5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import trackerserver.TrackerServer;

/** Jobs J4-J8 and J21-J27: the screens started as the app starts them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Shared server from TestServer.get(). The tests read its requests, codes and state to check
     * what the screens sent and what they changed.
     */
    private TrackerServer server;

    /**
     * Stores Agreement=true before any screen starts. It then points ARouter's private statics at
     * this test's application and main looper.
     */
    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
        SharedPreferenceHelper.put("Agreement", true);
        // ARouter initialises once per JVM; each test has a new application, as a new app start would
        for (String name : new String[]{"mContext", "mHandler"}) {
            // Reflection on private statics of _ARouter. A renamed field makes getDeclaredField
            // throw, which fails every test here in setUp.
            Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField(name);
            f.setAccessible(true);
            // mContext gets the current application. mHandler gets a new Handler on the main
            // looper, so its posts run whenever the test idles that looper.
            f.set(null, name.equals("mContext") ? RuntimeEnvironment.getApplication() : new android.os.Handler(Looper.getMainLooper()));
        }
    }

    // ------------------------------------------------------------------ helpers

    private static void waitUntil(String what, BooleanSupplier condition) {
        // Polls up to 400 times, idling the main looper and sleeping 20 ms between checks. Work
        // done off the main thread therefore gets about 8 seconds of real time to finish.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // The failure message carries the latest toast text, which shows what the screen last
        // reported.
        throw new AssertionError("timed out waiting for " + what + " (last toast: " + toast() + ")");
    }

    /**
     * Launches the activity with an explicit Intent for itself. setup() takes it through create,
     * start, resume and visible, and the live instance is returned.
     */
    private static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /** The view showing this text (or hint), clicked through its nearest clickable ancestor. */
    private static void click(Activity a, String text) {
        // Depth-first search of the whole decor view. When labels repeat, the first match in child
        // order wins.
        View v = find(a.getWindow().getDecorView(), text);
        // After the match, the loop below climbs to the nearest ancestor with a click listener,
        // because a label may sit inside a clickable row. If no ancestor has a listener, the cast
        // of the non-View root fails.
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // Idles the main looper so that work posted by the click runs before the caller checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches a TextView, EditText included, whose text or non-null hint equals the string.
     * contentEquals compares the CharSequence content, so spanned text matches too.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && (text.contentEquals(((TextView) v).getText())
                || (((TextView) v).getHint() != null && text.contentEquals(((TextView) v).getHint())))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Finds the EditText by its hint. If no view shows that hint, find returns null and setText
     * throws a NullPointerException.
     */
    private static void type(Activity a, String hint, String value) {
        ((EditText) find(a.getWindow().getDecorView(), hint)).setText(value);
    }

    /** The text of the latest toast (ToastUtils shows it in a view of its own). */
    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // Prefers the text ShadowToast recorded. A toast built on a custom view has no such text,
        // so the first non-empty TextView text inside its view is used instead.
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return texts(t.getView());
    }

    private static String texts(View v) {
        // Depth-first search for the first TextView with non-empty text. A non-null view with no
        // text anywhere below gives null, and a null view gives "no view".
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String s = texts(((ViewGroup) v).getChildAt(i));
            if (s != null) return s;
        }
        return v == null ? "no view" : null;
    }

    private static Intent next(Activity a) {
        // Pops the next Intent the shadow recorded for this activity, so each call consumes one.
        // It is null when nothing was started.
        return shadowOf(a).getNextStartedActivity();
    }

    private void waitForStart(Activity a, Class<?> target) {
        // A one-element array lets the lambda keep the Intent it popped. The started screen is
        // only checked by class name and is not launched.
        Intent[] started = new Intent[1];
        waitUntil(target.getSimpleName(), () -> (started[0] = next(a)) != null);
        assertEquals(target.getName(), started[0].getComponent().getClassName());
    }

    private static View boundView(Object binding, String field) throws Exception {
        // Reads a private field of a data-binding object by reflection, for views the binding does
        // not expose as public fields.
        Field f = binding.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return (View) f.get(binding);
    }

    private void loggedInAsUser() {
        // Writes the keys the screens read for a personal-user session: the login flag,
        // LOGIN_TYPE_USER, user id 1001, the server's cookie, and account name 13800000001 in
        // Acache.
        SharedPreferenceHelper.put("isLogin", true);
        SharedPreferenceHelper.put("loginType", "LOGIN_TYPE_USER");
        SharedPreferenceHelper.put("currentUserId", "1001");
        SharedPreferenceHelper.put("cookie", TestServer.COOKIE);
        Acache.get().setCache("accountName", "13800000001");
    }

    /** Through the scanner's album control, picks a picture (a PNG file) holding a QR code of this text. */
    public static void pickCode(Activity scanner, String text) throws Exception {
        // Clicking the album control must start an ACTION_PICK intent. That intent is answered
        // below with a file Uri.
        scanner.findViewById(com.ww.tram.R.id.albumLayout).performClick();
        Intent pick = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Encodes a 240x240 QR matrix and paints it one pixel at a time: set modules become black
        // (0) and all other pixels white (0xFFFFFF).
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
        // Temporary PNG, deleted when the JVM exits. The scanner reads it through the file Uri.
        File png = File.createTempFile("code", ".png");
        png.deleteOnExit();
        ImageIO.write(image, "png", png);
        // Delivers RESULT_OK with the PNG Uri for the pick request, as a gallery would.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** Opens the scanner the host started, reads the code from a picture and hands the answer back to the host. */
    private static void scanFromAlbum(Activity host, Class<? extends Activity> scannerClass, String text) throws Exception {
        // Takes the scanner Intent the host started and launches that exact Intent, so the scanner
        // sees the host's extras.
        Intent scan = next(host);
        assertEquals(scannerClass.getName(), scan.getComponent().getClassName());
        Activity scanner = Robolectric.buildActivity(scannerClass, scan).setup().get();
        pickCode(scanner, text);
        // A successful decode finishes the scanner. Its result code and Intent are then handed
        // back to the host, keyed by the same Intent so the shadow matches the pending request.
        assertTrue(scanner.isFinishing());
        shadowOf(host).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String sentCode(String phone) {
        String[] code = new String[1];
        // Waits until the server has stored a code for this phone. The test then types the exact
        // code the server expects.
        waitUntil("code sent", () -> (code[0] = server.codes.get(phone)) != null);
        return code[0];
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void j4PasswordLoginPersonalAndEnterprise() {
        LoginActivity a = start(LoginActivity.class);
        // Tab 1 is the form whose password login goes to /rest/dclsj/login, with the MD5 of the
        // password as a query parameter.
        a.getDataBinding().tabsLayout.getTabAt(1).select();
        a.getDataBinding().userName.setText("13800000001");
        a.getDataBinding().password.setText("abc123");
        // Keeps the drawable shown before the box is selected. A changed current drawable then
        // proves the tick box reflects its selected state.
        Drawable tick = a.getDataBinding().privace.getCompoundDrawables()[0];
        Drawable unticked = tick.getCurrent();
        a.getDataBinding().privace.setSelected(true);
        assertNotSame("the tick box shows its state", unticked, tick.getCurrent());
        click(a, "登录");
        waitForStart(a, HomeActivity.class);
        assertEquals(MD5.getMD5("abc123"), server.last("/rest/dclsj/login").query.get("password"));
        assertEquals("LOGIN_TYPE_USER", SharedPreferenceHelper.getString("loginType", ""));

        // Second pass on the default tab with a non-numeric user name. The form goes to /login and
        // the session is stored as a company login of type ACCOUNT_OTHER.
        LoginActivity b = start(LoginActivity.class);
        b.getDataBinding().userName.setText("zhangsan");
        b.getDataBinding().password.setText("abc123");
        b.getDataBinding().privace.setSelected(true);
        click(b, "登录");
        waitForStart(b, HomeActivity.class);
        assertEquals("zhangsan", server.last("/login").form.get("username"));
        assertEquals("LOGIN_TYPE_COMPANY", SharedPreferenceHelper.getString("loginType", ""));
        assertEquals("ACCOUNT_OTHER", SharedPreferenceHelper.getString("accountType", ""));
        assertEquals("zhangsan", SharedPreferenceHelper.getString("loginName", ""));
    }

    @Test
    public void j5SmsCodeLogin() {
        CodeLoginActivity a = start(CodeLoginActivity.class);
        // Fields are found by their hints, and the privacy box is ticked with setSelected before
        // the code is requested.
        type(a, "请输入手机号", "13800000002");
        a.findViewById(com.ww.tram.R.id.privace).setSelected(true);
        click(a, "获取验证码");
        String code = sentCode("13800000002");
        TextView codeButton = a.findViewById(com.ww.tram.R.id.bnt_code);
        // The countdown label is the button's own text followed by a count. A leading 6 means the
        // count has begun, and the button stays disabled while it runs.
        waitUntil("countdown", () -> codeButton.getText().toString().startsWith("获取验证码6"));
        assertFalse(codeButton.isEnabled());
        type(a, "请输入验证码", code);
        click(a, "登录");
        waitForStart(a, HomeActivity.class);
        assertEquals(code, server.last("/rest/dclsj/login").query.get("code"));
    }

    @Test
    public void j6Register() {
        RegisterAccountActivity a = start(RegisterAccountActivity.class);
        // Ticks the privacy box and fills the fields by id. The code typed is the one the server
        // stored for this number.
        a.findViewById(com.ww.tram.R.id.privace).setSelected(true);
        ((EditText) a.findViewById(com.ww.tram.R.id.user_name)).setText("13900000006");
        click(a, "获取验证码");
        String code = sentCode("13900000006");
        ((EditText) a.findViewById(com.ww.tram.R.id.code)).setText(code);
        ((EditText) a.findViewById(com.ww.tram.R.id.password)).setText("pass666");
        ((EditText) a.findViewById(com.ww.tram.R.id.sure_password)).setText("pass666");
        clickSubmit(a);
        waitForStart(a, HomeActivity.class);
        // Registration sends the MD5 of the password. The screen then logs in with the new mobile
        // before home opens.
        assertEquals(MD5.getMD5("pass666"), server.last("/rest/dclsj/register").query.get("password"));
        assertEquals("13900000006", server.last("/rest/dclsj/login").query.get("mobile"));
    }

    /** The register/reset form's submit button: the last clickable text view of the form. */
    private static void clickSubmit(Activity a) {
        View submit = null;
        // getTouchables lists views in tree order, so the last match is kept. A match is a
        // TextView that is not an EditText and has no id.
        for (View v : a.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && !(v instanceof EditText) && v.getId() == View.NO_ID) submit = v;
        }
        assertNotNull(submit);
        submit.performClick();
    }

    @Test
    public void j7ForgottenPasswordReset() {
        ForgetPasswordActivity a = start(ForgetPasswordActivity.class);
        View privace = a.findViewById(com.ww.tram.R.id.privace);
        // This layout may have no privacy box, so it is ticked only when one is found.
        if (privace != null) privace.setSelected(true);
        ((EditText) a.findViewById(com.ww.tram.R.id.user_name)).setText("13800000003");
        click(a, "获取验证码");
        String code = sentCode("13800000003");
        ((EditText) a.findViewById(com.ww.tram.R.id.code)).setText(code);
        ((EditText) a.findViewById(com.ww.tram.R.id.password)).setText("newpw777");
        ((EditText) a.findViewById(com.ww.tram.R.id.sure_password)).setText("newpw777");
        clickSubmit(a);
        waitForStart(a, HomeActivity.class);
        // Checks the server's stored account rather than a request: the reset must have saved the
        // MD5 of the new password for mobile 13800000003.
        JsonObject account = null;
        for (com.google.gson.JsonElement e : server.state.getAsJsonArray("accounts")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals("13800000003")) account = e.getAsJsonObject();
        }
        assertEquals(MD5.getMD5("newpw777"), account.get("password").getAsString());
    }

    @Test
    public void j8ScanCodeLogin() throws Exception {
        LoginActivity a = start(LoginActivity.class);
        // mboundView9 is the binding's view that the test clicks to open scanning.
        View scanButton = boundView(a.getDataBinding(), "mboundView9");
        scanButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // without the camera permission the scanner is not opened: the permission is asked for
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(a).getAction());
        // After the camera permission is granted, the same click starts ScanQRcodeLoginActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scanButton.performClick();
        // The scanned text becomes the user name of a /login request. The password asserted below
        // is its last six digits: 860000000000001 gives 000001.
        scanFromAlbum(a, ScanQRcodeLoginActivity.class, "860000000000001");
        waitUntil("scan login", () -> server.last("/login") != null
                && "860000000000001".equals(server.last("/login").form.get("username")));
        assertEquals("000001", server.last("/login").form.get("password"));
        assertEquals("860000000000001", a.getDataBinding().userName.getText().toString());
        waitForStart(a, HomeActivity.class);
        assertEquals("ACCOUNT_IMEI", SharedPreferenceHelper.getString("accountType", ""));
    }

    @Test
    public void j8PermissionAskOutlivesARotation() throws Exception {
        // Keeps the controller so the activity can be re-created as it would be on a configuration
        // change.
        org.robolectric.android.controller.ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup();
        boundView(c.get().getDataBinding(), "mboundView9").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pending permission request shows as a fragment tagged "tag" in the activity's
        // fragment manager.
        assertNotNull(c.get().getSupportFragmentManager().findFragmentByTag("tag"));
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // the re-created ask has no request of its own and closes
        assertNull(c.get().getSupportFragmentManager().findFragmentByTag("tag"));
    }

    @Test
    public void j21MineScreen() {
        loggedInAsUser();
        MineActivity a = start(MineActivity.class);
        // The name view shows the account name stored in Acache by loggedInAsUser.
        assertEquals("13800000001", ((TextView) a.findViewById(com.ww.tram.R.id.name)).getText().toString());
        // Each click must start its screen. next(a) consumes one started Intent for each check.
        click(a, "绑定设备");
        assertEquals(BindDevicesActivity.class.getName(), next(a).getComponent().getClassName());
        click(a, "帮助与反馈");
        assertEquals(FeedbackActivity.class.getName(), next(a).getComponent().getClassName());
        click(a, "关于我们");
        assertEquals(AboutActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void j22SettingsAutoRefreshAndLogoutConfirmation() {
        loggedInAsUser();
        // With map_refresh at 0, one press of the switch stores -1.
        Acache.get().setCache("map_refresh", 0);
        SettingActivity a = start(SettingActivity.class);
        a.findViewById(com.ww.tram.R.id.switchBtn).performClick();
        assertEquals(-1, Acache.get().getInt("map_refresh"));
        click(a, "退出登录");
        // Logout asks for confirmation first. No logout request reaches the server until the
        // dialog's positive button is pressed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no confirmation", dialog);
        assertEquals(null, server.last("/rest/auth/logout"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForStart(a, LoginActivity.class);
        assertNotNull(server.last("/rest/auth/logout"));
        // The default here is true, so reading false proves that isLogin was written as false.
        assertFalse(SharedPreferenceHelper.getBoolean("isLogin", true));
    }

    @Test
    public void j23ChangePasswordLogsOut() {
        loggedInAsUser();
        // account 13800000002 (password abc123) in a session of its own: the change ends its sessions
        server.state.getAsJsonObject("sessions").addProperty("j23-token", 1002);
        SharedPreferenceHelper.put("cookie", "USER_TOKEN=j23-token");
        Acache.get().setCache("accountName", "13800000002");
        AccountSecurityActivity a = start(AccountSecurityActivity.class);
        click(a, "修改密码");
        Intent modify = next(a);
        assertEquals(ModifyPasswordActivity.class.getName(), modify.getComponent().getClassName());
        // Launches the exact Intent the security screen started, extras included.
        ModifyPasswordActivity m = Robolectric.buildActivity(ModifyPasswordActivity.class, modify).setup().get();
        ((EditText) m.findViewById(com.ww.tram.R.id.old_pwd_et)).setText("abc123");
        ((EditText) m.findViewById(com.ww.tram.R.id.new_pwd_et)).setText("abc1234");
        m.findViewById(com.ww.tram.R.id.sure_btn).performClick();
        // After the change, the security screen itself moves to login. That start is read from a,
        // not from m.
        waitForStart(a, LoginActivity.class);
        // The password request has a JSON body whose newPassword field holds the MD5 of the new
        // password.
        assertEquals(MD5.getMD5("abc1234"), server.last("/rest/account/password").json().get("newPassword").getAsString());
        // The security screen still responds afterwards. Its account-closing entry opens a web
        // page whose url carries the phone stored in Acache.
        click(a, "注销账号");
        Intent web = next(a);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").contains("phone=13800000002"));
    }

    @Test
    public void j24BindDevice() throws Exception {
        loggedInAsUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BindDevicesActivity a = start(BindDevicesActivity.class);
        // The delete control is what starts the scanner on this screen. scanFromAlbum reads the
        // Intent it started.
        a.findViewById(com.ww.tram.R.id.delete).performClick();
        scanFromAlbum(a, ScanQRcodeActivity.class, "860000000000009");
        click(a, "绑定");
        waitUntil("bind request", () -> server.last("/rest/dclsj/bind/device") != null);
        // Also waits for the success toast, because a recorded request does not show that the
        // reply was handled.
        waitUntil("bound", () -> "设备绑定成功".equals(toast()));
        assertEquals("860000000000009", server.last("/rest/dclsj/bind/device").query.get("imei"));
    }

    @Test
    public void j25Feedback() {
        loggedInAsUser();
        FeedbackActivity a = start(FeedbackActivity.class);
        type(a, "联系方式", "13800000001");
        type(a, "联系人", "张三");
        type(a, "请输入您的意见或建议", "轨迹回放很好用");
        click(a, "提交");
        waitUntil("feedback", () -> "反馈成功".equals(toast()));
        // The feedback request has a JSON body, and the contact name goes in its contacter field.
        JsonObject body = server.last("/rest/app/feedback").json();
        assertEquals("轨迹回放很好用", body.get("feedback").getAsString());
        assertEquals("张三", body.get("contacter").getAsString());
        // A successful submit finishes the screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void j26About() {
        AboutActivity a = start(AboutActivity.class);
        assertTrue(((TextView) a.findViewById(com.ww.tram.R.id.app_version_tv)).getText().toString().startsWith("版本V"));
        // The agreement link opens WebViewActivity on a page bundled in the app's assets.
        click(a, "《用户协议》");
        Intent web = next(a);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("file:///android_asset/user_agreement.html", web.getStringExtra("url"));
    }

    @Test
    public void j27ForcedLogoutOn401() {
        loggedInAsUser();
        // A token the server does not know gets the request rejected, and the app must then clear
        // its cookie and open login.
        SharedPreferenceHelper.put("cookie", "USER_TOKEN=expired");
        FeedbackActivity a = start(FeedbackActivity.class);
        type(a, "联系方式", "13800000001");
        type(a, "联系人", "张三");
        type(a, "请输入您的意见或建议", "登录过期了吗");
        click(a, "提交");
        waitForStart(a, LoginActivity.class);
        // Getting back the default "removed" means the cookie key was deleted, not just emptied.
        assertEquals("removed", SharedPreferenceHelper.getString("cookie", "removed"));
    }
}
