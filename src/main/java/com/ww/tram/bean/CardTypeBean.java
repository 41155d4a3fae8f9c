/*
 * Parsed list of card types. Each entry pairs a display description with a numeric code, and the
 * list stays null when the response has no data.
 */
package com.ww.tram.bean;

import java.util.List;

/** Recharge-card types an account may give. */
public class CardTypeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cardTypeDesc;
        private int code;

        public String getCardTypeDesc() {
            return cardTypeDesc;
        }

        public int getCode() {
            return code;
        }
    }
}
