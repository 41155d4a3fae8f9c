/*
 * Callbacks for an image decode: success gives the ZXing Result and bitmap; failure gives nothing.
 */
package com.ww.tram.newworkerspace.common;

import android.graphics.Bitmap;

import com.google.zxing.Result;

/**
 * 解析二维码接口
 *
 */

public interface ImageAnalyzeLinstener {

    void onImageAnalyzeSuccess(Result result, Bitmap bitmap);

    void onImageAnalyzeFailed();
}
