/*
 * Edits either the group name or the viewer's own nickname in the group, depending on the type
 * route extra. initView injects the extras, sets the title, shows the nickname tip only in
 * nickname mode and prefills the field with the current value. A text watcher keeps the length
 * counter up to date. Submitting trims the text and sends the matching request through the view
 * model, refusing an empty group name. When editNameResult emits, the screen shows a saved toast
 * and closes.
 */
package com.bravarex.chat.group

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityEditGroupNameBinding
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.request
import app.group.action.EditGroupNamesRequest
import app.group.action.EditNicknameRequest
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 修改群名称（[type] = [TYPE_GROUP_NAME]）或我在本群的昵称（[type] = [TYPE_NICKNAME]）。
 * Route params: [groupId], [groupName] (the current group name), [nickname] (my current
 * nickname in the group), [type].
 */
@Route(path = "/main/edit_group_name")
class EditGroupNameActivity : BizActivity() {

    @JvmField
    @Autowired
    var groupId: Long = 0L

    @JvmField
    @Autowired
    var groupName: String? = null

    @JvmField
    @Autowired
    var nickname: String? = null

    /**
     * Any value other than TYPE_NICKNAME is treated as a group-name edit in initView and saveName.
     */
    @JvmField
    @Autowired
    var type: Int = TYPE_GROUP_NAME

    private val binding by init { ActivityEditGroupNameBinding.inflate(layoutInflater) }
    private val viewModel by viewModel<GroupViewModel>()

    override fun getRoot(): View = binding.root

    override fun initView() {
        ARouter.getInstance().inject(this)
        val current = if (type == TYPE_NICKNAME) nickname else groupName
        binding.titleBar.setTitle(if (type == TYPE_NICKNAME) R.string.contacts_edit_group_nickname else R.string.contacts_edit_group_name)
        binding.tipsGroupNickname.visibility = if (type == TYPE_NICKNAME) View.VISIBLE else View.GONE
        binding.etName.setText(current)
        // Puts the cursor after the prefilled text.
        binding.etName.setSelection(binding.etName.text.length)
        // Counts the prefilled value, for example a current name of "Team" shows 4 against
        // MAX_LENGTH.
        showCount(current?.length ?: 0)
    }

    override fun initData() {
        viewModel.loading.observe(this) { setupLoading(it) }
        // A null result is passed on as an empty string, which onNameUpdated does not read.
        viewModel.editNameResult.observe(this) { onNameUpdated(this, it ?: "") }
    }

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener { finish() }
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Counts the untrimmed text: " ab " shows 4, while saveName would send "ab".
                showCount(s?.length ?: 0)
            }
        })
        binding.tvSubmit.setOnClickListener { onSaveNameClick(this, it) }
    }

    /** Saves the nickname (empty clears it) or the group name (which may not be empty). */
    private fun saveName() {
        // Trimming makes a name of only spaces count as empty in the check below.
        val name = binding.etName.text.toString().trim()
        if (type == TYPE_NICKNAME) {
            // An empty nickname clears it, so the member shows under the account name again.
            viewModel.request<Any?>(block = EditNicknameRequest(viewModel, groupId, name))
        } else {
            // Only the group name is checked; the nickname branch above sends even an empty value.
            if (name.isEmpty()) {
                toast(R.string.contacts_tips_group_name_empty)
                return
            }
            // The name is sent encrypted with the group key; the public name is what
            // non-members see.
            viewModel.request<Any?>(block = EditGroupNamesRequest(viewModel, groupId, name, name))
        }
    }

    private fun showCount(length: Int) {
        binding.tvNameCount.text = getString(R.string.contacts_name_count, length, MAX_LENGTH)
    }

    companion object {
        const val TYPE_GROUP_NAME = 0
        const val TYPE_NICKNAME = 1
        /**
         * Used only in the counter text.
         */
        const val MAX_LENGTH = 20

        /**
         * Wrapper that lets the click listener call the private saveName.
         */
        @JvmStatic
        fun onSaveNameClick(activity: EditGroupNameActivity, view: View?) {
            activity.saveName()
        }

        /** The name was saved: tells so and closes. */
        @JvmStatic
        fun onNameUpdated(activity: EditGroupNameActivity, name: String) {
            activity.toast(R.string.contacts_tips_name_saved)
            activity.finish()
        }
    }
}
