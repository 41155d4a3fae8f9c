/*
 * Serializable item for one settings row with id, title and content; isSwitchBtn marks a row that
 * has a switch.
 */
package com.ww.tram.newworkerspace.bean.device;

import java.io.Serializable;

/**
 * SettingBean
 * 设置项bean
 */

public class SettingBean implements Serializable{

    public String title;

    public String content;

    public boolean isSwitchBtn;

    /**
     * Not a constructor argument, so each new item starts off until it is assigned.
     */
    public boolean isOpen=false;

    public String id;

    public SettingBean(String id,String title, String content, boolean isSwitchBtn) {
        this.id=id;
        this.isSwitchBtn=isSwitchBtn;
        this.title=title;
        this.content=content;
    }
}
