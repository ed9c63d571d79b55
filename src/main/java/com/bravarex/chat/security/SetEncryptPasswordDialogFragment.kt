/*
 * Builds a centered, full-width dialog for setting an encryption password, with showWords injected
 * from the route's arguments before anything reads it. The dialog watches the activity-scoped
 * SecuritySettingViewModel. A non-empty string on serverListLiveData counts as success: it opens
 * ExportWordsDialog when showWords is nonzero, or otherwise shows a toast and passes password to
 * listener, then signals sendingLiveData and dismisses. An empty string shows an error toast and
 * calls listener's onCancel.
 */
package com.bravarex.chat.security

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window

import androidx.lifecycle.MutableLiveData
import app.security.callbacks.EncryptPasswordShowListener

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.ui.PasswordVerifyFragment
import com.bravarex.chat.databinding.DialogSetEncryptPasswordBinding
import com.bravarex.chat.vm.SecuritySettingViewModel
import com.bravarex.chat.widget.ExportWordsDialog
import com.seltavex.architecture.data.EventObserver
import com.seltavex.architecture.ext.toast

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Describaiton:设置加密密码
 *
 */
@Route(path = "/main/set_encrypt_password")
class SetEncryptPasswordDialogFragment : PasswordVerifyFragment() {

    lateinit var binding: DialogSetEncryptPasswordBinding
    /**
     * Taken from the host activity, so it is shared with that activity rather than owned by this
     * fragment.
     */
    val viewModel: SecuritySettingViewModel by lazy {
        requireActivity().getViewModel<SecuritySettingViewModel>()
    }

    /**
     * Stays at DEFAULT_MODE unless the inject call in onCreateDialog overwrites it from the
     * arguments.
     */
    @Autowired
    @JvmField
    var showWords: Int = DEFAULT_MODE

    var password = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This must run before the observer below reads showWords.
        ARouter.getInstance().inject(this)
        val dialog = super.onCreateDialog(savedInstanceState)
        val window: Window? = dialog.also {
            // A transparent window background lets the inflated layout draw its own shape.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }.window
        window?.let {
            it.attributes = dialog.window?.attributes?.apply {
                gravity = Gravity.CENTER
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        // binding is set only here, so reading it before onCreateDialog throws.
        binding = DialogSetEncryptPasswordBinding.inflate(dialog.layoutInflater).also {
            dialog.window?.setContentView(it.root)
        }
        binding.confirm.setOnClickListener {
        }
        binding.ivClose.setOnClickListener {
        }
        // Example: with showWords 2 and the string "abc", ExportWordsDialog gets ("abc", 2). With
        // an empty string, only the error toast and onCancel run.
        EventObserver<String> {
            var text = R.string.chat_tips_chat_pwd_error
            if (it.isNotEmpty()) {
                if (showWords != DEFAULT_MODE) {
                    ExportWordsDialog(requireContext(), it, showWords).show()
                } else {
                    toast(R.string.chat_tips_update_encrypt_pwd7)
                    listener?.onSuccess(password)
                }
                (viewModel.sendingLiveData as MutableLiveData<Unit>).value = Unit
                dismiss()
            } else {
                toast(text)
                listener?.onCancel()
            }
        }.let {
            // Observing with the fragment as owner stops delivery once the fragment is destroyed.
            viewModel.serverListLiveData.observe(this, it)
            viewModel.loading.observe(this) {
            }
        }
        dialog.setOnCancelListener {
        }
        dialog.setOnShowListener(EncryptPasswordShowListener(this))
        return dialog
    }

    companion object {
        /**
         * Zero matches Bundle.getInt's default, so a missing argument selects this mode.
         */
        private const val DEFAULT_MODE = 0
    }
}
