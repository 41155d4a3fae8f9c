package com.ww.tram.bean;

/** Answer of NetService (WeChat/Facebook bind answer); no member of it is read in the app. */
public class WxBindResult {
}
