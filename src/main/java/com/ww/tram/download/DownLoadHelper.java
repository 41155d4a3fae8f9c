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
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        ThreadManager.getDownloadPool().execute(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                try {
                    URL url = new URL(path);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(4000);
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    connection.setRequestMethod("GET");
                    connection.setRequestProperty("Charset", "utf-8");
                    connection.connect();

                    File mFile;
                    FileOutputStream mFileOutputStream;
                    String urlString = connection.getURL().getFile();
                    String apkName = urlString.substring(urlString.lastIndexOf(File.separatorChar) + 1);

                    mFile = new File(filePath, apkName);
                    mFileOutputStream = new FileOutputStream(mFile);
                    if (connection.getResponseCode() == 200) {
                        InputStream is;
                        int len;
                        int i = 0;
                        is = connection.getInputStream();
                        int size = connection.getContentLength();
                        BufferedInputStream bis = new BufferedInputStream(is);
                        byte[] buf = new byte[1024];
                        while ((len = bis.read(buf)) != -1) {
                            i += len;
                            mFileOutputStream.write(buf, 0, len);
                            listener.onProgress((int) (i * 100L / size));
                        }
                        mFileOutputStream.close();
                        is.close();
                        bis.close();
                        listener.onCompleted(mFile);
                    }
                } catch (Exception e) {
                    listener.onError(e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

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
