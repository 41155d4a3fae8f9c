/*
 * Parsed model of the card query. The outer object only wraps one DataBean, which carries the
 * account name, the permission codes and one balance per card length, all read through getters.
 */
package com.ww.tram.bean;

import java.util.List;

/** Recharge-card balances and card permissions of an account (GET /rest/dealer/recharge/card). */
public class CardInfoBean {
    /**
     * Null if the response lacks data, so check it before reading any balance.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Integer> permissions;
        private String accountName;
        /**
         * Balances are plain ints that default to 0 when a key is missing, so a missing balance
         * reads as zero cards.
         */
        private int oneMonthBalance;
        private int oneYearBalance;
        private int lifelongBalance;

        public List<Integer> getPermissions() {
            return permissions;
        }

        public String getAccountName() {
            return accountName;
        }

        public int getOneMonthBalance() {
            return oneMonthBalance;
        }

        public int getOneYearBalance() {
            return oneYearBalance;
        }

        public int getLifelongBalance() {
            return lifelongBalance;
        }
    }
}
