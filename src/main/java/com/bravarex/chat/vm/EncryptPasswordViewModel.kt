/*
 * Holds password-change state for a screen: rule checks on a new password, a check of the old
 * password against the stored wallet record, and sending phone or email codes. Each check reports
 * through its own LiveData as a string resource id, where 0 means no tip. verifyAndUpdatePassword
 * chains checkOld, then validatePasswordAsync, then compares the repeat entry. It must be called
 * from a coroutine because checkOld switches to the IO dispatcher. Login behaviour is delegated to
 * the supplied LoginController.
 */
package com.bravarex.chat.vm

import androidx.lifecycle.MutableLiveData
import app.chat.codec.WalletCache
import app.contract2.ForwardingDataSource
import login.LoginRepository
import ui.PasswordValidator
import app.wallet.prefs.WalletIdCache
import chat.session.LoginController
import com.bravarex.chat.R
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.db.entity.PWallet
import com.bravarex.wallet.sdk.utils.GoWallet
import org.litepal.LitePal
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.ext.handleException
import com.seltavex.architecture.mvvm.GlobalErrorHandler
import com.seltavex.architecture.mvvm.LoadingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import transfer.TransferMode

/**
 * 加密密码相关VM
 *
 */
class EncryptPasswordViewModel(
    val repository: ForwardingDataSource,
    val manager: LoginRepository,
    val loginDelegate: LoginController
) : LoadingViewModel(),
    LoginController by loginDelegate {

    val resetResult by lazy { MutableLiveData<Int>() }

    /**
     * 修改密码结果
     */
    val updateTips by lazy { MutableLiveData<Int>() }

    val sendCodeState by lazy { MutableLiveData<Any>() }

    /**
     * 重置提示
     */
    fun resetTips() {
        // setValue is used here, so this must run on the main thread.
        resetResult.value = 0
        updateTips.value = 0
    }

    companion object {

        /**
         * 校验旧密码、新密码及重复输入
         */
        @JvmStatic
        suspend fun verifyAndUpdatePassword(
            vm: EncryptPasswordViewModel,
            oldPassword: String,
            password: String,
            repeat: String
        ): Boolean {
            // && short-circuits, so a wrong old password skips validatePasswordAsync and leaves
            // tipsPost unchanged, while the repeat tip below is still posted.
            val result = vm.checkOld(oldPassword) && vm.validatePasswordAsync(password)
            val equals = password == repeat
            if (!equals) {
                vm.updateTips.postValue(R.string.chat_tips_update_encrypt_pwd6)
            } else {
                vm.updateTips.postValue(0)
            }
            return result && equals
        }
    }

    val tipsValue by lazy { MutableLiveData<Int>() }

    fun validatePassword(password: String): Boolean {
        val ok: Boolean
        when {
            // The range is inclusive: 8 or 16 characters pass, while 7 or 17 set the length tip.
            password.length !in 8..16 -> {
                tipsValue.value = R.string.chat_tips_update_encrypt_pwd3
                ok = false
            }
            !PasswordValidator.check(password) -> {
                tipsValue.value = R.string.chat_tips_update_encrypt_pwd4
                ok = false
            }
            else -> {
                // A 0 clears the tip. Because tipsValue is set with setValue, this method must be
                // called on the main thread.
                tipsValue.value = 0
                ok = true
            }
        }
        return ok
    }

    val pendingTips by lazy { MutableLiveData<String?>() }

    /** The first entry's rule check, as the submit click names it (tip in tipsValue). */
    fun checkPassword(password: String): Boolean = validatePassword(password)

    /** The repeat-mismatch tip of the set screen, as the submit click names it. */
    val passwordError: MutableLiveData<Int> get() = resetResult

    /**
     * 校验新密码，用于判断是否可以提交新密码
     */
    fun validatePasswordAsync(password: String): Boolean {
        val ok: Boolean
        when {
            password.length !in 8..16 -> {
                // postValue is used, so this variant can run off the main thread.
                tipsPost.postValue(R.string.chat_tips_update_encrypt_pwd3)
                ok = false
            }
            !PasswordValidator.check(password) -> {
                tipsPost.postValue(R.string.chat_tips_update_encrypt_pwd4)
                ok = false
            }
            else -> {
                tipsPost.postValue(0)
                ok = true
            }
        }
        return ok
    }

    val checkOldState by lazy { MutableLiveData<String>() }


    /**
     * 校验旧密码
     */
    val checkOldTips by lazy { MutableLiveData<Int>() }

    suspend fun checkOld(password: String): Boolean {
        val check: Boolean = withContext(Dispatchers.IO) {
            // 依次从内存、本地缓存和当前钱包获取钱包id
            var id = WalletIdCache.cachedWalletId
            // -1 marks an unset in-memory id and 0 is the stored default. For example, cached -1
            // with nothing stored gives 0, which falls through to the current wallet.
            if (-1L == id) id = WalletCache.store.getLong("id_key", 0L)
            // If no current wallet exists, !! throws here.
            if (0L == id) id = BWallet.get().currentWallet?.id!!
            // LitePal.find with eager false returns null when no row has this id, which counts as
            // a failed check.
            LitePal.find(PWallet::class.java, id, false)?.let { GoWallet.checkPasswd(password, it.password) } ?: false
        }
        if (!check) {
            checkOldTips.postValue(R.string.chat_tips_update_encrypt_pwd2)
        } else {
            checkOldTips.postValue(0)
        }
        return check
    }

    /**
     * 新密码校验提示
     */
    val tipsPost by lazy { MutableLiveData<Int>() }

    /**
     * 根据type发送验证码，失败时交给全局错误处理
     */
    suspend fun sendCodeSuspend(code: String, type: Int, transferMode: TransferMode): Boolean {
        val result = try {
            // Only type 1 sends a phone code; any other value, such as 0 or 2, sends an email
            // code.
            if (1 == type) {
                repository.source.sendPhoneCodeV2(code, transferMode)
            } else {
                repository.source.sendEmailCodeV2(code, transferMode)
            }
        } catch (e: Exception) {
            // Thrown exceptions become a Result.Error, so failures and error results take the same
            // path below.
            Result.Error(e.handleException())
        }

        if (!result.isSucceed()) {
            // If no global handler is set, the error is dropped but false is still returned.
            GlobalErrorHandler.handler?.invoke(result.error())
            return false
        }
        return true
    }
}
