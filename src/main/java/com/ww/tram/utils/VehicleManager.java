/*
 * Turns a JSON array of vehicle records into VehicleBean objects. In the records, fields are keyed
 * by numbers, not names. A shared table maps each VehicleBean field name to its numeric key.
 * wrapData looks up every key in the table and uses reflection to write the string value into the
 * field with the matching name. Keys with no table entry are skipped. A single shared instance
 * holds the table and is created lazily through a holder class.
 */
package com.ww.tram.utils;

import com.ww.tram.bean.VehicleBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VehicleManager {

    public static final String IMEI = "imei";

    public static final String NAME = "name";

    public static final String IS_WIRELESS = "isWireless";

    public static final String STATUS = "status";

    public static final String GPS_TIME = "gpsTime";

    public static final String HEART_TIME = "heartTime";

    public static final String STATUS_TIME = "statusTime";

    public static final String LAT = "lat";

    public static final String LNG = "lng";

    public static final String LOCATION_TYPE = "locationType";

    public static final String COURSE = "course";

    public static final String SPEED = "speed";

    public static final String ACC_STATUS = "accStatus";

    public static final String ACC_TIME = "accTime";

    public static final String CHARGE_PERCENTAGE = "chargePercentage";

    public static final String LICENSE_NUMBER = "licenseNumber";

    /**
     * Field names must match the VehicleBean field names exactly, because wrapData matches them by
     * name. Numbers 6 and 17 are not mapped, so data under those keys is dropped.
     */
    private Map<String, Integer> originalTable = new HashMap<>();

    private VehicleManager() {
        originalTable.put(IMEI, 1);
        originalTable.put(NAME, 2);
        originalTable.put(IS_WIRELESS, 3);
        originalTable.put(STATUS, 4);
        originalTable.put(GPS_TIME, 5);
        originalTable.put(HEART_TIME, 7);
        originalTable.put(STATUS_TIME, 8);
        originalTable.put(LAT, 9);
        originalTable.put(LNG, 10);
        originalTable.put(LOCATION_TYPE, 11);
        originalTable.put(COURSE, 12);
        originalTable.put(SPEED, 13);
        originalTable.put(ACC_STATUS, 14);
        originalTable.put(ACC_TIME, 15);
        originalTable.put(CHARGE_PERCENTAGE, 16);
        originalTable.put(LICENSE_NUMBER, 18);
    }

    public static VehicleManager getInstance() {
        // The JVM initialises the holder class once, on the first call, which creates the single
        // instance at that point.
        return SingletonHandler.singleton;
    }

    public Map<String, Integer> getOriginalTable() {
        // Returns the live map, so any change a caller makes also changes how wrapData maps keys.
        return originalTable;
    }

    /**
     * For example, [{"2":"Car A","4":"1"}] gives one bean with name "Car A" and status "1". A
     * JSONException returns the beans built so far, which is an empty list if the text isn't an
     * array.
     */
    public List<VehicleBean> wrapData(String jsonString) {
        List<VehicleBean> list = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String result = object.toString();
                if (result.startsWith("{") && result.endsWith("}")) {
                    result = result.substring(1, result.length());
                    result = result.substring(0, result.length() - 1);
                }

                Iterator<String> keys = object.keys();
                VehicleBean vehicleBean = new VehicleBean();
                while (keys.hasNext()) {
                    String originalString = keys.next();
                    // Quotes and backslashes are removed from each value before it is stored.
                    String newString = object.optString(originalString).replace("\"", "").replace("\\", "");
                    Set<Map.Entry<String, Integer>> entries = originalTable.entrySet();
                    Iterator<Map.Entry<String, Integer>> iterator = entries.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, Integer> next = iterator.next();
                        // A key that isn't a number throws NumberFormatException. Only
                        // JSONException is caught, so this error reaches the caller.
                        int o = Integer.parseInt(originalString);
                        if (o == next.getValue()) {
                            // 按字段名把值写入 VehicleBean 的同名字段
                            Field[] declaredFields = vehicleBean.getClass().getDeclaredFields();
                            for (int j = 0; j < declaredFields.length; j++) {
                                Field field = declaredFields[j];
                                field.setAccessible(true);
                                String fieldName = field.getName();
                                if (fieldName.equals(next.getKey())) {
                                    try {
                                        field.set(vehicleBean, newString);
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                }
                            }
                            // Stops after the first table entry with that number. The field loop
                            // has already stopped at the first field with that name.
                            break;
                        }
                    }
                }
                list.add(vehicleBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    private static class SingletonHandler {
        private static VehicleManager singleton = new VehicleManager();
    }
}
