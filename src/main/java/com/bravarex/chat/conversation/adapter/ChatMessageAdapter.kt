package com.bravarex.chat.conversation.adapter

import android.view.ViewGroup
import chat.holder.AudioMessageHolder
import chat.holder.BaseChatProvider
import chat.holder.ChatMessageProvider
import chat.holder.ImageMessageHolder
import chat.holder.VideoMessageProvider
import com.bravarex.chat.R
import com.bravarex.chat.core.data.model.ChatMessage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The messages of a chat. Every row is item_msg_normal; the provider of the row's view type (the
 * message type) fills its bubble. A message type without a provider is shown as text.
 */
class ChatMessageAdapter(args: BaseChatProvider.ProviderArgs) :
    BaseQuickAdapter<ChatMessage, BaseViewHolder>(R.layout.item_msg_normal) {

    private val providers: Map<Int, BaseChatProvider> = listOf(
        ChatMessageProvider(args, ChatMessageProvider.TYPE_TEXT),
        ChatMessageProvider(args, ChatMessageProvider.TYPE_FILE),
        ChatMessageProvider(args, ChatMessageProvider.TYPE_FORWARD),
        ChatMessageProvider(args, ChatMessageProvider.TYPE_RTC),
        ChatMessageProvider(args, ChatMessageProvider.TYPE_CUSTOM),
        AudioMessageHolder(args),
        ImageMessageHolder(args),
        VideoMessageProvider(args),
    ).associateBy { it.getItemViewType() }

    private fun provider(viewType: Int): BaseChatProvider = providers[viewType] ?: providers.getValue(TEXT)

    override fun getDefItemViewType(position: Int): Int {
        val type = data[position].msgType
        return if (type in providers) type else TEXT
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = createBaseViewHolder(parent, R.layout.item_msg_normal)
        provider(viewType).apply { context = parent.context }.inflateItemView(holder)
        return holder
    }

    override fun convert(holder: BaseViewHolder, item: ChatMessage) {
        provider(holder.itemViewType).bindRow(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: ChatMessage, payloads: List<Any>) {
        provider(holder.itemViewType).bindPayloads(holder, item, payloads)
    }

    private companion object {
        /** The view type of text messages. */
        const val TEXT = 1
    }
}
