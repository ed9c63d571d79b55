/*
 * Shows, as a bottom sheet, the users who focused the chat's selected message, newest first. The
 * list is a bare RecyclerView whose adapter names each row from the activity's ChatViewModel
 * contact manager and formats its time. Once the view exists, a coroutine tied to the view's
 * lifecycle runs QueryMessageFocusContinuation against that view model and hands the sorted result
 * to the adapter. The fragment must be hosted by ChatActivity, and it should be built through
 * newInstance so that groupId is in its arguments.
 */
package com.bravarex.chat.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.conversation.MessageFocusClickListener
import app.chat.conversation.QueryMessageFocusContinuation
import app.click.RouteClickListener
import com.bravarex.chat.R
import com.bravarex.chat.core.data.po.MessageFocusUser
import com.bravarex.chat.databinding.ItemMessageFocusRecordBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seltavex.architecture.ext.load
import kotlinx.coroutines.launch
import utils.TimeFormatter

/**
 * The users who focused the message selected in the chat ([ChatViewModel.selectedMessage]), with
 * the time each did. A click on a user closes the sheet and opens that user's info in the group
 * [groupId]; a click outside the list closes it.
 */
class MessageFocusDialogFragment : BottomSheetDialogFragment() {

    /** The group the message was sent in, 0 in a private chat. */
    val groupId: Long get() = arguments?.getLong(KEY_GROUP_ID, 0L) ?: 0L

    /**
     * Read on every access rather than stored, so it follows the current activity; a host that is
     * not ChatActivity makes the cast throw ClassCastException.
     */
    private val viewModel: ChatViewModel get() = (requireActivity() as ChatActivity).viewModel

    /**
     * Built with the fragment, but convert only runs once rows are bound, after the fragment is
     * attached, so the viewModel lookup inside it has an activity to reach.
     */
    private val adapter = object : BaseQuickAdapter<MessageFocusUser, BaseViewHolder>(R.layout.item_message_focus_record) {
        override fun convert(holder: BaseViewHolder, item: MessageFocusUser) {
            val binding = ItemMessageFocusRecordBinding.bind(holder.itemView)
            // An empty local display name falls back to the raw uid, so a row never shows a blank
            // name.
            binding.tvName.text = viewModel.contactManager.getLocalDisplayName(item.uid).ifEmpty { item.uid }
            binding.time.text = TimeFormatter.formatDatetime(context, item.datetime)
            // No avatar URL is passed, only chat_avatar_person as the drawable for the row.
            binding.ivAvatar.load(null as String?, R.drawable.chat_avatar_person)
            // A new listener is set on every bind so that a recycled row acts on the user it shows
            // now, not on the one it showed before.
            binding.root.setOnClickListener(MessageFocusClickListener(binding.root, 0L, this@MessageFocusDialogFragment, item))
        }
    }

    /**
     * The whole sheet is one RecyclerView made in code, so there is no layout file to inflate.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@MessageFocusDialogFragment.adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The RecyclerView is the root, so this listener receives clicks on the list that land
        // outside any row.
        view.setOnClickListener(RouteClickListener(this))
        // The view lifecycle scope cancels the query when the view is destroyed, so setList never
        // reaches a dead list.
        viewLifecycleOwner.lifecycleScope.launch {
            // The continuation returns an untyped result; anything other than a list fails this
            // cast with ClassCastException.
            @Suppress("UNCHECKED_CAST")
            val users = QueryMessageFocusContinuation(viewModel).invokeSuspend() as List<MessageFocusUser>
            // Largest datetime first: times 300, 100 and 200 are listed as 300, 200, 100.
            adapter.setList(users.sortedByDescending { it.datetime })
        }
    }

    companion object {
        const val KEY_GROUP_ID = "groupId"

        /**
         * The id goes into the arguments so it survives recreation; groupId reads 0 when the key
         * is absent.
         */
        @JvmStatic
        fun newInstance(groupId: Long) = MessageFocusDialogFragment().apply {
            arguments = bundleOf(KEY_GROUP_ID to groupId)
        }
    }
}
