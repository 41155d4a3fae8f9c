// Stand-in for the Baidu panorama SDK's MKGeneralListener: told the result of the API key check.
package com.baidu.lbsapi;

public interface MKGeneralListener {
    void onGetPermissionState(int error);
}
