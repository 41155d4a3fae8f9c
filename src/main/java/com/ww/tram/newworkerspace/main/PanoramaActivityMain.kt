/*
 * Shows a street-level panorama for one coordinate pair received as routing extras. initData binds
 * the layout and an empty Data holder. initView then makes sure the application's shared
 * BMapManager exists and hands the panorama view and the parsed coordinates to PanoramaUtil. The
 * lifecycle callbacks forward pause, resume and destroy to that same view. initView reads the
 * binding that initData sets, so if it ran first, PanoramaUtil would get a null view.
 */
package com.ww.tram.newworkerspace.main

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.lbsapi.BMapManager
import com.baidu.mapapi.model.LatLng
import com.ww.tram.R
import com.ww.tram.aop.aspectj.AspectJAnnotation
import com.ww.tram.aop.aspectj.BusinessType
import com.ww.tram.databinding.ActivityPanoramaBaiduBinding
import com.ww.tram.newworkerspace.BaseActivity
import com.ww.tram.newworkerspace.MineApplication
import com.ww.tram.newworkerspace.utils.eventbus.Event
import com.ww.tram.newworkerspace.widget.toolbar.ToolbarUtils
import com.ww.tram.newworkerspace.utils.ArouterConst
import com.ww.tram.utils.PanoramaUtil

/*
 * @ Description: 百度街景
 */
@Route(path = ArouterConst.Activity_PanoramaActivityMain)
class PanoramaActivityMain : BaseActivity() {

    @Autowired
    @JvmField
    var latStr: String? = null

    /**
     * Longitude as text, filled from the "lng" extra and parsed the same way as latStr.
     */
    @Autowired
    @JvmField
    var lngStr: String? = null

    private var dataBinding: ActivityPanoramaBaiduBinding? = null
    private var mData: Data? = null
    private var panoramaUtil: PanoramaUtil? = null

    override fun initData() {
        mData = Data()
        // The cast holds only while getLayoutId returns activity_panorama_baidu; another layout
        // would throw ClassCastException here.
        dataBinding = getDatabinding() as ActivityPanoramaBaiduBinding
        dataBinding?.activity = this
        dataBinding?.mData = mData
    }

    override fun initView() {
        setTitleBarStyle(ToolbarUtils.getTramDefaultToolbar("街景"))
        val app = application as MineApplication
        // The manager lives on the application, so it is created and initialized once and later
        // activities reuse it.
        if (app.mBMapManager == null) {
            app.mBMapManager = BMapManager(app)
            /**
             * 如果BMapManager没有初始化则初始化BMapManager
             */
            app.mBMapManager!!.init(MineApplication.MyGeneralListener())
        }
        // A null or non-numeric latStr or lngStr throws here (NullPointerException or
        // NumberFormatException); the catch only prints the trace, so the panorama is not shown.
        try {
            panoramaUtil = PanoramaUtil(this, dataBinding?.panorama)
            // Coordinates go in latitude, longitude order, e.g. lat "31.23" and lng "121.47" give
            // LatLng(31.23, 121.47).
            panoramaUtil!!.show(
                1,
                LatLng(latStr!!.toDouble(), lngStr!!.toDouble())
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initUtils() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_panorama_baidu
    }

    override fun initListener() {

    }

    /**
     * 当activity暂停时，pause自然全景图View
     * 将与箭头和标记的自动刷新停止
     */
    @AspectJAnnotation(BusinessType.TAG_PERMISSION, BusinessType.PERMISSION_ACTIVITY)
    override fun onPause() {
        super.onPause()
        // The safe calls skip this when the binding or view is absent.
        dataBinding?.panorama?.onPause()
    }

    /**
     * 当activity恢复时，也应恢复BaiduPanoramaView
     * 箭头和标记的自动刷新也将在标记后继续
     * 布局View中的“onResume”
     */
    @AspectJAnnotation(BusinessType.TAG_PERMISSION, BusinessType.PERMISSION_ACTIVITY)
    override fun onResume() {
        super.onResume()
        dataBinding?.panorama?.onResume()
    }

    /**
     * activity销毁的时候，不要忘记销毁全景图View。
     * 否则在销毁后，有一些异步的回调，可能会出现异常。
     * 或导致其共享内容出错
     */
    @AspectJAnnotation(BusinessType.TAG_PERMISSION, BusinessType.PERMISSION_ACTIVITY)
    override fun onDestroy() {
        // The safe calls make this a no-op if initData never set the binding.
        dataBinding?.panorama?.destroy()
        super.onDestroy()
    }

    /**
     * Adds nothing, so events get only BaseActivity's handling.
     */
    override fun onEventBusCome(event: Event<Any>?) {
        super.onEventBusCome(event)
    }

    /**
     * 数据
     */
    inner class Data
}
