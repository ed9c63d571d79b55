package com.bravarex.chat.security

import android.view.View
import app.click.ClickDispatcher
import app.listeners.ObserverDispatcher
import app.security.callbacks.BindAccountObserver
import app.viewmodel.actions.BackupBindRequest
import app.viewmodel.actions.BackupBindRequestDsl
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityBindAccountBinding
import com.bravarex.chat.vm.BackupViewModel
import com.bravarex.widget.verify.CodeLength
import com.bravarex.widget.verify.VerifyCodeDialog
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.Loading
import com.seltavex.architecture.mvvm.request
import org.koin.androidx.viewmodel.ext.android.viewModel
import transfer.TransferMode

/**
 * Binds a phone number (type 1) or an email (type 2) to the account backup: the account is first
 * checked to be free, then a code is sent to it and the typed code completes the binding.
 */
@Route(path = "/main/bind_account")
class BindAccountActivity : BizActivity() {

    @Autowired
    @JvmField
    var type: Int = TYPE_PHONE

    val viewModel: BackupViewModel by viewModel()

    val binding by init { ActivityBindAccountBinding.inflate(layoutInflater) }

    /** The account the current check and code belong to. */
    var account = ""

    override fun getRoot(): View = binding.root

    override fun initView() {
        ARouter.getInstance().inject(this)
        binding.ctbTitle.setTitle(if (type == TYPE_PHONE) R.string.chat_bind_phone else R.string.chat_bind_email)
        viewModel.codeLiveData.observe(this, BindAccountObserver(this, 0))
        viewModel.loading.observe(this, BindAccountObserver(this, 1))
        viewModel.stateLiveData.observe(this, BindAccountObserver(this, 2))
        viewModel.sendCodeLiveData.observe(this, ObserverDispatcher(this))
    }

    override fun initData() {
    }

    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener { finish() }
        binding.tvSend.setOnClickListener(ClickDispatcher(this))
    }

    companion object {
        const val TYPE_PHONE = 1
        const val TYPE_EMAIL = 2

        /** Checks first that the typed account is not bound elsewhere. */
        @JvmStatic
        fun onBindClick(activity: BindAccountActivity, view: View?) {
            val account = activity.binding.etAccount.text?.toString()?.trim() ?: ""
            if (account.isEmpty()) {
                activity.toast(R.string.chat_bind_account_empty)
                return
            }
            activity.account = account
            activity.viewModel.request(block = BackupBindRequest(activity.type, activity.viewModel, account))
        }

        /** A free account gets a code; the typed code binds it. */
        @JvmStatic
        fun onBindStateChanged(activity: BindAccountActivity, exists: Boolean?) {
            if (exists == true) {
                activity.binding.tvTips.setText(R.string.chat_bind_account_exists)
                return
            }
            activity.binding.tvTips.text = ""
            val account = activity.account
            VerifyCodeDialog(activity, activity, CodeLength.MEDIUM, null).apply {
                phone = account
                autoSend = true
                setOnSendCodeListenerSuspend { _ ->
                    activity.viewModel.sendCodeSuspend(account, activity.type, TransferMode.BIND)
                }
                setOnCodeCompleteListener { _, dialog, code ->
                    dialog.dismiss()
                    activity.viewModel.request(block = BackupBindRequestDsl(activity.viewModel, activity.type, account, code))
                }
                show()
            }
        }

        @JvmStatic
        fun onCodeResult(activity: BindAccountActivity, message: String?) {
            if (!message.isNullOrEmpty()) activity.toast(message)
        }

        @JvmStatic
        fun onLoadingChanged(activity: BindAccountActivity, loading: Loading) {
            activity.setupLoading(loading)
        }

        /** The account is bound and saved on the user; the screen closes. */
        @JvmStatic
        fun onBindResult(activity: BindAccountActivity, account: String?) {
            activity.toast(R.string.chat_tips_bind_account_success)
            activity.finish()
        }
    }
}
