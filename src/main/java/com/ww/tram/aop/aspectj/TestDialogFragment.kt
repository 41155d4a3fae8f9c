/*
 * Shows a full-screen, non-cancelable dialog fragment that asks for runtime permissions and
 * reports the outcome through a PermissionCallback. An init overload stores the permissions, the
 * optional tip bean and the callback. It then either reports granted at once or shows the dialog
 * through the stored FragmentManager. Once shown, onCreate registers a multiple-permission
 * launcher and immediately requests whatever is still missing. The launcher result picks ganted,
 * denied or cancel, then dismisses the dialog.
 */
package com.ww.tram.aop.aspectj

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ww.tram.R
import com.ww.tram.aop.permission.bean.PermissionRemindBean
import com.ww.tram.aop.permission.callback.PermissionCallback
import com.ww.tram.aop.permission.utils.JPermissionHelper

class TestDialogFragment : DialogFragment {
    /**
     * Copied from the fragment's context in onCreate; onCreateView and requestPermissions rely on
     * it being set by then.
     */
    private var mContext: Context? = null
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>
    val permissions = ArrayList<String>()
    private var iPermission: PermissionCallback? = null
    private var bean: PermissionRemindBean? = null
    /**
     * Only init uses it; when it is null, init neither shows the dialog nor calls the callback.
     */
    private var manager: FragmentManager? = null

    /** Used by the fragment manager to re-create the dialog; with no permissions it closes itself. */
    constructor() : super()

    constructor(context: Context) : super() {
        if (context is AppCompatActivity) {
            manager = context.supportFragmentManager
        } else {
            // A context that is neither an AppCompatActivity nor castable to Fragment makes the
            // cast throw; the exception is printed and manager stays null.
            try {
                manager = (context as Fragment).childFragmentManager
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    constructor(activity: AppCompatActivity) : super() {
        manager = activity.supportFragmentManager
    }

    constructor(fragment: Fragment) : super() {
        manager = fragment.childFragmentManager
    }

    constructor(manager: FragmentManager) : super() {
        this.manager = manager
    }

    fun init(
        permissions: List<String>,
        bean: PermissionRemindBean? = null,
        iPermission: PermissionCallback? = null,
        tag: String = "tag",
    ) {
        this.bean = bean
        this.iPermission = iPermission
        // Clears before adding so a reused instance does not keep permissions from an earlier
        // call.
        this.permissions.clear()
        this.permissions.addAll(permissions)
        manager?.let {
            showFragment(it, tag)
        }
    }

    fun init(permissions: List<String>) {
        init(permissions, null, null,  "tag")
    }

    fun init(permissions: List<String>, bean: PermissionRemindBean?) {
        init(permissions, bean, null, "tag")
    }

    fun init(
        permissions: List<String>,
        bean: PermissionRemindBean?,
        iPermission: PermissionCallback?,
    ) {
        init(permissions, bean, iPermission, "tag")
    }

    /**
     * 已全部授权时直接回调，否则显示弹窗
     * @param manager fragment管理器
     * @param tag tag
     * */
    private fun showFragment(manager: FragmentManager, tag: String) {
        // When every permission is already held the dialog is never shown, so the request path in
        // onCreate does not run.
        if (JPermissionHelper.hasSelfPermissions(context, *permissions.toTypedArray())) {
            iPermission?.ganted()
        } else {
            show(manager, tag)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView =
            LayoutInflater.from(mContext).inflate(R.layout.j_activity_permission, container, false)
        val dialog = dialog
        if (dialog != null) {
            // Makes the window transparent, title-less, non-focusable and full-screen from the
            // top; any failure here is ignored and the dialog keeps its defaults.
            dialog.window?.apply {
                try {
                    this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    this.requestFeature(Window.FEATURE_NO_TITLE)
                    this.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                    this.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT)
                    this.attributes.gravity = Gravity.TOP
                } catch (e: Exception) {
                }
            }
        }
        // After 200 ms the tip block is filled from the bean only when its title is non-empty; a
        // null bean or an empty title hides it instead.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                bean?.takeIf { !it.title.isNullOrEmpty() }?.let {
                    rootView.findViewById<TextView>(R.id.title).text = it.title
                    rootView.findViewById<TextView>(R.id.content).text = it.content

                    rootView.findViewById<View>(R.id.layout_tip).visibility = View.VISIBLE
                } ?: kotlin.run {
                    rootView.findViewById<View>(R.id.layout_tip).visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 200)
        rootView.isFocusableInTouchMode = true
        rootView.requestFocus()
        // Because isCancelable is false, back would otherwise do nothing; releasing back
        // dismisses, while the press and all other keys pass through unconsumed.
        dialog?.setOnKeyListener { _, keyCode, event ->
            when {
                keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP -> {
                    finish()
                    return@setOnKeyListener true
                }
                else -> return@setOnKeyListener false
            }
        }

        return rootView
    }

    /**
     * 添加权限回调
     */
    fun addPermissionCallBack(iPermission: PermissionCallback?) {
        this.iPermission = iPermission
    }

    override fun onResume() {
        super.onResume()
        // Reapplies full-screen size and top gravity on each resume and writes the attributes back
        // so the window picks them up.
        dialog?.window?.apply {
            attributes?.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
                width = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.TOP
                attributes = this
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = context
        isCancelable = false
        // Registered in onCreate because the Activity Result API needs registration before the
        // fragment is started; requestPermissions below needs this launcher already assigned.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
                val selfList = ArrayList<String>()
                val deniedList = ArrayList<String>()
                var isAllGranted = true
                map.entries.forEach { perission ->
                    val key = perission.key
                    val granted = perission.value
                    Log.e("TAG", "onCreate: $key    $granted")
                    selfList.add(key)
                    // Example: a result of CAMERA=true and RECORD_AUDIO=false puts RECORD_AUDIO in
                    // deniedList and clears isAllGranted.
                    if (granted == false) {
                        deniedList.add(key)
                        isAllGranted = false
                    }
                }
                if (isAllGranted) {
                    iPermission?.ganted()
                } else {
                    // The rationale check runs over every key in the result, granted ones
                    // included; when it returns false, the denied list goes to denied with request
                    // code 0, otherwise cancel is called.
                    if (!JPermissionHelper.shouldShowRequestPermissionRationale(activity,
                            *selfList.toTypedArray())
                    ) {
                        iPermission?.denied(0, deniedList)
                    } else {
                        iPermission?.cancel()
                    }
                }
                // Every result path dismisses the dialog after the callback.
                finish()
            }
        requestPermissions()
        dialog?.window?.attributes?.apply {
            windowAnimations = 0 // 设置windowAnimations属性为0
        }
    }

    private fun requestPermissions() {
        val permissionList = ArrayList<String>()
        // Only permissions not yet granted are requested; mContext!! throws if the context was
        // never set.
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(mContext!!,
                    it) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionList.add(it)
            }
        }
        if (permissionList.isNotEmpty()) {
            requestPermissionLauncher.launch(permissionList.toTypedArray())
        } else {
            // Nothing is missing, so granted is reported without launching a request.
            iPermission?.ganted()
            finish()
        }
    }

    /**
     * Single exit point used by the back key, the launcher result and requestPermissions.
     */
    fun finish() {
        dismiss()
    }
}
