/*
 * Crops a Glide-loaded bitmap to a circle whose diameter is the smaller requested side. The image
 * is scaled to cover that square and centred, then drawn through a circular mask onto a pooled
 * bitmap. Any temporary alpha-capable copy goes back to the pool. The disk cache key is only the
 * class name, so every instance shares it.
 */
package com.ww.tram.newworkerspace.utils.glidetransform;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 文件描述：圆形图片
 */
public class CircleCornerForm extends BitmapTransformation {
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(outWidth, outHeight);

        float r = size / 2f;

        int width = toTransform.getWidth();
        int height = toTransform.getHeight();

        //输出图像的宽高均为size
        float scale = Math.max(size / (float) width, size / (float) height);
        // Taking the larger ratio makes the scaled image cover the whole square; for a 200x100
        // source and a 100x100 target the scale is max(0.5, 1) = 1.
        float scaledWidth = scale * width;
        float scaledHeight = scale * height;
        // Negative offsets centre the overflow: in that example left is (100-200)/2 = -50, giving
        // the rect -50,0 to 150,100.
        float left = (size - scaledWidth) / 2;
        float top = (size - scaledHeight) / 2;

        RectF targetRect = new RectF(left, top, left + scaledWidth,
                top + scaledHeight);

        //不能在原图上做修改，因为原图是GLide的缓存，多次调用会出现问题
        Bitmap toReuse = getAlphaSafeBitmap(pool, toTransform);
        Bitmap bitmap = pool.get(size, size, getAlphaSafeConfig(toTransform));
        // Alpha is set so the area outside the circle can stay transparent.
        bitmap.setHasAlpha(true);

        Paint avatarPaint = new Paint();
        //抗锯齿
        avatarPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint outlinePaint = new Paint();
        //只保留圆形区域内的图片像素
        outlinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        Canvas canvas = new Canvas(bitmap);
        // The circle must be drawn first, because SRC_IN then keeps source pixels only where this
        // opaque circle already lies.
        canvas.drawCircle(r, r, r, avatarPaint);

        canvas.drawBitmap(toReuse, null, targetRect, outlinePaint);
        //清理画布
        canvas.setBitmap(null);

        // Only a converted copy is returned to the pool; the input bitmap is left to Glide.
        if (!toReuse.equals(toTransform)) {
            pool.put(toReuse);
        }

        return bitmap;
    }

    private static Bitmap getAlphaSafeBitmap(BitmapPool pool,
                                             Bitmap maybeAlphaSafe) {
        Bitmap.Config safeConfig = getAlphaSafeConfig(maybeAlphaSafe);
        if (safeConfig.equals(maybeAlphaSafe.getConfig())) {
            return maybeAlphaSafe;
        }

        Bitmap argbBitmap =
                pool.get(maybeAlphaSafe.getWidth(), maybeAlphaSafe.getHeight(), safeConfig);
        new Canvas(argbBitmap).drawBitmap(maybeAlphaSafe, 0 /*left*/, 0 /*top*/, null /*paint*/);

        return argbBitmap;
    }

    /**
     * RGBA_F16 exists only from API 26 (O), so it is kept only there; every other config becomes
     * ARGB_8888.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private static Bitmap.Config getAlphaSafeConfig(Bitmap inBitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && Bitmap.Config.RGBA_F16.equals(inBitmap.getConfig())) { // NOPMD
            return Bitmap.Config.RGBA_F16;
        }

        return Bitmap.Config.ARGB_8888;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getClass().getName().getBytes(CHARSET));
    }
}
