/*
 * Holds the string constants that name stored values such as login state and preferences, plus
 * several directory paths and one request path. Each key here has distinct text, and that matters
 * because two constants with the same text would address the same stored entry. The directory
 * constants are computed once, when the class is first loaded, from the external storage root the
 * platform returns at that moment.
 */
package com.ww.tram.constans;

import android.os.Environment;

import java.io.File;

public class Cache {
    public final static String IS_LOGIN = "isLogin";
    public final static String LANGUAGE = "language";
    public final static String LOGIN_COOKIE = "loginCookie";
    public final static String USER_ID = "realUserId";
    public final static String PASSWORD = "password";
    public final static String RING = "voice";
    public final static String VIBRATE = "vibrate";
    public final static String DEVICE_TOKEN = "deviceToken";
    public final static String DEVICE_TOKEN_FCM = "deviceToken_fcm";
    public final static String MAP_SWITCH = "map_switch";
    public final static String MAP_REFRESH = "map_refresh";
    public final static String CHANGE_MAP = "chg_map";
    public final static String ALARM_LONG = "alarm_long";
    public final static String SWITCH_ICON = "switch_icon";
    public final static String FIRST_CHECK_LANGUAGE = "first_check_language";
    public final static String ACCOUNT_NAME = "accountName";
    public final static String BIND_ACCOUNT_ID = "band_account_id";//维修点绑定accountid
    public final static String ACCOUNT_ID = "accountId";

    public final static String SWITCH_RING = "switch_ringtone";
    public final static String IS_DEVICE_LOGIN = "is_device_login";
    /**
     * Built by appending the platform file separator and a fixed folder name to the external
     * storage root. CACHE_APK_DIR and CACHE_LOG_DIR below each add one more level to this path, so
     * changing it moves both of them.
     */
    public static final String CACHE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "wanway";
    public static final String CACHE_APK_DIR = CACHE_DIR + File.separator + "apk";
    public static final String CACHE_LOG_DIR = CACHE_DIR + File.separator + "log";
    public static final String ALARM_FILTER_CACHE= "alarm_filter_cache";
    public static final String IS_BIND_FACEBOOK = "is_band_facebook";
    public static final String IS_BIND_WX = "is_band_wx";
    public static final String DEVICE_IMEI = "device_imei"; //记录已绑定的设备IMEI ，解绑设备接口，需要请求imei
    public static final String THIRD_PLATFORM_TYPE="third_platform_type";
    /**
     * A relative path that carries its query string inline: systemVersion and appOS are present
     * but empty, and appId is fixed at 2.
     */
    public final static String APK_PATH = "/rest/app/latest/version?systemVersion=&appOS=&appId=2";
    public static final String IS_READ_PRIVACY_PROTOCOL="is_read__privacy_protocol";
    public final static String BIND_ACCOUNT_TYPE = "band_account_type";//维修点绑定账号类型 （区分第三方登录的openid）
    /**
     * This key and the three below end in a space that is part of the text. A lookup must use the
     * constant, because typing the name without the space gives a different key.
     */
    public static final String FACEBOOK_OPEN_ID ="facebook_openid ";//  Facebook唯一标示
    public static final String WX_OPEN_ID ="wx_openid ";//微信唯一标示
    public static final String FACEBOOK_USER_HEAD_PORTRAIT="facebook_user_head_portrait ";//Facebook用户头像
    public static final String WX_USER_HEAD_PORTRAIT ="wx_user_head_portrait ";//微信用户头像


}
