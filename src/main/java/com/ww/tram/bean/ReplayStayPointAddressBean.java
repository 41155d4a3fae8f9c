package com.ww.tram.bean;

/** Address of a stop point (GET /rest/location/detail). */
public class ReplayStayPointAddressBean {
    private String formatted_address;
    private String sematic_description;

    public String getFormatted_address() {
        return formatted_address;
    }

    public String getSematic_description() {
        return sematic_description;
    }
}
