/*
 * Downloads a file over HTTP GET on a background pool thread and saves it in a given directory,
 * reporting start, percentage progress, and then completion or an error through a
 * DownloadProgressListener. download names the file after the last segment of the URL path and
 * streams the body in 1 KB chunks. If anything fails after the output stream is opened, it deletes
 * the partly written file. writeToFile copies a Retrofit response body into a fixed file in the
 * cache directory in a similar way, but on the caller's thread.
 */
package com.ww.tram.download;

import android.text.TextUtils;

import com.wanway.utils.common.ThreadManager;
import com.ww.tram.constans.Cache;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class DownLoadHelper {

    public static void download(final String path, final String filePath, final DownloadProgressListener listener) {
        // An empty or null target directory ends the call at once, with no listener callback.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        ThreadManager.getDownloadPool().execute(new Runnable() {
            @Override
            public void run() {
                // All callbacks run on this pool thread, not the main thread. The listener must be
                // non-null, since it is called without a check.
                listener.onStart();
                HttpURLConnection connection = null;
                File mFile = null;
                FileOutputStream mFileOutputStream = null;
                InputStream is = null;
                try {
                    URL url = new URL(path);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(4000);
                    connection.setDoInput(true);
                    connection.setDoOutput(false);
                    connection.setRequestMethod("GET");
                    connection.setRequestProperty("Charset", "utf-8");
                    connection.connect();

                    String urlString = connection.getURL().getPath();
                    // Takes the text after the last separator of the path the connection reports.
                    // On Android File.separatorChar is '/', so "/files/v2/app.apk" gives
                    // "app.apk".
                    String apkName = urlString.substring(urlString.lastIndexOf(File.separatorChar) + 1);

                    if (connection.getResponseCode() == 200) {
                        mFile = new File(filePath, apkName);
                        mFileOutputStream = new FileOutputStream(mFile);
                        int len;
                        int i = 0;
                        is = connection.getInputStream();
                        // getContentLength returns -1 when the server sends no length, and
                        // progress is then never reported.
                        int size = connection.getContentLength();
                        BufferedInputStream bis = new BufferedInputStream(is);
                        byte[] buf = new byte[1024];
                        while ((len = bis.read(buf)) != -1) {
                            i += len;
                            mFileOutputStream.write(buf, 0, len);
                            if (size > 0) {
                                // 100L makes the product a long, so large byte counts don't
                                // overflow int; 512000 bytes out of 1024000 gives 50.
                                listener.onProgress((int) (i * 100L / size));
                            }
                        }
                        mFileOutputStream.close();
                        // Setting the stream to null tells the finally block the write succeeded,
                        // so the file is kept. A stream that is still non-null there means a
                        // failure, and the partial file is deleted.
                        mFileOutputStream = null;
                        is.close();
                        bis.close();
                        listener.onCompleted(mFile);
                    } else {
                        listener.onError("Download failed, response code: " + connection.getResponseCode());
                    }
                } catch (Exception e) {
                    // getMessage can return null, so onError may receive null.
                    listener.onError(e.getMessage());
                    e.printStackTrace();
                } finally {
                    if (mFileOutputStream != null) {
                        try {
                            mFileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        mFile.delete();
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Copies a Retrofit body into test.apk in Cache.CACHE_APK_DIR. Progress is 100 * current /
     * total, so 2048 bytes out of 4096 reports 50, and onCompleted fires on the chunk where that
     * value reaches 100.
     */
    private void writeToFile(Response<ResponseBody> response, DownloadProgressListener listener) {
        listener.onStart();
        File file = new File(Cache.CACHE_APK_DIR, "test.apk");
        InputStream is = response.body().byteStream();
        long current = 0;
        long total = response.body().contentLength();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                current = current + len;
                listener.onProgress((int) (100 * current / total));
                if ((int) (100 * current / total) == 100) {
                    listener.onCompleted(file);
                }
            }
        } catch (Exception e) {
            listener.onError(e.getMessage());
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
