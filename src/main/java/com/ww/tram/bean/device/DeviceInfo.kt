/*
 * Declares DeviceInfo as a class with no properties or members.
 */
package com.ww.tram.bean.device

class DeviceInfo
