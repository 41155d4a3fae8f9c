package com.ww.tram.bean;

/** Answer of NetService (feedback answer); no member of it is read in the app. */
public class FeedbackBean {
}
