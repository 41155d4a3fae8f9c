/*
 * Tests the start flow, the agreement dialog and the web page screen. Each test seeds the stored
 * flags, builds the activity and checks the activities it starts and whether it finishes. The
 * splash countdown is moved forward by a hand-driven RxJava clock that replaces the computation
 * scheduler. Activity starts are read from the application's queue of started intents after idling
 * the main looper. The web screen's engine callbacks and its script bridge are invoked directly
 * through Robolectric's WebView shadow.
 */
package com.ww.tram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.ww.tram.newworkerspace.MainActivity;
import com.ww.tram.newworkerspace.MineApplication;
import com.ww.tram.newworkerspace.common.WebViewActivity;
import com.ww.tram.newworkerspace.login.LoginActivity;
import com.ww.tram.newworkerspace.main.HomeActivity;
import com.ww.tram.newworkerspace.utils.SharedPreferenceHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.io.InputStream;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J1 start (splash, skip), J2 first-start agreement dialog, J3 web page screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * One clock per test instance; advancing it runs only the computation-scheduler work due by
     * then.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        // the splash countdown runs on the computation scheduler: drive it by hand
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // ARouter initialises once per JVM and keeps the first test's Application; point it at this test's one
        java.lang.reflect.Field app = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        app.setAccessible(true);
        app.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Puts the default schedulers back so the test clock does not reach later tests.
        RxJavaPlugins.reset();
    }

    /**
     * Stores the agreement and login flags before the activity is built, because they must be in
     * place when MainActivity starts.
     */
    private MainActivity launch(boolean agreed, boolean loggedIn) {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MineApplication);
        SharedPreferenceHelper.put("Agreement", agreed);
        SharedPreferenceHelper.put("isLogin", loggedIn);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Idles first so starts posted to the main looper happen. Each call takes the next intent from
     * the queue, so a second call does not see the same start again; null means nothing more was
     * started.
     */
    private static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String started(Intent i) {
        assertNotNull("nothing started", i);
        return i.getComponent().getClassName();
    }

    /**
     * After triggerActions runs the work due at time 0, the label reads "跳过3" and nothing has
     * started. One second later it reads "跳过2". One more second starts LoginActivity, because the
     * stored isLogin is false.
     */
    @Test
    public void splashJumpsToLoginOrHomeAndSkipJumpsOnce() {
        MainActivity a = launch(true, false);
        assertNull(ShadowDialog.getLatestDialog());
        clock.triggerActions();
        assertNull(nextStarted());
        assertEquals("跳过3", ((TextView) a.findViewById(R.id.jump)).getText().toString());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertNull(nextStarted());
        assertEquals("跳过2", ((TextView) a.findViewById(R.id.jump)).getText().toString());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), started(nextStarted()));
        assertTrue(a.isFinishing());

        a = launch(true, true);
        // With isLogin true, tapping skip goes to HomeActivity before the countdown ends.
        a.findViewById(R.id.jump).performClick();
        assertEquals(HomeActivity.class.getName(), started(nextStarted()));
        assertTrue(a.isFinishing());
        // Five more seconds would end any countdown still running; starting nothing proves the
        // skip stopped it.
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        assertNull("the countdown jumped again", nextStarted());
    }

    /**
     * Takes the newest dialog; it must be showing and carry the welcome title built from app_name.
     */
    private Dialog agreementDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no agreement dialog", d);
        assertTrue(d.isShowing());
        assertEquals("欢迎使用" + RuntimeEnvironment.getApplication().getString(R.string.app_name) + "!!",
                ((TextView) d.findViewById(R.id.title)).getText().toString());
        return d;
    }

    @Test
    public void agreementAcceptStoresItAndGoesOnDeclineCloses() {
        MainActivity a = launch(false, false);
        Dialog d = agreementDialog();
        // Accepting stores Agreement true and continues as the splash would; not logged in means
        // LoginActivity.
        d.findViewById(R.id.sure).performClick();
        assertTrue(SharedPreferenceHelper.getBoolean("Agreement", false));
        assertEquals(LoginActivity.class.getName(), started(nextStarted()));
        assertTrue(a.isFinishing());

        a = launch(false, false);
        // Declining finishes the activity without storing anything or starting a screen.
        agreementDialog().findViewById(R.id.cancel).performClick();
        assertTrue(a.isFinishing());
        // The default is false, so this also passes when the flag was never written.
        assertFalse(SharedPreferenceHelper.getBoolean("Agreement", false));
        assertNull(nextStarted());
    }

    @Test
    public void agreementLinksOpenTheWebPage() throws Exception {
        launch(false, false);
        TextView content = agreementDialog().findViewById(R.id.content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The second link opens the privacy page and its title is passed as the extra "title".
        links[1].onClick(content);
        Intent privacy = nextStarted();
        assertEquals(WebViewActivity.class.getName(), started(privacy));
        assertEquals("《隐私协议》", privacy.getStringExtra("title"));
        links[0].onClick(content);
        Intent agreement = nextStarted();
        assertEquals(WebViewActivity.class.getName(), started(agreement));
        // The first link opens the bundled user agreement asset as the extra "url".
        assertEquals("file:///android_asset/user_agreement.html", agreement.getStringExtra("url"));

        // the web screen, started the way the link starts it
        WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, agreement).setup().get();
        assertEquals("《用户协议》", ((TextView) w.findViewById(R.id.bar_title)).getText().toString());
        WebView web = w.findViewById(R.id.webview);
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // Reports 40 percent loading through the chrome client; the progress bar must follow it.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, ((android.widget.ProgressBar) w.findViewById(R.id.progressbar)).getProgress());
        // Finishing the page hides the progress bar completely (GONE).
        shadowOf(web).getWebViewClient().onPageFinished(web, agreement.getStringExtra("url"));
        assertEquals(View.GONE, w.findViewById(R.id.progressbar).getVisibility());

        // without a title the page's own <title> shows (the engine reports it as the page loads)
        agreement.putExtra("title", "");
        w = Robolectric.buildActivity(WebViewActivity.class, agreement).setup().get();
        web = w.findViewById(R.id.webview);
        String page;
        try (InputStream in = w.getAssets().open("user_agreement.html")) {
            page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        // 7 is the length of "<title>", so the substring is the text between the tags.
        String title = page.substring(page.indexOf("<title>") + 7, page.indexOf("</title>"));
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, title);
        assertEquals("用户协议", ((TextView) w.findViewById(R.id.bar_title)).getText().toString());
    }

    @Test
    public void webPageJsBackBridgeActs() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "t").putExtra("url", "file:///android_asset/user_agreement.html");
        WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, i).setup().get();
        // The bridge is registered under the name "android"; its methods are found by name on its
        // runtime class.
        Object bridge = shadowOf((WebView) w.findViewById(R.id.webview)).getJavascriptInterface("android");
        // Back type 2 through the immediate call finishes the screen.
        bridge.getClass().getMethod("nativeBackTypeImmediately", int.class).invoke(bridge, 2);
        assertTrue(w.isFinishing());

        SharedPreferenceHelper.put("isLogin", true);
        w = Robolectric.buildActivity(WebViewActivity.class, i).setup().get();
        bridge = shadowOf((WebView) w.findViewById(R.id.webview)).getJavascriptInterface("android");
        // Back type 1 only sets how the next back acts: nothing starts yet.
        bridge.getClass().getMethod("nativeBackType", int.class).invoke(bridge, 1);
        assertNull(nextStarted());
        // onKeyDown consumes the back key and starts LoginActivity with CLEAR_TASK, so earlier
        // screens are dropped.
        assertTrue(w.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), started(login));
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The default is true, so false here proves the screen stored isLogin as false.
        assertFalse(SharedPreferenceHelper.getBoolean("isLogin", true));
    }

    @Test
    public void webPageBackWithHistoryGoesBackAndStays() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "t").putExtra("url", "file:///android_asset/user_agreement.html");
        WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, i).setup().get();
        WebView web = w.findViewById(R.id.webview);
        // Two history entries let the web view go back one page.
        shadowOf(web).pushEntryToHistory(i.getStringExtra("url"));
        shadowOf(web).pushEntryToHistory("file:///android_asset/second.html");
        // The back key is sent as a press followed by a release; together they cause exactly one
        // goBack, and the screen stays open.
        w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(w.isFinishing());
    }
}
