// Stand-in for the Baidu map SDK's BitmapDescriptor: the image of a marker or line texture. Keeps
// the bitmap and where it came from (resource id, asset name or view).
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.view.View;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;
    private final String assetName;
    private final View view;

    BitmapDescriptor(Bitmap bitmap, int resourceId, String assetName, View view) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.assetName = assetName;
        this.view = view;
    }

    /** The decoded image; null when it could not be decoded (no context or no such resource). */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The resource id given to fromResource*, else 0. */
    public int getResourceId() {
        return resourceId;
    }

    /** The asset name given to fromAsset, else null. */
    public String getAssetName() {
        return assetName;
    }

    /** The view given to fromView*, else null. */
    public View getView() {
        return view;
    }
}
