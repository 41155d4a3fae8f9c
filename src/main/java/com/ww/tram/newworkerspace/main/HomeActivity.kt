/*
 * Main screen with two tabs that switch between a map fragment and a list fragment, plus an
 * alarm-count badge and two cached alarm settings. Fragments are restored from the saved state or
 * newly created, collected in order (map, list), added once, and then shown or hidden by index.
 * Tab selection and setTab both end in setPage, which keeps one fragment visible. Each onResume
 * and each push event sends network requests. Their results update the badge through
 * DevicesViewModel LiveData and write alarm preferences into Acache.
 */
package com.ww.tram.newworkerspace.main

import android.app.Activity
import androidx.lifecycle.ViewModelProviders
import androidx.databinding.ObservableField
import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import androidx.fragment.app.Fragment
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.wanway.utils.common.Acache
import com.wanway.utils.common.LogUtils
import com.ww.baselibrary.base.bean.BaseProcessData
import com.ww.tram.R
import com.ww.tram.bean.AlarmSettingBean
import com.ww.tram.bean.AlarmTypeBean
import com.ww.tram.databinding.ActivityHomeBinding
import com.ww.tram.net.utils.ProgDiagObserver
import com.ww.tram.net.utils.RetrofitUtil
import com.ww.tram.net.utils.RxHelper
import com.ww.tram.newworkerspace.BaseActivity
import com.ww.tram.newworkerspace.main.viewmodel.DevicesViewModel
import com.ww.tram.newworkerspace.network.MyBaseResultObserver
import com.ww.tram.newworkerspace.utils.ArouterUtils
import com.ww.tram.newworkerspace.utils.eventbus.Event
import com.ww.tram.newworkerspace.widget.toolbar.ToolbarUtils
import com.ww.tram.utils.PushHelper
import com.ww.tram.newworkerspace.utils.eventbus.EventCode

open class HomeActivity : BaseActivity() {
    private var dataBinding: ActivityHomeBinding? = null
    private var mData: Data? = null
    private var mapFragment: MapFragment? = null
    private var listFragment: ListFragment? = null

    /**
     * Index order matters: position 0 is the map and 1 is the list, matching the tab order built
     * in initView.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()

    /**
     * The index of the visible fragment; it starts at 0, so the map shows first.
     */
    private var showPosition: Int = 0
    private var tabs: Array<TabLayout.Tab> = arrayOf<TabLayout.Tab>()
    private var devicesViewModel: DevicesViewModel? = null


    override fun initUtils() {


    }

