package com.ww.tram.bean;

/** One legend/count cell of the home grids: name, count, colour and the alarm ids it opens. */
public class HomeDevTjBean {
    private final String name;
    private final int count;
    private final int color;
    public int alarmId;

    public HomeDevTjBean(String name, int count, int color) {
        this.name = name;
        this.count = count;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public int getColor() {
        return color;
    }
}
