/*
 * Hosts an AlarmMsgFragment full-screen in the container view and hides the base toolbar, so the
 * fragment supplies all visible content. initData must run before initView, because initView adds
 * the fragment that initData creates.
 */
package com.ww.tram.newworkerspace.main

import android.view.View
import com.ww.tram.R
import com.ww.tram.databinding.ActivityAlarmMsgBinding
import com.ww.tram.fragment.AlarmMsgFragment
import com.ww.tram.newworkerspace.BaseActivity
import com.ww.tram.newworkerspace.utils.eventbus.Event
import com.ww.tram.newworkerspace.widget.toolbar.ToolbarUtils

class AlarmMsgActivity : BaseActivity() {
    private var dataBinding: ActivityAlarmMsgBinding? = null
    private var alarmMsgFragment: AlarmMsgFragment? = null
    override fun initUtils() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_alarm_msg
    }

    override fun initData() {
        // The cast assumes the binding inflated from activity_alarm_msg; any other binding type
        // throws ClassCastException here.
        dataBinding = getDatabinding() as ActivityAlarmMsgBinding
        // A new fragment instance is created on every initData call; no saved instance is looked
        // up.
        alarmMsgFragment = AlarmMsgFragment()
    }

    override fun initView() {
        var builder = ToolbarUtils.getBuildBlank()
        builder.setFitsSystemWindows(false)
        var baseToolbar = setTitleBarStyle(builder.build())
        // The blank toolbar is still built and installed so the base class has one, then hidden so
        // it takes no space.
        baseToolbar?.visibility = View.GONE
        var transaction = supportFragmentManager.beginTransaction()
        // The double-bang throws if initData has not yet created the fragment; the fragment's
        // class name is used as its tag.
        transaction.add(R.id.container, alarmMsgFragment!!, alarmMsgFragment!!.javaClass.name)

        transaction.commit()

    }

    override fun initListener() {

    }

    override fun onEventBusCome(event: Event<Any>?) {
        super.onEventBusCome(event)

    }

    inner class Data {
    }

}