    override fun getLayoutId(): Int {
        return R.layout.activity_home
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // These keys must match the ones written in onSaveInstanceState; a mismatch leaves the
            // field null and crashes initData().
            mapFragment = supportFragmentManager.getFragment(savedInstanceState, "mapFragment") as MapFragment?
            listFragment = supportFragmentManager.getFragment(savedInstanceState, "ListFragment") as ListFragment?
        } else {
            mapFragment = MapFragment()
            listFragment = ArouterUtils.getInstance().navigation(mContext, "/app/Fragment_ListFragment", null) as ListFragment?
        }
    }

    /**
     * Relies on initData(savedInstanceState) having set both fragments, since the double-bang adds
     * below throw on null.
     */
    override fun initData() {
        mData = Data()
        dataBinding = getDatabinding() as ActivityHomeBinding
        dataBinding?.activity = this
        dataBinding?.mData = mData

        devicesViewModel = ViewModelProviders.of(this).get(DevicesViewModel::class.java)
        fragments.add(mapFragment!!)
        fragments.add(listFragment!!)
        PushHelper.getInstance().pushEnable()

    }

    override fun onResume() {
        super.onResume()
        // All three requests run on every resume, so the badge and cached settings refresh each
        // time the screen returns to the foreground.
        getAlarmSetting()
        getLongAlarmSetting()
        netForAlarmCount()


    }


    override fun initView() {
        var baseToolbar = baseToolbar
        baseToolbar?.visibility = View.GONE
        var builder = ToolbarUtils.getBuildBlank()

        setTitleBarStyle(builder.build(),dataBinding?.mineToolbar)


        tabs = arrayOf<TabLayout.Tab>(
                dataBinding!!.tabsLayout.newTab().setText("地图"),
                dataBinding!!.tabsLayout.newTab().setText("列表")
        )
        dataBinding!!.tabsLayout.addTab(tabs[0])
        dataBinding!!.tabsLayout.addTab(tabs[1])

        tabs[0].select()

        var transaction = supportFragmentManager.beginTransaction()
        // After a restore, the fragment manager already holds the fragments, so isAdded skips a
        // second add. Every fragment not at showPosition is hidden in the same transaction.
        fragments.forEachIndexed { index, fragment ->
            if (!fragment.isAdded) {
                transaction.add(R.id.container, fragment, fragment.javaClass.name)
            }

            if (showPosition != index) {
                transaction.hide(fragment)
            }

        }

        transaction.commit()

    }

    /**
     * Saves the fragment references under the keys that initData(savedInstanceState) reads back.
     * This must happen before super saves the state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (mapFragment != null) {
            supportFragmentManager.putFragment(outState, "mapFragment", mapFragment!!)
        }
        if (listFragment != null) {
            supportFragmentManager.putFragment(outState, "ListFragment", listFragment!!)
        }

        super.onSaveInstanceState(outState)
    }

    override fun initViewModel() {
        super.initViewModel()
        devicesViewModel?.deviceAlarmCountLiveData?.observe(this, object : MyBaseResultObserver<BaseProcessData<Map<String, String>>>() {
            override fun success(t: BaseProcessData<Map<String, String>>, msg: String): Boolean {
                super.success(t, msg)
                return true
            }

            override fun faild(t: BaseProcessData<Map<String, String>>, msg: String): Boolean {
                ToastUtils.showShort(msg)
                return super.faild(t, msg)
            }

            override fun onResult(isSuccess: Boolean, t: BaseProcessData<Map<String, String>>, msg: String) {
                super.onResult(isSuccess, t, msg)
                // The badge is reset first, so a failed or empty result leaves it hidden.
                mData?.isShowCount?.set(false)
                if (t.data != null) {
                    // Show the badge unless the server reports a count of zero
                    val count = (t.data as Map<String, String>?)?.get("no")
                    try {
                        // A null count compares unequal to 0 and shows the badge, while a
                        // non-numeric value throws and the badge stays hidden. For example, "3"
                        // shows it and "0" hides it.
                        if (count?.toInt() != 0) {
                            mData?.isShowCount?.set(true)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Runs for both success and failure, because onResult handles every outcome.
                hideDialog()
            }

        })

    }

    private fun netForAlarmCount() {
        var data = HashMap<String, String>()
        // Sends an empty parameter map; the result arrives through deviceAlarmCountLiveData, which
        // is observed in initViewModel.
        devicesViewModel?.getAlarmCount(data, "")
    }

    private fun netForClearAlarmCount() {
        var data = HashMap<String, String>()
        devicesViewModel?.clearDeviceAlarmCount(data, "")
    }


    override fun initListener() {
        dataBinding!!.tabsLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Records the tapped index before setPage(), which reads showPosition.
                showPosition = tab!!.position
                setPage()
            }
        })
    }


    /**
     * Within one transaction, each fragment is first shown and then hidden unless it matches
     * mIndex. For example, mIndex 1 ends with the map hidden and the list shown. An index outside
     * 0..1 hides both.
     */
    fun setPage(mIndex: Int) {
        showPosition = mIndex
        var transaction = supportFragmentManager.beginTransaction()

        fragments.forEachIndexed { index, fragment ->
            transaction.show(fragment)
            if (mIndex != index) {

                transaction.hide(fragment)
            }
        }

        transaction.commit()
    }

    fun setTab(mIndex: Int) {
        // Selecting the tab fires onTabSelected, which switches the page. An index outside the
        // tabs array throws.
        tabs[mIndex].select()
    }

    private fun setPage() {
        // Closes any open keyboard before switching fragments. The cast assumes mContext is this
        // activity.
        KeyboardUtils.hideSoftInput(mContext as Activity);
        setPage(showPosition)
    }

    inner class Data {
        /**
         * Bound to the layout through mData; onResult in initViewModel toggles it.
         */
        val isShowCount: ObservableField<Boolean> = ObservableField(false)
    }

    fun clickView(view: View?, type: Int) {
        // Type 1 opens the mine screen and type 2 clears the alarm count before opening the alarm
        // list; any other value does nothing.
        when (type) {
            1 -> {
                ArouterUtils.getInstance().navigation(mContext!!, "/app/Activity_MineActivity", null)
            }
            2 -> {
                netForClearAlarmCount()
                ArouterUtils.getInstance().navigation(mContext!!, "/app/Activity_AlarmMsgActivity", null)
            }
        }
    }

    override fun onEventBusCome(event: Event<Any>?) {
        super.onEventBusCome(event)
        when (event?.code) {
            // A received push may carry a new alarm, so the badge count is fetched again.
            EventCode.CODE_RECEIVE_PUSH_DATA -> {
                netForAlarmCount()
            }
        }
    }

    /**
     * 获取报警设置
     */
    fun getAlarmSetting() {
        var obs = RetrofitUtil.getNetSrvice().alarmSetting
        // Runs the request off the main thread and delivers the result on it; the false argument
        // to the observer is passed through unchanged.
        obs.compose(RxHelper.observableIO2Main(this))
                .subscribe(object : ProgDiagObserver<AlarmSettingBean>(this, false) {

                    override fun onSuccess(data: AlarmSettingBean?) {
                        if (data != null) {
                            render(data)
                        }
                    }

                    override fun onFailure(errorMsg: String) {
                        LogUtils.e("getAlarmSetting ==>$errorMsg")
                    }
                })
    }

    fun getLongAlarmSetting() {

        var obs = RetrofitUtil.getNetSrvice().longAlarmType
        obs.compose(RxHelper.observableIO2Main(mContext))
                .subscribe(object : ProgDiagObserver<AlarmTypeBean>(mContext, false) {
                    override fun onSuccess(data: AlarmTypeBean?) {

                        if (data != null) {
                            val listBeans = data.beanList

                            if (listBeans != null && !listBeans.isEmpty()) {
                                val N = listBeans.size
                                for (i in 0 until N) {
                                    val alarmTypeBean = listBeans[i]
                                    // One cache entry per alarm type, keyed "LongAlarm" plus the
                                    // type id. A repeated id overwrites the earlier value.
                                    Acache.get().setCache("LongAlarm" + alarmTypeBean.alarmTypeId, alarmTypeBean.isNeedAlarm)
                                }
                            }
                        }


                    }


                    override fun onFailure(errorMsg: String) {
                        LogUtils.e("getAlarmTypes ==>$errorMsg")
                    }
                })

    }

    private fun render(settingBean: AlarmSettingBean?) {

        if (settingBean != null) {
            var mMessage: Boolean = settingBean!!.isReceiveMessage
            var mVoice: Boolean = settingBean!!.isRing
            var mVibrate: Boolean = settingBean!!.isShake
            var mVibrateFullDay: Boolean = settingBean!!.isFullDay
            var mStartTime: String = settingBean.startTime
            var mEndTime: String = settingBean.endTime

            // Stores -1 when the setting is on and 0 when it is off, for the voice and vibrate
            // keys read elsewhere through Acache.
            Acache.get().setCache("voice", if (mVoice) -1 else 0)
            Acache.get().setCache("vibrate", if (mVibrate) -1 else 0)
        }


    }
}
