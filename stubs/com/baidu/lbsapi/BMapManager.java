// Stand-in for the Baidu panorama SDK's BMapManager (its engine is native and its API key check
// asks the SDK maker's server). The key is never verified here, so the permission state reported is
// never 0 (success).
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {
    public static final int KEY_NOT_VERIFIED = -1;

    public BMapManager(Context context) {
    }

    /** Starts the engine (true) and reports the key check to the listener. */
    public boolean init(MKGeneralListener listener) {
        if (listener != null) listener.onGetPermissionState(KEY_NOT_VERIFIED);
        return true;
    }
}
