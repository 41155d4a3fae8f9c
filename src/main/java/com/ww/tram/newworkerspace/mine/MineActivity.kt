/*
 * Shows the user's own page: a transparent in-layout toolbar with a settings icon, the cached
 * account name, and buttons that route to the bind-device, feedback and about screens. initData
 * reads the stored login type into the bound Data, and clickBtn maps the integer code from the
 * layout to a route.
 */
package com.ww.tram.newworkerspace.mine

import androidx.databinding.ObservableField
import android.view.View

import com.wanway.utils.common.Acache
import com.ww.tram.R
import com.ww.tram.databinding.ActivityMineBinding
import com.ww.tram.newworkerspace.BaseActivity
import com.ww.tram.newworkerspace.utils.ArouterUtils
import com.ww.tram.newworkerspace.utils.SharedPreferenceHelper
import com.ww.tram.newworkerspace.widget.toolbar.ToolbarUtils

class MineActivity : BaseActivity() {
    private var mData: Data? = null
    private var dataBinding: ActivityMineBinding? = null
    override fun initData() {
        mData = Data()
        dataBinding = getDatabinding() as ActivityMineBinding?
        dataBinding?.activity = this
        dataBinding?.mData = mData
        // A missing loginType counts as a user login, so isPhoneLogin defaults to true.
        val loginType = SharedPreferenceHelper.getString("loginType", "LOGIN_TYPE_USER")
        mData?.isPhoneLogin?.set(loginType == "LOGIN_TYPE_USER")
    }

    override fun initView() {
        // The base toolbar is hidden. The title bar is applied to mineToolbar in the layout
        // instead, with a transparent background and status bar.
        baseToolbar?.visibility = View.GONE
        val build = ToolbarUtils.getBuild("")
                .setStatusBarColor(R.color.bg_transparent)
                .setToolbarBg(R.color.bg_transparent)
                .setStatusBarColorChange(true)
                .setFitsSystemWindows(false)
                .build()
        setTitleBarStyle(build, dataBinding?.mineToolbar)
                ?.addRightImageView(R.mipmap.icon_setting, "setting")
                ?.addRightViewClick("setting", View.OnClickListener {
                    ArouterUtils.instance!!.navigation(
                            mContext,
                            "/app/Activity_SettingActivity",
                            null
                    )
                })

        val userName = Acache.get().getString("accountName")
        // When no account name is cached, the layout's default text stays.
        if (!isEmpty(userName)) {
            dataBinding?.name?.setText(userName)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_mine

    override fun initListener() {

    }

    override fun initUtils() {

    }

    /**
     * 1 扫二维码绑定 3 帮助反馈 4 关于
     * @param viewType
     */
    fun clickBtn(viewType: Int) {
        // Any code other than 1, 3 or 4 is ignored.
        when (viewType) {
            1 -> jumpToScan()
            3 -> ArouterUtils.instance!!.navigation(mContext, "/app/Activity_FeedbackActivity", null)
            4 -> ArouterUtils.instance!!.navigation(mContext, "/app/Activity_AboutActivity", null)
        }
    }

    private fun jumpToScan() {
        ArouterUtils.instance!!.navigation(mContext, "/app/Activity_BindDevicesActivity", null)
    }


    inner class Data {
        val isPhoneLogin = ObservableField<Boolean>(false)
    }
}
