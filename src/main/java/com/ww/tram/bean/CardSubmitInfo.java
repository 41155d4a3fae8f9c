package com.ww.tram.bean;

/** Answer of the card import (PUT /rest/dealer/device/import/list). */
public class CardSubmitInfo {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
