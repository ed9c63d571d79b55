/*
 * Shows a non-cancelable dialog reporting a login from another device, with its time and device
 * name filled in from the intent by router injection in onCreate. The dialog's only button
 * dismisses it, calls ActivityUtils.popUpTo and then opens the login choice screen.
 */
package com.bravarex.chat.account

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.widget.dialog.DialogHandle
import app.widget.dialog.EasyDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.seltavex.architecture.ext.format
import com.seltavex.architecture.util.ActivityUtils
import router.RouterProvider

@Route(path = "/main/end_point_login")
class EndPointLoginActivity : AppCompatActivity() {
    @Autowired
    @JvmField
    var deviceName: String? = ""

    @Autowired
    @JvmField
    var datetime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the dialog is built, or deviceName and datetime keep their
        // defaults.
        RouterProvider.getInstance().inject(this)
        val dialog = EasyDialog.Builder().apply {
            params.apply {
                title = getString(R.string.chat_endpoint_login_title)
                // The time is formatted with the pattern yyyy/MM/dd HH:mm.
                content = getString(R.string.chat_endpoint_login_content,
                    datetime.format("yyyy/MM/dd HH:mm"), deviceName)
                rightText = getString(R.string.chat_got_it)
                cancelable = false
                rightListener = DialogHandle.ButtonClickListener { dialog -> onPositiveClick(this@EndPointLoginActivity, dialog) }
            }
        }.create(this)
        dialog.show()
    }

    companion object {
        /**
         * The method lives in the companion, so the listener passes the activity in explicitly.
         * The dialog is cast to EasyDialog so that it can be dismissed.
         */
        private fun onPositiveClick(activity: EndPointLoginActivity, dialog: DialogHandle) {
            (dialog as EasyDialog).dismiss()
            ActivityUtils.popUpTo("", true)
            RouterProvider.getInstance().build("/main/choose_login")
                .navigation(activity)
        }
    }
}
