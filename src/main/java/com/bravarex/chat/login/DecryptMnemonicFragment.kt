/*
 * A password dialog for decrypting a backed-up mnemonic, opened through the
 * "/main/decrypt_mnemonic" route. onCreate fills the routed fields and starts observing
 * BackupViewModel. onCreateDialog then builds the window and wires its buttons to dispatcher
 * objects. verifyPasswordAndImport reads the fields and the binding that these two steps set up,
 * so it can only run after both. The outcome comes back through eventLiveData: success passes
 * resultToken to listener, and failure shows a toast and cancels.
 */
package com.bravarex.chat.login

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.WindowManager
import androidx.camera.core.impl.utils.futures.b_2
import app.click.ClickDispatcher
import app.click.RouteClickListener
import app.click2.MultiClickListener
import app.login.BackupLoginCallback
import app.login.DialogCancelListener
import app.login.DialogShowListener
import app.login.FinishActivityTask
import app.login.ImportAccountCallback
import app.net.connection.ObserverDispatcher
import app.widget.dialog.EasyDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.ui.PasswordVerifyFragment
import com.bravarex.chat.databinding.DialogDecryptMnemonicBinding
import com.bravarex.chat.vm.BackupViewModel
import com.seltavex.architecture.data.EventObserver
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.util.KeyboardUtils
import observers.DispatchObserver
import org.koin.androidx.viewmodel.ext.android.getViewModel
import router.RouterProvider

@Route(path = "/main/decrypt_mnemonic")
class DecryptMnemonicFragment : PasswordVerifyFragment() {

    @Autowired
    @JvmField
    var encMnemonic: String? = null
    /**
     * Read-only alias of encMnemonic. It is null until injection runs in onCreate.
     */
    val encryptedMnemonic get() = encMnemonic

    @Autowired
    @JvmField
    var account: String? = null

    /**
     * Keeps its default of 0 when the routed Bundle has no "loginType" key, and 0 counts as the
     * email case in verifyPasswordAndImport.
     */
    @Autowired
    @JvmField
    var loginType: Int = 0

    /**
     * Resolved from the activity rather than this fragment, so the instance is shared with other
     * screens of the same activity.
     */
    val backupViewModel by lazy { requireActivity().getViewModel<BackupViewModel>() }

    /**
     * Assigned only in onCreateDialog, and any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogDecryptMnemonicBinding
    var resultToken = ""
    var password = ""
    var mnemonic = ""
    /**
     * Exposes the inherited listener under another name without copying it.
     */
    val callback get() = listener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before anything reads account or loginType, because those fields stay at
        // their defaults until injection.
        RouterProvider.getInstance().inject(this)

