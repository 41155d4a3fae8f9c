package com.ww.tram.bean;

/** Answer of NetService (account brief list); no member of it is read in the app. */
public class SearchAccountBean {
}
