// Stand-in for the Baidu map SDK's MapPoi: a point of interest tapped on the map (the renderer's
// data; BaiduMap.performMapPoiClick hands one to the listener).
package com.baidu.mapapi.map;

public final class MapPoi {
}
