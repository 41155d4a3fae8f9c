package com.ww.tram.bean;

/** Facebook user handed back by the Facebook login. */
public class FacebookUser {
    private String uid;

    public String getUid() {
        return uid;
    }
}
