/*
 * Lists the groups of one server, whose address arrives as the "url" argument set by newInstance.
 * Rows come from a database query observed in initData and are held in groups, which is also the
 * list the adapter was built on. A row shows a letter header only where the first letter changes,
 * plus a type label, avatar and name. Clicking a row opens group detail with its id, name and
 * address. The first view setup and pull to refresh both ask the view model to fetch the groups
 * for url.
 */
package com.bravarex.chat.group

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.core.data.po.GroupInfo
import com.bravarex.chat.databinding.FragmentGroupListBinding
import com.bravarex.chat.databinding.LayoutEmptyGroupListBinding
import com.bravarex.chat.router.RouterHub
import com.bravarex.chat.router.RouterKey
import com.seltavex.architecture.ext.load
import app.chat.conversation.SessionListClickListener
import letters.LetterIndex
import observers.DispatchObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.click2.CallbackDispatcher
import app.storage.DatabaseHolder
import app.net.extractAuthority

private const val KEY_ADDRESS = "url"

/**
 * 群组列表界面
 * */
class GroupListFragment : BizFragment() {

    /**
     * Empty until initView reads the argument; initData and loadGroups both use it.
     */
    private var url: String = ""

    private val binding by BizFragment.FragmentBindingDelegate(FragmentGroupListBinding::class.java, this)
    private val viewModel: GroupViewModel by viewModel()

    private lateinit var mAdapter: BaseQuickAdapter<GroupInfo, BaseViewHolder>
    /**
     * Passed straight to the adapter, so convert's indexOf and neighbour lookups read the same
     * rows the adapter shows.
     */
    val groups: MutableList<GroupInfo> = arrayListOf()

    /** The listeners' names for the rows and their adapter. */
    val groupList: List<GroupInfo> get() = groups
    val adapter: BaseQuickAdapter<GroupInfo, BaseViewHolder> get() = mAdapter

    /** The side bar's order: by first letter, "#" last, then by the shown name. */
    val sideBar: Comparator<GroupInfo> = Comparator { a, b ->
        val la = a.firstLetter
        val lb = b.firstLetter
        when {
            la == lb -> a.displayName.compareTo(b.displayName, ignoreCase = true)
            la == "#" -> 1
            lb == "#" -> -1
            else -> la.compareTo(lb)
        }
    }

    private val letterIndex = LetterIndex()

    override fun createContentView(): View = binding.root

    override fun initData() {
        // Rows are filtered by the authority part of url and by 1. The observer is tied to the
        // view lifecycle, so it stops once the view is destroyed.
        DatabaseHolder.getDatabase().groupDao().getGroupsLive(url.extractAuthority(), 1).observe(viewLifecycleOwner, DispatchObserver(this))
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // A missing argument leaves url empty.
        url = arguments?.getString(KEY_ADDRESS, "") ?: ""

        binding.refresh.setEnableLoadMore(false)

        val layoutManager = LinearLayoutManager(requireContext())
        binding.rvGroupList.layoutManager = layoutManager
        mAdapter = object : BaseQuickAdapter<GroupInfo, BaseViewHolder>(R.layout.item_chat_group, groups) {
            override fun convert(holder: BaseViewHolder, item: GroupInfo) {
                holder.setText(R.id.tag, item.firstLetter)
                // For letters A, A, B the header shows on rows 0 and 2 only, since row 1 repeats
                // its predecessor's letter. This assumes equal letters sit next to each other.
                // Because the lookup uses equality, a duplicate row takes the first match's
                // position.
                val position = groups.indexOf(item)
                if (position > 0) {
                    if (groups[position - 1].firstLetter == item.firstLetter) {
                        holder.setGone(R.id.tag, true)
                    } else {
                        holder.setGone(R.id.tag, false)
                        holder.setText(R.id.tag, item.firstLetter)
                    }
                } else {
                    holder.setGone(R.id.tag, false)
                    holder.setText(R.id.tag, item.firstLetter)
                }

                // Types 1 and 2 show their label text, 0 hides the label, and any other value
                // leaves the label as it was.
                when (item.groupType) {
                    0 -> {
                        holder.setGone(R.id.tv_group_type, true)
                    }

                    1 -> {
                        holder.setText(R.id.tv_group_type, holder.itemView.context.getString(R.string.chat_group_type_all))
                        holder.setGone(R.id.tv_group_type, false)
                    }

                    2 -> {
                        holder.setText(R.id.tv_group_type, holder.itemView.context.getString(R.string.chat_group_type_depart))
                        holder.setGone(R.id.tv_group_type, false)
                    }
                }

                holder.getView<ImageView>(R.id.iv_avatar).load(item.displayImage, R.mipmap.default_avatar_room)
                holder.setText(R.id.tv_name, item.displayName)
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val group: GroupInfo = adapter.getItem(position) as GroupInfo? ?: return@setOnItemClickListener
            RouterHub.startUrl(
                context = requireContext(),
                url = RouterHub.CHAT_GROUP_DETAIL,
                bundle = bundleOf(
                    Pair(RouterKey.KEY_GROUP_ID, group.gid),
                    Pair(RouterKey.KEY_GROUP_NAME, group.displayName),
                    Pair(RouterKey.KEY_ADDRESS, url)
                )
            )
        }
        binding.rvGroupList.adapter = mAdapter

        val emptyBinding = LayoutEmptyGroupListBinding.inflate(layoutInflater)
        emptyBinding.tvCreateGroup.setOnClickListener(SessionListClickListener.createInviteClick)
        // The adapter shows this view when groups is empty, with a create button in place of a
        // blank list.
        mAdapter.setEmptyView(emptyBinding.root)

        binding.sideBar.setTextView(binding.dialog)
        // The side bar shows the touched letter in dialog and hands letter changes to a dispatcher
        // given this fragment and the list's layout manager.
        binding.sideBar.setOnTouchingLetterChangedListener(CallbackDispatcher(this, layoutManager))

        // 显示初始化数据
        loadGroups()
    }

    /**
     * 获取服务器群组列表
     * */
    private fun loadGroups() {
        viewModel.getGroups(url)
    }

    override fun setEvent() {
        // Load-more is off, so pulling down is the only gesture here that triggers a refetch.
        binding.refresh.setOnRefreshListener {
            loadGroups()
        }
    }

    companion object {
        /**
         * 创建实例
         * @param url 服务器地址
         * */
        fun newInstance(url: String): GroupListFragment {
            val fragment = GroupListFragment()
            // The address is stored under KEY_ADDRESS so initView can read it back, including
            // after the fragment is recreated from its arguments.
            fragment.arguments = bundleOf(
                Pair(KEY_ADDRESS, url)
            )
            return fragment
        }
    }
}
