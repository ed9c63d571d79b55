/*
 * A form screen for adding or editing a server group: it has a name, an address, and a popup that
 * lists known server nodes to pick from. The intent extras decide the mode: a non-null info means
 * edit mode with delete allowed, and null means add mode. Saving, deleting and loading the node
 * list all go through ServerManageViewModel requests, and the observers registered in initData
 * receive the outcomes. The companion's static functions take the activity as a parameter and
 * reach its private binding, adapter and closeWith. Each of these outcomes ends in a toast
 * followed by finishing the screen with RESULT_OK.
 */
package com.bravarex.chat.contact

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.core.data.bean.ServerNode
import com.bravarex.chat.databinding.ActivityEditServerGroupBinding
import com.bravarex.chat.databinding.ItemServerHistoryBinding
import com.bravarex.chat.vm.ServerManageViewModel
import com.qmuiteam.qmui.widget.QMUIWrapContentListView
import com.seltavex.architecture.base.getInstance
import com.seltavex.architecture.ext.getDp
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.Loading
import com.seltavex.architecture.mvvm.request
import app.viewmodel.actions.AddServerRequest
import app.viewmodel.actions.SaveServerRequestBlock
import app.viewmodel.actions.ServerManageRequestAction
import app.viewmodel.actions.ServerManageRequestDsl
import app.chat.listener.EditGroupLoadObserver
import app.chat.listener.EditGroupObserver
import app.chat.listener.ItemClickDispatcher
import app.listener.AdapterPopup
import app.widget.dialog.DialogHandle
import app.widget.dialog.EasyDialog
import ext.textString
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/main/add_server_group")
class EditServerGroupActivity : BizActivity() {

    @Autowired
    @JvmField
    var info: ServerGroupInfo? = null

    @Autowired
    @JvmField
    var defaultGroup: Boolean = false

    val viewModel: ServerManageViewModel by viewModel()

    private val binding by init { ActivityEditServerGroupBinding.inflate(layoutInflater) }

    private val adapter by lazy { ServerAdapter(this) }

    override fun getRoot(): View = binding.root

    /**
     * Each observer gets the activity and an index, so one observer class serves more than one
     * LiveData.
     */
    override fun initData() {

        viewModel.loading.observe(this, EditGroupLoadObserver(this, 0))

        viewModel.loadingLiveData.observe(this, EditGroupObserver(this, 0))

        viewModel.errorLiveData.observe(this, EditGroupObserver(this, 1))

        viewModel.resultLiveData.observe(this, EditGroupLoadObserver(this, 1))

        viewModel.serverNodesLiveData.observe(this, EditGroupLoadObserver(this, 2))
    }

    override fun initView() {
        // Fills the @Autowired fields from the intent extras
        ARouter.getInstance().inject(this)
        // Edit mode needs info to be set already, so the ARouter inject call must come before this
        // check.
        if (info != null) {
            binding.titleBar.setTitle(getString(R.string.chat_login_edit_chat_server_group))

            // Puts the cursor at the end of the prefilled text, and the counter shows the
            // prefilled length; a 6-character name shows 6.
            binding.tvNameCount.text = getString(R.string.chat_tips_num_15, info!!.name.length)
            binding.etName.setText(info!!.name)
            binding.etName.setSelection(info!!.name.length)
            binding.etAddress.setText(info!!.value)
            binding.etAddress.setSelection(info!!.value.length)
            // The right title button is the delete action, so it only appears when an existing
            // group is being edited.
            binding.titleBar.setRightVisible(true)
        } else {
            binding.titleBar.setTitle(getString(R.string.chat_login_add_chat_server_group))
            binding.titleBar.setRightVisible(false)
        }
    }

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener {
            finish()
        }

        binding.titleBar.setOnRightClickListener {
            // The click only does something in edit mode, and the default group can never be
            // deleted.
            info?.let { serverGroup ->
                if (defaultGroup) {
                    toast(R.string.chat_tip_cant_del_default_server)
                } else {
                    EasyDialog.Builder().let { builder ->
                        builder.params.title = getString(R.string.biz_tips)
                        builder.params.content = getString(R.string.chat_tip_confirm_to_del_server_group)
                        builder.params.leftText = getString(R.string.biz_cancel)
                        builder.params.rightText = getString(R.string.biz_confirm)
                        builder.params.rightListener = DialogHandle.ButtonClickListener {
                            // The delete request is sent only after the user confirms, and it
                            // carries the id of the group being edited.
                            viewModel.request(block = ServerManageRequestAction(viewModel, serverGroup.id))
                        }
                        builder.create(getInstance()).show()
                    }
                }
            }
        }

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A cleared field shows a count of 0, and otherwise the count follows the current
                // length.
                if (s == null || s.isEmpty()) {
                    binding.tvNameCount.text = getString(R.string.chat_tips_num_15, 0)
                } else {
                    binding.tvNameCount.text = getString(R.string.chat_tips_num_15, s.length)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.ivHistory.setOnClickListener {
            showAddressPopup(it)
        }

        binding.tvSubmit.setOnClickListener {
            onSaveClick(it)
        }
    }

