/*
 * Lets the user set a local remark for the user at address. initView injects the extras, fills the
 * field with the current remark and places the cursor at its end. The counter then tracks each
 * edit against MAX_LENGTH. Submit writes the trimmed text through the friend-user DAO, shows a
 * toast and finishes.
 */
package com.bravarex.chat.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.storage.DatabaseHolder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityEditUserRemarkBinding
import com.seltavex.architecture.ext.toast
import kotlinx.coroutines.launch

/**
 * Sets the remark (the name I see instead of the user's own) of the user at [address]; [remark] is
 * the current one. An empty remark clears it. The remark is kept on this device only.
 */
@Route(path = "/main/contact_remark")
class EditUserRemarkActivity : BizActivity() {

    @JvmField
    @Autowired
    var address: String? = null

    @JvmField
    @Autowired
    var remark: String? = null

    private val binding by init { ActivityEditUserRemarkBinding.inflate(layoutInflater) }

    override fun getRoot(): View = binding.root

    override fun initView() {
        // This must run before the lines below read remark; otherwise remark and address are still
        // null.
        ARouter.getInstance().inject(this)
        binding.ctbTitle.setTitle(R.string.contacts_edit_remark)
        binding.etRemark.setText(remark)
        // Puts the cursor after the existing text; with a null remark the length is 0.
        binding.etRemark.setSelection(binding.etRemark.text.length)
        showCount(binding.etRemark.text.length)
    }

    override fun initData() {
    }

    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener { finish() }
        binding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                showCount(s?.length ?: 0)
            }
        })
        binding.tvSubmit.setOnClickListener {
            // Without an address, submit does nothing.
            val target = address ?: return@setOnClickListener
            // Trimmed, so "  Bob " is saved as "Bob" and a blank entry is saved as empty.
            val newRemark = binding.etRemark.text.toString().trim()
            // The toast and finish run only after updateRemark returns; the job is cancelled if
            // the activity is destroyed first.
            lifecycleScope.launch {
                DatabaseHolder.getDatabase().friendUserDao().updateRemark(target, newRemark)
                toast(R.string.contacts_tips_remark_saved)
                finish()
            }
        }
    }

    private fun showCount(length: Int) {
        // Fills the counter format with the current length and the limit, e.g. (5, 20).
        binding.tvRemarkCount.text = getString(R.string.contacts_name_count, length, MAX_LENGTH)
    }

    companion object {
        const val MAX_LENGTH = 20
    }
}
