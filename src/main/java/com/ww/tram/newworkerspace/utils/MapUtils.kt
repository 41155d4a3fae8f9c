/*
 * Draws markers, polylines, circles and polygons on a BaiduMap and moves its camera. Each draw
 * method builds option objects and passes them to addOverlay, and most of them return the
 * resulting overlay. Marker icons come from getBitmap, which decodes each resource once and keeps
 * it per instance. Every camera overload ends in the five-argument pointToScreentCenter, which
 * performs the update, while getZoom turns a distance into a zoom level.
 */
package com.ww.tram.newworkerspace.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.CircleOptions
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.Stroke
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.ww.tram.utils.CommonUtils

/**
 * 地图操作工具类
 */
class MapUtils(mContext: Context) {


    /**
     * Icon descriptors keyed by drawable resource id; entries stay for the life of this instance.
     */
    private var iconMap: HashMap<Int,BitmapDescriptor> = HashMap<Int,BitmapDescriptor>()

    var mContext : Context
    init {

        this.mContext = mContext

    }

    /**
 * 设置百度地图类型
 * @param baiduMap
 * @param type
 */
    fun setMapType(baiduMap: BaiduMap?, type : Int){
        if(baiduMap !=null){
            baiduMap.mapType = type
        }
    }

    fun pointToScreentCenter(latLng : LatLng?, baiduMap : BaiduMap?, isAnimate : Boolean) {
        // Throws on a null map, unlike the five-argument overload, which just returns. A current
        // zoom of 0 counts as unset and is replaced by 18, and the duration passed on is 10.
        if (baiduMap == null) throw NullPointerException()
        val zoom = baiduMap.mapStatus.zoom
        pointToScreentCenter(latLng, if (zoom == 0f) 18f else zoom, baiduMap, isAnimate, 10)
    }

    fun pointToScreentCenter(latLng : LatLng?, baiduMap : BaiduMap?) {
        if (baiduMap == null) throw NullPointerException()
        val zoom = baiduMap.mapStatus.zoom
        // Same as the overload above, but always animated.
        pointToScreentCenter(latLng, if (zoom == 0f) 18f else zoom, baiduMap, true, 10)
    }


    fun pointToScreentCenter(latLng : LatLng?, baiduMap: BaiduMap?,duration : Int) {
        if (baiduMap == null) throw NullPointerException()
        val zoom = baiduMap.mapStatus.zoom
        // Lets the caller pick the animation duration; the zoom rule is the same as above.
        pointToScreentCenter(latLng, if (zoom == 0f) 18f else zoom, baiduMap, true, duration)
    }

    fun pointToScreentCenter(latLng: LatLng?, zoom: Float?, baiduMap: BaiduMap?, isAnimate: Boolean, duration: Int) {
        // A null map or target does nothing; a null zoom is left out of the built status, and only
        // the target is set.
        if (baiduMap == null) return
        if (latLng == null) return
        val builder = MapStatus.Builder()
        builder.target(latLng)
        if (zoom != null) {
            builder.zoom(zoom)
        }
        val factory = MapStatusUpdateFactory.newMapStatus(builder.build())
        if (isAnimate) {
            baiduMap.animateMapStatus(factory, duration)
        } else {
            // The non-animated branch still calls animateMapStatus, only without an explicit
            // duration.
            baiduMap.animateMapStatus(factory)
        }
    }


    /**
     * x and y are anchor fractions of the icon size, so 0.5, 1.0 puts the bottom centre of the
     * icon on the point. Returns null only when the map is null.
     */
    fun singleMarker(latLng: LatLng?, iconRes : Int,baiduMap: BaiduMap?,x: Float ,y :Float): Marker? {

        if (baiduMap == null) {
            return null
        }
        val bitmap = getBitmap(iconRes)
        val option = MarkerOptions()
            .position(latLng)
            .anchor(x, y)
            .icon(bitmap)
        val overlay =   baiduMap.addOverlay(option)
        return overlay as Marker
    }


    fun singleMarker(latLng: LatLng?, iconRes : Int,baiduMap: BaiduMap?): Marker? {
        if (baiduMap == null) {
            return null
        }
        // This overload skips the icon cache and builds a new descriptor on every call.
        val bm = BitmapDescriptorFactory.fromResource(iconRes)
        val option = MarkerOptions().position(latLng).icon(bm)
        val overlay = baiduMap.addOverlay(option)
        return overlay as Marker
    }

