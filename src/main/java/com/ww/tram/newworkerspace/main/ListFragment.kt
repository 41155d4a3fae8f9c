/*
 * Shows a paged, filterable device list and the per-status device counts above it. Each refresh,
 * load-more or search edit sends two requests through DevicesViewModel: one for the page and one
 * for the counts. Both are built from the shared fields currentAccountId, online, leaveDays,
 * content and pageNum. The LiveData observers in initViewModel then fill the adapter and the bound
 * Data holder. initView and initListener dereference dataBinding and dialog with !!, so they need
 * initData and then initView to have run first.
 */
package com.ww.tram.newworkerspace.main

import android.app.Activity
import androidx.lifecycle.ViewModelProviders
import android.content.Intent
import androidx.databinding.ObservableField
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RadioButton
import android.widget.TextView

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.ww.baselibrary.base.bean.BaseProcessData
import com.ww.tram.R
import com.ww.tram.bean.AccountStoresBean
import com.ww.tram.databinding.FragmentListBinding
import com.ww.tram.model.VehicleListModel
import com.ww.tram.net.callback.OnHttpResultListener
import com.ww.tram.newworkerspace.adapter.DeviceAdapter
import com.ww.tram.newworkerspace.base.BaseFragment
import com.ww.tram.newworkerspace.bean.device.DeviceCount
import com.ww.tram.newworkerspace.interfaces.OnMultiListenerfinish
import com.ww.tram.newworkerspace.main.viewmodel.DevicesViewModel
import com.ww.tram.newworkerspace.network.MyBaseResultObserver
import com.ww.tram.newworkerspace.utils.RecyclerViewHelper
import com.ww.tram.newworkerspace.utils.SharedPreferenceHelper
import com.ww.tram.newworkerspace.utils.eventbus.Event
import com.ww.tram.newworkerspace.utils.eventbus.EventBusUtil
import com.ww.tram.widget.VehicleAreaDialog

import kotlin.jvm.JvmStatic
import com.ww.tram.newworkerspace.utils.eventbus.EventCode

class ListFragment : BaseFragment() {
    private var mData: Data? = null
    private var dataBinding: FragmentListBinding? = null
     var deviceAdapter: DeviceAdapter? = null
    /**
     * Backing list handed to DeviceAdapter when it is built. It starts empty and is filled only
     * through setNewData and addData.
     */
    private var mList: ArrayList<Map<String, String>>? = null
    //设备列表
    private var devicesViewModel: DevicesViewModel? = null
    //客户切换
    private var vehicleListModel: VehicleListModel? = null
    private var dialog: VehicleAreaDialog? = null

      /**
       * Set by the ARouter injector from the "isSelect" argument. When true, tapping an item
       * returns it to the calling activity instead of jumping to the map.
       */
      @JvmField
      var isSelect: Boolean? = false

    /**
     * True while the fragment is not hidden. Pull gestures only show the loading dialog when it is
     * true.
     */
    var isShowUser: Boolean = false

    //筛选参数
    private var onlineParam: Array<String?> = arrayOf("-1", "120", "10", "30")
    private var leaveDaysParam: Array<String?> = arrayOf("-1", "1", "7", "8")
    /**
     * Account whose devices are listed. It starts as the logged-in user and is replaced by the
     * store chosen in the dialog. Both request builders apply !! to it.
     */
    private var currentAccountId: String? = ""
    //在线离线
    private var online: String? = onlineParam.get(0)
    //天数
    private var leaveDays: String? = leaveDaysParam.get(0)
    var pageSize = 20
    /**
     * pageNum is 1-based. onRefresh resets it to 1 and onLoadMore increments it, while pageSize
     * also decides whether load-more stays enabled.
     */
    var pageNum = 1
    //输入框搜索
    private var content: String? = ""
    override fun getLayoutId(): Int {
        return R.layout.fragment_list
    }

    override fun initData() {
        currentAccountId = getCurrentUserId()
        mData = Data()
        dataBinding = getDatabinding() as FragmentListBinding
        dataBinding!!.setFragment(this)
        dataBinding!!.mData = mData
        mList = ArrayList()
        devicesViewModel = ViewModelProviders.of(this).get(DevicesViewModel::class.java)
        vehicleListModel = VehicleListModel(mContext)
        val accountType = SharedPreferenceHelper.getString("accountType", "")
        val loginType = SharedPreferenceHelper.getString("loginType", "")
        // The customer switch shows only when the account type is not ACCOUNT_IMEI and the login
        // type is not LOGIN_TYPE_USER.
        mData!!.isShowSwitchCustomer.set(!equals(accountType, "ACCOUNT_IMEI") && !equals(loginType, "LOGIN_TYPE_USER"))
    }

    override fun initUtils() {
    }

