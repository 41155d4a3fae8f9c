/*
 * Stand-in for the maker's com.wanway.zxing.decode.ImageUtil (not published; written from its
 * callers): the file path behind a picked image's Uri.
 */
package com.wanway.zxing.decode;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class ImageUtil {

    /** The file path of a file: Uri, or the MediaStore data column of a content: Uri; null if none. */
    public static String getImageAbsolutePath(Context context, Uri imageUri) {
        if (imageUri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(imageUri.getScheme())) {
            return imageUri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(imageUri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            try (Cursor cursor = context.getContentResolver().query(imageUri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            }
        }
        return null;
    }
}
