/*
 * Launches driving navigation in an installed third-party map app. It builds that app's URI and
 * sends an ACTION_VIEW intent pinned to the app's package. The openNav overloads pick the target
 * app, either by a fixed preference order or by a requested package name. They then pass the start
 * and end points through transLatLng, so the coordinates arrive in the type the chosen app reads:
 * type 0 for the Baidu app and type 1 for the others. The open* builders can also be called
 * directly with coordinates that are already converted, and each of them treats a start latitude
 * of 0 as no origin.
 */
package com.ww.tram.newworkerspace.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.Map;

/**
 * <p>Title:OtherNaviUtils</p>
 * <p>Description: 第三方地图工具类 </p>
 */
public class OtherNaviUtils {

    /**
     * These package names serve both as installation probes through AppUtils.isAppInstalled and as
     * the intent target in setPackage, so each intent is delivered only to that app.
     */
    public static final String PN_GOOGLE_MAP = "com.google.android.apps.maps";
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    /**
     * Start is passed as 0,0, the value the open* builders read as no origin. The first
     * installed map app is used.
     */
    public static void openNav(Context ctx, double lat, double lon, String name, int latlngType) {
        openNav(ctx, 0, 0, lat, lon, name, latlngType);
    }

    /**
     * Works like the first overload but lets the caller name the app; the origin is again passed
     * as 0,0, so it is left out.
     */
    public static void openNav(Context ctx, double lat, double lon, String name, int latlngType, String packageName) {
        openNav(ctx, 0, 0, lat, lon, name, latlngType, packageName);
    }

    /**
     * Checks the apps in the order Google, Gaode, Tencent, Baidu and opens only the first one
     * found installed. Google receives only the destination; the other three also get the origin
     * and the end name, with a null or empty name sent as "". For example, with latlngType 0 and
     * only the Baidu app installed, both points pass through unchanged because the source and
     * target types match.
     */
    public static void openNav(Context ctx, double startLat, double startLon,
                        double endLat, double endLon, String endName, int latlngType) {

        if (AppUtils.isAppInstalled(PN_GOOGLE_MAP)) {
            LatLng p2 = transLatLng(endLat, endLon, latlngType, 1);
            openGoogleNavi(ctx, p2.latitude, p2.longitude);
        } else if (AppUtils.isAppInstalled(PN_GAODE_MAP)) {
            LatLng p2 = transLatLng(endLat, endLon, latlngType, 1);
            LatLng p1 = transLatLng(startLat, startLon, latlngType, 1);
            openGaoDeNavi(ctx, p1.latitude, p1.longitude, null, p2.latitude, p2.longitude, (TextUtils.isEmpty(endName) ? "" : endName));
        } else if (AppUtils.isAppInstalled(PN_TENCENT_MAP)) {
            LatLng p2 = transLatLng(endLat, endLon, latlngType, 1);
            LatLng p1 = transLatLng(startLat, startLon, latlngType, 1);
            openTencentMap(ctx, p1.latitude, p1.longitude, null, p2.latitude, p2.longitude, (TextUtils.isEmpty(endName) ? "" : endName));
        } else if (AppUtils.isAppInstalled(PN_BAIDU_MAP)) {
            LatLng p2 = transLatLng(endLat, endLon, latlngType, 0);
            LatLng p1 = transLatLng(startLat, startLon, latlngType, 0);
            openBaiDuNavi(ctx, p1.latitude, p1.longitude, null, p2.latitude, p2.longitude, (TextUtils.isEmpty(endName) ? "" : endName));
        } else {
            LogUtils.e("尚未安装以上任何地图");
        }
    }

    /**
     * An app is chosen only when it is both installed and equal to packageName. If the requested
     * app is missing, or packageName matches none of the four constants, nothing is launched and
     * the same error is logged, with no fallback to another installed app.
     */
    public static void openNav(Context ctx, double startLat, double startLon,
                        double endLat, double endLon, String endName, int latlngType, String packageName) {
        if (AppUtils.isAppInstalled(PN_GOOGLE_MAP) && TextUtils.equals(packageName, PN_GOOGLE_MAP)) {
            LatLng p2 = transLatLng(endLat, endLon, latlngType, 1);
            openGoogleNavi(ctx, p2.latitude, p2.longitude);
        } else if (AppUtils.isAppInstalled(PN_GAODE_MAP) && TextUtils.equals(packageName, PN_GAODE_MAP)) {
            LatLng p2 = transLatLng(endLat, endLon, latlngType, 1);
            LatLng p1 = transLatLng(startLat, startLon, latlngType, 1);
            openGaoDeNavi(ctx, p1.latitude, p1.longitude, null, p2.latitude, p2.longitude, (TextUtils.isEmpty(endName) ? "" : endName));
        } else if (AppUtils.isAppInstalled(PN_TENCENT_MAP) && TextUtils.equals(packageName, PN_TENCENT_MAP)) {
            LatLng p2 = transLatLng(endLat, endLon, latlngType, 1);
            LatLng p1 = transLatLng(startLat, startLon, latlngType, 1);
            openTencentMap(ctx, p1.latitude, p1.longitude, null, p2.latitude, p2.longitude, (TextUtils.isEmpty(endName) ? "" : endName));
        } else if (AppUtils.isAppInstalled(PN_BAIDU_MAP) && TextUtils.equals(packageName, PN_BAIDU_MAP)) {
            LatLng p2 = transLatLng(endLat, endLon, latlngType, 0);
            LatLng p1 = transLatLng(startLat, startLon, latlngType, 0);
            openBaiDuNavi(ctx, p1.latitude, p1.longitude, null, p2.latitude, p2.longitude, (TextUtils.isEmpty(endName) ? "" : endName));
        } else {
            LogUtils.e("尚未安装以上任何地图");
        }
    }

