/*
 * Maps a vehicle's work status and icon type to Android resource IDs for map markers and list
 * rows, and renders a View into a Bitmap. Each ID lookup turns two integers into text, builds a
 * resource name and asks Resources.getIdentifier for it. When the lookup fails it falls back to a
 * fixed default icon. The map lookup and the list lookup use different status words and different
 * name patterns, so their helper methods can't be swapped. The static context and resources are
 * read once, when the class loads, so the application context must already exist before first use.
 */
package com.ww.tram.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.wanway.utils.common.LogUtils;
import com.ww.tram.R;
import com.ww.tram.newworkerspace.MineApplication;

public class VehicleIconUtils {
    public static Context context = MineApplication.Companion.getContext();
    public static Resources res = MineApplication.Companion.getContext().getResources();

    /**
     * 获取车辆图标（地图）
     */
    public static int getResIdForMap(int workStatus, int iconType) {
        // Starts at the default so the method still returns an icon if the lookup throws before
        // resId is assigned.
        int resId = R.mipmap.icon_devices;
        try {
            // 未设置图标类型时按类型 1 处理
            if (iconType == 0) {
                iconType = 1;
            }
            // Example: workStatus 1 and iconType 0 become "ic_device_driving_1".
            String iconStatus = getStatusStrForMap(workStatus);
            StringBuilder sbResName = new StringBuilder();
            sbResName.append("ic_device_").append(iconStatus).append("_").append(iconType);
            String strResName = sbResName.toString();

            resId = res.getIdentifier(strResName, "mipmap", context.getPackageName());
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return resId;
        }

        // getIdentifier returns 0 for an unknown name, such as an iconType with no matching image,
        // so that case gets the default icon too.
        if (resId == 0) {
            return R.mipmap.icon_devices;
        }
        return resId;
    }

    /**
     * 获取车辆图标（地图）
     */
    public static int getResIdForMap(Context contexts, int workStatus, int iconType) {
        int resId = R.mipmap.icon_devices;
        try {
            // 未设置图标类型时按类型 1 处理
            if (iconType == 0) {
                iconType = 1;
            }
            String iconStatus = getStatusStrForMap(workStatus);
            StringBuilder sbResName = new StringBuilder();
            sbResName.append("ic_device_").append(iconStatus).append("_").append(iconType);
            String strResName = sbResName.toString();

            resId = contexts.getResources().getIdentifier(strResName, "mipmap", context.getPackageName());
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return resId;
        }

        if (resId == 0) {
            return R.mipmap.icon_devices;
        }
        return resId;

    }

    /**
     * Any status other than 0, 1 or 2, including negative values, gives "offline".
     */
    public static String getStatusStrForMap(int workStatus) {
        String statusStr = "offline";
        switch (workStatus) {
            case 0:
                statusStr = "static";
                break;
            case 1:
                statusStr = "driving";
                break;
            case 2:
                statusStr = "sleep";
                break;
        }
        return statusStr;
    }

    /**
     * 获取车辆图标（TreeList）
     */
    public static int getResIdForVehicleList(int workStatus, int iconType) {


        // This default is a drawable, while the lookup below searches mipmaps.
        int resId = R.drawable.icon_offline_car;

        try {
            // 未设置图标类型时按类型 1 处理
            if (iconType == 0) {
                iconType = 1;
            }
            // List names use the pattern "icon_<status>_<name>". For example, status 2 with
            // iconType 4 gives "icon_dormancy_bus".
            String iconStatus = getStatusStrForList(workStatus);
            String iconName = getIconNameForList(iconType);


            resId = res.getIdentifier("icon_" + iconStatus + "_" + iconName, "mipmap", context.getPackageName());
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

        if (resId == 0) {
            return R.drawable.icon_offline_car;
        }
        return resId;
    }

    /**
     * 将 View 转为 Bitmap 对象
     */
    public static Bitmap createDrawableFromView(Context context, View view) {
        DisplayMetrics dm = new DisplayMetrics();

        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

        view.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT));

        // A bare pixel count has no MeasureSpec mode bits, so it is read as UNSPECIFIED and the
        // view measures to its own preferred size, not the screen size.
        view.measure(dm.widthPixels, dm.heightPixels);

        view.layout(0, 0, dm.widthPixels, dm.heightPixels);

        view.buildDrawingCache();

        // The bitmap takes the measured size, not the screen-sized layout bounds, so it fits the
        // view's content.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        view.draw(new Canvas(bitmap));

        return bitmap;
    }

    /**
     * Types without a case, including 1 and any unknown value, use "car".
     */
    public static String getIconNameForList(int iconType) {
        String iconName = "car";
        switch (iconType) {
            case 18:
                iconName = "tricycle";
                break;
            case 2:
                iconName = "emcar";
                break;
            case 3:
                iconName = "trunk";
                break;
            case 4:
                iconName = "bus";
                break;
            case 5:
                iconName = "normal";
                break;
            case 7:
                iconName = "boat";
                break;
            case 16:
                iconName = "fork";
                break;
            case 15:
                iconName = "excavator";
                break;
            case 17:
                iconName = "goods";
                break;
            case 12:
                iconName = "oldman";
                break;
            case 14:
                iconName = "child";
                break;
            case 13:
                iconName = "pet";
                break;
        }
        return iconName;
    }

    /**
     * These status words differ from getStatusStrForMap ("moving" and "dormancy" instead of
     * "driving" and "sleep") because list and map images follow separate naming schemes.
     */
    public static String getStatusStrForList(int status) {
        String statusStr = "offline";
        switch (status) {
            case 0:     //静止
                statusStr = "static";
                break;
            case 1:    //运动
                statusStr = "moving";
                break;
            case 2:       //休眠
                statusStr = "dormancy";
                break;
        }
        return statusStr;
    }
}
