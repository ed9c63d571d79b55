/*
 * Collects a new encryption password typed twice and wires the activity's EncryptPasswordViewModel
 * to the screen. initView reads the bindPhone argument and registers observers that each get this
 * fragment and an integer index, so one observer class serves several LiveData streams. setEvent
 * attaches the back, submit, focus and text listeners. Typing in either password field clears the
 * view model's tip state, so hints about earlier input go away as the user edits.
 */
package com.bravarex.chat.security

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.security.callbacks.BindAccountObserver2
import app.security.callbacks.EncryptPasswordObserver
import app.security.callbacks.PasswordFocusListener
import app.click.RouteClickListener
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.databinding.FragmentSetEncryptPasswordBinding
import com.bravarex.chat.vm.EncryptPasswordViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SetEncryptPasswordFragment : BizFragment() {

    /**
     * The binding is built on first access by the BizFragment delegate from the binding class, and
     * getContentView hands its root to the base class.
     */
    val binding by BizFragment.FragmentBindingDelegate(FragmentSetEncryptPasswordBinding::class.java, this)

    /**
     * Koin's viewModel() delegate scopes this instance to the fragment, so the fragment, its
     * observers and its listeners all share one view model.
     */
    val viewModel: EncryptPasswordViewModel by viewModel()

    /**
     * Stays null when the fragment was opened without a "bindPhone" argument.
     */
    var bindPhone: String? = null

    companion object {}

    override fun getContentView(): View = binding.root

    override fun initData() {
        // Focus the first password field once the view is laid out
        binding.etFirstPwd.post {
            binding.etFirstPwd.requestFocus()
            // If the fragment has no context by the time the posted block runs, the cast gives
            // null and the keyboard request is skipped.
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(binding.etFirstPwd, 0)
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        bindPhone = arguments?.getString("bindPhone")
        // The fragment itself is the lifecycle owner here. The index passed to each observer is
        // the only thing that sets apart two registrations of the same class, so each index must
        // stay paired with its LiveData.
        viewModel.loading.observe(this, BindAccountObserver2(this, 0))
        viewModel.tipsValue.observe(this, EncryptPasswordObserver(this, 0))
        viewModel.resetResult.observe(this, BindAccountObserver2(this, 1))
        viewModel.pendingTips.observe(this, EncryptPasswordObserver(this, 1))
        viewModel.checkOldState.observe(this, BindAccountObserver2(this, 2))
    }

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener {
            // The caller receives RESULT_CANCELED when the user leaves through the title bar.
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }
        binding.submit.setOnClickListener(RouteClickListener(this))

        binding.etFirstPwd.onFocusChangeListener = PasswordFocusListener(this)
        binding.etFirstPwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any edit to the first field zeroes both tipsValue and tipsPost. Only tipsValue
                // is observed in this fragment.
                viewModel.tipsValue.value = 0
                viewModel.tipsPost.value = 0
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        binding.etSecondPwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The confirmation field clears its tips through resetTips rather than by setting
                // values directly.
                viewModel.resetTips()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }
}
