/*
 * Handles login by phone or email. Each LiveData of the shared BackupViewModel is watched by a
 * LoginObserver or LoginResultObserver built from this activity and a number. The companion holds
 * static handlers that take the activity as their first argument. Clicks reach them through
 * ClickDispatcher and RouteClickListener. Both sending a code and logging in read the account from
 * whichever field loginType is showing at that moment, so the toggle decides which value goes to
 * the server.
 */
package com.bravarex.chat.login

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.camera.core.impl.utils.futures.a_2
import app.click.ClickDispatcher
import app.click.RouteClickListener
import app.login.LoginObserver
import app.login.LoginResultObserver
import app.viewmodel.actions.startCount
import app.viewmodel.actions.verifyCompanyUser
import app.widget.dialog.DialogHandle
import app.widget.dialog.EasyDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.core.data.bean.BackupMnemonic
import com.bravarex.chat.databinding.ActivityLoginBinding
import com.bravarex.chat.vm.BackupViewModel
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.Loading
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.RouteServiceFactory
import transfer.TransferMode

/**
 * Login with a phone number (loginType 1) or an email (2) and a code sent to it. An account with a
 * backup gets its encrypted mnemonic back, which the password dialog decrypts; a phone without an
 * account gets a new one, whose encrypt password is set next.
 */
@Route(path = "/main/login")
class LoginActivity : BizActivity() {

    /**
     * A value of 1 shows the phone field and the area row, and any other value shows the email
     * field. The route extra replaces this default in initView, and the toggle flips it between 1
     * and 2.
     */
    @Autowired
    @JvmField
    var loginType: Int = 1

    val viewModel: BackupViewModel by viewModel()

    val binding by init { ActivityLoginBinding.inflate(layoutInflater) }

    override fun getRoot(): View = binding.root

    /**
     * Reads the field that belongs to the current login type and trims it. A missing text gives an
     * empty string, which both click handlers reject before any request is made.
     */
    private val account: String
        get() = (if (loginType == 1) binding.etPhone else binding.etEmail).text?.toString()?.trim() ?: ""

    override fun initView() {
        // Fills the autowired fields from the route. The getIntExtra below then reads loginType
        // again and keeps the current value when the intent carries no extra.
        ARouter.getInstance().inject(this)
        loginType = intent.getIntExtra("loginType", loginType)
        // Runs only after loginType is settled, because it decides which field is visible and
        // which field the account getter reads.
        showLoginType()

        // Each observer gets this activity plus a number that tells it which kind of update it
        // carries. The numbers are counted separately for each observer class, so 0 is used by
        // both LoginObserver and LoginResultObserver.
        viewModel.loading.observe(this, LoginObserver(this, 0))
        viewModel.currentLiveData.observe(this, LoginObserver(this, 1))
        viewModel.errorMessage.observe(this, LoginObserver(this, 3))
        viewModel.intLiveData.observe(this, LoginResultObserver(this, 0))
        viewModel.loadingLiveData.observe(this, LoginResultObserver(this, 1))
        viewModel.liveDataOf().observe(this, LoginResultObserver(this, 2))
    }

    /** Shows the phone or the email field; ll_login_type offers the other way. */
    private fun showLoginType() {
        val byPhone = loginType == 1
        binding.tvTitle.setText(if (byPhone) R.string.chat_login_by_phone else R.string.chat_login_by_email)
        (binding.llLoginType.getChildAt(0) as TextView).setText(if (byPhone) R.string.chat_login_by_email else R.string.chat_login_by_phone)
        binding.llArea.visibility = if (byPhone) View.VISIBLE else View.GONE
        binding.etPhone.visibility = if (byPhone) View.VISIBLE else View.GONE
        binding.etEmail.visibility = if (byPhone) View.GONE else View.VISIBLE
    }

