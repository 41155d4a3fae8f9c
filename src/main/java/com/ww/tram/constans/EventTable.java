/*
 * Lists integer event codes, each naming a move from one screen or state to another, or an action
 * such as a refresh or a sound switch. The values 0 through 8 and 21 through 33 are each used
 * exactly once, plus 255, so a switch on these codes has no overlapping cases.
 */
package com.ww.tram.constans;

/**
 * 事件类型
 */

public class EventTable {
    public final static int INS_2_SET = 0;
    public final static int VEHICLE_LIST_2_DETAIL = 1;
    public final static int VEHICLE_DETAIL_2_SETTING = 2;
    public final static int VEHICLE_SETTING_2_INSTRUCTION_LIST = 3;
    public final static int VEHICLE_SETTING_2_ELECTRIC_FENCE = 4;
    public final static int VEHICLE_SETTING_2_FEGIONAL_FENCE = 5;
    public final static int ELECTRIC_FENCE_2_CHECK_FENCE = 6;
    public final static int FEGIONAL_FENCE_2_CHOICE_FENCE = 7;
    public final static int REFRESH = 8;
    /**
     * Sits with the first group but uses 25, a value inside the 21 to 33 range declared below.
     */
    public final static int VEHICLE_DETAIL_2_ALARM_LIST = 25;

    public final static int VEHICLE_DETAIL_2_TRACING = 21; //车辆详情-->车辆实时追踪
    public final static int VEHICLE_DETAIL_2_REPLAY = 22; //车辆详情 -->轨迹回放
    public final static int VEHICLE_LIST_2_MAP = 23; // 车辆列表 --> 切换到主地图
    public final static int ALARM_LIST_2_INFO = 24; // 报警列表 --> 报警详情
    public final static int VEHICLE_SETTING_2_SWITCH_ICON = 27; //车辆设置 切换车辆图标
    public final static int LOGIN_2_BIND=26;//重新登录  重新绑定车辆
    public final static int PUSH_2_INFO = 28; //推送-->详情
    public final static int PUSH_2_MAIN = 29; //推送-->主页
    public final static int INSTRUCTION_2_HISTORY = 30; // 指令列表-->历史记录
    public final static int HOME_2_ALARMINFO = 31; // 主页-->报警详情
    public final static int MODIFY_PWD_2_LOGIN = 32; // 修改密码-->登录
    public final static int SWITCH_SOUND = 33; // 切换声音
    public final static int enter_dev = 255; //进入设备实时界面
}
