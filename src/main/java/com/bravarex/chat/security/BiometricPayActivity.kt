/*
 * Lets the user switch biometric payment on and off, keeping its state in WalletCache as an
 * enabled flag, an encrypted password and an IV. Turning it off clears the flag and wipes the
 * stored password and IV. Turning it on checks biometric availability and that a payment password
 * exists, and reuses a stored encrypted password if there is one. Otherwise it verifies the
 * password in a fragment and then runs a biometric prompt with an AES-GCM cipher. The row click
 * and the switch listener both lead into this same enable and disable logic, and cancel and
 * failure paths reset the switch to off through revertSwitch.
 */
package com.bravarex.chat.security

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.security.keystore.KeyProperties
import android.view.View
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.chat.codec.WalletCache
import callback.CancelCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.biz.ui.PasswordVerifyFragment
import com.bravarex.chat.core.utils.BiometricPayManager
import com.bravarex.chat.core.utils.BiometricPromptCallback
import com.bravarex.chat.databinding.ActivityBiometricPayBinding
import com.bravarex.chat.vm.SecuritySettingViewModel
import com.bravarex.widget.SwitchView
import com.seltavex.architecture.ext.toast
import app.widget.dialog.DialogHandle
import app.widget.dialog.EasyDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.RouteServiceFactory
import javax.crypto.Cipher

@Route(path = "/main/biometric_pay")
class BiometricPayActivity : BizActivity() {
    private val binding by init { ActivityBiometricPayBinding.inflate(layoutInflater) }
    private val viewModel by viewModel<SecuritySettingViewModel>()

    override fun getRoot(): View {
        return binding.root
    }

    override val darkStatusColor: Boolean = true

    override fun initView() {
        // Sync the switch with the stored flag so that reopening the screen shows the saved
        // choice.
        refreshSwitchState()
    }

