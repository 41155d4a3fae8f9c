/*
 * Splash screen shown at launch. If the user has already accepted the agreement, it counts down
 * three seconds on a skip label and then routes onward. Otherwise it shows a modal agreement
 * dialog with tappable links to the two agreement pages. Routing goes to the home screen when the
 * saved isLogin flag is set and to login otherwise, and the splash finishes itself either way. The
 * countdown subscription is kept so that a skip tap or onDestroy can cancel it before it triggers
 * another jump.
 */
package com.ww.tram.newworkerspace

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.blankj.utilcode.util.AppUtils
import com.ww.tram.R
import com.ww.tram.databinding.ActivityMainTramBinding
import com.ww.tram.newworkerspace.dialog.NoticeDialog
import com.ww.tram.newworkerspace.utils.ArouterUtils
import com.ww.tram.newworkerspace.utils.SharedPreferenceHelper
import com.ww.tram.utils.PushHelper

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity() {


    private var dataBinding: ActivityMainTramBinding? = null
    /**
     * Null until initView starts the countdown; disposed on skip and in onDestroy.
     */
    var countdownDisposable: Disposable? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_main_tram
    }

    override fun initUtils() {

    }

    override fun initListener() {
    }

    override fun initData() {
        dataBinding = getDatabinding() as ActivityMainTramBinding
        dataBinding!!.activity = this
    }


    override fun initView() {
        baseToolbar!!.visibility = View.GONE
        setFitsSystemWindows(false)
        // 状态栏黑色
        setStatusBar(R.color.status_bar_black, false, false)
        if (SharedPreferenceHelper.getBoolean("Agreement", false)) {
            // Disposing any earlier countdown first keeps a repeated initView from running two
            // timers that would each call jump.
            countdownDisposable?.dispose()
            // Emits 0, 1 and 2 one second apart, starting at once, and completes after the last
            // item, about two seconds in.
            countdownDisposable = Flowable.intervalRange(0L, 3, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        // 3 - it turns the emitted index into seconds left, e.g. index 0 shows 3
                        // and index 2 shows 1.
                        dataBinding!!.jump.text = String.format("跳过%s", (3 - it))
                    }
                    .doOnComplete {
                        jump()
                    }
                    .subscribe()
        } else {
            //弹出用户协议,确认或取消
            userAgreed()
        }

    }

    /**
     * Neither the back key nor an outside touch closes the dialog, so the user must choose: cancel
     * finishes the activity, and sure records consent and moves on.
     */
    private fun userAgreed() {
        val userAgreedDialog = NoticeDialog.Builder(mContext)
                .setLayoutId(R.layout.user_agreed)
                .setCanceledOnTouchOutside(false) // 设置触摸弹框外部是否消失
                .setCanCancel(false) // 设置返回键是否可以关闭
                .setText(R.id.title, "欢迎使用" + AppUtils.getAppName() + "!!")
                .setOnclickListener(R.id.cancel, View.OnClickListener { finish() })
                .setOnclickListener(R.id.sure, View.OnClickListener {
                    // With Agreement stored as true, the next launch takes the countdown path and
                    // MineApplication starts push at startup.
                    SharedPreferenceHelper.put("Agreement", true)
                    jump()
                    // On the first launch, push is started only here, after consent; on later
                    // launches MineApplication.initPushSDK starts it.
                    PushHelper.getInstance().init(applicationContext)
                })
                .create()
        userAgreedDialog.setText(R.id.content, setStyle())
        userAgreedDialog.show()
    }

    /**
     * Fills the two agreement titles into the template. Each title then gets a click span that
     * opens its page through the WebView route, plus a colour span.
     */
    fun setStyle(): SpannableString {
        var str = "您使用时，需要连接数据网络或WLAN网络，产生的流量费用请咨询当地运营商。为了您的隐私保护和个人信息保护，在您使用" + AppUtils.getAppName() + "App前，请认真阅读%s和%s全部条款，您同意并接受全部条款后再使用。"
        str = String.format(str, "《用户协议》", "《隐私协议》")
        val spannableString = SpannableString(str)

        val userAgreementSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val bundle = Bundle()
                bundle.putString("title", "《用户协议》")
                bundle.putString("url", "file:///android_asset/user_agreement.html")
                ArouterUtils.instance.navigation(mContext!!,
                        "/app/Activity_WebViewActivity", bundle)
            }

            // Keeps the link behaviour but removes the underline that ClickableSpan draws by
            // default.
            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
            }
        }

        // The range is found by text search, and indexOf returns the first match, so each title
        // must appear only once in the built text.
        spannableString.setSpan(userAgreementSpan,
                spannableString.indexOf("《用户协议》", 0, false),
                spannableString.indexOf("《用户协议》", 0, false) + "《用户协议》".length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                val bundle = Bundle()
                bundle.putString("title", "《隐私协议》")
                bundle.putString("url", "https://www.vendor.example/privacy/隐私协议.html")
                ArouterUtils.instance.navigation(mContext!!,
                        "/app/Activity_WebViewActivity", bundle)
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
            }
        },
                spannableString.indexOf("《隐私协议》", 0, false),
                spannableString.indexOf("《隐私协议》", 0, false) + "《隐私协议》".length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // Colour is applied as its own span over the same ranges the click spans use.
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FF0155FF")),
                spannableString.indexOf("《用户协议》", 0, false), spannableString.indexOf("《用户协议》", 0, false) + "《用户协议》".length, 0)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FF0155FF")),
                spannableString.indexOf("《隐私协议》", 0, false), spannableString.indexOf("《隐私协议》", 0, false) + "《隐私协议》".length, 0)
        return spannableString
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a running countdown from calling jump after the activity is destroyed.
        countdownDisposable?.dispose()
    }

    fun clickJump() {
        // Cancelling first keeps the pending onComplete from navigating a second time.
        countdownDisposable?.dispose()
        jump()
    }

    private fun jump() {
        if (SharedPreferenceHelper.getBoolean("isLogin", false)) {
            ArouterUtils.instance.navigation(mContext!!,
                    "/app/Activity_HomeActivity", null)
        } else {
            ArouterUtils.instance.navigation(mContext!!,
                    "/app/Activity_LoginActivity", null)
        }
        // Finishing removes the splash, so going back from the next screen does not return here.
        finish()
    }

}
