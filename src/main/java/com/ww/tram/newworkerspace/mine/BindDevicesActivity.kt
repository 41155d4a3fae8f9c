/*
 * Device binding screen. The user types or scans an IMEI, and it is sent to DevicesViewModel. A
 * scan opens a QR screen for a result, and the returned text overwrites the bound deviceId field.
 * Pressing bind checks that deviceId is not empty, shows a progress dialog and calls bindDevices.
 * The result comes back through bindDeviceLiveData, and the observer hides the dialog and shows a
 * toast. On success it also posts a device refresh event.
 */
package com.ww.tram.newworkerspace.mine

import android.Manifest
import androidx.lifecycle.ViewModelProviders
import android.content.Intent
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.ToastUtils
import com.ww.baselibrary.base.bean.BaseProcessData
import com.ww.tram.R
import com.ww.tram.aop.annotation.JPermission
import com.ww.tram.databinding.ActivityBindingDevicesBinding
import com.ww.tram.newworkerspace.BaseActivity
import com.ww.tram.newworkerspace.main.viewmodel.DevicesViewModel
import com.ww.tram.newworkerspace.network.MyBaseResultObserver
import com.ww.tram.newworkerspace.utils.ArouterUtils
import com.ww.tram.newworkerspace.utils.eventbus.Event
import com.ww.tram.newworkerspace.utils.eventbus.EventBusUtil
import com.ww.tram.newworkerspace.widget.toolbar.ToolbarUtils
import com.ww.tram.newworkerspace.utils.eventbus.EventCode

class BindDevicesActivity : BaseActivity() {

    private var dataBinding: ActivityBindingDevicesBinding? = null

    private var mData: Data? = null

    private var devicesViewModel: DevicesViewModel? = null

    override fun initData() {
        mData = Data()
        dataBinding = getDatabinding() as ActivityBindingDevicesBinding?
        dataBinding?.activity = this
        dataBinding?.mData = mData
        // The view model is scoped to this activity, so the observer registered in initListener
        // and the request sent from netForBindDevices use the same instance.
        devicesViewModel = ViewModelProviders.of(this).get(DevicesViewModel::class.java)
    }

    override fun initUtils() {

    }

    override fun initView() {
        setTitleBarStyle(ToolbarUtils.getTramDefaultToolbar("手动输入"))

    }

    override fun initListener() {
        // The observer is tied to this activity's lifecycle, so results arriving after the
        // activity is destroyed are not delivered.
        devicesViewModel?.bindDeviceLiveData?.observe(
            this,
            object : MyBaseResultObserver<BaseProcessData<String>>() {
                override fun onResult(
                    isSuccess: Boolean,
                    t: BaseProcessData<String>,
                    msg: String
                ) {
                    super.onResult(isSuccess, t, msg)
                    t.data
                    // The dialog is hidden on every result, success or failure, and this closes
                    // the showDialog opened in netForBindDevices.
                    hideDialog()
                }

                override fun success(t: BaseProcessData<String>, msg: String): Boolean {
                    ToastUtils.showShort("设备绑定成功")
                    // Other screens listening for CODE_REFRESH_DEVICE are notified so they can
                    // reload their device lists after a successful bind.
                    EventBusUtil.sendEvent(Event<BaseProcessData<String>>(EventCode.CODE_REFRESH_DEVICE))
                    return super.success(t, msg)
                }

                override fun faild(t: BaseProcessData<String>, msg: String): Boolean {
                    // The toast shows the failure message from the result, not fixed text.
                    ToastUtils.showShort(msg)
                    return super.faild(t, msg)
                }

            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_binding_devices
    }

    fun clickBind() {
        netForBindDevices()
    }

    @JPermission(Manifest.permission.CAMERA)
    fun clickScanCode() {
        // Request code 100 must match the check in onActivityResult, or the scanned value is
        // ignored.
        ArouterUtils.getInstance()
            .navigation(mContext, "/app/Activity_ScanQRcodeActivity", null, 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code used when opening the QR scan screen
        if (requestCode == 100 && resultCode == RESULT_OK) {
            val codedContent = data?.getStringExtra("codedContent")
            if (codedContent != null) {
                mData?.deviceId?.set(codedContent)
            }
        }
    }

    private fun netForBindDevices() {
        val deviceId = mData?.deviceId?.get()
        // An empty or missing IMEI stops the request before any dialog is shown, so no hideDialog
        // is needed on this path.
        if (isEmpty(deviceId)) {
            ToastUtils.showShort("请输入设备上的IMEI号")
            return
        }
        showDialog()
        val map = HashMap<String, String>()
        map["imei"] = deviceId!!
        // The request is sent with an empty requestType.
        devicesViewModel?.bindDevices(map, "")
    }

    /**
     * Holds the IMEI text bound to the input. It starts as an empty string and is replaced either
     * by user typing or by a scan result.
     */
    inner class Data {
        val deviceId = ObservableField("")!!
    }
}
