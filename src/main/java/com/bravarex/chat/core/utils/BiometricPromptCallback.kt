package com.bravarex.chat.core.utils

import android.content.Context
import androidx.biometric.BiometricPrompt
import com.bravarex.chat.core.R
import javax.crypto.Cipher

/**
 * Prompt callback of turning on fingerprint pay: once the user is recognised, [password] is
 * encrypted with [cipher] and saved (BiometricPayManager), then [onSuccess] runs. A cancel
 * calls [onCancel]; an error or a failed save calls [onError] with the message.
 */
class BiometricPromptCallback(
    private val cipher: Cipher,
    private val password: String,
    private val onSuccess: () -> Unit,
    private val onError: (String) -> Unit,
    private val context: Context,
    private val onCancel: () -> Unit
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        try {
            BiometricPayManager.savePassword(result.cryptoObject?.cipher ?: cipher, password)
        } catch (e: Exception) {
            onError(context.getString(R.string.core_biometric_save_fail))
            return
        }
        onSuccess()
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        when (errorCode) {
            BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_CANCELED,
            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> onCancel()
            else -> onError(errString.toString())
        }
    }
}
