/*
 * Declares the Retrofit endpoints for the tracking backend: login and social-account binding,
 * devices, fences, alarms, instructions, account statistics and an APK download. Retrofit builds
 * the implementation, and each Observable method sends its request when it is subscribed to. Paths
 * with a leading slash resolve against the host of the base URL, while @Url methods take a
 * complete URL that the caller assembles. Several methods hit the same endpoint and differ only in
 * how the response comes back: as a parsed bean, a String, or a raw ResponseBody.
 */
package com.ww.tram.net.service;

import com.ww.baselibrary.base.bean.BaseData;
import com.ww.tram.bean.AccountInfoBean;
import com.ww.tram.bean.AccountStoresBean;
import com.ww.tram.bean.AlarmDetailBean;
import com.ww.tram.bean.AlarmInfo;
import com.ww.tram.bean.AlarmSettingBean;
import com.ww.tram.bean.AlarmSoundBean;
import com.ww.tram.bean.AlarmSummaryBean;
import com.ww.tram.bean.AlarmTypeBean;
import com.ww.tram.bean.CardInfoBean;
import com.ww.tram.bean.CardSubmitInfo;
import com.ww.tram.bean.CardTypeBean;
import com.ww.tram.bean.CheckAuthResult;
import com.ww.tram.bean.City;
import com.ww.tram.bean.DevAllBean;
import com.ww.tram.bean.DevListCount;
import com.ww.tram.bean.DevTypeBean;
import com.ww.tram.newworkerspace.bean.oldtrack.DeviceBriefBean;
import com.ww.tram.bean.DeviceDetailBean;
import com.ww.tram.bean.DevicePermission;
import com.ww.tram.bean.FeedbackBean;
import com.ww.tram.bean.FenceList;
import com.ww.tram.bean.HistoryInstructions;
import com.ww.tram.bean.InstructionResultBean;
import com.ww.tram.bean.InstructionsBean;
import com.ww.tram.bean.LoginBean;
import com.ww.tram.bean.MessageResult;
import com.ww.tram.bean.OrgUserHomeStatistics;
import com.ww.tram.bean.ReplayBean;
import com.ww.tram.bean.ReplayStayPointAddressBean;
import com.ww.tram.bean.SearchAccountBean;
import com.ww.tram.bean.SearchDeviceBean;
import com.ww.tram.bean.UserInfo;
import com.ww.tram.bean.WxBindResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Instances come from Retrofit.create. Every Observable return needs an RxJava call adapter on
 * that Retrofit instance, and each bean return type needs a response converter that can produce
 * it.
 */
public interface NetService {
    //后台反馈接口
    @POST("/rest/app/feedback")
    Observable<FeedbackBean> feedback(@Body RequestBody json);

    /**
     * The path has no leading slash, so it resolves under the base URL's path rather than the host
     * root. The static mapType=1 query is always sent, and the alarm id is URL-encoded into the
     * path.
     */
    @GET("rest/device/alarm/{deviceAlarmId}?mapType=1")
    Observable<AlarmDetailBean> getDeviceAlarmInfo(@Path("deviceAlarmId") String alarmId);

    /**
     * The caller supplies the whole URL. The body is converted to a String, which needs a
     * converter able to produce String; getVehicleList below returns the same response as an
     * unparsed body.
     */
    @Headers({"Content-Type: application/json; charset=utf-8"})
    @GET
    Observable<String> getVehicleList2(@Url String url);

    /**
     * No converter runs on a raw ResponseBody, so the subscriber must read and close the body
     * itself.
     */
    @Headers({"Content-Type: application/json; charset=utf-8"})
    @GET
    Observable<ResponseBody> getVehicleList(@Url String url);

    @GET
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<ReplayBean> getReplayData(@Url String url);

    @GET()
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<ReplayStayPointAddressBean> getReplayLocation(@Url String url);

