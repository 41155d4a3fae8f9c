/*
 * A dialog whose window size, dim level, animation and content layout are staged on private fields
 * by the nested Builder and applied only when the dialog's onCreate runs. The Builder constructs
 * one dialog up front and each setter writes straight into it. onCreate first adjusts the window
 * attributes, then sets the layout. The caller's addAttribute callback runs last among the
 * attribute changes, so it can override width, height, dim and animation before they are written
 * back to the window.
 */
package com.ixbevel.dialoglibrary

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

/**
 * description： 可通过 addAttribute 回调修改 window 属性的 dialog
 */
class NoticeDialogV2 : Dialog {

    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, style: Int) : super(context, style) {
        defaultStyle = style
    }

    /**
     * Optional hook that receives the window while its attributes are being set; it runs after the
     * defaults, so its changes win.
     */
    private var addAttribute: ((window: Window) -> Unit)? = null

    /**
     * Must be set through setLayoutId before onCreate runs, since onCreate passes it straight to
     * setContentView.
     */
    private var layoutId = -1

    /**
     * -1 means unset and falls back to WRAP_CONTENT; other values are written to the window as
     * given.
     */
    private var defaultDialogWidth = -1

    private var defaultDialogHeight = -1

    private var defaultDialogDimAmount = 0.4f

    private var defaultWindowAnimation = -1

    private var defaultStyle: Int = -1

    private var mContext: Context? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDialogAttribute()
        setContentView(layoutId)
    }

    private fun setDialogAttribute(): NoticeDialogV2 {
        // The window label lets the callback receive the Window rather than the LayoutParams
        // receiver of the inner apply.
        window?.apply window@{
            attributes.apply {
                if (defaultDialogHeight != -1) {
                    height = defaultDialogHeight
                } else {
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
                if (defaultDialogWidth != -1) {
                    width = defaultDialogWidth
                } else {
                    width = WindowManager.LayoutParams.WRAP_CONTENT
                }
                dimAmount = defaultDialogDimAmount
                if (defaultWindowAnimation != -1) {
                    windowAnimations = defaultWindowAnimation
                }
                // Dimming is always turned on; dimAmount from the builder, 0.4 by default, sets
                // how dark it is.
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                addAttribute?.invoke(this@window)
                // Reassigning the attributes pushes the edited LayoutParams back to the window.
                attributes = this
            }
        }
        return this
    }

    fun init() {
    }

    override fun show() {
        super.show()
    }


    class Builder {
        private var dialog: NoticeDialogV2? = null

        constructor(context: Context) {
            dialog = NoticeDialogV2(context, ConstDialogStyle.DEFAULT_STYLE)
        }

        constructor(context: Context, style: Int) {
            // A style of -1 or 0 is treated as no style and uses the single-argument constructor.
            dialog = if (style == -1 || style == 0) {
                NoticeDialogV2(context)
            } else {
                NoticeDialogV2(context, style)
            }
        }

        fun addAttribute(addAttribute: (it: Window) -> Unit): Builder {
            dialog?.apply {
                this.addAttribute = addAttribute
            }
            return this
        }


        fun setWidth(width: Int): Builder {
            dialog?.apply {
                defaultDialogWidth = width
            }
            return this
        }

        fun setHeight(height: Int): Builder {
            dialog?.apply {
                defaultDialogHeight = height
            }
            return this
        }

        /**
         * 设置dialog的透明度 0--1
         */
        fun setDimAmount(dimAmount: Float): Builder {
            dialog?.apply {
                defaultDialogDimAmount = dimAmount
            }
            return this
        }

        fun setWidthHeight(width: Int, height: Int): Builder {
            setWidth(width)
            setHeight(height)
            return this
        }


        fun setLayoutId(layoutId: Int): Builder {
            dialog?.apply {
                this.layoutId = layoutId
            }
            return this
        }

        fun create(): NoticeDialogV2? {
            dialog?.init()
            // Dialog.create exists from API 21; there it runs onCreate now, otherwise onCreate
            // waits until the first show.
            if (Build.VERSION.SDK_INT >= 21) {
                dialog?.create()
            }
            return dialog
        }
    }

}
