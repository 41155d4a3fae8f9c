/*
 * Collects a contact, a contact name and feedback text through data-bound fields, checks them, and
 * submits them through MineViewModel. initData wires the binding and view model, initViewModel
 * subscribes to feedbackLiveData, and clickSubmit validates and sends the request. The reply comes
 * back through the observer, which shows a toast, hides the progress dialog and closes the screen
 * on success.
 */
package com.ww.tram.newworkerspace.mine

import androidx.lifecycle.ViewModelProviders
import androidx.databinding.ObservableField

import com.blankj.utilcode.util.ToastUtils
import com.ww.baselibrary.base.bean.BaseProcessData
import com.ww.tram.R
import com.ww.tram.databinding.ActivityFeedbackTramBinding
import com.ww.tram.newworkerspace.BaseActivity
import com.ww.tram.newworkerspace.main.viewmodel.MineViewModel
import com.ww.tram.newworkerspace.network.MyBaseResultObserver
import com.ww.tram.newworkerspace.widget.toolbar.ToolbarUtils

class FeedbackActivity : BaseActivity() {
    private var mData: Data? = null
    private var dataBinding: ActivityFeedbackTramBinding? = null
    private var mineViewModel: MineViewModel? = null
    override fun initData() {
        mData = Data()
        dataBinding = getDatabinding() as ActivityFeedbackTramBinding?
        dataBinding?.activity = this
        dataBinding?.mData = mData
        // The view model is scoped to this activity. The observer registered in initViewModel
        // relies on this assignment; if mineViewModel is still null, the safe call skips
        // registration and no reply is handled.
        mineViewModel = ViewModelProviders.of(this).get(MineViewModel::class.java)
    }

    override fun initView(){
        setTitleBarStyle(ToolbarUtils.getTramDefaultToolbar("帮助反馈"))
    }

    override fun initViewModel() {
        super.initViewModel()
        // On success the observer shows a toast and closes the screen. On failure it shows the
        // server message and leaves the form open.
        mineViewModel?.feedbackLiveData?.observe(this, object : MyBaseResultObserver<BaseProcessData<String>>() {
            override fun success(t: BaseProcessData<String>, msg: String): Boolean {
                super.success(t, msg)
                ToastUtils.showShort("反馈成功")
                finish()
                return true
            }

            override fun faild(t: BaseProcessData<String>, msg: String): Boolean {
                ToastUtils.showShort(msg)
                return super.faild(t, msg)
            }

            override fun onResult(isSuccess: Boolean, t: BaseProcessData<String>, msg: String) {
                super.onResult(isSuccess, t, msg)
                // Dismisses the dialog that netForFeedBack opened, whatever isSuccess is.
                hideDialog()
            }
        })
    }

    fun clickSubmit() {
        netForFeedBack()
    }

    private fun netForFeedBack() {
        // Only the first empty field is reported, in the order contact, then name, then content.
        // For example, with all three blank the user sees only the contact prompt.
        if (isEmpty(mData?.contact?.get())) {
            ToastUtils.showShort("邮箱/联系电话")
            return
        }
        if (isEmpty(mData?.contactUser?.get())) {
            ToastUtils.showShort("联系人称呼")
            return
        }
        if (isEmpty(mData?.content?.get())) {
            ToastUtils.showShort("请输入建议和反馈")
            return
        }
        showDialog()

        val map = HashMap<String, String>()
        // The server field names differ from the local ones: content is sent as feedback,
        // contactUser as contacter and contact as contactNumber.
        map["feedback"] = mData?.content?.get()!!
        map["contacter"] = mData?.contactUser?.get()!!
        map["contactNumber"] = mData?.contact?.get()!!
        mineViewModel?.feedback(map, "")
    }

    override fun getLayoutId(): Int = R.layout.activity_feedback_tram

    override fun initListener() {

    }

    override fun initUtils() {

    }

    /**
     * Form state that the layout binds to. Each field starts as an empty string, not null.
     */
    inner class Data {
        val contact = ObservableField<String>("")
        val contactUser = ObservableField<String>("")
        val content = ObservableField<String>("")

    }
}
