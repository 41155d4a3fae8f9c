/*
 * Stand-in for the maker's com.wanway.utils.common.ThreadManager (not published; written from its
 * callers): shared thread pools for background work and for downloads.
 */
package com.wanway.utils.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadManager {

    private static ExecutorService normalPool;
    private static ExecutorService downloadPool;

    public static synchronized ExecutorService getNormalPool() {
        if (normalPool == null) {
            normalPool = Executors.newCachedThreadPool();
        }
        return normalPool;
    }

    public static synchronized ExecutorService getDownloadPool() {
        if (downloadPool == null) {
            downloadPool = Executors.newFixedThreadPool(3);
        }
        return downloadPool;
    }
}
