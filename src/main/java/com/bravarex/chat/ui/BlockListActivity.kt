/*
 * Shows the block list by adding a BlockListFragment into the fcv_container view when the view is
 * set up. The title bar's left button closes the activity.
 */
package com.bravarex.chat.ui

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.bean.mnem.BlockListFragment
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityBlockListBinding

@Route(path = "/main/block_list_aty")
class BlockListActivity : BizActivity() {
    private val binding by init { ActivityBlockListBinding.inflate(layoutInflater) }

    override fun getRoot(): View = binding.root

    override fun initView() {
        supportFragmentManager.beginTransaction().run {
            add(R.id.fcv_container, BlockListFragment())
            commit()
        }
    }

    override fun initData() {
        // Calls finish() directly rather than onBackPressed(), unlike the mode screen.
        binding.ctbTitle.setOnLeftClickListener {
            finish()
        }
    }

    override fun setEvent() {
    }
}
