/*
 * Activity opened when a system push notification is clicked. It parses the message JSON, builds a
 * chat-notification route URI from the message extras and hands that URI to the main activity. It
 * then closes itself once the user comes back to it.
 */
package com.bravarex.push

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.bravarex.chat.biz.R
import com.google.gson.Gson
import com.umeng.message.UmengNotifyClickActivity
import com.umeng.message.entity.UMessage
import com.seltavex.architecture.util.other.BarUtils
import app.click.RouteConfig

class SystemPushActivity: UmengNotifyClickActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_system_push)
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.biz_color_primary), 0)
        BarUtils.setStatusBarLightMode(this, true)
    }

    public override fun onMessage(intent: Intent) {
        super.onMessage(intent)
        val body: String? = intent.getStringExtra("body")
        // The body extra is parsed as UMessage JSON. The address and channelType values from its
        // extra map are put into the query string as they are, so a missing key appears as the
        // text null.
        val uMessage = Gson().fromJson(body, UMessage::class.java)
        val address = uMessage.extra["address"]
        val channelType = uMessage.extra["channelType"]

        val it = Intent()
        val uri = Uri.parse("${RouteConfig.routeUrl}?type=chatNotification&address=$address&channelType=$channelType")
        // The target is named by class within this app's package, and the route URI goes with the
        // intent as its route extra.
        it.component = ComponentName(packageName, "com.bravarex.chat.app.MainActivity")
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        it.putExtra("route", uri)
        startActivity(it)
    }

    /**
     * Finishing on restart means this activity does not reappear when the user navigates back to
     * it after the main screen has opened.
     */
    override fun onRestart() {
        super.onRestart()
        finish()
    }
}
