/*
 * Shows a group's blacklist and keeps it up to date. ARouter fills groupInfo in initView, and
 * every onResume asks the view model for the blacklist of groupId(). The observers registered in
 * initData send each result to onDataChanged, which refills the list that the adapter reads and
 * shows the empty view when nothing is there. Any groupName emission is treated as a successful
 * removal: it shows a toast and loads the list again.
 */
package com.bravarex.chat.group

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.core.data.bean.GroupBlacklistItem
import com.bravarex.chat.core.data.po.GroupInfo
import com.bravarex.chat.databinding.ActivityGroupBlacklistBinding
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.Loading
import com.seltavex.architecture.mvvm.request
import app.group.action.BlacklistItemClickListener
import app.group.action.BlacklistRequest
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

@Route(path = "/main/blacklist")
class GroupBlacklistActivity : BizActivity() {
    @JvmField
    @Autowired
    var groupInfo: GroupInfo? = null

    val viewModel: GroupViewModel by viewModel()
    private val binding by init { ActivityGroupBlacklistBinding.inflate(layoutInflater) }
    /**
     * The adapter holds this same list instance, so it is changed in place and never replaced.
     */
    private val data = ArrayList<GroupBlacklistItem>()
    /**
     * Created in initView, and onDataChanged uses it, so initView must run before the blacklist
     * first emits.
     */
    private lateinit var mAdapter: BaseQuickAdapter<GroupBlacklistItem, BaseViewHolder>

    override fun getRoot(): View = binding.root

    override fun initData() {
        viewModel.loading.observe(this, Observer { onLoadingChanged(it) })
        viewModel.blacklist.observe(this, Observer { onDataChanged(it) })
        viewModel.groupName.observe(this, Observer { onRemoveSuccess(it) })
    }

    override fun initView() {
        // Fills the @Autowired fields from the intent
        ARouter.getInstance().inject(this)

        binding.rvBlacklist.layoutManager = LinearLayoutManager(this)
        mAdapter = object : BaseQuickAdapter<GroupBlacklistItem, BaseViewHolder>(R.layout.item_group_blacklist, data) {
            override fun convert(holder: BaseViewHolder, item: GroupBlacklistItem) {
                holder.setText(R.id.tv_address, item.memberId)
                // createTime is read as epoch milliseconds and formatted in the device's default
                // locale; a new formatter is built on each bind.
                holder.setText(R.id.tv_time, getString(R.string.chat_tips_blacklist_time, SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(Date(item.createTime))))
                // The remove button and the whole row each get their own listener, built with the
                // same two arguments in opposite order.
                holder.getView<View>(R.id.tv_remove).setOnClickListener(BlacklistItemClickListener(this@GroupBlacklistActivity, item))
                holder.itemView.setOnClickListener(BlacklistItemClickListener(item, this@GroupBlacklistActivity))
            }
        }
        binding.rvBlacklist.adapter = mAdapter
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list reloads whenever the screen comes back to the
        // foreground.
        viewModel.request(BlacklistRequest(viewModel, groupId()))
    }

    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener{ onBackPressed() }
    }

    private fun onDataChanged(items: List<GroupBlacklistItem>?) {
        data.clear()
        // A null result becomes an empty list, which clears the rows and shows the empty view.
        data.addAll(items.orEmpty())
        mAdapter.notifyDataSetChanged()
        if (data.isEmpty()) {
            binding.llEmpty.visibility = View.VISIBLE
        } else {
            binding.llEmpty.visibility = View.GONE
        }
    }

    /**
     * These static wrappers let code outside the class, including Java callers, reach the private
     * handlers.
     */
    companion object {
        @JvmStatic
        fun onDataChanged(activity: GroupBlacklistActivity, items: List<GroupBlacklistItem>?) {
            activity.onDataChanged(items)
        }

        @JvmStatic
        fun onLoadingChanged(activity: GroupBlacklistActivity, loadingState: Loading) = activity.onLoadingChanged(loadingState)

        @JvmStatic
        fun onRemoveSuccess(activity: GroupBlacklistActivity, result: String?) = activity.onRemoveSuccess(result)
    }

    /**
     * The result string is not read, so any emission counts as success and triggers a fresh
     * request.
     */
    private fun onRemoveSuccess(result: String?) {
        toast(R.string.chat_tips_remove_blacklist_success)
        viewModel.request(BlacklistRequest(viewModel, groupId()))
    }

    private fun onLoadingChanged(loadingState: Loading) {
        setupLoading(loadingState)
    }

    /**
     * Gives 0 when groupInfo was not injected, for example when the intent had no "groupInfo"
     * extra.
     */
    fun groupId() = groupInfo?.gid ?: 0L

}
