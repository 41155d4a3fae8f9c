package com.ww.tram.bean;

/** Answer of NetService (fence cities); no member of it is read in the app. */
public class City {
}