        // A value equal to DEFAULT_CODE counts as success. Any other value is shown as a toast,
        // and onCancel is called only when a listener exists.
        backupViewModel.eventLiveData.observe(this, EventObserver { msg ->
            if (msg == DEFAULT_CODE) {
                context?.applicationContext?.toast(R.string.chat_login_mnem_import_success)
                if (listener != null) {
                    listener?.onSuccess(resultToken)
                } else {
                    b_2.a("/app/main")
                    // This reaches binding, so it relies on onCreateDialog having run before the
                    // success event arrives. The task is posted 500 ms later on the dialog's root
                    // view.
                    binding.root.postDelayed(FinishActivityTask(this, 1), 500)
                }
            } else {
                context?.applicationContext?.toast(msg)
                if (listener != null) {
                    listener?.onCancel()
                }
            }
        })
        backupViewModel.recoverLiveData.observe(this, ObserverDispatcher(this))
        backupViewModel.mnemonicLiveData.observe(this, DispatchObserver(this))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background lets the inflated layout draw its own shape.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.let {
            // The attributes are written back to the window because changing the fetched object
            // alone does not apply the new gravity and size.
            it.attributes = dialog.window?.attributes?.also { wlp ->
                wlp.gravity = Gravity.CENTER
                wlp.width = WindowManager.LayoutParams.MATCH_PARENT
                wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
        // Uses the dialog's inflater, and the view is set on the window directly instead of being
        // returned from onCreateView.
        binding = DialogDecryptMnemonicBinding.inflate(dialog.layoutInflater)
        dialog.window?.setContentView(binding.root)
        binding.confirm.setOnClickListener(MultiClickListener(this, dialog))
        binding.tvForget.setOnClickListener(ClickDispatcher(this))
        binding.ivClose.setOnClickListener(RouteClickListener(this))

        dialog.setOnCancelListener(DialogCancelListener(this))
        dialog.setOnShowListener(DialogShowListener(this))
        return dialog
    }

    companion object {

        // When the check fails, offers to rebind the account or to import the mnemonic instead
        suspend fun verifyPasswordAndImport(fragment: DecryptMnemonicFragment) {

            KeyboardUtils.hideKeyboard(fragment.binding.etPassword)
            // The call passes 1 for loginType 1 and 2 otherwise, so the default 0 maps to 2.
            // account!! throws if no account was routed. The tip dialog appears only for a false
            // result, while true or null skips it.
            fragment.backupViewModel.tryRecoverMnemonic(fragment.account!!,
                if (fragment.loginType == 1) 1 else 2
            )?.takeIf { !it }?.let {
                if (fragment.loginType == 1) {
                    val forgetPwdTips =
                            SpannableStringBuilder(fragment.getString(R.string.chat_tips_phone_forget_password))
                    val red = fragment.resources.getColor(R.color.biz_red_tips)
                    // Colours characters 36 to 42 of the resource string, so the string must be at
                    // least 43 characters long or setSpan throws.
                    forgetPwdTips.setSpan(ForegroundColorSpan(red), 36, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    val email2 = fragment.getString(R.string.chat_tips_override_forget_password2)
                    forgetPwdTips.append("\n")
                    forgetPwdTips.append(email2)
                    // The span covers exactly the appended text. For example, a 50-character tip
                    // plus "\n" is 51 characters, and a 20-character email2 makes 71, so the span
                    // runs from 51 to 71.
                    forgetPwdTips.setSpan(
                        ForegroundColorSpan(red),
                        forgetPwdTips.length - email2.length,
                        forgetPwdTips.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    forgetPwdTips.setSpan(
                        StyleSpan(Typeface.BOLD),
                        forgetPwdTips.length - email2.length,
                        forgetPwdTips.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    EasyDialog.Builder().apply {
                        params.title = (fragment.getString(R.string.biz_tips))
                        params.leftText = (fragment.getString(R.string.chat_action_unbind_and_rebind))
                        params.rightText = (fragment.getString(R.string.chat_action_unbind_import_mnem))
                        params.content = (forgetPwdTips)
                        // The final argument 0 marks the phone branch, and the email branch passes
                        // 1 to the same callbacks.
                        params.leftListener = (BackupLoginCallback(fragment, 0))
                        params.rightListener = (ImportAccountCallback(fragment, 0))
                    }.create(fragment.context).show()
                } else {

                    val forgetPwdTips =
                            SpannableStringBuilder(fragment.getString(R.string.chat_tips_email_forget_password))
                    val red = fragment.resources.getColor(R.color.biz_red_tips)
                    // Colours characters 35 to 41, so this string needs at least 42 characters.
                    forgetPwdTips.setSpan(ForegroundColorSpan(red), 35, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    EasyDialog.Builder().apply {
                        params.title = (fragment.getString(R.string.biz_tips))
                        params.leftText = (fragment.getString(R.string.chat_action_unbind_phone_login))
                        params.rightText = (fragment.getString(R.string.chat_action_unbind_import_mnem))
                        params.content = (forgetPwdTips)
                        params.leftListener = (BackupLoginCallback(fragment, 1))
                        params.rightListener = (ImportAccountCallback(fragment, 1))
                    }.create(fragment.context).show()
                }
            }
        }

        /**
         * The success value compared against eventLiveData messages.
         */
        const val DEFAULT_CODE = 0
    }
}