    /**
     * 修改密码
     */
    @PUT("/rest/account/password")
    Observable<MessageResult> modifyPassword(@Body RequestBody body);

    /**
     * 关于设备指令
     */
    @GET("/rest/instruction/{imei}?platformType=2")
    Observable<InstructionsBean> getInstructionList(@Path("imei") String imei,
                                                    @Query("lang") String lang);

    /**
     * The map entries are sent as a form-encoded POST body. Retrofit throws rather than sending
     * when the map holds a null key or value.
     */
    @FormUrlEncoded
    @Headers("Accept:application/json")
    @POST("/login")
    Observable<LoginBean> login(@FieldMap Map<String, String> params);

    /**
     * Declares the identical request to login: same path, headers and form encoding.
     */
    @FormUrlEncoded
    @Headers("Accept:application/json")
    @POST("/login")
    Observable<LoginBean> login2(@FieldMap Map<String, String> params);

    /**
     * versionName and lang go in the query string, and a null one is left out. The card list is
     * the caller-built body, whose media type the caller sets.
     */
    @Headers("Accept:application/json")
    @PUT("/rest/dealer/device/import/list")
    Observable<CardSubmitInfo> submitCardInfo(@Query("v") String versionName,
                                              @Query("lang") String lang, @Body RequestBody body);

    /**
     * Sends the same GET as getFenceList below, with filters taken from the map. A null key or
     * value in the map makes Retrofit throw.
     */
    @GET("/rest/device/fence")
    Observable<FenceList> getAllFence(@QueryMap Map<String, String> params);

    @GET("/rest/device/fence")
    Observable<FenceList> getFenceList(@QueryMap Map<String, String> params);

    /**
     * The fence id is URL-encoded into the path. deleteCityFence targets the same path and also
     * passes imei.
     */
    @DELETE("/rest/device/fence/{fenceId}")
    Observable<MessageResult> delectFence(@Path("fenceId") String fenceId);

    /**
     * Uses the same POST endpoint as addCityFence.
     */
    @POST("/rest/device/fence")
    Observable<MessageResult> saveFence(@Body RequestBody requestBody);

    /**
     * 切换背景图片
     */
    @PUT("/rest/app/device/icon")
    Observable<MessageResult> changeIcon(@Query("imei") String imei, @Query("icon") int icon);

    /**
     * Fetches the brief record for one IMEI. modifyDeviceName and modifySim PUT changes back to
     * this same brief resource.
     */
    @GET("/rest/device/brief/{imei}")
    Observable<DeviceBriefBean> getDeviceBrief(@Path("imei") String imei);


    /**
     * Has the same request shape as modifySim; which fields change depends on the body the caller
     * builds.
     */
    @PUT("/rest/device/brief")
    Observable<MessageResult> modifyDeviceName(@Query("lang") String language, @Body RequestBody body);



    @GET("/rest/dealer/recharge/card")
    Observable<CardInfoBean> getCardInfo(@QueryMap Map<String, String> map);

    @GET("/rest/dealer/device/recharge/type/support")
    Observable<CardTypeBean> getCardTypeList(@QueryMap Map<String, String> map);

    /**
     * 修改设备sim和设备类型
     */
    @PUT("/rest/device/brief")
    Observable<MessageResult> modifySim(@Query("lang") String lang, @Body RequestBody body);


    @GET("/rest/device/query/all")
    Observable<DevAllBean> getDevAll(@QueryMap Map<String, String> map);

    /**
     * Sends the same real-time location query as getDeviceInfo but returns the unparsed body, so
     * the caller reads the JSON and closes the body.
     */
    @GET("/rest/device/realtime/location")
    Observable<ResponseBody> getDeviceInfo2(@QueryMap Map<String, String> map);

    @GET("/rest/device/realtime/location")
    Observable<DeviceDetailBean> getDeviceInfo(@QueryMap Map<String, String> map);

