/*
 * Static file helpers: saveToFile copies a stream into a file, the two saveFile overloads compress
 * a Bitmap into a directory, and readRawFile reads a raw resource as text. Failures are reported
 * through the return value and a printed stack trace, except where an exception escapes before the
 * try.
 */
package com.ww.tram.newworkerspace.utils

import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader

class FileUtils {

    companion object {
        /**
         * 保存数据流到文件
         *
         * @param input
         * @param file
         * @return
         */
        fun saveToFile(input: InputStream?, file: File): Boolean {
            // Null input returns false before the target file is touched.
            if (null == input) {
                return false
            }
            if (file.exists()) {
                file.delete()
            }
            // An existing file is deleted and recreated empty. createNewFile sits outside the try,
            // so its IOException reaches the caller.
            file.createNewFile()
            // Uses a 1 MiB copy buffer. read returns -1 at end of stream, which ends the loop.
            val buf = ByteArray(1024 * 1024)
            var out: FileOutputStream? = null
            try {
                out = FileOutputStream(file)
                var len = input.read(buf)
                while (len != -1) {
                    out.write(buf, 0, len)
                    len = input.read(buf)
                }
                out.close()
                return true
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                // The input stream is closed on every path past this point, so callers must not
                // reuse it.
                input.close()
                out?.close()
            }
            return false
        }


        /**
         * 默认将保存后的文件压缩为jpg格式
         *
         * @param bm       需要保存的bitmap
         * @param path     需要保存的文件夹目录
         * @param fileName 文件名
         */
        fun saveFile(bm: Bitmap, path: String, fileName: String): Boolean {
            // Compresses to JPEG at the fixed quality 80 used by the overload below.
            return saveFile(bm, path, fileName, Bitmap.CompressFormat.JPEG)
        }


        /**
         * 将bitmap按指定格式压缩保存
         *
         * @param bm       需要保存的bitmap
         * @param path     需要保存的文件夹目录
         * @param fileName 文件名
         * @param format:    保存图片的格式
         */
        fun saveFile(
            bm: Bitmap,
            path: String,
            fileName: String,
            format: Bitmap.CompressFormat
        ): Boolean {
            try {
                val file = File(path)
                if (!file.exists()) {
                    // mkdir creates only the last directory level. If a parent is missing,
                    // FileOutputStream throws and the method returns false.
                    file.mkdir()
                }
                val myCaptureFile = File("$path/$fileName")
                val bos = BufferedOutputStream(FileOutputStream(myCaptureFile))
                bos.use {
                    val compressed = bm.compress(format, 80, bos)
                    // The bitmap is recycled whether or not compression succeeded, so callers must
                    // not use bm afterwards.
                    bm.recycle()
                    bos.flush()
                    return compressed
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return false
        }


        /**
         * 读取raw文件夹下的文件
         *
         * @param context
         * @param resId
         * @return
         */
        fun readRawFile(context: Context?, resId: Int): String {
            val sb = StringBuilder()
            if (null == context) {
                // A null context yields an empty string instead of throwing, unlike
                // AppUtils.getRawFile.
                return sb.toString()
            }
            try {
                val inputStream = context.resources.openRawResource(resId)
                val reader = InputStreamReader(inputStream, "UTF-8")
                val bufReader = BufferedReader(reader)
                bufReader.use {
                    var line = bufReader.readLine()
                    while (line != null) {
                        // Lines are joined without separators, and a failure partway returns the
                        // text read so far.
                        sb.append(line)
                        line = bufReader.readLine()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            Log.e("TAG", "readRawFile: $sb")
            return sb.toString()
        }
    }
}
