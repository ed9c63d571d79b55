/*
 * Reacts to the LiveData streams of SetEncryptPasswordFragment, one instance per stream chosen by
 * kind: 0 forwards Loading to setupLoading, 1 shows an error on the second password tip, and 2
 * handles a successful bind. Kind 2 closes the dialog, hides the keyboard, shows a toast, then
 * starts FindLocalAccountCoroutine in a liveData builder. It observes that with a new instance of
 * kind 3, which lands in the else branch and navigates to "/app/main".
 */
package app.security.callbacks

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.security.SetEncryptPasswordFragment
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.Loading
import com.seltavex.architecture.util.KeyboardUtils
import app.viewmodel.actions.FindLocalAccountCoroutine

// kind selects which LiveData of the fragment this observer handles
class BindAccountObserver2(private val fragment: SetEncryptPasswordFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> { value as Loading
                fragment.setupLoading(value)
            }
            // Zero means no error and clears the tip; any other value is read as a string resource
            // id.
            1 -> { (value as Int).let { error ->
                    if (error == 0) {
                        fragment.binding.tvSecondPwdTip.text = ""
                    } else {
                        fragment.binding.tvSecondPwdTip.text = fragment.getString(error)
                    }
                    Unit
                }
            }
            2 -> { (value as String).let {
                    fragment.dismiss()
                    KeyboardUtils.hideKeyboard(fragment.binding.etFirstPwd)
                    fragment.toast(R.string.chat_tips_bind_account_success)
                    val model = fragment.viewModel
                    // The activity is the lifecycle owner, so this observation keeps running after
                    // the fragment was dismissed above.
                    liveData(block = FindLocalAccountCoroutine(model, it, 1))
                        .observe(fragment.requireActivity(), BindAccountObserver2(fragment, 3))
                    Unit
                }
            }
            else -> { (value as String?).let {
                    fragment.dismiss()
                    // The possibly null string goes out as the "importAddress" extra; CLEAR_TOP
                    // drops activities stacked above an existing target instance.
                    ARouter.getInstance().build("/app/main").withString("importAddress", it).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(fragment.context)
                    Unit
                }
            }
        }
    }
}
