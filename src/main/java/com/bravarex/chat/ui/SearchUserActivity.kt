package com.bravarex.chat.ui

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import app.chat.listener.ShortcutClickListener
import app.click.RouteClickListener
import app.listeners.ObserverDispatcher
import app.viewmodel.actions.SearchUserCoroutine
import chat.session.LoginController
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.core.data.po.FriendUser
import com.bravarex.chat.databinding.ActivitySearchUserBinding
import com.bravarex.chat.vm.SearchUserViewModel
import com.seltavex.architecture.ext.load
import format.AccountFormatter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Finds a user by address, phone number or email (the search runs when the keyboard's search key
 * is pressed) and shows the one found; a tap on it opens the user's info. With no keywords the
 * screen shows my own account, whose tap opens my QR code.
 */
@Route(path = "/main/search_user")
class SearchUserActivity : BizActivity() {

    private val loginController: LoginController by inject(mode = LazyThreadSafetyMode.NONE)

    val viewModel: SearchUserViewModel by viewModel()

    val binding by init { ActivitySearchUserBinding.inflate(layoutInflater) }

    override fun getRoot(): View = binding.root

    override fun initView() {
        binding.svSearch.focusView.hint = getString(R.string.contacts_search_user_hint)
        binding.svSearch.expand()
        binding.tvMyAccount.text = getString(
            R.string.chat_tips_search_my_account,
            AccountFormatter.format(loginController.getToken() ?: "")
        )
        binding.statusLayout.setStatusView(
            com.bravarex.widget.MultiStatusLayout.STATUS_EMPTY,
            TextView(this).apply {
                setText(R.string.contacts_tips_user_not_found)
                textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        )
        binding.statusLayout.showContent()
    }

    override fun initData() {
        viewModel.loading.observe(this) { setupLoading(it) }
        viewModel.resultLiveData.observe(this, ObserverDispatcher(this))
    }

    override fun setEvent() {
        binding.llMyAccount.setOnClickListener(ShortcutClickListener.searchUserClick)
        binding.svSearch.setOnSearchCancelListener { onBackPressedSupport() }
        binding.svSearch.setOnTextChangeListener { text ->
            // Clearing the keywords goes back to my own account.
            if (text.isBlank()) {
                binding.rlList.visibility = View.GONE
                binding.llMyAccount.visibility = View.VISIBLE
                binding.statusLayout.showContent()
            }
        }
        binding.svSearch.focusView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                search(binding.svSearch.getText().trim())
                true
            } else {
                false
            }
        }
    }

    /** Looks [keywords] up; the user found (or null) arrives through resultLiveData. */
    fun search(keywords: String) {
        if (keywords.isEmpty()) return
        viewModel.launch(block = SearchUserCoroutine(keywords, viewModel))
    }

    companion object {

        /** My account row was tapped: shows my QR code. */
        @JvmStatic
        fun onViewClicked(view: View) {
            ARouter.getInstance().build("/main/qr_code").navigation(view.context)
        }

        /** The search answered: shows the user found, or the empty state when there is none. */
        @JvmStatic
        fun onUserFound(activity: SearchUserActivity, user: FriendUser?) {
            val binding = activity.binding
            binding.llMyAccount.visibility = View.GONE
            if (user == null) {
                binding.rlList.visibility = View.GONE
                binding.statusLayout.showEmpty()
                return
            }
            binding.statusLayout.showContent()
            binding.rlList.visibility = View.VISIBLE
            binding.rlList.findViewById<ImageView>(R.id.iv_avatar).load(user.displayImage, R.drawable.contacts_avatar_placeholder)
            binding.rlList.findViewById<TextView>(R.id.tv_name).text = user.displayName
            binding.rlList.findViewById<TextView>(R.id.tv_address).text = user.address
            binding.rlList.setOnClickListener(RouteClickListener(user))
        }

        /** The user found was tapped: opens the user's info. */
        @JvmStatic
        fun onFriendUserClicked(user: FriendUser, view: View) {
            ARouter.getInstance().build("/main/contact_info")
                .withString("address", user.address)
                .navigation(view.context)
        }
    }
}
