// Stand-in for the Umeng push SDK's UmengNotifyClickActivity (plain stand-in; no vendor channel): the screen a tapped push opens.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened by a tapped notification whose intent carries the message JSON in the "body" extra;
 * that intent is handed to {@link #onMessage(Intent)}, on creation and on each new intent.
 */
public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deliver(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        deliver(intent);
    }

    private void deliver(Intent intent) {
        if (intent != null && intent.getStringExtra("body") != null) {
            onMessage(intent);
        }
    }

    public void onMessage(Intent intent) {
    }
}
