/*
 * Stand-in for the maker's com.wanway.zxing.decode.DecodeImgCallback (not published; written from
 * its callers): the outcome of reading a code from a picture.
 */
package com.wanway.zxing.decode;

public interface DecodeImgCallback {
    void onImageDecodeSuccess(String result);

    void onImageDecodeFailed();
}
