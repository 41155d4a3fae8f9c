/*
 * Crops a bitmap to a centred circle in the same way as the plain circle transform, then draws a
 * 3-pixel ring in a caller-given colour over the edge. The colour string is parsed on each
 * transform and is part of the disk cache key, so each colour is cached separately.
 */
package com.ww.tram.newworkerspace.utils.glidetransform;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 文件描述：图片加载类(圆形图形)加描边
 */
public class CircleStrokeForm extends BitmapTransformation {

    private String color = "#387dfb";

    /**
     * The colour is parsed with Color.parseColor only inside transform, so an unrecognised string
     * throws IllegalArgumentException there rather than here.
     */
    public CircleStrokeForm(String color){
        this.color = color;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(outWidth, outHeight);

        float r = size / 2f;

        int width = toTransform.getWidth();
        int height = toTransform.getHeight();

        //输出图像的宽高均为size
        float scale = Math.max(size / (float) width, size / (float) height);
        // The larger scale ratio makes the image cover the square, and the offsets centre it; for
        // a 100x300 source in a 100x100 target, scale is 1 and top is -100.
        float scaledWidth = scale * width;
        float scaledHeight = scale * height;
        float left = (size - scaledWidth) / 2;
        float top = (size - scaledHeight) / 2;

        RectF targetRect = new RectF(left, top, left + scaledWidth,
                top + scaledHeight);

        //不能在原图上做修改，因为原图是GLide的缓存，多次调用会出现问题
        Bitmap toReuse = getAlphaSafeBitmap(pool, toTransform);
        Bitmap bitmap = pool.get(size, size, getAlphaSafeConfig(toTransform));
        bitmap.setHasAlpha(true);

        Paint avatarPaint = new Paint();
        avatarPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint outlinePaint = new Paint();

        //画边框圆
        Paint mStrokePaint = new Paint();
        mStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mStrokePaint.setStyle(Paint.Style.STROKE);

        // The width is in pixels and is not scaled by screen density.
        int mStrokeWidth = 3;
        mStrokePaint.setStrokeWidth(mStrokeWidth);
        mStrokePaint.setAntiAlias(true);
        mStrokePaint.setColor(Color.parseColor(color));//描边颜色

        outlinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        Canvas canvas = new Canvas(bitmap);
        // The mask radius is r minus the stroke width; for size 100 that is 47, which leaves room
        // for the ring inside the bitmap.
        canvas.drawCircle(r, r, (r - mStrokeWidth), avatarPaint);
        canvas.drawBitmap(toReuse, null, targetRect, outlinePaint);
        // The ring is drawn last so it covers the masked image's edge; the stroke is centred on
        // the radius, so with width 3 it spans 45.5 to 48.5 for size 100.
        canvas.drawCircle(r, r, (r - mStrokeWidth), mStrokePaint);
        //清理画布
        canvas.setBitmap(null);

        // A converted copy goes back to the pool; the input bitmap stays with Glide.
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
        messageDigest.update((getClass().getName() + color).getBytes(CHARSET));
    }
}
