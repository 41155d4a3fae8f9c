/*
 * Turns a bitmap into a square with 5-pixel rounded corners, sized to the smaller requested side.
 * A rounded rectangle is drawn as a mask and the image is drawn through it with SRC_IN. The cache
 * key is a fixed string, so every instance shares cached results.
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

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CornerForm extends BitmapTransformation{


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(outWidth, outHeight);

        // The corner radius is in pixels and stays fixed whatever the size.
        float r = 5;
        // The whole image is stretched into this full-square rect with no aspect correction, so a
        // 200x100 image in a 100x100 output is squeezed to half its width.
        RectF targetRect = new RectF(0, 0, size, size);
        //不能在原图上做修改，因为原图是GLide的缓存，多次调用会出现问题
        Bitmap toReuse = getAlphaSafeBitmap(pool, toTransform);
        Bitmap bitmap = pool.get(size, size, getAlphaSafeConfig(toTransform));
        bitmap.setHasAlpha(true);

        Paint avatarPaint = new Paint();
        avatarPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint outlinePaint = new Paint();
        outlinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        Canvas canvas = new Canvas(bitmap);
        // The mask must exist before the image is drawn, since SRC_IN keeps only pixels where the
        // destination is already opaque.
        canvas.drawRoundRect(targetRect,r,r, avatarPaint);
        canvas.drawBitmap(toReuse, null, targetRect, outlinePaint);

        //清理画布
        canvas.setBitmap(null);

        if (!toReuse.equals(toTransform)) {
            pool.put(toReuse);
        }

        return bitmap;
    }

    /**
     * Returns the input when its config already matches the alpha-safe one, otherwise a pooled
     * ARGB_8888 or RGBA_F16 copy that the caller must put back.
     */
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
        messageDigest.update("com.ww.tram.newworkerspace.utils.glidetransform.CornerForm".getBytes(Key.CHARSET));
    }
}
