package com.ww.tram.bean;

import java.util.List;

/** Store tree of an account (GET /rest/account/subtree): each store with its sub-stores. */
public class AccountStoresBean {
    private List<StoreBean> data;

    public List<StoreBean> getData() {
        return data;
    }

    public static class StoreBean {
        private int id;
        private String name;
        private List<StoreBean> children;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<StoreBean> getChildren() {
            return children;
        }
    }
}
