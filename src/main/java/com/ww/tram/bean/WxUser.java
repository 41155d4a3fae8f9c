package com.ww.tram.bean;

/** WeChat user handed back by the WeChat login. */
public class WxUser {
    private String openid;

    public String getOpenid() {
        return openid;
    }
}
