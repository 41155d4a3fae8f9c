package com.ww.tram.domestic_foreign.callback;

/**
 * 国内外接口定义
 */
public interface IDomesticForeign {

    /**
     * 是否为国内,true:国内, false:国外
     */
    boolean isDomestic();
}
