/*
 * Encodes a Bitmap as PNG bytes for sharing.
 */
package com.ww.tram.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 分享用的图片转换
 */
public class Util {
    /**
     * 图片转为 PNG 字节，needRecycle 为 true 时回收原图
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value is ignored. Compressing comes before recycle
        // because a recycled bitmap can no longer be read.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
