/*
 * Shows a list of contacts supplied by an abstract view model, puts a section header above each
 * run of rows with the same kind, and marks each row with a server-state icon. Subclasses provide
 * viewModel; initView builds the adapter over the shared contacts list, and initData feeds it.
 * Each resultList emission replaces contacts in place and redraws, and any change from the
 * connection hub redraws as well. A full bind in convert draws the whole row. A partial bind reads
 * a Bundle payload whose TAG and STATUS keys refresh only the group-type label or the name's
 * trailing icon. mAdapter is lateinit and is assigned in initView, so the observers in initData
 * need initView to have run before an emission arrives.
 */
package com.bravarex.chat.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.biz.widget.HighlightTextView
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.core.data.bean.Contact
import com.bravarex.chat.core.data.po.FriendUser
import com.bravarex.chat.core.data.po.GroupInfo
import com.bravarex.chat.databinding.FragmentContactSelectBinding
import com.bravarex.chat.vm.ContactSelectViewModel
import com.seltavex.architecture.ext.load
import app.net.connection.ConfirmCallbackHub
import app.model.ContactItem
import org.koin.android.ext.android.getKoin
import router.RouterProvider
import app.net.extractAuthority
import app.helper.BizUtils.getDefaultAvatar

/** The group type shown on a group row (0 none, 1 all staff, 2 department); users have none. */
private fun getGroupType(contact: Contact): Int = (contact as? GroupInfo)?.groupType ?: 0

abstract class ContactSelectFragment : BizFragment() {

    abstract val viewModel: ContactSelectViewModel

