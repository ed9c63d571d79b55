/*
 * Preferences menu with a language entry and an app-mode entry. The language row goes through
 * onClick by view id. The app-mode row gets its own lambda in setEvent, so it never reaches the
 * when below.
 */
package com.bravarex.chat.account

import android.view.View
import androidx.camera.core.impl.utils.futures.b_2
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityPreferenceBinding

@Route(path = "/main/preference")
class PreferenceActivity : BizActivity(), View.OnClickListener {

    private val binding by init { ActivityPreferenceBinding.inflate(layoutInflater) }

    override val darkStatusColor: Boolean = true

    override fun getRoot(): View = binding.root

    override fun initView() {}

    override fun initData() {}

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener { finish() }
        binding.llLanguage.setOnClickListener(this)
        binding.appModeLayout.setOnClickListener { b_2.a("/main/app_mode") }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_language -> b_2.a("/main/Language")
        }
    }

    /**
     * This is a public compile-time constant, so its value is inlined wherever other classes use
     * it.
     */
    companion object {
        const val APP_MODE_KEY = "app_mode"
    }
}
