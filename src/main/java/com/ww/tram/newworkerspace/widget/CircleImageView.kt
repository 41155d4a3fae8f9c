package com.ww.tram.newworkerspace.widget

import android.content.Context
import android.util.AttributeSet

/**
 * 圆形头像
 */
class CircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    de.hdodenhof.circleimageview.CircleImageView(context, attrs, defStyle)
