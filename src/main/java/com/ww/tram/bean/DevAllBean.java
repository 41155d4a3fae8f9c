package com.ww.tram.bean;

/** Device total of an account (GET /rest/device/query/all). */
public class DevAllBean {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        private int count;

        public int getCount() {
            return count;
        }
    }
}
