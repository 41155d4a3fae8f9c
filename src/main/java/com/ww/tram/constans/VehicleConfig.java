/*
 * Defines device state and vehicle kind values in three independent forms: integer state codes,
 * state strings for two separate views, and vehicle kind strings alongside integer kind codes. The
 * map strings and the list strings share the text for offline and static. They differ for the
 * other states: sleep versus dormancy, and driving versus moving. So for those states a value from
 * one set will not match the other set's constants.
 */
package com.ww.tram.constans;

/*
 * 设备("deviceVehicle","car")
 * 车辆类型(car、truck、bus)
 * 车辆状态(地图、车辆详情页、车辆列表 共用)
 * 运动状态(在线状态：在线、离线；运动状态：静止、停止、行驶)
 * */
public class VehicleConfig {

    /**
     * State codes are spaced so that 0 to 2 are motion states, while 10, 20 and 30 are the other
     * statuses. The two groups never share a value.
     */
    public final static int OFFLINE = 10; //离线
    public final static int EXPIRED = 30; //到期
    public final static int UNUSED = 20;      //未用
    public final static int MOVE = 1;        //运动
    public final static int MOTIONLESS = 0;//静止
    public final static int DORMANCY = 2;//休眠

    public static final String MAP_STATIC = "static";
    public static final String MAP_SLEEP = "sleep";
    public static final String MAP_OFFLINE = "offline";
    public static final String MAP_DRIVE = "driving"; //行驶

    public static final String LIST_OFFLINE = "offline";
    public static final String LIST_STATIC = "static";
    public static final String LIST_DORMANCY = "dormancy";
    public static final String LIST_MOVE = "moving";

    public static final String VEHICLE_CAR = "car";//轿车
    public static final String VEHICLE_BUS = "bus";//公交
    public static final String VEHICLE_BOAT = "boat";//船
    public static final String VEHICLE_TRUNK = "trunk";//通勤
    public static final String VEHICLE_NORMAL = "normal";  //卡车
    public static final String VEHICLE_PET = "pet";
    public static final String VEHICLE_OLDMAN = "oldman";
    public static final String VEHICLE_CHILD = "child";
    public static final String VEHICLE_EXCAVATOR = "excavator";//挖掘机
    public static final String VEHICLE_GOODS = "goods";//货车
    public static final String VEHICLE_FORK = "fork";//叉车
    public static final String VEHICLE_TRICYCLE = "tricycle";//三轮车

    /**
     * Kind codes do not pair with the strings above by name. There are COMMON and BATTERY codes
     * with no string of those names, and no code named for normal, so any pairing of strings with
     * codes has to be listed explicitly.
     */
    public static final int VEHICLE_CAR_CODE = 1;//轿车
    public static final int VEHICLE_BUS_CODE = 4;//公交
    public static final int VEHICLE_BOAT_CODE = 7;//船
    public static final int VEHICLE_TRUNK_CODE = 3;//通勤
    public static final int VEHICLE_COMMON_CODE = 5;//公共

    public static final int VEHICLE_OLDMAN_CODE = 12;
    public static final int VEHICLE_PET_CODE = 13;
    public static final int VEHICLE_CHILD_CODE = 14;

    public static final int VEHICLE_BATTERY_CAE_CODE = 2;//只带电池没有车内电
    public static final int VEHICLE_EXCAVATOR_CODE = 15;//挖掘机
    public static final int VEHICLE_FORK_CODE = 16;//叉车
    public static final int VEHICLE_GOODS_CODE = 17;//货车
    public static final int VEHICLE_TRICYCLE_CODE = 18;//三轮车
}
