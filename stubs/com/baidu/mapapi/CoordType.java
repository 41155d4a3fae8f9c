// Stand-in for the Baidu map SDK's CoordType (coordinate system of the points handed to the map).
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
