package com.ww.tram.bean;

import com.ww.baselibrary.base.bean.BaseData;

/** Answer of the address-by-imei request: the envelope plus the device's imei and address. */
public class BaseDataAddress<T> extends BaseData<T> {
    private String imei;
    private String gpsAddress;

    public String getImei() {
        return imei;
    }

    public String getGpsAddress() {
        return gpsAddress;
    }
}
