/*
 * Integer codes that tell Baidu and Google map types apart.
 */
package com.ww.tram.newworkerspace.utils

class MapTypeConst {

    companion object {
        const val MAP_TYPE_BAIDU = 0
        const val MAP_TYPE_GOOGLE = 1
    }
}
