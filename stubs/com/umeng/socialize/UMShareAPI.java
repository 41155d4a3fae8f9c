/*
 * Stand-in for Umeng share's com.umeng.socialize.UMShareAPI (not served here; written from its
 * callers). Sharing through Umeng is a third-party service: this plain stand-in starts no requests,
 * so it has no activity results to take.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Takes an activity result meant for a share request (none are started here). */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
