/*
 * Holds fixed string constants for use elsewhere in the app: a channel label, an app type code,
 * and the app ids, keys and secrets named for the share, push and messaging integrations. Nothing
 * here is computed at runtime.
 */
package com.ww.tram;

public class Common {
    public static final String CHANNEL = "Umeng";
    public static final String appType = "44";
    public static final String WX_appid = "YOUR_WX_APP_ID";

    public static final String UMShareWeixinAppId = "YOUR_WEIXIN_APP_ID";
    public static final String UMShareWeixinAppKey = "YOUR_WEIXIN_APP_KEY";
    public static final String UMShareQQAppId = "YOUR_QQ_APP_ID";
    public static final String UMShareQQAppKey = "YOUR_QQ_APP_KEY";
    public static final String UMKey = "YOUR_UMENG_APP_KEY";
    public static final String UMSecret = "YOUR_UMENG_MESSAGE_SECRET";
    public static final String UMMiKey = "YOUR_MI_APP_KEY";
    public static final String UMMiId = "YOUR_MI_APP_ID";
}
