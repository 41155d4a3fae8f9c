/*
 * Defines integer codes that tag events; the eleven values are all distinct, so a code matches at
 * most one constant.
 */
package com.ww.tram.newworkerspace.utils.eventbus;

public class EventCode {

    public static final int CODE_LOGIN_OUT = 99999998; //登出事件

    public static final int CODE_REFRESH_VEHICLE_LIST = 1001;//刷新车辆列表

    public static final int CODE_SUCCESS_Unauthorized = 99999999;//返回状态码：token过期

    public static final int CODE_JUMP_OTHERPHONEPAGE = 10000001;//跳转到设备列表

    public static final int CODE_JUMP_PUSH= 10000002;//跳转到推送设置

    public static final int CODE_JUMP_FIRST= 10000003;//跳转到第一个子页面

    /**
     * Shares its comment with CODE_REFRESH_DEVICE below, but the value differs, so the two are
     * separate events.
     */
    public static final int CODE_SWITCH_REFRESH_DEVICE= 100000043;//刷新设备列表

    public static final int CODE_JUMP_MAP= 100000041;//跳转到地图页面

    public static final int CODE_REFRESH_DEVICE= 100000042;//刷新设备列表

    public static final int CODE_REFRESH_DEVICE_SINGLE= 100000045;//单独刷新某个设备

    public static final int CODE_RECEIVE_PUSH_DATA= 100000044;//接收推送信息成功

}