    /**
     * @param fromType 0:百度 1 : 火星
     * @param toType 0:百度 1 : 火星
     */
    private static LatLng transLatLng(double lat, double lon, int fromType, int toType) {
        // Returns the input unchanged when fromType equals toType or either type is outside 0 and
        // 1. Only the 0-to-1 and 1-to-0 pairs call the converter, whose result map is read by the
        // keys "lat" and "lon".
        LatLng p = new LatLng(lat, lon);
        // A latitude of 0 is no point (the open methods leave it out), so it is not converted.
        if (lat == 0) return p;
        if (0 == fromType && 1 == toType) {

            //BD09转火星
            Map<String, Double> tran = CoordinatesTransformControllerUtil.baiduTomars(lat, lon);
            double newLat = tran.get("lat");
            double NewLon = tran.get("lon");
            p = new LatLng(newLat, NewLon);
        } else if (1 == fromType && 0 == toType) {

            //火星转百度
            Map<String, Double> tran = CoordinatesTransformControllerUtil.marsTobaidu(lat, lon);
            double newLat = tran.get("lat");
            double NewLon = tran.get("lon");
            p = new LatLng(newLat, NewLon);
        }

        Log.e("TAG", "transLatLng: " + p.latitude + "   " + p.longitude);
        return p;
    }

    /**
     * Builds a baidumap direction URI in driving mode. When slat is 0 the origin part is skipped
     * and only the destination is sent.
     */
    public static void openBaiDuNavi(Context ctx, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder str = new StringBuilder();

        //mode=driving （导航模式，transit(公交)、driving(驾车)、walking(步行)和riding(骑行)，不填默认为transit） ,不做参数区分一律使用 driving（驾车）
        str.append("baidumap://map/direction?mode=driving&");
        if (slat != 0) {
            str.append("origin=latlng:").append(slat).append(",").append(slon).append("|name:").append(Uri.encode(sname));
        }
        // Names are encoded with Uri.encode, since Uri.parse does no encoding and '&' or '|'
        // in a name would otherwise split the parameters.
        str.append("&destination=latlng:").append(dlat).append(",").append(dlon).append("|name:").append(Uri.encode(dname));


        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(PN_BAIDU_MAP);
        intent.setData(Uri.parse(str.toString()));
        ctx.startActivity(intent);
    }

    /**
     * Builds a qqmap routeplan URI for a drive. The from and fromcoord parameters are added only
     * when slat is non-zero, while to and tocoord are always sent, with each coordinate written as
     * lat,lon.
     */
    public static void openTencentMap(Context ctx, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder str = new StringBuilder();
        str.append("qqmap://map/routeplan?type=drive&policy=0&referer=sampleref");
        if (slat != 0) {
            str.append("&from=").append(Uri.encode(sname)).append("&fromcoord=").append(slat).append(",").append(slon);
        }
        str.append("&to=").append(Uri.encode(dname)).append("&tocoord=").append(dlat).append(",").append(dlon);


        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(PN_TENCENT_MAP);
        intent.setData(Uri.parse(str.toString()));
        ctx.startActivity(intent);
    }

    /**
     * Builds an amapuri route-plan URI. The origin fields sname, slat and slon are added only when
     * slat is non-zero, followed by the destination fields, with dev and t always fixed at 0.
     */
    public static void openGaoDeNavi(Context ctx, double slat, double slon, String sname, double dlat, double dlong, String dname) {
        StringBuilder str = new StringBuilder();
        str.append("amapuri://route/plan?sourceApplication=sampleapp");
        if (slat != 0) {
            str.append("&sname=").append(Uri.encode(sname)).append("&slat=").append(slat).append("&slon=").append(slon);
        }
        // dname is encoded, so '&' in it cannot start a new parameter.
        str.append("&dlat=").append(dlat).append("&dlon=").append(dlong).append("&dname=").append(Uri.encode(dname)).append("&dev=0").append("&t=0");

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(PN_GAODE_MAP);
        intent.setData(Uri.parse(str.toString()));
        ctx.startActivity(intent);
    }

    /**
     * Takes the destination only: the coordinates go into q as lat,lon with mode=d, and the URI
     * carries no name and no origin.
     */
    public static void openGoogleNavi(Context ctx, double lat, double lon) {
        String str = "google.navigation:q=" + lat + "," + lon + "&mode=d";
        Uri uri = Uri.parse(str);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        it.setPackage(PN_GOOGLE_MAP);
        ctx.startActivity(it);
    }
}
