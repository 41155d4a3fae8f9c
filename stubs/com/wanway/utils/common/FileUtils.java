/*
 * Stand-in for the maker's com.wanway.utils.common.FileUtils (not published; written from its callers).
 */
package com.wanway.utils.common;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /** Makes the directory at this path (and its parents); true when it exists afterwards. */
    public static boolean createDir(Context context, String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
