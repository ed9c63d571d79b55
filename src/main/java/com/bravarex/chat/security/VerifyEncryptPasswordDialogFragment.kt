/*
 * A routed dialog asks for the encryption password and reacts to results from a
 * SecuritySettingViewModel taken from the host activity, so other screens of that activity share
 * those results. onCreateDialog injects the type and walletId arguments, then builds a
 * transparent, centered, full-width window and inflates the binding into it. It then subscribes to
 * four event streams. Two show ExportWordsDialog in mode 1 or 2, or a failure toast when the
 * payload is empty. One reports a wrong password and cancels. The last dismisses the dialog and
 * passes the stored password to listener.onSuccess. Each handler first calls showLoading.
 */
package com.bravarex.chat.security

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.click.ClickDispatcher
import app.click2.MultiClickListener
import app.listeners.ObserverAdapter
import app.login.DialogCancelListener
import app.login.DialogShowListener
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.ui.PasswordVerifyFragment
import com.bravarex.chat.databinding.DialogVerifyEncryptPasswordBinding
import com.bravarex.chat.vm.SecuritySettingViewModel
import com.bravarex.chat.widget.ExportWordsDialog
import com.seltavex.architecture.data.EventObserver
import com.seltavex.architecture.ext.setupLoading
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.Loading
import org.koin.androidx.viewmodel.ext.android.getViewModel
import router.RouterProvider

@Route(path = "/main/verify_encrypt_password")
class VerifyEncryptPasswordDialogFragment : PasswordVerifyFragment() {

    companion object {
        /**
         * A default of 0 means check-only mode, which is also what the injector gives when the
         * "type" argument is absent.
         */
        const val DEFAULT_TYPE = 0
    }

    @Autowired
    @JvmField
    var type: Int = DEFAULT_TYPE

    /**
     * The argument key is "waletId" as written, and the injector reads the same key, so the two
     * must change together.
     */
    @Autowired(name = "waletId")
    @JvmField
    var walletId: Long = 0

    lateinit var binding: DialogVerifyEncryptPasswordBinding

    /**
     * Holds the entered password, which the success handler hands to listener.onSuccess.
     */
    var password = ""

    /** The verify mode the confirm click reads: 0 check only, 1 show the mnemonic, 2 show the private key. */
    val verifyType: Int get() = type

    val securityViewModel by lazy { requireActivity().getViewModel<SecuritySettingViewModel>() }

    private fun showLoading() {
        // Every result handler passes Loading(false, true) to setupLoading before acting on its
        // event.
        setupLoading(Loading(false, true))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Injection runs first so that type and walletId hold their argument values before any
        // listener or handler reads them.
        RouterProvider.getInstance().inject(this)
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes = dialog.window?.attributes?.apply {
            gravity = Gravity.CENTER
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding = DialogVerifyEncryptPasswordBinding.inflate(dialog.layoutInflater)
        dialog.window?.setContentView(binding.root)

        binding.confirm.setOnClickListener(MultiClickListener(this, dialog))

        binding.ivClose.setOnClickListener(ClickDispatcher(this))
        // An empty payload means the export failed. Otherwise the payload is shown in
        // ExportWordsDialog mode 1, and this dialog closes.
        securityViewModel.loadingLiveData.observe(this, EventObserver {
            showLoading()
            if (it.isEmpty()) {
                toast(R.string.chat_tips_mnem_export_fail)
            } else {
                ExportWordsDialog(requireContext(), it, 1).show()
                dismiss()
            }
        })
        securityViewModel.errorLiveData.observe(this, EventObserver {
            showLoading()
            if (it.isEmpty()) {
                toast(R.string.chat_tips_private_export_fail)
            } else {
                ExportWordsDialog(requireContext(), it, 2).show()
                dismiss()
            }
        })
        // A wrong password only shows a toast and calls listener.onCancel. This dialog is left
        // open.
        securityViewModel.stateLiveData.observe(this, EventObserver {
            showLoading()
            toast(R.string.chat_tips_chat_pwd_error)
            listener?.onCancel()
        })
        securityViewModel.statusLiveData.observe(this, EventObserver {
            showLoading()
            // The password and the activity are captured before dismiss(), because after that the
            // fragment may no longer return its activity. Without a FragmentActivity, onSuccess
            // runs directly on the current thread.
            val p = password
            val activity = (activity as? FragmentActivity)
            dismiss()
            activity?.runOnUiThread { listener?.onSuccess(p) } ?: run { listener?.onSuccess(p) }
        })
        securityViewModel.loading.observe(this, ObserverAdapter(this))
        dialog.setOnCancelListener(DialogCancelListener(this))
        dialog.setOnShowListener(DialogShowListener(this))
        return dialog
    }

}
