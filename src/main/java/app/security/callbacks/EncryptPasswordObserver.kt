/*
 * Handles two LiveData streams of SetEncryptPasswordFragment: kind 0 carries an error resource id
 * for the first password field, and any other kind carries the result of setting the password. A
 * null result only shows a failure toast. A non-null result with a bound phone opens a
 * VerifyCodeDialog that sends codes through sendCodeSuspend in BIND mode. A completed code then
 * starts BindAccountRequest via the view model's request helper. Without a phone, the dialog
 * closes and the activity finishes with RESULT_OK.
 */
package app.security.callbacks

import android.app.Activity
import androidx.lifecycle.Observer
import com.bravarex.chat.R
import com.bravarex.chat.security.SetEncryptPasswordFragment
import com.bravarex.widget.verify.VerifyCodeDialog
import com.seltavex.architecture.ext.toast
import transfer.TransferMode
import com.bravarex.widget.verify.CodeLength
import app.viewmodel.actions.BindAccountRequest
import com.seltavex.architecture.mvvm.request

// kind selects which LiveData of the fragment this observer handles
class EncryptPasswordObserver(private val fragment: SetEncryptPasswordFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val error = value as Int
                // Zero clears the tip; any other value is treated as a string resource id.
                if (error == 0) {
                    fragment.binding.tvFirstPwdTip.text = ""
                } else {
                    fragment.binding.tvFirstPwdTip.text = fragment.getString(error)
                }
                Unit
            }
            else -> {
                if (value == null) {
                    fragment.toast(R.string.chat_set_pwd_fail)
                } else {
                    val phone = fragment.bindPhone
                    // An empty string counts as no phone, so it takes the same finish path as
                    // null.
                    if (!phone.isNullOrEmpty()) {
                        fragment.bindPhone?.let {
                            VerifyCodeDialog(fragment.requireContext(), fragment, CodeLength.MEDIUM, null).apply {
                                this.phone = it
                                autoSend = true
                                setOnSendCodeListenerSuspend { _ ->
                                    fragment.viewModel.sendCodeSuspend(it, 1, TransferMode.BIND)
                                }
                                setOnCodeCompleteListener { _, _, code ->
                                    val model = fragment.viewModel
                                    // The bound phone, the typed code and the constant 1 go into
                                    // the request; its outcome is not handled in this listener.
                                    model.request(block = BindAccountRequest(model, 1, it, code))
                                }
                                show()
                            }
                        }
                    } else {
                        fragment.dismiss()
                        fragment.toast(R.string.chat_tips_update_encrypt_pwd7)
                        // The result is set before finish so the calling activity receives
                        // RESULT_OK.
                        fragment.activity?.setResult(Activity.RESULT_OK)
                        fragment.activity?.finish()
                    }
                }
                Unit
            }
        }.let { }
    }
}
