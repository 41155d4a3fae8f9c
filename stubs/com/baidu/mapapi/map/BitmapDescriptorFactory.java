// Stand-in for the Baidu map SDK's BitmapDescriptorFactory: makes marker images from a resource,
// bitmap, asset or view, decoding with the context given to SDKInitializer.initialize.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.baidu.mapapi.SDKInitializer;

import java.io.IOException;
import java.io.InputStream;

/**
 * Builds marker images, decoding with the context stored by SDKInitializer.initialize. Before
 * initialize, the resource methods give a descriptor with a null bitmap, while fromAsset gives
 * null. fromView measures the view with no size limit, lays it out at that size and draws it into
 * a new ARGB_8888 bitmap.
 */
public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        Context ctx = SDKInitializer.getContext();
        Bitmap bitmap = ctx == null ? null : BitmapFactory.decodeResource(ctx.getResources(), resourceId);
        return new BitmapDescriptor(bitmap, resourceId, null, null);
    }

    public static BitmapDescriptor fromResourceWithDpi(int resourceId, int dpi) {
        Context ctx = SDKInitializer.getContext();
        Bitmap bitmap = null;
        if (ctx != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inTargetDensity = dpi;
            bitmap = BitmapFactory.decodeResource(ctx.getResources(), resourceId, options);
        }
        return new BitmapDescriptor(bitmap, resourceId, null, null);
    }

    /** Null for a null bitmap. */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap, 0, null, null);
    }

    /** Null when the asset can't be read. */
    public static BitmapDescriptor fromAsset(String assetName) {
        Context ctx = SDKInitializer.getContext();
        if (ctx == null) return null;
        try (InputStream in = ctx.getAssets().open(assetName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap == null ? null : new BitmapDescriptor(bitmap, 0, assetName, null);
        } catch (IOException e) {
            return null;
        }
    }

    /** Draws the view at its measured size (at least 1x1). */
    public static BitmapDescriptor fromView(View view) {
        if (view == null) return null;
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = Math.max(1, view.getMeasuredWidth()), h = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDescriptor(bitmap, 0, null, view);
    }

    public static BitmapDescriptor fromViewWithDpi(View view, int dpi) {
        BitmapDescriptor descriptor = fromView(view);
        if (descriptor != null) descriptor.getBitmap().setDensity(dpi);
        return descriptor;
    }
}
