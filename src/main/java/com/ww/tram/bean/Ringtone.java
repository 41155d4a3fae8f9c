package com.ww.tram.bean;

/** One alarm ringtone choice: index, name and raw sound file name. */
public class Ringtone {
    private int type;
    private String name;
    private String soundFileName;

    public Ringtone(int type, String name, String soundFileName) {
        this.type = type;
        this.name = name;
        this.soundFileName = soundFileName;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getSoundFileName() {
        return soundFileName;
    }
}
