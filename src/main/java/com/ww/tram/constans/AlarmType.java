/*
 * Defines the integer codes that name alarm kinds, one public static final int per kind, so other
 * code can compare an alarm's numeric type against named constants instead of raw numbers.
 * Declaration order is not numeric order: LOW_POWER, with value 2, comes after DISPLACE, with
 * value 4. Some numbers, such as 5 to 9, are not assigned here. The nested Alarm annotation has
 * source retention, so the compiler discards it and it carries nothing at run time.
 */
package com.ww.tram.constans;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AlarmType {
    public final static int REMOVE                     = 1;//拆卸
    public final static int VIBRATE                    = 3; //碰撞
    public final static int DISPLACE                   = 4; //位移
    public final static int LOW_POWER                  = 2;//低电
    public final static int LIGHT_SENSATION            = 10;//光感
    public final static int OUTAGE                     = 11; /** 断电*/
    public final static int SPEED                      = 12;/** 超速*/
    public final static int FENCE_IN                   = 17; /** 进入围栏*/
    public final static int FENCE_OUT                  = 16; /** 离开围栏*/
    public final static int REGION_IN                  = 19; /** 区域入*/
    public final static int REGION_OUT                 = 18; /** 区域出*/
    public final static int ER_YA                      = 21; /** 二压*/
    public final static int ACC_ON                     = 44;  //启动
    public final static int ACC_OFF                    = 45; //休眠
    public final static int RESIDENT_1                 = 22; /** 长驻1*/
    public final static int RESIDENT_2                 = 23; /** 长驻2*/
    public final static int ALARM_PARK_TIMEOUT         = 28; //驻车超时报警（熄火报警）
    public final static int ALARM_SPEED_UP             = 34; //急加速
    public final static int ALARM_HIT                  = 33; //碰撞
    public final static int ALARM_SLOW_DOWN            = 35; //急减速
    public final static int ALARM_TURN_AROUND          = 36; //急转弯
    public final static int ALARM_TURNOVER             = 32; //侧翻／车祸
    public final static int ALARM_OFFLINE_TIMEOUT      = 27; //离线报警
    public final static int DEVICE_PARK_TIMEOUT        = 29; //静止报警
    public final static int DOOR_OPEN_WARN             = 54; //开门报警
    public final static int DOOR_CLOSE_WARN            = 55; //关门报警
    /**
     * Written in hex: 0x63 is 99 in decimal, and 99 is the value a comparison has to match.
     */
    public final static int SOS                        = 0x63; //SOS报警

    @Retention(RetentionPolicy.SOURCE)
    public @interface Alarm {
    }
}
