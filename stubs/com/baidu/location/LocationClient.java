// Stand-in for the Baidu location SDK's LocationClient (the SDK reads the device's GPS/cell/Wi-Fi
// through native libraries). Written from its callers: once started it hands a fix to its
// listeners on the main looper, at once and then every scanSpan ms (scanSpan >= 1000), until
// stopped. The position comes from setSimulatedLocation (the host's, e.g. a test's, device), by
// default a fixed point.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {
    private static double simLatitude = 39.915, simLongitude = 116.404;
    private static float simRadius = 10f, simDirection = 0f;

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation location = new BDLocation();
            location.setLatitude(simLatitude);
            location.setLongitude(simLongitude);
            location.setRadius(simRadius);
            location.setDirection(simDirection);
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
            if (option.getScanSpan() >= 1000) handler.postDelayed(this, option.getScanSpan());
        }
    };

    public LocationClient(Context context) {
    }

    /** Where the simulated device is (degrees), its accuracy (m) and heading (degrees). */
    public static void setSimulatedLocation(double latitude, double longitude, float radius, float direction) {
        simLatitude = latitude;
        simLongitude = longitude;
        simRadius = radius;
        simDirection = direction;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public boolean isStarted() {
        return started;
    }
}