    /**
     * The caller passes the complete geocoding URL, so this request can reach a host other than
     * the base URL.
     */
    @Headers({"Content-Type: application/json; charset=utf-8"})
    @GET()
    Observable<ResponseBody> getGoogleAddress(@Url String url);

    @GET("/rest/common/city/fence/{id}")
    Observable<City> getCity(@Path("id") String id);

    /**
     * 保存部分报警类型
     */
    @PUT("/rest/app/company/alarmtypes")
    Observable<MessageResult> saveAlarmTypes(@Body RequestBody requestBody);

    /**
     * 保存长时间报警类型
     */
    @PUT("/rest/app/company/longAlarmTypes")
    Observable<MessageResult> saveLongAlarmTypes(@Body RequestBody requestBody);

    //----------------报警语音管理-----------------------

    @GET("/rest/account/app/alarm/sound/setting")
    Observable<AlarmSoundBean> getAlarmSound();

    @PUT("/rest/account/app/alarm/sound/setting")
    Observable<MessageResult> saveAlarmSound(@Body RequestBody json);

    //----------------报警首页-----------------------
    @GET("/rest/device/alarm/{deviceAlarmId}?mapType=1")
    Observable<AlarmDetailBean> getAlarmInfo(@Path("deviceAlarmId") String alarmId);

    @GET("/rest/account/app/alarm/setting")
    Observable<AlarmSettingBean> getAlarmSetting();

    /**
     * The write goes to a /second sub-path, not to the path that getAlarmSetting reads from.
     */
    @PUT("/rest/account/app/alarm/setting/second")
    Observable<MessageResult> saveAlarmSetting(@Body RequestBody json);

    /**
     * The top-level response is decoded straight into a List of AlarmInfo, not into a wrapper
     * bean.
     */
    @GET("/rest/app/alarm/list")
    Observable<List<AlarmInfo>> getAlarmList(@QueryMap Map<String, String> map);

    /**
     * The path is relative, so it resolves under the base URL's path instead of the host root like
     * the /rest endpoints.
     */
    @PUT("rest/device/alarm/setting")
    Observable<MessageResult> setDoorWarn(@Body RequestBody body);

    @PUT("/rest/device/alarm/speedlimit")
    Observable<MessageResult> setSpeedLimit(@Body RequestBody body);

    @GET("/rest/app/company/longAlarmTypes")
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<AlarmTypeBean> getLongAlarmType();
    //----------------设备共享中共享链接的获取---------------------

    @Headers({"Content-Type: application/json; charset=utf-8"})
    @POST("/rest/device/locationshare")
    Observable<ResponseBody> getShareLink(@Body RequestBody body);

    /**
     * Sends the same POST as getShareLink, but the converter wraps the result in BaseData<String>
     * instead of leaving the raw body.
     */
    @Headers({"Content-Type: application/json; charset=utf-8"})
    @POST("/rest/device/locationshare")
    Observable<BaseData<String>> getShareLink2(@Body RequestBody body);

    //---------- 地址反解接口 ----------------------------------
    @GET("/rest/device/street")
    Observable<ResponseBody> getDeviceAddress(@QueryMap Map<String, String> map);

    @GET("/rest/common/city/province")
    Observable<City> getProvince();

    @GET("/rest/vehicle/person")
    Observable<UserInfo> getPerson();

    /**
     * This and the account and statistics GETs below take full URLs built by the caller, so their
     * paths and query parameters are assembled outside this interface.
     */
    @Headers({"Content-Type: application/json; charset=utf-8"})
    @GET
    Observable<AccountInfoBean> getAccountInfo(@Url String url);

    @Headers({"Content-Type: application/json; charset=utf-8"})
    @GET
    Observable<AccountStoresBean> getAccountStoresInfo(@Url String url);

    @Headers({"Content-Type: application/json; charset=utf-8"})
    @GET
    Observable<AccountStoresBean> getAccountStoresSubInfo(@Url String url);