    /**
     * setResult comes before finish so that the caller receives RESULT_OK.
     */
    private fun closeWith(message: Int) {
        toast(message)
        dismiss()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Every call asks for the node list again. The list stays empty until onServerListChanged
     * fills the shared adapter, and the popup then updates itself through notifyDataSetChanged.
     */
    fun showAddressPopup(anchorView: View) {
        viewModel.request(block = ServerManageRequestDsl(viewModel))
        val serverAdapter = adapter
        val popup = AdapterPopup(this, serverAdapter, 0, 4)
        // The popup is as wide as the address row and 200dp tall. The -10dp yOffset pulls it up to
        // overlap the row, and it is always anchored at slAddress whatever anchorView is passed.
        val popupWidth = binding.slAddress.measuredWidth
        val popupHeight = 200.getDp()
        popup.setContentView(QMUIWrapContentListView(popup.context, popupHeight).apply {
            layoutParams = FrameLayout.LayoutParams(popupWidth, popupHeight)
            adapter = serverAdapter
            isVerticalScrollBarEnabled = false
            divider = ColorDrawable(popup.context.resources.getColor(R.color.biz_color_divider))
            dividerHeight = 0.5f.getDp()
            onItemClickListener = ItemClickDispatcher(this@EditServerGroupActivity, popup)
        })
        popup.yOffset = -10.getDp()
        popup.showAsDropDown(anchorView = binding.slAddress)
    }

    fun onSaveClick(view: View) {
        val name = binding.etName.textString()
        val address = binding.etAddress.textString()
        try {
            // toHttpUrl throws on text it cannot parse, such as an address with no scheme. The
            // catch below turns that into the wrong-format toast.
            val httpUrl = address.toHttpUrl()
            when (httpUrl.scheme) {
                "https", "http" -> {}
                else -> {
                    toast(R.string.chat_tip_wrong_server_protocol)
                    return
                }
            }
            if (httpUrl.port > 65535 || httpUrl.port < 1) {
                toast(R.string.chat_tip_wrong_server_port)
                return
            }
            // In edit mode the existing id goes with the request so the group is updated, and in
            // add mode a new group is created.
            if (info != null) {
                viewModel.request(block = SaveServerRequestBlock(viewModel, name, address, info!!.id))
            } else {
                viewModel.request(block = AddServerRequest(viewModel, name, address))
            }
        } catch (e: Exception) {
            toast(R.string.chat_tip_wrong_server_format)
        }
    }

    /**
     * Backs the address popup. nodes is filled from outside, and getItemId is simply the position.
     */
    class ServerAdapter(val context: Context) : BaseAdapter() {

        val nodes: MutableList<ServerNode.Node> = mutableListOf()

        override fun getCount(): Int = nodes.size

        override fun getItem(position: Int): Any = nodes[position]

        override fun getItemId(position: Int): Long = position.toLong()

        /**
         * Reuses the binding stored in a recycled row's tag and only inflates when no row is
         * offered for reuse.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            lateinit var binding: ItemServerHistoryBinding
            // A recycled view keeps its binding in the tag
            val bindView = convertView?.let {
                binding = it.tag as ItemServerHistoryBinding
                it
            } ?: run {
                binding = ItemServerHistoryBinding.inflate(LayoutInflater.from(context))
                binding.root.tag = binding
                binding.root
            }
            binding.name.text = nodes[position].name
            binding.address.text = nodes[position].address
            return bindView
        }
    }


    companion object {

        @JvmStatic
        fun onLoadingChanged(activity: EditServerGroupActivity, loading: Loading) {
            activity.setupLoading(loading)
        }

        /** The address history button opens the popup of known nodes. */
        @JvmStatic
        fun showAddressPopup(activity: EditServerGroupActivity, view: View?) {
            // A null view falls back to the address row.
            activity.showAddressPopup(view ?: activity.binding.slAddress)
        }

        /** The submit button checks and saves the group. */
        @JvmStatic
        fun onViewClicked(activity: EditServerGroupActivity, view: View) {
            activity.onSaveClick(view)
        }

        /** A group was added: tells so and closes with RESULT_OK. */
        @JvmStatic
        fun onGroupAdded(activity: EditServerGroupActivity, value: Any?) {
            activity.closeWith(R.string.chat_tip_add_server_group_success)
        }

        /** The group was deleted: tells so and closes with RESULT_OK. */
        @JvmStatic
        fun onGroupDeleted(activity: EditServerGroupActivity, value: Any?) {
            activity.closeWith(R.string.chat_tip_del_server_group_success)
        }

        /** The group was saved: tells so and closes with RESULT_OK. */
        @JvmStatic
        fun onGroupEdited(activity: EditServerGroupActivity, value: Any?) {
            activity.closeWith(R.string.chat_tip_edit_server_group_success)
        }

        /** The known server nodes arrived: they replace the popup's list. */
        @JvmStatic
        fun onServerListChanged(activity: EditServerGroupActivity, nodes: List<*>) {
            activity.adapter.nodes.clear()
            // Elements that are not ServerNode.Node are dropped, so a list with one Node and one
            // other object shows one row.
            activity.adapter.nodes.addAll(nodes.filterIsInstance<ServerNode.Node>())
            activity.adapter.notifyDataSetChanged()
        }

        /** A node of the address popup was picked: its address fills the field. */
        @JvmStatic
        fun onPopupItemClick(activity: EditServerGroupActivity, popup: AdapterPopup, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The position indexes the same list the adapter draws from, so the row clicked is the
            // node used.
            val node = activity.adapter.nodes[position]
            activity.binding.etAddress.setText(node.address)
            activity.binding.etAddress.setSelection(node.address.length)
            popup.popupWindow.dismiss()
        }
    }

}