    override fun initView() {
        dialog = VehicleAreaDialog(activity, R.style.vehicle_dialog_top)
        //设备列表
        deviceAdapter = DeviceAdapter(mContext!!, R.layout.item_device_info, mList)
        RecyclerViewHelper.initRecyclerViewV(mContext, dataBinding!!.recyclerView, false, deviceAdapter)
        // The first load goes through the refresh listener rather than calling the request methods
        // directly.
        dataBinding!!.smartRefreshLayout.autoRefresh();
        (dataBinding!!.rg.getChildAt(0) as RadioButton).setChecked(true)
        (dataBinding!!.rgDay.getChildAt(0) as RadioButton).setChecked(true)
    }

    override fun initListener() {
        //刷新
        dataBinding?.smartRefreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request. If it fails, onResult steps back, so a
                // failed page 3 leaves pageNum at 2 and the next load-more asks for 3 again.
                pageNum++
                netForDeviceListCount()
                netForDeviceList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                netForDeviceListCount()
                netForDeviceList()
            }
        })

        //item跳转事件
        deviceAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                if (deviceAdapter != null) {
                    // Items are maps keyed by numeric strings.
                    val mapData = deviceAdapter!!.getItem(position) as Map<String, String>?
                    if (mapData == null) {
                        return
                    }

                    // Blocks items whose key "21" is "1", the same field removeArrearsDevices
                    // filters on.
                    if (this@ListFragment.equals(mapData["21"], "1")) {
                        ToastUtils.showShort("设备欠费，不可查看设备")
                        return
                    }
                    if (this@ListFragment.equals(mapData["4"], "20")) {
                        ToastUtils.showShort("设备未启用，不可查看设备")
                        return
                    }

                    // Selection mode: the result is set before finishing so the caller receives
                    // the imei and name.
                    if (isSelect == true) {
                        val intent = Intent()
                        intent.putExtra("imei", mapData["1"])
                        intent.putExtra("name", mapData["2"])
                        (mContext as Activity).setResult(Activity.RESULT_OK, intent)
                        finish();
                    } else if (mContext is HomeActivity) {
                        (mContext as HomeActivity).setTab(0)
                        (mContext as HomeActivity).setPage(0)
                        // The event carries the whole item map.
                        EventBusUtil.sendEvent(Event(EventCode.CODE_JUMP_MAP, mapData))
                    }
                }
            }
        })
        //客户切换，切换客户列表
        dialog!!.setOnConfirmStoreListener(object : VehicleAreaDialog.ConfirmStoreListener {
            override fun confirmSubSotre(id: Int, store: String) {
                // The new id feeds both request builders. autoRefresh reloads from page 1, and the
                // event announces the switch to other subscribers.
                currentAccountId = id.toString()
                dataBinding?.smartRefreshLayout?.autoRefresh()
                EventBusUtil.sendEvent(Event(EventCode.CODE_SWITCH_REFRESH_DEVICE, currentAccountId))

            }
        })
        //输入框软键盘搜索
        dataBinding?.search?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(mContext as Activity)
                    // Content is stored before autoRefresh so the refresh requests include it.
                    content = dataBinding?.search?.text?.toString()
                    if (dataBinding != null)
                        dataBinding!!.smartRefreshLayout.autoRefresh()
                    return true
                }
                return false
            }
        })

        //输入内容变化监听
        dataBinding?.search?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                content = dataBinding?.search?.text?.toString()
                // Every edit resets to page 1 and requests directly, without the refresh
                // animation. Because pageNum is 1, the success handler replaces the list rather
                // than appending.
                pageNum = 1
                netForDeviceListCount()
                netForDeviceList()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

    }

    override fun onResume() {
        super.onResume()
        Log.e("TAG", "onResume: ")

    }

    //判断当前是否展示
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isShowUser = !hidden
    }

    override fun initViewModel() {
        super.initViewModel()
        //设备列表
        devicesViewModel?.deviceListLiveData?.observe(this, object : MyBaseResultObserver<BaseProcessData<List<Map<String, String>>>>() {
            override fun success(t: BaseProcessData<List<Map<String, String>>>, msg: String): Boolean {
                super.success(t, msg)
                if (dataBinding != null && dataBinding!!.smartRefreshLayout != null) {
                    // Load-more stays enabled only when a full page arrives. For example, 20 items
                    // keep it on and 13 turn it off. The size is taken before removeArrearsDevices
                    // shrinks the list.
                    dataBinding!!.smartRefreshLayout.setEnableLoadMore(t.data?.size!! >= pageSize)
                }
                // Items are removed in place before the list reaches the adapter, so fewer than
                // pageSize rows may be shown.
                removeArrearsDevices(t.data as ArrayList<Map<String, String>>?)
                // Page 1 replaces the adapter data and later pages append to it.
                if (pageNum == 1) {
                    deviceAdapter?.setNewData(t.data!!)
                } else {
                    deviceAdapter?.addData(t.data!!)
                }
                return true
            }

            override fun faild(t: BaseProcessData<List<Map<String, String>>>, msg: String): Boolean {
                ToastUtils.showShort(msg)
                return super.faild(t, msg)
            }

            override fun onResult(isSuccess: Boolean, t: BaseProcessData<List<Map<String, String>>>, msg: String) {
                super.onResult(isSuccess, t, msg)
                // Only a failed later page is rolled back; page 1 stays at 1.
                if (!isSuccess && pageNum > 1) {
                    pageNum--
                }
                finishRefreshAndLoadMore(dataBinding?.smartRefreshLayout, false)
                deviceAdapter?.isUseEmpty(true)

                // Installed again on every result. It shows the dialog when a pull starts while
                // visible, and hides it when a refresh or load finishes or a pull is cancelled.
                dataBinding?.smartRefreshLayout?.setOnMultiListener(object : OnMultiListenerfinish() {
                    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
                        super.onStateChanged(refreshLayout, oldState, newState)

                        if (oldState == RefreshState.RefreshFinish && newState == RefreshState.None || oldState == RefreshState.LoadFinish && newState == RefreshState.None) {
                            hideDialog()
                        }

                        if (newState === RefreshState.PullDownCanceled) {
                            hideDialog()
                        }
                        if (oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh || oldState == RefreshState.None && newState == RefreshState.PullUpToLoad) {
                            if (isShowUser) {
                                showDialog()
                            }
                        }
                    }
                })
            }
        })

        //设备列表数量
        devicesViewModel?.deviceListCountLiveData?.observe(this, object : MyBaseResultObserver<BaseProcessData<DeviceCount>>() {
            override fun onResult(isSuccess: Boolean, t: BaseProcessData<DeviceCount>, msg: String) {
                super.onResult(isSuccess, t, msg)
                val deviceCount = t.data
                if (deviceCount != null) {
                    // Labels combine a status word with its count. Null data resets all four
                    // labels to zero.
                    mData?.subTitle?.set(arrayOf("全部" + deviceCount.total,
                            "在线" + deviceCount.onlineTotal,
                            "离线" + deviceCount.offlineTotal,
                            "欠费" + deviceCount.expiredTotal))
                } else {
                    mData?.subTitle?.set(arrayOf("全部0",
                            "在线0",
                            "离线0",
                            "欠费0"))
                }
            }
        })
    }

    /**
     * 删除欠费设备
     */
    fun removeArrearsDevices(data: ArrayList<Map<String, String>>?) {
        // Removal runs only when the online filter is at index 1 or 2 of onlineParam. Indexes 0
        // and 3 keep every item.
        if (online == onlineParam[0] || online == onlineParam[3]) {
            return
        }
        if (data == null) return
        // Walking backwards keeps removeAt from shifting indexes not yet visited.
        for (i in data.size - 1 downTo 0) {
            val map = data.get(i)
            // key 21 为服务是否过期
            if (TextUtils.equals(map["21"], "1")) {
                data.removeAt(i)
            }
        }
    }


    /**
     * 切换在线状态和离线天数筛选
     */
    fun clickSwitch(type: Int,day:Int) {
        // type and day index onlineParam and leaveDaysParam, so a value outside 0..3 throws
        // ArrayIndexOutOfBoundsException. closeHeaderOrFooter ends any running refresh or load
        // before the new one starts.
        online = onlineParam[type]
        leaveDays= leaveDaysParam[day]
        dataBinding?.smartRefreshLayout?.closeHeaderOrFooter()
        dataBinding?.smartRefreshLayout?.autoRefresh()
    }

    fun clickFilter() {
        // Stores are fetched for the logged-in user, not currentAccountId. The dialog opens only
        // after the result arrives.
        vehicleListModel?.getStoresData(getCurrentUserId(), object : OnHttpResultListener<AccountStoresBean> {
            override fun onResult(t: AccountStoresBean) {
                dialog?.setListView(t)
                dialog?.show()
            }

        })

    }

    /**
     * Page request. content is added only when non-empty, and online and leaveDays apply the
     * current filters.
     */
    private fun netForDeviceList() {
        val map = HashMap<String, String>()
        map.put("mapType", "1")
        map.put("lang", getLanguage())
        map.put("pageSize", pageSize.toString())
        map.put("accountId", currentAccountId!!)
        map.put("currentPage", pageNum.toString())
        map.put("online", online!!)
        map.put("leaveDays", leaveDays!!)
        if (!isEmpty(content)) map.put("content", content!!)
        devicesViewModel?.queryDeviceList(map, "")
    }

    /**
     * Count request. It sends no online, leaveDays or page parameters, so the counts cover every
     * status for the account and search text.
     */
    private fun netForDeviceListCount() {
        val map = java.util.HashMap<String, String>()
        map.put("mapType", "1")
        map.put("lang", getLanguage())
        if (!isEmpty(content)) map.put("content", content!!)
        map.put("accountId", currentAccountId!!)
        devicesViewModel?.queryDeviceListCount(map, "")
    }

    /**
     * Bound to the layout as mData. Setting its ObservableFields updates the subtitle labels and
     * the customer-switch visibility.
     */
    inner class Data {
        val subTitle = ObservableField<Array<String?>>(arrayOf("全部0",
                "在线0",
                "离线0",
                "欠费0"))
        val isShowSwitchCustomer = ObservableField<Boolean>(false)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): ListFragment {
            val fragment = ListFragment()
            val args = Bundle()

            fragment.setArguments(args)
            return fragment
        }
    }


}
