/*
 * Drives UpdateEncryptPasswordFragment from its LiveData, one observer per stream chosen by kind.
 * Kind 0 forwards Loading to setupLoading, and kind 1 shows or clears an error resource on the
 * password tip. Any other kind treats every emission as success, ignoring its value, and closes
 * the dialog.
 */
package app.security.callbacks

import android.app.Activity
import androidx.lifecycle.Observer
import com.bravarex.chat.R
import com.bravarex.chat.security.UpdateEncryptPasswordFragment
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.Loading

// kind selects which LiveData of the fragment this observer handles
class UpdateEncryptPasswordObserver(private val fragment: UpdateEncryptPasswordFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> { value as Loading
                fragment.setupLoading(value)
            }
            1 -> { (value as Int).let { error ->
                    if (error == 0) {
                        fragment.binding.tvPwdTip.text = ""
                    } else {
                        fragment.binding.tvPwdTip.text = fragment.getString(error)
                    }
                    Unit
                }
            }
            else -> {
                fragment.dismiss()
                fragment.toast(R.string.chat_tips_update_encrypt_pwd1)
                // RESULT_OK is set before finish so the caller sees it.
                fragment.activity?.setResult(Activity.RESULT_OK)
                fragment.activity?.finish()
            }
        }
    }
}
