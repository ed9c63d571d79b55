package com.bravarex.widget.verify

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bravarex.widget.R
import kotlinx.coroutines.launch

/**
 * Asks for a verification code sent to [phone] (a phone number or an email): a "send" button
 * calls the send listener (in [owner]'s scope) and then counts down 60 s before it can send
 * again; when all digits are typed the complete listener gets (view, dialog, code). [title] is
 * the heading (a default when null). With [autoSend], the code is sent when the dialog shows.
 */
class VerifyCodeDialog(
    context: Context,
    private val owner: LifecycleOwner,
    codeLength: CodeLength = CodeLength.MEDIUM,
    title: CharSequence? = null
) : AppCompatDialog(context) {

    /** Where the code goes; shown in the dialog. */
    var phone: String? = null
        set(value) {
            field = value
            phoneView.text = value
        }

    var autoSend: Boolean = false

    private var sendListener: (suspend (String) -> Any?)? = null
    private var completeListener: ((VerifyCodeView, VerifyCodeDialog, String) -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())
    private var countDown = 0
    private val phoneView: TextView
    private val sendView: TextView
    val codeView: VerifyCodeView

    init {
        val density = context.resources.displayMetrics.density
        fun px(dp: Int) = (dp * density + 0.5f).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(px(20), px(20), px(20), px(20))
            setBackgroundColor(Color.WHITE)
        }
        root.addView(TextView(context).apply {
            text = title ?: context.getString(R.string.widget_verify_code_title)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            setTextColor(Color.parseColor("#333649"))
        })
        phoneView = TextView(context).apply {
            id = R.id.verify_code_phone
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setPadding(0, px(8), 0, px(8))
        }
        root.addView(phoneView)
        codeView = VerifyCodeView(context).apply {
            id = R.id.verify_code_view
            this.codeLength = codeLength
            setOnCodeCompleteListener { v, code -> completeListener?.invoke(v, this@VerifyCodeDialog, code) }
        }
        root.addView(codeView)
        sendView = TextView(context).apply {
            id = R.id.verify_code_send
            setText(R.string.widget_verify_code_send)
            setTextColor(Color.parseColor("#32B2F7"))
            setPadding(px(12), px(12), px(12), px(4))
            setOnClickListener { onViewClick(this@VerifyCodeDialog, it) }
        }
        root.addView(sendView)
        setContentView(root)
    }

    /** Called to send a code to the phone; its result is not used. */
    fun setOnSendCodeListenerSuspend(listener: suspend (String) -> Any?) {
        sendListener = listener
    }

    fun setOnCodeCompleteListener(listener: (VerifyCodeView, VerifyCodeDialog, String) -> Unit) {
        completeListener = listener
    }

    override fun show() {
        super.show()
        codeView.focusInput()
        if (autoSend) sendCode()
    }

    /** Sends the code (when no countdown runs) and starts the 60 s countdown. */
    fun sendCode() {
        if (countDown > 0) return
        val target = phone ?: return
        val listener = sendListener
        countDown = 60
        runDelayedTask(this)
        if (listener != null) owner.lifecycleScope.launch { listener(target) }
    }

    override fun dismiss() {
        handler.removeCallbacksAndMessages(null)
        countDown = 0
        runDelayedTask(this)
        super.dismiss()
    }

    companion object {
        /** A tap on the send button. */
        @JvmStatic
        fun onViewClick(dialog: VerifyCodeDialog, view: View?) {
            dialog.sendCode()
        }

        /** One countdown step: shows the seconds left, or the send text again at 0. */
        @JvmStatic
        fun runDelayedTask(dialog: VerifyCodeDialog) {
            if (dialog.countDown > 0) {
                dialog.sendView.text = dialog.context.getString(R.string.widget_verify_code_countdown, dialog.countDown)
                dialog.sendView.isEnabled = false
                dialog.countDown--
                dialog.handler.postDelayed({ runDelayedTask(dialog) }, 1000L)
            } else {
                dialog.sendView.setText(R.string.widget_verify_code_send)
                dialog.sendView.isEnabled = true
            }
        }
    }
}
