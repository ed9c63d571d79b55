/*
 * Edits the user's nickname. The view model's current user fills the text field and its length
 * counter, and typing keeps the counter updated. On submit, the trimmed name is sent through
 * NicknameRequest only when it differs from the loaded one. A successful save arrives through
 * liveData, which shows a toast and closes the screen. The companion's static functions forward to
 * the private handlers.
 */
package com.bravarex.chat.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import chat.session.UserInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityEditInfoBinding
import com.bravarex.chat.vm.EditInfoViewModel
import app.viewmodel.actions.NicknameRequest
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.request
import com.seltavex.architecture.util.KeyboardUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/main/edit_info")
class EditInfoActivity : BizActivity() {

    private val viewModel: EditInfoViewModel by viewModel()
    private val binding: ActivityEditInfoBinding by init { ActivityEditInfoBinding.inflate(layoutInflater) }

    /**
     * The nickname last loaded from the view model, used as the baseline on submit. It is empty
     * until applyUserInfo runs, so any non-empty input submitted before then is sent.
     */
    private var name = ""

    override fun getRoot(): View = binding.root

    override fun initData() { }

    override fun initView() {
        viewModel.loading.observe(this) { setupLoading(it) }
        viewModel.current.observe(this) { applyUserInfo(it) }
        viewModel.liveData.observe(this) {
            toast(R.string.chat_tip_nickname_edit_success)
            finish()
        }
        // The keyboard request is posted to the field's queue 300 ms later instead of running at
        // once.
        binding.etName.postDelayed({
            KeyboardUtils.showKeyboard(binding.etName)
        }, 300)
    }

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener { finish() }
        binding.etName.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) { }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null or empty text shows a count of 0. Otherwise the count is the raw length,
                // spaces included, so " ab " shows 4 even though submit would send "ab".
                if (null == s || s.isEmpty()) {
                    binding.tvNameCount.text = getString(R.string.chat_tips_num_20, 0)
                } else {
                    binding.tvNameCount.text = getString(R.string.chat_tips_num_20, s.length)
                }
            }
        })
        binding.tvSubmit.setOnClickListener { onSubmitClick() }
    }

    private fun applyUserInfo(user: UserInfo) {
        name = user.nickname
        binding.etName.setText(name)
        // Selects the loaded name so that the first keystroke replaces it.
        binding.etName.selectAll()
        binding.tvNameCount.text = getString(R.string.chat_tips_num_20, name.length)
    }

    private fun onSubmitClick() {
        // Trimming makes blank input empty: "   " becomes "" and is rejected with a toast.
        val inputName = binding.etName.text?.toString()?.trim()
        if (inputName.isNullOrEmpty()) {
            toast(R.string.chat_tip_nickname_empty)
            return
        }
        // With name "Bob", input " Bob " trims to "Bob" and just closes the screen, while "Bobby"
        // sends a request.
        if (name != inputName) {
            viewModel.request(block = NicknameRequest(viewModel, inputName))
        } else {
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun onSubmitClick(activity: EditInfoActivity, view: View?) = activity.onSubmitClick()

        @JvmStatic
        fun applyUserInfo(activity: EditInfoActivity, user: UserInfo?) {
            // A null user is ignored.
            activity.applyUserInfo(user ?: return)
        }
    }
}
