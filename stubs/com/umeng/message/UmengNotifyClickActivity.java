/*
 * Stand-in for Umeng push's com.umeng.message.UmengNotifyClickActivity (the SDK is not served by the
 * registries reached here; written from its callers): the screen a push notification opens, which
 * hands the intent that opened it (the message in its "body" extra) to onMessage.
 */
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMessage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        onMessage(intent);
    }

    /** A notification was clicked; the intent carries its message. */
    public void onMessage(Intent intent) {
    }
}