    override fun initData() {
    }

    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener { finish() }
        // A row tap decides from the stored flag, not from the switch's current visual state.
        binding.llFinger.setOnClickListener { toggleFinger() }
        binding.swFinger.setOnStateChangedListener(object : SwitchView.SwitchStateListener {
            override fun toggleToOn(view: SwitchView) {
                // Only the enable flow sets the switch on for good; each of its early exits moves
                // it back to off.
                enableBiometricPay()
            }

            override fun toggleToOff(view: SwitchView) {
                // 关闭指纹支付
                WalletCache.put("biometric_finger_pay_enabled", false)
                // Reads the flag back; when it is stored as false, the ciphertext and IV are
                // cleared, so a later enable must verify the password and prompt again.
                if (!WalletCache.getBoolean("biometric_finger_pay_enabled")) {
                    WalletCache.put("biometric_encrypted_pwd", "")
                    WalletCache.put("biometric_iv", "")
                }
                view.toggleSwitch(false)
            }
        })
    }

    /** 刷新指纹开关状态 */
    private fun refreshSwitchState() {
        binding.swFinger.setOpened(WalletCache.getBoolean("biometric_finger_pay_enabled"))
    }

    /** 恢复开关状态（操作失败时调用） */
    private fun revertSwitch() {
        // Only ever moves the switch to off, because the switch may already show on before the
        // flow has finished.
        binding.swFinger.toggleSwitch(false)
    }

    private fun toggleFinger() {
        // For example, a stored flag of true disables and wipes; false starts the enable flow.
        if (WalletCache.getBoolean("biometric_finger_pay_enabled")) {
            // 关闭指纹支付
            WalletCache.put("biometric_finger_pay_enabled", false)
            if (!WalletCache.getBoolean("biometric_finger_pay_enabled")) {
                WalletCache.put("biometric_encrypted_pwd", "")
                WalletCache.put("biometric_iv", "")
            }
            binding.swFinger.toggleSwitch(false)
        } else {
            // 开启生物识别支付
            enableBiometricPay()
        }
    }

    /**
     * 开启生物识别支付流程
     */
    private fun enableBiometricPay() {
        val biometricManager = BiometricManager.from(this)
        // Only these two statuses stop the flow; any other result, including success, goes on to
        // the password checks.
        when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                revertSwitch()
                showEnrollGuideDialog()
                return
            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                revertSwitch()
                toast(R.string.chat_biometric_not_support)
                return
            }
        }
        // Enabling requires a payment password, as reported by the view model.
        if (!viewModel.hasPassword()) {
            revertSwitch()
            toast(R.string.chat_biometric_no_pwd)
            return
        }

        val savedPassword = WalletCache.getString("biometric_encrypted_pwd")
        // A non-empty stored ciphertext means a password was saved earlier, so enabling only sets
        // the flag, with no verification and no prompt.
        if (savedPassword.isNotEmpty()) {
            WalletCache.put("biometric_finger_pay_enabled", true)
            if (!WalletCache.getBoolean("biometric_finger_pay_enabled")) {
                WalletCache.put("biometric_encrypted_pwd", "")
                WalletCache.put("biometric_iv", "")
            }
            binding.swFinger.toggleSwitch(true)
            return
        }

        // The null-aware calls set the listener and show the dialog only when the route resolves a
        // fragment. Success hands the entered password to authenticateAndSave; cancel and failure
        // put the switch back.
        RouteServiceFactory.lazyRoute<PasswordVerifyFragment>("/main/verify_encrypt_password", bundleOf("type" to 0)).value?.apply {
            listener = (object : CancelCallback {
                override fun onSuccess(password: String) {
                    authenticateAndSave(password)
                }

                override fun onCancel() {
                    revertSwitch()
                }

                override fun onFail() {
                    revertSwitch()
                }
            })
        }?.show(supportFragmentManager, "VERIFY_ENC_PWD")
    }

    /**
     * 通过生物识别验证后，加密保存用户输入的加密密码
     */
    private fun authenticateAndSave(password: String) {
        val title = getString(R.string.chat_payment_biometric_title)
        val subtitle = getString(R.string.chat_biometric_finger_sub)

        // 初始化 Cipher（Cipher 层）
        val cipher = try {
            // Any exception while getting the key or initialising the cipher turns into null and
            // is handled below.
            val secretKey = BiometricPayManager.getOrCreateSecretKey()
            // GCM needs no padding, and initialising for encryption without parameters leaves the
            // choice of IV to the cipher.
            Cipher.getInstance("${KeyProperties.KEY_ALGORITHM_AES}/${KeyProperties.BLOCK_MODE_GCM}/${KeyProperties.ENCRYPTION_PADDING_NONE}").apply {
                init(Cipher.ENCRYPT_MODE, secretKey)
            }
        } catch (e: Exception) {
            null
        }
        if (cipher == null) {
            revertSwitch()
            toast(getString(com.bravarex.chat.core.R.string.core_biometric_save_fail))
            return
        }

        // Turns the flag and the switch on, and ends in Unit to match the callback's function
        // type.
        val onSuccess = {
            WalletCache.put("biometric_finger_pay_enabled", true)
            if (!WalletCache.getBoolean("biometric_finger_pay_enabled")) {
                WalletCache.put("biometric_encrypted_pwd", "")
                WalletCache.put("biometric_iv", "")
            }
            binding.swFinger.toggleSwitch(true)
            Unit
        }
        // The user cancelled the prompt, so the switch is reset and a failure toast is shown.
        val onCancel = {
            revertSwitch()
            toast(R.string.chat_biometric_enable_fail)
            Unit
        }
        // Shows whatever message the callback passes in, after resetting the switch.
        val onError: (String) -> Unit = {
            revertSwitch()
            toast(it)
        }

        // The callback receives the same cipher and the verified password, together with the three
        // handlers.
        val callback = BiometricPromptCallback(cipher, password, onSuccess, onError, this, onCancel)
        val executor = ContextCompat.getMainExecutor(this)
        val prompt = BiometricPrompt(this, executor, callback)
        val promptInfo = BiometricPayManager.buildPromptInfo(this, title, subtitle, null)
        // The prompt returns this cipher through the CryptoObject in its success result.
        prompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
    }

    /**
     * Shows a dialog where the left button only closes it and the right one closes it and opens
     * system enrollment.
     */
    private fun showEnrollGuideDialog() {
        EasyDialog.Builder().apply {
            params.title = getString(R.string.chat_biometric_not_enrolled_title)
            params.titleColor = ContextCompat.getColor(this@BiometricPayActivity, R.color.biz_text_grey_dark)
            params.content = getString(R.string.chat_biometric_not_enrolled)
            params.contentColor = ContextCompat.getColor(this@BiometricPayActivity, R.color.biz_text_grey_light)
            params.leftText = getString(R.string.cancel)
            params.leftTextColor = ContextCompat.getColor(this@BiometricPayActivity, R.color.biz_text_grey_light)
            params.leftListener = DialogHandle.ButtonClickListener { dialog -> (dialog as EasyDialog).dismiss() }
            params.rightText = getString(R.string.chat_biometric_go_setting)
            params.rightTextColor = ContextCompat.getColor(this@BiometricPayActivity, R.color.biz_color_accent)
            params.rightListener = DialogHandle.ButtonClickListener { dialog ->
                (dialog as EasyDialog).dismiss()
                openSystemFingerprintSettings()
            }
        }.create(this).show()
    }

    /** 跳转系统指纹录入页 */
    private fun openSystemFingerprintSettings() {
        try {
            // Newer systems (R, where the action was added) get the generic biometric enroll
            // screen, allowing strong or weak sensors. Older ones get the fingerprint-only screen.
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
                    putExtra(
                        Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                        BiometricManager.Authenticators.BIOMETRIC_STRONG or
                                BiometricManager.Authenticators.BIOMETRIC_WEAK
                    )
                }
            } else {
                Intent(Settings.ACTION_FINGERPRINT_ENROLL)
            }
            startActivity(intent)
        } catch (e: Exception) {
            // If the enroll screen cannot be started, fall back to general security settings, and
            // show a toast if that fails as well.
            try {
                startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
            } catch (e2: Exception) {
                toast(R.string.chat_biometric_go_setting_fail)
            }
        }
    }

    companion object {
        @JvmStatic
        fun onBiometricClick(activity: BiometricPayActivity, view: View?) = activity.toggleFinger()

        /** The enroll guide's confirm button: closes the dialog and opens the system enroll screen. */
        @JvmStatic
        fun onDialogClick(activity: BiometricPayActivity, dialog: DialogHandle) {
            (dialog as EasyDialog).dismiss()
            activity.openSystemFingerprintSettings()
        }
    }
}
