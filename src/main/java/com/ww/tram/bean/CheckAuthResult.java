package com.ww.tram.bean;

/** Answer of NetService (third-party bind check); no member of it is read in the app. */
public class CheckAuthResult {
}
