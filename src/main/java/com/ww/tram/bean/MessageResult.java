/*
 * Envelope of write answers, filled by deserialisation: an outer code plus an inner ResultBean
 * with its own code and a result text. ElectricFenceFragment shows that text as a toast after a
 * save.
 */
package com.ww.tram.bean;

/** Answer of the write endpoints: a code and resultBean{code, result}. */
public class MessageResult {
    private int code;
    /**
     * Null when the answer has no resultBean, so callers check it first.
     */
    private ResultBean resultBean;

    public int getCode() {
        return code;
    }

    public ResultBean getResultBean() {
        return resultBean;
    }

    public static class ResultBean {
        private int code;
        private String result;

        public int getCode() {
            return code;
        }

        public String getResult() {
            return result;
        }
    }
}
