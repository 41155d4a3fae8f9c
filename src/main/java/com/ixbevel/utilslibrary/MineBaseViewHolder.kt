package com.ixbevel.utilslibrary

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 适配器统一使用的 ViewHolder（由 BaseQuickAdapter 通过 (View) 构造方法创建）
 */
open class MineBaseViewHolder(view: View) : BaseViewHolder(view)
