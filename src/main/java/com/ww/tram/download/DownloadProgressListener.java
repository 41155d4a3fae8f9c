/*
 * Callbacks a download reports through: a start notice, whole-number percentage progress, and then
 * the finished file or an error message.
 */
package com.ww.tram.download;

import java.io.File;

public interface DownloadProgressListener {

    /**
     * 开始
     */
    void onStart();

    /**
     * 下载完成
     */
    void onCompleted(File file);

    /**
     * 错误
     */
    void onError(String msg);

    /**
     * 下载进度百分比
     */
    void onProgress(int progress);
}
