package com.ww.tram.bean;

/** Answer of NetService (GET @Url account info); no member of it is read in the app. */
public class AccountInfoBean {
}