    @Headers({"Content-Type: application/json; charset=utf-8"})
    @GET
    Observable<OrgUserHomeStatistics> getOrgUserHomeInfo(@Url String url);

    @Headers({"Content-Type: application/json; charset=utf-8"})
    @GET
    Observable<SearchAccountBean> getBriefList(@Url String url);

    @Headers({"Content-Type: application/json; charset=utf-8"})
    @GET
    Observable<DevListCount> getDevListAccount(@Url String url);

    @Headers({"Content-Type: application/json; charset=utf-8"})
    @GET
    Observable<AlarmTypeBean> getAlarmTypes(@Url String url);

    @Headers({"Content-Type: application/json; charset=utf-8"})
    @GET
    Observable<AlarmSummaryBean> getOrgUserHomeAlarmSummary(@Url String url);

    @GET("/rest/dealer/device/type/support")
    Observable<DevTypeBean> getDevTypeList(@QueryMap Map<String, String> map);

    @PUT("/rest/app/enterprise/wechat/unbind")
    Observable<MessageResult> wxUnBind();

    @PUT("/rest/app/enterprise/facebook/unbind")
    Observable<MessageResult> facebookUnBind();

    /**
     * The open id and user id travel as query parameters on a POST with no body.
     */
    @Headers("Accept:application/json")
    @POST("/rest/app/enterprise/facebook/bind")
    Observable<WxBindResult> facebookBind(@Query("facebookOpenid") String code, @Query("userId") String userId);

    @Headers("Accept:application/json")
    @POST("/rest/app/enterprise/wechat/bind")
    Observable<WxBindResult> wxBind(@Query("wechatOpenid") String code, @Query("userId") String userId);

    /**
     * The path is relative, unlike the absolute /rest path of checkFacebookBind, so a base URL
     * with a path prefix changes where this request goes.
     */
    @GET("rest/app/enterprise/wechat/bind")
    Observable<CheckAuthResult> checkWxBind(@Query("wechatOpenid") String code);

    @GET("/rest/app/enterprise/facebook/bind")
    Observable<CheckAuthResult> checkFacebookBind(@Query("facebookOpenid") String code);

    /**
     * The map becomes the request body and is serialized by the registered request converter, not
     * sent as form fields or query parameters.
     */
    @Headers("Accept:application/json")
    @PUT("/rest/account/update/lang")
    Observable<ResponseBody> putTokenLang(@Body Map<String, String> params);

    /**
     * logout and loginCallback both take full URLs and return raw bodies that the caller must
     * close.
     */
    @Headers({"Content-Type: application/json; charset=utf-8"})
    @GET
    Observable<ResponseBody> logout(@Url String url);

    @GET()
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<ResponseBody> loginCallback(@Url String url);

    @GET("/rest/account/roles")
    Observable<DevicePermission> getPermission(@Query("accountId") String accountId);

    /**
     * The path is relative. The search text is URL-encoded into the content query parameter, and
     * the response is decoded as a list.
     */
    @GET("rest/device/search/blend")
    Observable<List<SearchDeviceBean>> getAlarmSearch(@Query("content") String string);
    //----------------获取历史指令----------------------

    @GET("/rest/instruction/history")
    Observable<HistoryInstructions> getInstructionHistory(@QueryMap Map<String, String> params);

    @POST("/rest/instruction")
    Observable<InstructionResultBean> setInstruction(@Query("lang") String language, @Body RequestBody body);

    //----------------添加城市围栏----------------------
    @POST("/rest/device/fence")
    Observable<MessageResult> addCityFence(@Body RequestBody body);

    /**
     * Uses the same path as delectFence plus an imei query parameter; a null imei is omitted,
     * which makes the request identical to delectFence.
     */
    @DELETE("/rest/device/fence/{fenceId}")
    Observable<MessageResult> deleteCityFence(@Path("fenceId") String fenceId, @Query("imei") String imei);

    @GET
    @Streaming
    Call<ResponseBody> downloadApk(@Url String fileUrl);


}
