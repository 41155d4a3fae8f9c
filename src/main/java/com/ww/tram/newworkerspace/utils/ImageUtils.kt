/*
 * Loads images into ImageViews with Glide through an application Context stored by init. Each
 * loader first normalises the path with checkUrl. It then builds a Glide request with an optional
 * placeholder, error image and bitmap transformation.
 */
package com.ww.tram.newworkerspace.utils

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.ww.tram.newworkerspace.utils.glidetransform.CircleCornerForm

class ImageUtils {

    companion object {

        /**
         * Calling any loader before init throws UninitializedPropertyAccessException. Because the
         * context is the application's, requests are tied to the app's lifetime rather than to the
         * hosting screen.
         */
        private lateinit var applicationContext: Context

        fun init(context: Context){
            applicationContext = context
        }


        /**
         * 加载网络图片
         */
        fun loadImage(
            imageView: ImageView,
            path: String?
        ) {
            val url = checkUrl(path)
            Glide.with(applicationContext)
                .load(url).into(imageView)
        }


        /**
         * 加载网络图片,包含error图片
         */
        fun loadImage(
            imageView: ImageView,
            path: String?,
            icon: Int
        ) {
            val url = checkUrl(path)
            val load = Glide.with(applicationContext).load(url)
            // Using the view's current drawable as the placeholder, with dontAnimate, keeps the
            // old image visible until the new one replaces it without a fade.
            load.placeholder(imageView.drawable)
                .dontAnimate()
            load.error(icon)
                .into(imageView)
        }


        /**
         * 加载圆角图片
         */
        fun loadImageRound(
            imageView: ImageView,
            imagePath: String?,
            placeholder: Int,
            error: Int
        ) {
            val url = checkUrl(imagePath)
            Glide.with(applicationContext).load(url).transform(CircleCornerForm())
                .placeholder(placeholder).error(error).into(imageView)
        }


        /**
         * 圆角图
         */
        fun loadImageRound(
            imageView: ImageView,
            imagePath: String?,
            placeholder: Int,
            error: Int,
            transform: BitmapTransformation
        ) {
            val url = checkUrl(imagePath)
            val signature = Glide.with(applicationContext).load(url).transform(transform)
            // A value of -1 keeps the current drawable as the placeholder; any other value is
            // treated as a drawable resource id.
            if (placeholder == -1) {
                signature.placeholder(imageView.drawable).dontAnimate()
            } else {
                signature.placeholder(placeholder)
            }
            signature.error(error).into(imageView)
        }


        // 统一路径分隔符，相对路径补全为服务器地址
        private fun checkUrl(imagePath: String?): String {
            // Trace: null or "" becomes "emptyImage", which then gets the prefix. A backslash
            // between dir and a.jpg becomes dir/a.jpg. A value already containing "://" passes
            // through unchanged.
            var path = imagePath
            if (TextUtils.isEmpty(path)) {
                path = "emptyImage"
            }
            if (!TextUtils.isEmpty(path)) {
                path = path?.replace("\\\\".toRegex(), "/")
            }
            if (!path!!.contains("://")) {
                path = "https://www.service.example/ebike2c/file/service/$path"
            }
            Log.e("TAG", "checkUrl: $path")
            return path
        }
    }
}
