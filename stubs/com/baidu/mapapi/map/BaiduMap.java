// Stand-in for the Baidu map SDK's BaiduMap (the SDK draws on a native renderer that can't load on
// the JVM). Written from the callers: it keeps what the code sets so it can be read back (overlays,
// map type, traffic, centre and zoom, my-location data, info window, UI settings), projects points
// linearly, and hands events to the registered listeners through the perform* methods, which the
// host (a test) calls in place of a finger on the map.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private LatLng target = new LatLng(39.915, 116.404);
    private float zoom = 12f;
    private float maxZoom = 21f, minZoom = 4f;
    private InfoWindow infoWindow;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMapLoadedCallback mapLoadedCallback;
    private boolean loaded;

    BaiduMap(MapView view) {
        this.view = view;
    }

    // ---- overlays

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions o : options) added.add(addOverlay(o));
        return added;
    }

    /** The overlays on the map, in drawing order (last on top). */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    void bringToTop(Overlay overlay) {
        if (overlays.remove(overlay)) overlays.add(overlay);
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        for (Overlay o : overlays) o.onRemoved();
        overlays.clear();
        hideInfoWindow();
    }

    // ---- info window

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        Point p = window.getPosition() == null ? getMapStatus().targetScreen
                : getProjection().toScreenLocation(window.getPosition());
        view.showInfoView(window.getView(), p.x, p.y + window.getYOffset());
    }

    public void hideInfoWindow() {
        if (infoWindow != null) view.removeInfoView(infoWindow.getView());
        infoWindow = null;
    }

    public void hideInfoWindow(InfoWindow window) {
        if (window == infoWindow) hideInfoWindow();
    }

    /** The info window shown, or null. */
    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    // ---- layers and settings

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
        view.showMapType(type);
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // ---- status and projection

    public MapStatus getMapStatus() {
        return new MapStatus(target, zoom, new Point(view.getWidth() / 2, view.getHeight() / 2));
    }

    public Projection getProjection() {
        return new Projection(target, zoom, getMapStatus().targetScreen);
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
        zoom = clampZoom(zoom);
    }

    /** There is no renderer to animate: the change takes effect at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        apply(update);
    }

    private void apply(MapStatusUpdate update) {
        if (update.bounds != null) {
            LatLngBounds b = update.bounds;
            target = b.getCenter();
            double dLng = b.northeast.longitude - b.southwest.longitude;
            double dLat = b.northeast.latitude - b.southwest.latitude;
            double ppd = Double.MAX_VALUE;
            if (dLng > 0) ppd = Math.min(ppd, update.width / dLng);
            if (dLat > 0) ppd = Math.min(ppd, update.height / dLat);
            zoom = ppd == Double.MAX_VALUE ? maxZoom
                    : clampZoom((float) (Math.log(ppd * 360 / 256) / Math.log(2)));
            return;
        }
        if (update.target != null) target = update.target;
        if (!Float.isNaN(update.zoom)) zoom = clampZoom(update.zoom);
    }

    private float clampZoom(float z) {
        return Math.max(minZoom, Math.min(maxZoom, z));
    }

    // ---- listeners

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /** The callback runs once, when the map view is on screen (posted at once if it already is). */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
        if (loaded) postLoaded();
    }

    void onViewAttached() {
        if (loaded) return;
        loaded = true;
        postLoaded();
    }

    private void postLoaded() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                OnMapLoadedCallback callback = mapLoadedCallback;
                mapLoadedCallback = null;
                if (callback != null) callback.onMapLoaded();
            }
        });
    }

    /** A tap on the marker: reaches the listener when the marker is on this map and clickable. */
    public boolean performMarkerClick(Marker marker) {
        if (markerClickListener == null || !overlays.contains(marker) || !marker.isClickable()) return false;
        return markerClickListener.onMarkerClick(marker);
    }

    /** A tap on the map at the point. */
    public void performMapClick(LatLng point) {
        if (mapClickListener != null) mapClickListener.onMapClick(point);
    }

    /** A tap on a point of interest. */
    public void performMapPoiClick(MapPoi poi) {
        if (mapClickListener != null) mapClickListener.onMapPoiClick(poi);
    }
}