    override fun initData() {
    }

    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener { finish() }
        binding.llLoginType.setOnClickListener {
            // Flips between 1 and 2, and any other starting value becomes 1. It is then
            // re-rendered at once so that the visible field and the account getter agree.
            loginType = if (loginType == 1) 2 else 1
            showLoginType()
        }
        binding.tvGetCode.setOnClickListener(RouteClickListener(this))
        binding.btnLogin.setOnClickListener(ClickDispatcher(this))
    }

    companion object {

        /** Sends the code; the button counts down before it can send again. */
        @JvmStatic
        fun onViewClicked(activity: LoginActivity, view: View?) {
            val account = activity.account
            if (account.isEmpty()) {
                activity.toast(R.string.chat_login_input_account)
                return
            }
            activity.lifecycleScope.launch {
                // The countdown starts only when sendCodeSuspend returns true. The coroutine runs
                // in the activity's lifecycleScope, so it is cancelled when the activity is
                // destroyed.
                if (activity.viewModel.sendCodeSuspend(account, activity.loginType, TransferMode.EXPORT)) {
                    activity.viewModel.startCount()
                }
            }
        }

        @JvmStatic
        fun onLoginClick(activity: LoginActivity, view: View?) {
            val account = activity.account
            // An empty account is reported before an empty code, so only one toast shows at a
            // time.
            val code = activity.binding.etCode.text?.toString()?.trim() ?: ""
            if (account.isEmpty()) {
                activity.toast(R.string.chat_login_input_account)
                return
            }
            if (code.isEmpty()) {
                activity.toast(R.string.chat_login_input_code)
                return
            }
            activity.lifecycleScope.launch {
                // Sends the loginType current at tap time together with the account read from that
                // type's field.
                activity.viewModel.verifyCompanyUser(activity.loginType, account, code)
            }
        }

        @JvmStatic
        fun onLoadingChanged(activity: LoginActivity, loading: Loading) {
            activity.setupLoading(loading)
        }

        /** A new account was made and logged in: its encrypt password is set next. */
        @JvmStatic
        fun onDataChanged(activity: LoginActivity, data: Any?) {
            // Only a Triple is handled, and anything else returns without navigating. Only the
            // first part, the account, is passed on as bindPhone.
            val (account, _, _) = data as? Triple<*, *, *> ?: return
            ARouter.getInstance().build("/main/encrypt_password")
                .withBoolean("setMode", true)
                .withString("bindPhone", account as? String)
                .navigation()
            // Finishing removes this screen from the stack, so going back from the password screen
            // does not land here again.
            activity.finish()
        }

        @JvmStatic
        fun onErrorChanged(activity: LoginActivity, error: Any?) {
            (error as? Throwable)?.message?.let { activity.toast(it) }
        }

        /** A failed step is explained in a dialog; its button closes it. */
        @JvmStatic
        fun onTextChanged(activity: LoginActivity, message: String?) {
            // A null or empty message opens no dialog.
            if (message.isNullOrEmpty()) return
            val builder = EasyDialog.Builder()
            builder.params.content = message
            builder.params.rightText = activity.getString(android.R.string.ok)
            builder.params.rightListener = a_2(activity)
            builder.create(activity).show()
        }

        @JvmStatic
        fun onDialogClick(activity: LoginActivity, dialog: DialogHandle) {
            (dialog as EasyDialog).dismiss()
        }

        @JvmStatic
        fun onNumberChanged(activity: LoginActivity, seconds: Int) {
            // The button stays disabled while seconds is above zero. For example, 42 shows the
            // countdown text with 42, and 0 or less brings back the get-code label and enables the
            // button.
            activity.binding.tvGetCode.isEnabled = seconds <= 0
            activity.binding.tvGetCode.text = if (seconds > 0) {
                activity.getString(R.string.chat_login_code_countdown, seconds)
            } else {
                activity.getString(R.string.chat_login_get_code)
            }
        }

        /** The backup of this account: its mnemonic is decrypted with the encrypt password. */
        @JvmStatic
        fun onBackupMnemonicChanged(activity: LoginActivity, backup: BackupMnemonic?) {
            val encrypted = backup?.mnemonic
            // A missing backup or an empty mnemonic stops here with the import-failure toast.
            if (encrypted.isNullOrEmpty()) {
                activity.toast(R.string.chat_login_mnem_import_fail)
                return
            }
            val args = androidx.core.os.bundleOf(
                "encMnemonic" to encrypted, "account" to activity.account, "loginType" to activity.loginType
            )
            // find may return null, in which case nothing is shown. The tag names the dialog in
            // the fragment manager.
            RouteServiceFactory.find<DecryptMnemonicFragment>("/main/decrypt_mnemonic", args)
                ?.show(activity.supportFragmentManager, "DECRYPT_MNEMONIC")
        }

        @JvmStatic
        fun onMessageChanged(activity: LoginActivity, message: String?) {
            if (!message.isNullOrEmpty()) activity.toast(message)
        }
    }
}
