/*
 * Tests baselibrary's screen and fragment bases, its toolbar and HttpUtils. Screen and Part fill
 * in the bases' abstract hooks with small layouts. Screen also records the codes of delivered
 * events and whether a sticky event found its page already in place. The HTTP test starts a
 * TrackerServer and sets the tram.server system property to its url. It then expects the request
 * to reach that server even though getApi is given another base url, and waits until the answer
 * has been delivered on the main thread. The property and the server are cleared in a finally
 * block.
 */
package com.ww.baselibrary

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ww.baselibrary.R
import com.ww.baselibrary.YFBaseActivity
import com.ww.baselibrary.YFBaseFragment
import com.ww.baselibrary.base.bean.BaseData
import com.ww.baselibrary.base.network.HttpUtils
import com.ww.baselibrary.base.widget.MineToolBar
import com.ww.baselibrary.uitls.eventbus.Event
import com.ww.baselibrary.uitls.eventbus.EventBusUtil
import com.ww.baselibrary.widget.toolbar.ToolbarUtils
import com.ww.tram.newworkerspace.utils.SharedPreferenceHelper
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.http.GET
import retrofit2.http.QueryMap
import trackerserver.TrackerServer

/** J42: the baselibrary screen and toolbar bases and HttpUtils. */
@RunWith(RobolectricTestRunner::class)
class BaseLibraryTest {

    class Screen : YFBaseActivity() {
        val events = ArrayList<Int>()
        var stickyFoundPage: Boolean? = null
        init {
            // Called in the initializer, so the flag is already set when the base activity's
            // onCreate runs.
            isUseDatabinding(false)
        }
        override fun getLayoutId() = R.layout.by_dialog_know
        override fun initData() {}
        override fun initUtils() {}
        override fun initView() {
            // Sets the toolbar title that the first test reads from bar_title.
            setTitleBarStyle(ToolbarUtils.getTramDefaultToolbar("设备"))
        }
        override fun initListener() {}
        override fun receiveEvent(event: Event<Any>?) {
            // Only the code is kept. A null event would fail here through `!!`.
            events.add(event!!.code)
        }
        override fun receiveStickyEvent(event: Event<Any>?) {
            // Records whether the page's sure view was already inflated when the sticky event
            // arrived.
            stickyFoundPage = findViewById<View>(R.id.sure) != null
        }
    }

    class Part : YFBaseFragment() {
        override fun getLayoutId() = R.layout.by_show_know
        override fun initData() {}
        override fun initUtils() {}
        override fun initView() {
            // mBaseView must already hold the inflated page when initView runs, or this `!!`
            // fails.
            mBaseView!!.findViewById<TextView>(R.id.title)!!.text = "片段"
        }
        override fun initListener() {}
    }

    interface Api {
        @GET("/rest/user2c/verification/code")
        fun sendCode(@QueryMap map: Map<String, String>): Observable<BaseData<Boolean>>
    }

    @Test
    fun screenShowsToolbarTitleAndPageAndGetsEventsAndBackFinishes() {
        // a plain layout chosen by isUseDatabinding(false); a sticky event pending at the start finds the page
        EventBusUtil.sendStickyEvent(Event<Any>(8))
        // setup() drives the activity to resumed, and the pending sticky event code 8 is delivered
        // during that run.
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        // Sticky events stay on the process-wide default bus, so they are cleared to keep code 8
        // away from screens built later.
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents()
        assertEquals(true, screen.stickyFoundPage)
        assertEquals("设备", screen.findViewById<TextView>(R.id.bar_title)!!.text.toString())
        // The page layout must sit inside base_container, under the toolbar.
        screen.findViewById<View>(R.id.base_container)!!.findViewById<View>(R.id.sure)!!
        EventBusUtil.sendEvent(Event<Any>(7))
        // Two codes are sent, and only 7 must reach receiveEvent.
        EventBusUtil.sendEvent(Event<Any>(99999999))
        assertEquals(listOf(7), screen.events)
        val part = Part()
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        screen.supportFragmentManager.beginTransaction().add(R.id.base_container, part).commitNow()
        assertEquals("片段", part.view!!.findViewById<TextView>(R.id.title)!!.text.toString())
        // The toolbar's left button must finish the activity.
        screen.findViewById<View>(R.id.bar_left)!!.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun appToolbarSetsTitleAndRightViewsAndBackFinishes() {
        val activity = Robolectric.buildActivity(Screen::class.java).setup().get()
        var clicked = 0
        // Each call returns the toolbar, so they chain. The tag "bind" names the right-hand view
        // for the click listener and the colour, and setTextColor takes a colour resource that the
        // check resolves with getColor.
        val bar = MineToolBar(activity).setBarTitle(R.color.bg_black, "我的")
            .addRightImageTxtView(R.mipmap.app_back_black, "绑定", "bind")
            .addRightViewClick("bind", View.OnClickListener { clicked++ })
            .setTextColor("bind", R.color.font_black)
        assertEquals("我的", bar.findViewById<TextView>(R.id.bar_title)!!.text.toString())
        val bind = bar.findViewWithTag<TextView>("bind")!!
        assertEquals(activity.getColor(R.color.font_black), bind.currentTextColor)
        bind.performClick()
        assertEquals(1, clicked)
        bar.findViewById<View>(R.id.bar_left)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun httpUtilsSendsToTheConfiguredServerAndAnswersOnTheMainThread() {
        // The server records each request it receives, so the query can be read back afterwards.
        val server = TrackerServer.start(0)
        System.setProperty("tram.server", server.url())
        try {
            val app = RuntimeEnvironment.getApplication()
            SharedPreferenceHelper.init(app, "baselibrary")
            // Initialises the shared preferences before HttpUtils is configured. getApi returns an
            // untyped object, which is cast to the Retrofit interface.
            val api = HttpUtils.instance.setContext(app).setApi(Api::class.java)
                .getApi("https://www.tracker-api.example/") as Api
            var got: BaseData<Boolean>? = null
            var thread: Thread? = null
            // onError rethrows, so a failed call surfaces instead of leaving got empty. onNext
            // records the value and the thread it ran on.
            HttpUtils.toSubscribe(api.sendCode(mapOf("telephone" to "13800000001")), object : DisposableObserver<BaseData<Boolean>>() {
                override fun onNext(t: BaseData<Boolean>) {
                    got = t
                    thread = Thread.currentThread()
                }
                override fun onError(e: Throwable) = throw e
                override fun onComplete() {}
            })
            // Polls every 20 ms for up to 10 seconds, idling the main looper on each pass so that
            // results posted to the main thread get delivered.
            val end = System.currentTimeMillis() + 10000
            while (got == null && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(true, got!!.data)
            // The answer must have been delivered on the main looper's thread.
            assertEquals(Looper.getMainLooper().thread, thread)
            // server.last returns the most recent request to that path. Its telephone parameter
            // must be the one passed in the map.
            assertEquals("13800000001", server.last("/rest/user2c/verification/code")!!.query["telephone"])
        } finally {
            // Runs even when an assertion fails, so no later test sees the server or the property.
            server.stop()
            System.clearProperty("tram.server")
        }
    }
}
