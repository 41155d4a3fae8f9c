/*
 * Integer codes for how a position was obtained. The value 3 is not assigned, and the
 * source-retained Location annotation is dropped at compile time.
 */
package com.ww.tram.constans;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LocationType {
    public final static int TYPE_0 = 0; //GPS
    public final static int TYPE_1 = 1; //LBS
    public final static int TYPE_2 = 2; //ASSIST
    public final static int TYPE_4 = 4; //WIFI

    @Retention(RetentionPolicy.SOURCE)
    public @interface Location {
    }
}
