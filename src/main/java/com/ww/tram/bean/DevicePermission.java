package com.ww.tram.bean;

/** Answer of NetService (account roles); no member of it is read in the app. */
public class DevicePermission {
}
