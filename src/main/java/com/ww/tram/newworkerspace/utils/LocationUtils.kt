/*
 * Wraps a location client built on the application context. init sets GPS, coordinate type, scan
 * interval and address lookup, and should run before startLocation. One listener is held at a time
 * and is swapped on each registration. startLocation and stopLocation then run the client.
 */
package com.ww.tram.newworkerspace.utils

import android.Manifest
import android.content.Context
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.ww.tram.aop.annotation.JPermission

class LocationUtils(mContext: Context) {
    var mLocationClient : LocationClient? = LocationClient(mContext.applicationContext)
    var listener : BDAbstractLocationListener?= null


    fun init(){
        // Defaults to bd09ll coordinates with a scan span of 1000.
        init("bd09ll",1000)
    }

    fun init(coorType : String ,scanSpan : Int){
        val option = LocationClientOption()
        option.setOpenGps(true)
        option.setCoorType(coorType)

        option.setScanSpan(scanSpan)
        option.setIsNeedAddress(true)
        mLocationClient?.setLocOption(option)
    }

    fun registerLocationListener(listener: BDAbstractLocationListener?){
        // Removes the listener held so far before storing the new one, so at most one listener set
        // through this method stays registered.
        unRegisterLocationListener()
        this.listener = listener
        mLocationClient?.registerLocationListener(listener)
    }

    fun unRegisterLocationListener(){
        listener?.let {
            mLocationClient?.unRegisterLocationListener(it)
        }
    }

    @JPermission(value = [Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION])
    fun startLocation(){

            mLocationClient?.start();

      }


    fun stopLocation(){
        try {
            if(mLocationClient!=null){
                // Only a running client is stopped; any exception thrown while stopping is printed
                // and swallowed.
                if(mLocationClient!!.isStarted()){
                    mLocationClient?.stop()
                }
            }
        }catch (e:Exception){
            e.printStackTrace();
        }

    }




}
