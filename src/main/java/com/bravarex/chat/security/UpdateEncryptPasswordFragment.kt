/*
 * Drives the change-password screen, which has an old password field, a new one and a repeat of
 * the new one, backed by a fragment-scoped EncryptPasswordViewModel. initView binds five
 * view-model streams to UpdateEncryptPasswordObserver and PasswordHintObserver, each built with an
 * index that tells apart registrations of the same class. setEvent gives the old and new fields
 * separate focus listeners and sends submit clicks to RouteClickListener. Edits to the new field
 * zero tipsValue and tipsPost, and edits to the repeat field call resetTips, so validation hints
 * always reflect the current text.
 */
package com.bravarex.chat.security

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.security.callbacks.PasswordFocusListener
import app.security.callbacks.PasswordHintObserver
import app.security.callbacks.UpdateEncryptPasswordObserver
import app.security.callbacks.UpdatePasswordFocusListener
import app.click.RouteClickListener
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.databinding.FragmentUpdateEncryptPasswordBinding
import com.bravarex.chat.vm.EncryptPasswordViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdateEncryptPasswordFragment : BizFragment() {

    val binding by BizFragment.FragmentBindingDelegate(FragmentUpdateEncryptPasswordBinding::class.java, this)

    val viewModel: EncryptPasswordViewModel by viewModel()

    override fun getContentView(): View = binding.root

    override fun initData() {
        // Focus the old password field once the view is laid out
        binding.oldPwd.post {
            binding.oldPwd.requestFocus()
            // A missing context turns the cast into null, and the keyboard call is then skipped.
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(binding.oldPwd, 0)
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewModel.loading.observe(this, UpdateEncryptPasswordObserver(this, 0))
        viewModel.checkOldTips.observe(this, PasswordHintObserver(this, 0))
        // tipsPost is observed here, so the zeroing done in the new-password watcher reaches this
        // observer on every keystroke.
        viewModel.tipsPost.observe(this, UpdateEncryptPasswordObserver(this, 1))
        viewModel.updateTips.observe(this, PasswordHintObserver(this, 1))
        viewModel.sendCodeState.observe(this, UpdateEncryptPasswordObserver(this, 2))
    }

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener {
            // Leaving through the title bar ends the host activity with RESULT_CANCELED.
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }
        binding.submit.setOnClickListener(RouteClickListener(this))

        binding.oldPwd.onFocusChangeListener = PasswordFocusListener(this)
        // The old and new fields use different focus listener classes, while the repeat field has
        // none.
        binding.etNewPwd.onFocusChangeListener = UpdatePasswordFocusListener(this)
        binding.etNewPwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.tipsValue.value = 0
                viewModel.tipsPost.value = 0
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        binding.etNewPwdAgain.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.resetTips()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }
}
