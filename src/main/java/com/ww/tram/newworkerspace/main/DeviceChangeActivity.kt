/*
 * Shows a ListFragment, obtained through the router with "isSelect" set to true, in the container
 * under a titled toolbar. The fragment is added in initUtils, and initData only binds the activity
 * into the layout.
 */
package com.ww.tram.newworkerspace.main

import android.os.Bundle
import com.ww.tram.R
import com.ww.tram.databinding.ActivityDeviceChangeBinding
import com.ww.tram.newworkerspace.BaseActivity
import com.ww.tram.newworkerspace.utils.ArouterUtils
import com.ww.tram.newworkerspace.widget.toolbar.ToolbarUtils

class DeviceChangeActivity : BaseActivity() {
    private var dataBinding: ActivityDeviceChangeBinding? = null
    private var listFragment: ListFragment? = null

    override fun initUtils() {
        val bundle = Bundle()
        // This flag reaches the fragment only through the router's bundle; its handling lives in
        // ListFragment.
        bundle.putBoolean("isSelect", true)
        // The router can return null or a different type, so the nullable cast can leave
        // listFragment null and make the double-bang below throw.
        listFragment = ArouterUtils.getInstance().navigation(mContext, "/app/Fragment_ListFragment", bundle) as ListFragment?
        var transaction = supportFragmentManager.beginTransaction()
        // The tag is the class name of ListFragment's companion object
        transaction.add(R.id.container, listFragment!!, ListFragment.javaClass.name)

        transaction.commit()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_change
    }

    override fun initData() {
        dataBinding = getDatabinding() as ActivityDeviceChangeBinding
        // Exposes this activity to the layout's binding expressions.
        dataBinding?.activity = this
    }

    override fun initView() {
        setTitleBarStyle(ToolbarUtils.getTramDefaultToolbar("列表"))
    }

    override fun initListener() {

    }
}