    fun getBitmap(iconRes : Int): BitmapDescriptor {
        var bitmap : BitmapDescriptor? = iconMap.get(iconRes)
        if(bitmap!=null){
            return bitmap!!
        }
       // One specific device brand and model gets a descriptor built at the device density DPI;
       // every other device decodes the resource into a bitmap.
       if( ("oppo".equals(Build.BRAND, ignoreCase = true))  && ("PACM00" == Build.MODEL)){
           bitmap = BitmapDescriptorFactory.fromResourceWithDpi(iconRes, CommonUtils.getDensityDpi())
       }else{
           bitmap = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(mContext.resources, iconRes))
       }
        // Caches the descriptor so later calls with the same id reuse it.
        iconMap.put(iconRes,bitmap!!)
        return bitmap
    }

    /**
     * Needs a non-null map; the centre anchor makes the icon turn by rotate degrees around its
     * middle.
     */
    fun singleMarker(latLng: LatLng?, iconRes : Int, baiduMap: BaiduMap , rotate : Float): Marker {
        val bitmap = getBitmap(iconRes)
        val option = MarkerOptions()
            .position(latLng)
            .rotate(rotate)
            .anchor(.5f, .5f)
            .icon(bitmap)
        val overlay =   baiduMap.addOverlay(option)
        return overlay as Marker
    }



    fun  addOverlay(points : ArrayList<LatLng>, baiduMap: BaiduMap){
        // Draws a fixed 10-wide red polyline; the overlay is not returned.
        baiduMap.addOverlay(PolylineOptions().width(10).color(Color.RED).points(points))
    }



    fun drawCircle(latLng: LatLng, colorCircle: Int, colorStoke: Int, radius: Int, baiduMap : BaiduMap ): Overlay {
        val options = CircleOptions().center(latLng).fillColor(colorCircle)
            .stroke(Stroke(0, colorStoke)).radius(radius)
       return baiduMap.addOverlay(options)

    }

    /**
     * Builds every circle option first and adds them all in one addOverlays call.
     */
    fun drawCircles(latLngs: List<LatLng>, colorCircle: Int, colorStoke: Int, radius: Int, baiduMap : BaiduMap) {
        val chooseList = ArrayList<OverlayOptions>()
        for (i in latLngs.indices) {
            val options = CircleOptions().center(latLngs[i]).fillColor(colorCircle)
                .stroke(Stroke(0, colorStoke)).radius(radius)
            chooseList.add(options)

        }
        baiduMap.addOverlays(chooseList)
    }

    //画线
    fun drawLine(width : Int, color : Int, latLngs : List<LatLng>, baiduMap : BaiduMap?): Overlay? {
        if (baiduMap == null) return  null
        // A polyline needs at least two points, so shorter lists return null without drawing.
        if (latLngs.size < 2) return null
        val options = PolylineOptions().width(width).color(color).points(latLngs)
        return  baiduMap.addOverlay(options)
    }

    fun drawTextureLine(points : List<LatLng>?, baiduMap  : BaiduMap?, iconRes: String): Overlay? {
        if (points == null || points.isEmpty() ) return null
        if (baiduMap == null ) return null
        // iconRes is an asset path, not a resource id; textureIndex lists only index 0, which
        // points at this single texture.
        val iconInverse = BitmapDescriptorFactory.fromAsset(iconRes)
        val customTextureList = ArrayList<BitmapDescriptor>()
        customTextureList.add(iconInverse!!)

        val textureIndexs = ArrayList<Int>()
        textureIndexs.add(0)

        val otherXOverlay = PolylineOptions().width(18)
            .dottedLine(false)
            .points(points)
            .lineJoinType(PolylineOptions.LineJoinType.LineJoinBevel)
            .customTexture(iconInverse)
            .textureIndex(textureIndexs)

        return baiduMap.addOverlay(otherXOverlay)
    }

    fun drawPolygon(width : Int, colorFill : Int,colorStoke : Int,latLngs: List<LatLng>,baiduMap : BaiduMap): Overlay {
        val options = PolygonOptions().points(latLngs)
            .fillColor(colorFill)
            .stroke(Stroke(width, colorStoke))
        return baiduMap.addOverlay(options)
    }


    fun  pointBastInScreen(points : List<LatLng>? , width: Int , height : Int,baiduMap : BaiduMap?){
        if (points != null && baiduMap !=null ) {
            // Grows a bounds box to include every point, then animates the camera to fit it into a
            // width by height area.
            var builder = LatLngBounds.Builder()
            for (l in points) {
                builder = builder.include(l)
            }
            val bounds = builder.build()
            val u = MapStatusUpdateFactory.newLatLngBounds(bounds, width, height)
            baiduMap.animateMapStatus(u)
        }
    }

    fun pointIsOnscreen(latLng: LatLng, b: BaiduMap?): Boolean {
        if (b == null) return  false
        try {
            // Converts to screen pixels and uses twice targetScreen, the screen point of the map
            // centre, as the screen size. For example, a centre of (540, 960) accepts x from 0 to
            // 1080 and y from 0 to 1920. Any exception counts as off screen.
            val point = b.projection.toScreenLocation(latLng)

            val target = b.mapStatus.targetScreen
            if (point.x < 0 || point.y < 0)
                return false
            return if (point.x > target.x + target.x || point.y > target.y + target.y)
                false
            else true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }

    /**
     * Shorter distances give higher zoom: 5 returns 20, 30 returns 19, 150 returns 16, and 10000
     * or more falls back to 10.
     */
    fun getZoom(distance: Int): Float {

        var rst = 10f
        if (distance < 10) rst = 20f
        else if ( distance < 50) rst = 19f
        else if ( distance < 50) rst = 18f
        else if ( distance < 100) rst = 17f
        else if ( distance < 200) rst = 16f
        else if ( distance < 500) rst = 15f
        else if ( distance < 1000) rst = 14f
        else if ( distance < 2000) rst = 13f
        else if ( distance < 5000) rst = 12f
        else if ( distance < 10000) rst = 11f
        return rst
    }
}
