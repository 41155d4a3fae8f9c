package com.ww.tram.bean;

/** Answer of NetService (device counts); no member of it is read in the app. */
public class DevListCount {
}
