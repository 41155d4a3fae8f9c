package com.ww.tram.bean;

/** One vehicle icon choice: its name and icon type. */
public class DeviceIconBean {
    private String name;
    private int type;

    public DeviceIconBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
