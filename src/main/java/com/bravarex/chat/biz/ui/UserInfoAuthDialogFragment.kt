/*
 * A bottom sheet that shows a requester's title and avatar beside the logged-in user's masked
 * profile, and lets the user approve or reject sharing it. Callers set title, avatarUrl and the
 * callbacks before the sheet is set up. The profile is filled only when the login controller holds
 * a logged-in user. Confirm passes the unmasked fields as a JSON string to onJsonResult. Reject
 * passes "cancel" to onCancel. Either button then dismisses the sheet.
 */
package com.bravarex.chat.biz.ui

import android.view.View
import android.widget.Checkable
import app.helper.FragmentViewBinding
import app.helper.BizUtils
import chat.session.LoginController
import com.bravarex.chat.biz.R
import com.bravarex.chat.biz.base.BizBottomDialogFragment
import com.bravarex.chat.biz.databinding.DialogUserInfoAuthBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seltavex.architecture.ext.lastClickTime
import com.seltavex.architecture.ext.load
import com.seltavex.architecture.ext.toast
import org.json.JSONObject
import org.koin.android.ext.android.getKoin

class UserInfoAuthDialogFragment : BizBottomDialogFragment() {

    private val userStore: LoginController by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<LoginController>() }

    private val binding by FragmentViewBinding(DialogUserInfoAuthBinding::class.java, this)

    var title = ""

    var avatarUrl = ""

    var onJsonResult: ((String) -> Unit)? = null

    var onCancel: ((String) -> Unit)? = null

    override fun createContentView(): View {
        return binding.root
    }

    override fun setupBottomSheet(dialog: BottomSheetDialog) {
        binding.nameText.text = title
        // An empty URL hides the requester avatar instead of loading it.
        if (avatarUrl.isEmpty()) {
            binding.ivAvatar.visibility = View.GONE
        } else {
            binding.ivAvatar.visibility = View.VISIBLE
            binding.ivAvatar.load(avatarUrl)
        }

        val user = userStore.current.value
        // These early returns leave the sheet cancelable and the buttons without listeners, so
        // neither callback can fire.
        if (user == null) {
            toast(R.string.biz_user_info_fail)
            return
        }
        if (!user.isLogin) {
            toast(R.string.biz_user_not_login)
            return
        }

        isCancelable = false
        binding.apply {
            avatar.load(user.avatar, R.mipmap.default_avatar_round)
            // An empty nickname falls back to the masked address.
            nicknameText.text = user.nickname.ifEmpty { BizUtils.maskAddress(user.address) }
            addressText.text = BizUtils.maskAddress(user.address)
            val phone = user.phone
            // A null phone or email hides its row entirely.
            if (phone != null) {
                slPhone.visibility = View.VISIBLE
                phoneText.text = BizUtils.maskAccount(phone)
            } else {
                slPhone.visibility = View.GONE
            }
            val email = user.email
            if (email != null) {
                slEmail.visibility = View.VISIBLE
                emailText.text = BizUtils.maskAccount(email)
            } else {
                slEmail.visibility = View.GONE
            }

            rejectText.setOnClickListener {
                // 500ms 内的重复点击不响应
                val currentTimeMillis = System.currentTimeMillis()
                // A click at 1000 ms followed by one at 1300 ms gives a gap of 300, which is not
                // over 500, so the second click is ignored. Views implementing Checkable skip this
                // check.
                if (currentTimeMillis - rejectText.lastClickTime > 500L || rejectText is Checkable) {
                    rejectText.lastClickTime = currentTimeMillis
                    onCancel?.invoke("cancel")
                    dismiss()
                }
            }

            confirmText.setOnClickListener {
                // 500ms 内的重复点击不响应
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - confirmText.lastClickTime > 500L || confirmText is Checkable) {
                    confirmText.lastClickTime = currentTimeMillis
                    val json = JSONObject()
                    json.put("address", user.address)
                    json.put("nickname", user.nickname)
                    json.put("avatar", user.avatar)
                    // With org.json, putting a null value removes the key, so a missing phone or
                    // email is left out of the result.
                    json.put("phone", user.phone)
                    json.put("email", user.email)
                    onJsonResult?.invoke(json.toString())
                    dismiss()
                }
            }
        }
    }

    companion object
}
