/*
 * Integer codes selecting a map provider, numbered 0 to 2 in declaration order.
 */
package com.ww.tram.constans;

public class MapType {
    public final static int Google                     = 0;
    public final static int BaiDu                      = 1;
    public final static int Tencent                    = 2;

}
