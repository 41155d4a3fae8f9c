package com.ww.tram.bean;

/** Answer of NetService (trip statistics row); no member of it is read in the app. */
public class TravelBean {
}
