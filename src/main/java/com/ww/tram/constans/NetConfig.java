/*
 * Collects the relative server endpoint paths the app uses, each a plain string, plus one integer
 * default. Paths that end in a slash, such as GET_CITY, GET_DEVICE_BRIEF, GET_REPLAY_DATA,
 * GET_INSTRUCTION_LIST, DELECT_FENCE and GET_ALARM_INFO, take a further segment, such as an
 * identifier, appended directly after them.
 */
package com.ww.tram.constans;

/*
 * 接口配置
 * */
public class NetConfig {

  public static  final String  BASE_URL = "";



 public static final String LOGIN = "/login"; //登录


 public static final String LOGIN_CALLBACK = "/rest/account/login/callback"; //登录回调


 public static final String LOGIN_OUT = "/rest/auth/logout"; //退出


 public static final String GET_APP_PERMISSION = "/rest/account/roles"; //获取当前登录账号模块、菜单、按钮权限列表数据

  public static final String GET_ACCOUNT_IFNO = "/rest/account"; //获取当前登录账号信息

 public static final String GET_CITY="/rest/common/city/fence/";//获取城市边界点

  public static final String GET_DEV_TYPE_LIST = "/rest/dealer/device/type/support"; //获取当前登录用户所要发展的设备类型列表

  public static final String GET_CARD_TYPE_LIST = "/rest/dealer/device/recharge/type/support"; //可绑定的设备时长列表

  public static final String SUBMIT_PUSH_INFO = "/rest/account/update/lang"; //提交设备推送信息

  public static final String SUBMIT_CARD_INFO = "/rest/dealer/device/import/list"; //提交设备-手持终端识别的数据

  public static final String GET_CARD_INFO = "/rest/dealer/recharge/card"; //获取卡信息

  public static final String GET_PROVINCE = "/rest/common/city/province"; //查询所有省信息

  public static final String GET_Brief = "/rest/account/brief/list"; //获取（选中）门店或员工的 实绑简要信息（不含子）列表

  public static final String GET_PERSON = "/rest/vehicle/person"; //查询所负责的门店中的员工信息（非必要字段）

  public static final String GET_ACCOUNT_STORES = "/rest/account/subtree"; //门店树状结构数据

  public static final String GET_DEV_LIST = "/rest/app/device/page"; //获取设备分页列表 普通用户

  public static final String GET_DEV_LIST_COUNT = "/rest/app/device/count"; //获取设备 在线、离线、未用 统计 key-value

  public static final String GET_DEV_NUM = "/rest/device/query/all"; //获取设备总数量

  public static final String GET_DEVICE_BRIEF = "/rest/device/brief/"; //根据deviceId 获取单一设备，单一车的简要数据

  public static final String GET_REPLAY_DATA = "/rest/device/track/"; //获取车辆轨迹回放

  public static final String GET_REPLAY_STAY_ADDRESS = "/rest/location/detail"; //获取停留地址信息

  public static final String GET_VEHICLE_LIST_BY_SEARCH_CONTENT = "/rest/device/search/device"; //根据搜索内容，获取车辆列表 授权网点

  public static final String GET_VEHICLE_LIST ="/rest/device/status/list"; //设备列表

  public static final String GET_DEVICE_INFO = "/rest/device/realtime/location"; //实时

  public static final String SHARE_LINK = "/rest/device/locationshare"; //分享

  /**
   * Ends with a slash, while SET_INSTRUCTION below is the same path without one. The two differ
   * only in whether a trailing segment follows.
   */
  public static final String GET_INSTRUCTION_LIST = "/rest/instruction/"; //获取码表之后 进行 指令和指令返回的结果解析  指令

  public static final String SET_INSTRUCTION = "/rest/instruction"; //指令

  /**
   * GET_FENCE_LIST and SAVE_FENCE hold identical text, so the path string alone cannot tell the
   * two operations apart. DELECT_FENCE adds a trailing slash for a following segment.
   */
  public static final String GET_FENCE_LIST ="/rest/device/fence"; //获取围栏列表


  public static final String SAVE_FENCE="/rest/device/fence"; //保存围栏

  public static final String DELECT_FENCE="/rest/device/fence/"; //删除围栏

  public static final String GET_DEVICE_ADDRESS ="/rest/device/street"; //设备详情，获取地址

  public static final String SET_SPEED_LIMIT = "/rest/device/alarm/speedlimit"; //设置车辆超速速度

  public static final String GET_ALARM_MSG_LIST = "/rest/device/alarm/statistic"; //根据设备deviceId 获取报警统计数据 报警消息列表

  public static final String GET_ALARM_TYPES = "/rest/app/company/alarmtypes"; //获取消息报警类型列表

  public static final String GET_ALARM_INFO = "/rest/device/alarm/"; //获取报警信息

  /**
   * Unlike most entries here, this path and the next two start without a leading slash.
   */
  public static final String SET_DOOR_ALARM = "rest/device/alarm/setting"; //设置使用关门报警

  public final static String ORG_USER_HOME_STATISTICS="rest/app/enterprise/home/statistics";//客户主页统计数据

  public final static String ORG_USER_HOME_ALARM_TYPE="rest/app/enterprise/home/alarm/statistic";//客户主页预警

  public final static String  LONG_ALARM_TYPES = "/rest/app/company/longAlarmTypes"; //获取长时间驻车报警类型列表

  /**
   * An integer whose unit is not stated here. It is the only member of the class that is not a
   * string.
   */
  public final static int DEFAULT_TIME = 30;

}
