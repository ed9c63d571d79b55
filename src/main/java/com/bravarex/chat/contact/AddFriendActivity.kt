/*
 * Sends a friend request to the user at the routed address. When the screen resumes, it looks up
 * the current user and the target user. It uses them to fill a default message hint and any
 * existing remark. Text watchers keep trimmed copies of the message and remark, and the submit
 * button passes them to the view model. The view model's loading state drives the progress
 * display, and any value on its result live data shows a success toast and closes the screen.
 */
package com.bravarex.chat.contact

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Checkable
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.core.data.bean.Contact
import com.bravarex.chat.core.data.po.FriendUser
import com.bravarex.chat.databinding.ActivityAddFriendBinding
import com.seltavex.architecture.ext.lastClickTime
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.Loading
import app.contact.ContactManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/main/add_friend")
class AddFriendActivity : BizActivity() {

    /**
     * Filled from the route's extras by the ARouter inject call in initView; empty by default.
     */
    @JvmField
    @Autowired
    var address: String = ""

    private val viewModel by viewModel<AddFriendViewModel>()

    private var message = ""

    private var remark = ""

    private val manager by inject<ContactManager>()

    private val binding: ActivityAddFriendBinding by BizActivity.BindingDelegate(
        ActivityAddFriendBinding::class.java,
        this
    )

    override fun finish() {
        super.finish()
        // Every exit path, including success, ends with this slide-out animation.
        overridePendingTransition(0, R.anim.biz_slide_bottom_out)
    }

    override fun getRoot(): View = binding.root

    override fun initData() {
        // The block waits until the screen is resumed, so the hint and remark appear only after
        // both lookups finish.
        lifecycleScope.launchWhenResumed {
            val token = viewModel.getToken() ?: ""
            val me = manager.getUserInfo(token, true) as Contact
            // The safe cast gives null when the address is not a FriendUser, and the remark field
            // is then set to null.
            val friend = manager.getUserInfo(address, true) as? FriendUser
            // Only this assignment initializes defaultMsg, which the submit guard checks before
            // allowing an empty message.
            defaultMsg = getString(R.string.chat_add_friend_default_msg, me.displayName)
            binding.etMessage.hint = defaultMsg
            binding.etRemark.setText(friend?.remark)
        }
    }

    override fun initView() {
        ARouter.getInstance().inject(this)
        viewModel.loading.observe(this) { onLoadingChanged(this, it) }
        // The emitted value is ignored: any value posted to resultLiveData counts as success.
        viewModel.resultLiveData.observe(this) { onAddFriendSuccess(this, Unit) }
    }

    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener {
            finish()
        }
        binding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable leaves the previous message unchanged.
                message = s?.trim()?.toString() ?: return
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                remark = s?.trim()?.toString() ?: return
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        val submit = binding.tvSubmit
        submit.setOnClickListener {
            // With an empty message and no default loaded yet, the click does nothing. Once the
            // default is loaded, an empty message sends the default instead.
            if (message.isEmpty() && !::defaultMsg.isInitialized) return@setOnClickListener
            val currentTime = System.currentTimeMillis()
            // ignore repeated clicks within 500 ms; checkable views always pass
            if (currentTime - submit.lastClickTime > 500L || submit is Checkable) {
                submit.lastClickTime = currentTime
                // For example, if the user typed nothing, the message sent is the defaultMsg built
                // from their display name.
                viewModel.addFriend(address, remark, message.ifEmpty { defaultMsg })
            }
        }
    }

    /**
     * Declared lateinit because it is set asynchronously in initData; reading it before then
     * throws, hence the isInitialized check on submit.
     */
    private lateinit var defaultMsg: String

    companion object {
        @JvmStatic
        fun onLoadingChanged(activity: AddFriendActivity, loading: Loading) {
            activity.setupLoading(loading)
        }

        /** The request was sent: tells so and closes. */
        @JvmStatic
        fun onAddFriendSuccess(activity: AddFriendActivity, value: Unit) {
            activity.toast(R.string.chat_tips_add_friend_success)
            activity.dismiss()
            activity.finish()
        }
    }
}
