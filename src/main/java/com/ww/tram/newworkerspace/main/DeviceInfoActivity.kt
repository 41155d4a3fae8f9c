/*
 * Shows one device's details and lets the user edit its name, SIM number or licence plate.
 * initView calls netForDeviceInfo, which asks DevicesViewModel.queryDeviceInfo for the data. The
 * observer registered in initViewModel then fills the bound views and caches the result in
 * deviceDetailBean. clickView routes taps by a type code. An edit opens an input dialog and stores
 * the new value next to the other two cached fields. modifyDeviceName posts them as JSON and, on
 * success, reloads the details and sends a refresh event; other codes copy text or open
 * AlarmActivity.
 */
package com.ww.tram.newworkerspace.main

import androidx.lifecycle.ViewModelProviders
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.wanway.ui.dialog.AlertInputDialog
import com.wanway.ui.dialog.AlertInputDialog.OnRightClickListener
import com.wanway.utils.common.LogUtils
import com.ww.baselibrary.base.bean.BaseProcessData
import com.ww.tram.R
import com.ww.tram.activity.AlarmActivity
import com.ww.tram.bean.DeviceDetailBean
import com.ww.tram.bean.MessageResult
import com.ww.tram.databinding.ActivityDeviceInfoBinding
import com.ww.tram.net.utils.ProgDiagObserver
import com.ww.tram.net.utils.RetrofitUtil
import com.ww.tram.net.utils.RxHelper
import com.ww.tram.newworkerspace.BaseActivity
import com.ww.tram.newworkerspace.main.viewmodel.DevicesViewModel
import com.ww.tram.newworkerspace.network.MyBaseResultObserver
import com.ww.tram.newworkerspace.utils.SharedPreferenceHelper
import com.ww.tram.newworkerspace.utils.eventbus.Event
import com.ww.tram.newworkerspace.utils.eventbus.EventBusUtil
import com.ww.tram.newworkerspace.widget.toolbar.ToolbarUtils

import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

import okhttp3.MediaType
import okhttp3.RequestBody
import com.ww.tram.newworkerspace.utils.eventbus.EventCode