    /**
     * With NONE the lazy does no locking, so the hub should be read from a single thread; the UI
     * callbacks here are where it is read.
     */
    private val serverManagerLazy = lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<ConfirmCallbackHub>()
    }
    private val serverManager by serverManagerLazy
    private val bindingDelegate = BizFragment.FragmentBindingDelegate(FragmentContactSelectBinding::class.java, this)
    private val binding by bindingDelegate

    /**
     * convert also reads this list directly to find an item's predecessor, so it must stay in the
     * order the adapter shows.
     */
    val contacts = mutableListOf<ContactItem>()

    override fun getRoot(): View = binding.root

    lateinit var mAdapter: BaseQuickAdapter<ContactItem, BaseViewHolder>

    override fun initData() {
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            setupLoading(loading)
        }
        // A null list empties the rows, and notifyDataSetChanged rebinds every row because headers
        // depend on the neighbouring rows.
        viewModel.resultList.observe(viewLifecycleOwner) { list ->
            contacts.clear()
            contacts.addAll(list ?: arrayListOf())
            mAdapter.notifyDataSetChanged()
        }
        // Any connection-hub change redraws every row so the trailing server icon is worked out
        // again from the current connections.
        serverManager.observe(viewLifecycleOwner) {
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        RouterProvider.get().inject(this)
        binding.rvSessionContact.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = object : BaseQuickAdapter<ContactItem, BaseViewHolder>(
            R.layout.item_forward_contact,
            contacts
        ) {
            override fun convert(helper: BaseViewHolder, item: ContactItem) {
                // A header (tag) shows on the first row and wherever kind differs from the row
                // before; for kinds [1, 1, 2] the header shows on rows 0 and 2 only, each with
                // that row's own title.
                when (val index = contacts.indexOf(item)) {
                    0 -> {
                        helper.setGone(R.id.tag, false)
                        helper.setText(R.id.tag, item.title)
                    }
                    else -> {
                        val previous = contacts[index - 1]
                        if (previous.kind == item.kind) {
                            helper.setGone(R.id.tag, true)
                        } else {
                            helper.setGone(R.id.tag, false)
                            helper.setText(R.id.tag, item.title)
                        }
                    }
                }

                val tvName = helper.getView<TextView>(R.id.tv_name)
                // Only type 1 contacts get a server icon and a group-type label; every other type
                // clears both so a recycled view keeps nothing from an earlier row.
                if (item.contact.type == 1) {
                    // 判断群组所属服务是否存在
                    val drawable = when (val serverList = item.contact.serverList) {
                        // List equality makes any empty server list match here, so a contact with
                        // no servers gets the not-exist icon.
                        emptyList<Server>() -> ResourcesCompat.getDrawable(resources, R.drawable.ic_server_not_exist, null)
                        else -> {
                            // Only the first server's address authority is looked up: no
                            // connection gives the not-exist icon, a connection where canRetry()
                            // is true gives no icon, and any other connection gives the disconnect
                            // icon.
                            val connection = serverManager.getConnection(serverList.first().address.extractAuthority())
                            when {
                                connection == null -> ResourcesCompat.getDrawable(resources, R.drawable.ic_server_not_exist, null)
                                connection.canRetry() -> null
                                else -> ResourcesCompat.getDrawable(resources, R.drawable.ic_server_disconnect, null)
                            }
                        }
                    }?.apply {
                        // setCompoundDrawables draws nothing without bounds, so the drawable's
                        // minimum size is applied; a null drawable skips this and clears the
                        // right-hand slot.
                        setBounds(0, 0, minimumWidth, minimumHeight)
                    }
                    tvName.setCompoundDrawables(null, null, drawable, null)

                    // A group type of 1 shows the all-staff label, 2 shows the department label,
                    // and 0 hides the label.
                    when (getGroupType(item.contact)) {
                        1 -> {
                            helper.setText(R.id.tv_group_type,
                                helper.itemView.context.getString(R.string.chat_group_type_all))
                            helper.setGone(R.id.tv_group_type, false)
                        }
                        2 -> {
                            helper.setText(R.id.tv_group_type,
                                helper.itemView.context.getString(R.string.chat_group_type_depart))
                            helper.setGone(R.id.tv_group_type, false)
                        }
                        0 -> {
                            helper.setGone(R.id.tv_group_type, true)
                        }
                    }
                } else {
                    tvName.setCompoundDrawables(null, null, null, null)
                    helper.setGone(R.id.tv_group_type, true)
                }

                // The fallback avatar is picked by contact type, so the placeholder matches the
                // kind of contact.
                helper.getView<ImageView>(R.id.iv_avatar).load(item.contact.displayImage,
                    getDefaultAvatar(item.contact.type))
                // Kinds 1 and 3 show the display name, highlighted against the current keyword,
                // with no extra line.
                when (item.kind) {
                    1,
                    3 -> {
                        helper.getView<HighlightTextView>(R.id.tv_name)
                            .highlightSearchText(item.contact.displayName, viewModel.keyword)
                        helper.setGone(R.id.tv_extra, true)
                    }
                    2 -> {
                        // Kind 2 rows are read as FriendUser so that the remark and nickname can
                        // be used.
                        val friendUser = item.contact as FriendUser
                        // With no remark the display name is shown. With a remark, the remark
                        // becomes the name and the extra line shows the nickname through the
                        // placeholder string, or the address when the nickname is empty, both
                        // highlighted by keyword.
                        if (friendUser.remark.isEmpty()) {
                            helper.getView<HighlightTextView>(R.id.tv_name)
                                .highlightSearchText(item.contact.displayName, viewModel.keyword)
                            helper.setGone(R.id.tv_extra, true)
                        } else {
                            helper.getView<HighlightTextView>(R.id.tv_name)
                                .highlightSearchText(friendUser.remark, viewModel.keyword)
                            helper.getView<HighlightTextView>(R.id.tv_extra)
                                .highlightSearchText(getString(R.string.chat_tips_nickname_placeholder,
                                    friendUser.nickname.ifEmpty { friendUser.address }),
                                    viewModel.keyword)
                            helper.setGone(R.id.tv_extra, false)
                            helper.setText(R.id.tv_name, friendUser.remark)
                        }
                    }
                }
            }

            // Partial rebind: payloads[0] is read as a Bundle. TAG refreshes the group-type label
            // and STATUS the server icon, each only when its key is present, because a missing key
            // reads as -1. The header, avatar and names keep what the last full bind drew.
            override fun convert(helper: BaseViewHolder, item: ContactItem, payloads: List<Any>) {
                val bundle = payloads[0] as Bundle
                val tag = bundle.getInt("TAG", -1)
                if (tag != -1) {
                    when (item.contact.type) {
                        1 -> {
                            when (getGroupType(item.contact)) {
                                1 -> {
                                    helper.setText(R.id.tv_group_type,
                                        helper.itemView.context.getString(R.string.chat_group_type_all))
                                    helper.setGone(R.id.tv_group_type, false)
                                }
                                2 -> {
                                    helper.setText(R.id.tv_group_type,
                                        helper.itemView.context.getString(R.string.chat_group_type_depart))
                                    helper.setGone(R.id.tv_group_type, false)
                                }
                                0 -> {
                                    helper.setGone(R.id.tv_group_type, true)
                                }
                            }
                        }
                        else -> {
                            helper.setGone(R.id.tv_group_type, true)
                        }
                    }
                }

                val status = bundle.getInt("STATUS", -1)
                if (status != -1) {
                    val tvName = helper.getView<TextView>(R.id.tv_name)
                    if (item.contact.type == 1) {
                        // 判断群组所属服务是否存在
                        val drawable = when (val serverList = item.contact.serverList) {
                            // Same icon choice as the full bind: an empty server list gives
                            // not-exist, a missing connection gives not-exist, a retryable
                            // connection gives no icon, and anything else gives disconnect.
                            emptyList<Server>() -> ResourcesCompat.getDrawable(resources, R.drawable.ic_server_not_exist, null)
                            else -> {
                                val connection =
                                    serverManager.getConnection(serverList.first().address.extractAuthority())
                                when {
                                    connection == null -> ResourcesCompat.getDrawable(resources, R.drawable.ic_server_not_exist, null)
                                    connection.canRetry() -> null
                                    else -> ResourcesCompat.getDrawable(resources, R.drawable.ic_server_disconnect, null)
                                }
                            }
                        }?.apply {
                            setBounds(0, 0, minimumWidth, minimumHeight)
                        }
                        tvName.setCompoundDrawables(null, null, drawable, null)
                    } else {
                        tvName.setCompoundDrawables(null, null, null, null)
                    }
                }
            }
        }
        binding.rvSessionContact.adapter = mAdapter
        binding.selectMemberOa.root.isVisible = false
    }
}
