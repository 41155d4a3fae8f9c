package com.ww.tram.bean;

/** Answer of NetService (store staff); no member of it is read in the app. */
public class UserInfo {
}