class DeviceInfoActivity : BaseActivity() {
    /**
     * Filled from the launching intent's "imei" extra by the injector; netForDeviceInfo and
     * modifyDeviceName stop with a toast when isEmpty reports it empty.
     */
    @Autowired
    @JvmField
    var imei: String? = null
    /**
     * Latest detail result handed to the observer, or null; the edit handlers read the unchanged
     * fields from here so that a one-field edit resends the other two.
     */
    private var deviceDetailBean: DeviceDetailBean? = null
    private var devicesViewModel: DevicesViewModel? = null
    private var dataBinding: ActivityDeviceInfoBinding? = null
    private var mData: Data? = null
    /**
     * Values that modifyDeviceName sends; each edit handler sets name, deviceMobile and
     * licenseNumber, and every value passes through checkEmpty with an empty fallback.
     */
    private var name: String? = null
    private var carOwner: String? = null
    private var deviceMobile: String? = null
    private var licenseNumber: String? = null
    private var vin: String? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_device_info
    }

    override fun initUtils() {}
    override fun initData() {
        mData = Data()
        // The views are later reached with safe calls, so a null binding only skips the view
        // updates.
        dataBinding = getDatabinding() as ActivityDeviceInfoBinding?
        if (dataBinding != null) {
            dataBinding!!.activity = this
            dataBinding!!.mData = mData
        }
        // initViewModel and netForDeviceInfo check devicesViewModel for null and do nothing
        // without it.
        devicesViewModel = ViewModelProviders.of(this).get(DevicesViewModel::class.java)
    }

    override fun initView() {
        setTitleBarStyle(ToolbarUtils.getTramDefaultToolbar("详情"))
        // Starts the load; the result arrives through the observer from initViewModel, which
        // closes the progress dialog shown by netForDeviceInfo.
        netForDeviceInfo()
        val loginState = SharedPreferenceHelper.getString("accountType", "")
        // Accounts stored as ACCOUNT_IMEI lose the SIM arrow, and clickView type 1 ignores taps
        // for the same account type.
        if (equals(loginState, "ACCOUNT_IMEI")) {
            dataBinding?.simArrow?.visibility = View.INVISIBLE
        }
    }

    override fun initListener() {}
    override fun initViewModel() {
        super.initViewModel()
        if (devicesViewModel != null && devicesViewModel!!.deviceInfoLiveData != null) {
            devicesViewModel!!.deviceInfoLiveData!!.observe(this, object : MyBaseResultObserver<BaseProcessData<DeviceDetailBean>>() {
                // hideDialog runs on every result, and the cached bean is replaced even when the
                // embedded result code is not 0.
                override fun onResult(isSuccess: Boolean, t: BaseProcessData<DeviceDetailBean>, msg: String) {
                    super.onResult(isSuccess, t, msg)
                    hideDialog()
                    val deviceDetailBean = t.data
                    this@DeviceInfoActivity.deviceDetailBean = deviceDetailBean
                    if (deviceDetailBean != null) {
                        // Fields are filled only when resultBean's code is 0; otherwise its result
                        // text is toasted.
                        if (deviceDetailBean.resultBean != null && deviceDetailBean.resultBean!!.code == 0) {
                            dataBinding?.name?.text = checkEmpty(deviceDetailBean.name, "")
                            dataBinding?.imei?.text = checkEmpty(deviceDetailBean.imei, "")
                            dataBinding?.deviceMobile?.text = checkEmpty(deviceDetailBean.deviceMobile, "")
                            dataBinding?.licenseNumber?.text = checkEmpty(deviceDetailBean.licenseNumber, "")
                            dataBinding?.typeName?.text = checkEmpty(deviceDetailBean.deviceTypeBean?.typeName, "")
                            // activateTime and platformEndtime are multiplied by 1000 before
                            // formatting, so they are read as seconds: 1600000000 becomes
                            // 1600000000000 ms.
                            dataBinding?.activateTime?.text = parseDate("yyyy-MM-dd", deviceDetailBean.activateTime * 1000L)
                            dataBinding?.platformEndtime?.text = parseDate("yyyy-MM-dd", deviceDetailBean.platformEndtime * 1000L)
                            // gpsTime and heartTime are passed unscaled; a null one makes
                            // parseDate return an empty string.
                            dataBinding?.loctionTime?.text = parseDate("yyyy-MM-dd HH:mm:ss", deviceDetailBean.deviceStatusBean?.gpsTime)
                            dataBinding?.updateTime?.text = parseDate("yyyy-MM-dd HH:mm:ss", deviceDetailBean.deviceStatusBean?.heartTime)
                            // A missing speed shows as "0km/h".
                            dataBinding?.speed?.text = StringBuilder()
                                    .append(checkEmpty(deviceDetailBean.deviceStatusBean?.speed?.toString(), "0"))
                                    .append("km/h")
                                    .toString()
                            // Missing lat or lng leaves that side empty, so with both absent only
                            // the comma is shown.
                            dataBinding?.latlng?.text = StringBuilder()
                                    .append(checkEmpty(deviceDetailBean.deviceStatusBean?.lat, ""))
                                    .append(',')
                                    .append(checkEmpty(deviceDetailBean.deviceStatusBean?.lng, ""))
                                    .toString()
                            dataBinding?.accStatus?.text = if (deviceDetailBean.deviceStatusBean?.isAccStatus == true) "开启" else "关闭"
                            // The status text comes from getDeviceStatus2, given status, speed and
                            // statusTime as strings and null as the first argument.
                            dataBinding?.status?.text = devicesViewModel?.getDeviceStatus2(
                                    null,
                                    deviceDetailBean.deviceStatusBean?.status?.toString(),
                                    deviceDetailBean.deviceStatusBean?.speed?.toString(),
                                    deviceDetailBean.deviceStatusBean?.statusTime?.toString()
                            )
                            // The ACC row is hidden when isWireless is 1 and shown for any other
                            // value.
                            dataBinding?.layoutAcc?.visibility = if (this@DeviceInfoActivity.deviceDetailBean != null && this@DeviceInfoActivity.deviceDetailBean!!.isWireless == 1) View.GONE else View.VISIBLE
                        } else {
                            ToastUtils.showShort(if (deviceDetailBean.resultBean != null) deviceDetailBean.resultBean!!.result else null)
                        }
                    } else {
                        ToastUtils.showShort("暂无数据")
                    }
                }
            })
        }
    }

    /**
     * Formats epoch milliseconds in the China locale. A null date throws at the !!, and that
     * error, like any format error, is caught and yields "".
     */
    private fun parseDate(pattern: String, date: Long?): String {
        return try {
            val sdf = SimpleDateFormat(pattern, Locale.CHINA)
            sdf.format(date!!)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Expects a TextView, or the cast throws. Type codes: 0 edits the name, 1 the SIM, 2 the
     * plate; 4 and 6 copy the view's text; 5 opens alarms. Any other code does nothing.
     */
    fun clickView(view: View, type: Int) {
        val tvContent = (view as TextView).text.toString()
        when (type) {
            0 -> showModifyDialog(1, "修改设备名称", tvContent, OnRightClickListener { s, dialog ->
                if (s?.length!! > 60) {
                    ToastUtils.showShort("设备名称不能大于60个字符")
                    return@OnRightClickListener
                }
                if (isEmpty(s)) {
                    ToastUtils.showShort("设备名称不能为空")
                    return@OnRightClickListener
                }
                if (null != dialog) {
                    dialog.dismiss()
                }
                // Only the name changes; the SIM and plate come from the cached bean so the
                // request keeps their current values.
                name = s
                deviceMobile = if (deviceDetailBean == null) null else deviceDetailBean!!.deviceMobile
                licenseNumber = if (deviceDetailBean == null) null else deviceDetailBean!!.licenseNumber
                modifyDeviceName()
            })
            1 -> {
                val loginState = SharedPreferenceHelper.getString("accountType", "")
                if (equals(loginState, "ACCOUNT_IMEI")) {
                    return
                }
                // Input type 2 is used here, while the name and plate dialogs use 1.
                showModifyDialog(2, "修改SIM卡", tvContent, OnRightClickListener { s, dialog ->
                    if (s?.length!! > 20) {
                        ToastUtils.showShort("输入SIM卡号不超过20位数字")
                        return@OnRightClickListener
                    }
                    if (isEmpty(s)) {
                        ToastUtils.showShort("输入SIM卡号不能为空")
                        return@OnRightClickListener
                    }
                    if (null != dialog) {
                        dialog.dismiss()
                    }
                    // Only deviceMobile takes the new value; name and plate are copied from the
                    // cached bean, or null if nothing has loaded.
                    name = if (deviceDetailBean == null) null else deviceDetailBean!!.name
                    deviceMobile = s
                    licenseNumber = if (deviceDetailBean == null) null else deviceDetailBean!!.licenseNumber
                    modifyDeviceName()
                })
            }
            2 -> showModifyDialog(1, "修改车牌号", tvContent, OnRightClickListener { s, dialog ->
                if (s?.length!! > 20) {
                    ToastUtils.showShort("输入车牌号不能超过20个字符")
                    return@OnRightClickListener
                }
                if (isEmpty(s)) {
                    ToastUtils.showShort("输入车牌号不能为空")
                    return@OnRightClickListener
                }
                if (null != dialog) {
                    dialog.dismiss()
                }
                // Only the plate changes; name and SIM come from the cached bean.
                name = if (deviceDetailBean == null) null else deviceDetailBean!!.name
                deviceMobile = if (deviceDetailBean == null) null else deviceDetailBean!!.deviceMobile
                licenseNumber = s
                modifyDeviceName()
            })
            4 -> {
                copy(tvContent, "设备型号复制成功")
            }
            5 -> {
                // Passes the IMEI and the cached name, which is null if the details have not
                // loaded.
                val intent = Intent(mContext, AlarmActivity::class.java)
                intent.putExtra("imei", imei)
                intent.putExtra("name", if (deviceDetailBean == null) null else deviceDetailBean!!.name)
                startActivity(intent)
            }
            6 -> copy(tvContent, "IMEI号复制成功")
        }
    }

    /**
     * type goes to setInputType, and the right-button callback is forwarded to l, which decides
     * whether to dismiss.
     */
    private fun showModifyDialog(type: Int, title: String, mValue: String, l: OnRightClickListener) {
        AlertInputDialog(mContext).builder()
                .setTitle(title)
                .setValue(mValue)
                .setInputType(type)
                .setHideMsg(true)
                .setOnRightClickListener { value, dialog -> l.onClick(value, dialog) }
                .show()
    }

    /**
     * 复制文本到剪贴板
     */
    private fun copy(data: String, msg: String) {
        try {
            // 得到剪贴板管理器
            val manager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Uses a null label. Any exception from the clipboard service is caught and printed,
            // and no toast is shown then.
            val clipData = ClipData.newPlainText(null, data)
            manager.setPrimaryClip(clipData)
            // An empty msg copies silently.
            if (!isEmpty(msg)) {
                ToastUtils.showShort(msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun netForDeviceInfo() {
        if (isEmpty(imei)) {
            ToastUtils.showShort("设备号不存在")
            return
        }
        showDialog()
        // Query parameters: the IMEI, mapType "1" and the language from getLanguage.
        val maps = HashMap<String, String>()
        maps["imei"] = imei!!
        maps["mapType"] = "1"
        maps["lang"] = getLanguage()
        if (devicesViewModel != null) {
            // The second argument is passed as an empty string.
            devicesViewModel!!.queryDeviceInfo(maps, "")
        }
    }

    private fun modifyDeviceName() {
        if (isEmpty(imei)) {
            ToastUtils.showShort("设备号不存在")
            return
        }
        // All six fields go out on every edit, with nulls turned into empty strings, so an edit of
        // one field still sends the rest.
        val body: MutableMap<String, String> = HashMap()
        body["imei"] = imei!!
        body["name"] = checkEmpty(name, "")!!
        body["carOwner"] = checkEmpty(carOwner, "")!!
        body["deviceMobile"] = checkEmpty(deviceMobile, "")!!
        body["licenseNumber"] = checkEmpty(licenseNumber, "")!!
        body["vin"] = checkEmpty(vin, "")!!
        // Serialised with Gson and sent as UTF-8 JSON.
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Gson().toJson(body))
        // observableIO2Main receives this activity, and ProgDiagObserver is built with mContext.
        RetrofitUtil.getNetSrvice().modifyDeviceName(getLanguage(), requestBody).compose(RxHelper.observableIO2Main(this))
                .subscribe(object : ProgDiagObserver<MessageResult>(mContext) {
                    public override fun onSuccess(value: MessageResult?) {
                        if (value != null) {
                            val resultBean = value.resultBean
                            if (resultBean != null) {
                                // On code 0, reloads the details so the views show the change, and
                                // sends CODE_REFRESH_DEVICE_SINGLE through EventBusUtil.
                                if (resultBean.code == 0) {
                                    ToastUtils.showShort("修改成功!")
                                    netForDeviceInfo()
                                    EventBusUtil.sendEvent(Event<Any>(EventCode.CODE_REFRESH_DEVICE_SINGLE))
                                } else {
                                    // A non-zero code toasts the result text; a null value or
                                    // resultBean shows nothing.
                                    ToastUtils.showShort(resultBean.result)
                                }
                            }
                        }
                    }

                    public override fun onFailure(errorMsg: String) {
                        // Failures are only logged, and no toast is shown here.
                        LogUtils.e("setInstruction ==>" + errorMsg)
                    }
                })
    }

    fun clickImei() {}

    /**
     * An empty instance, bound as mData in initData.
     */
    inner class Data {

    }
}
