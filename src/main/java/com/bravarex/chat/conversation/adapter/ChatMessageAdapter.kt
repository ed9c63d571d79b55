/*
 * Lays out a chat's messages by choosing a provider for each row's view type. getDefItemViewType
 * maps a message type to a view type: system and notification messages map to NOTIFICATION, types
 * with a provider map to themselves, and every other type maps to TEXT. onCreateDefViewHolder
 * inflates the row and lets the provider fill it. The two convert overloads send full and payload
 * binds to that same provider. Notification rows skip the providers and use their own holder and
 * layout.
 */
package com.bravarex.chat.conversation.adapter

import android.view.ViewGroup
import chat.holder.AudioMessageHolder
import chat.holder.BaseChatProvider
import chat.holder.ChatMessageProvider
import chat.holder.ImageMessageHolder
import chat.holder.NotificationMessageHolder
import chat.holder.RedPacketMessageProvider
import chat.holder.TransferMessageProvider
import chat.holder.VideoMessageProvider
import com.bravarex.chat.R
import com.bravarex.chat.core.data.model.ChatMessage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jalvatra.biz.Biz

/**
 * The messages of a chat. Every row is item_msg_normal; the provider of the row's view type (the
 * message type) fills its bubble. A message type without a provider is shown as text; system
 * messages and notifications are a centered line of their own (item_msg_notification).
 */
class ChatMessageAdapter(args: BaseChatProvider.ProviderArgs) :
    BaseQuickAdapter<ChatMessage, BaseViewHolder>(R.layout.item_msg_normal) {

    /**
     * Each provider is built once per adapter and keyed by its own view type; if two providers
     * reported the same type, associateBy would keep the later one.
     */
    private val providers: Map<Int, BaseChatProvider> = listOf(
        ChatMessageProvider(args, ChatMessageProvider.TYPE_TEXT),
        ChatMessageProvider(args, ChatMessageProvider.TYPE_FILE),
        ChatMessageProvider(args, ChatMessageProvider.TYPE_FORWARD),
        ChatMessageProvider(args, ChatMessageProvider.TYPE_RTC),
        ChatMessageProvider(args, ChatMessageProvider.TYPE_CUSTOM),
        AudioMessageHolder(args),
        ImageMessageHolder(args),
        VideoMessageProvider(args),
        RedPacketMessageProvider(args, Biz.MsgType.RedPacket_VALUE),
        RedPacketMessageProvider(args, Biz.MsgType.RedPacket2_VALUE),
        TransferMessageProvider(args),
    ).associateBy { it.getItemViewType() }

    /** System messages and notifications: a centered line, no sender. */
    private val notification = NotificationMessageHolder(args)

    init {
        // Links each provider to this adapter before any row is created or bound.
        providers.values.forEach { it.adapter = this }
    }

    /**
     * Unknown view types use the text provider; getValue throws NoSuchElementException if no
     * provider has type TEXT.
     */
    private fun provider(viewType: Int): BaseChatProvider = providers[viewType] ?: providers.getValue(TEXT)

    /**
     * For example, msgType 0 and msgType 7 both give 7, a type with a provider gives itself, and a
     * type with no provider, such as 99, gives 1.
     */
    override fun getDefItemViewType(position: Int): Int {
        val type = data[position].msgType
        return when {
            type == SYSTEM || type == NOTIFICATION -> NOTIFICATION
            type in providers -> type
            else -> TEXT
        }
    }

    /**
     * Notification rows use the holder's own layout, not item_msg_normal, and never reach a
     * provider.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == NOTIFICATION) {
            notification.context = parent.context
            return createBaseViewHolder(parent, notification.layoutId)
        }
        val holder = createBaseViewHolder(parent, R.layout.item_msg_normal)
        // The context is set before inflateItemView so the provider can use it while filling the
        // row.
        provider(viewType).apply { context = parent.context }.inflateItemView(holder)
        return holder
    }

    override fun convert(holder: BaseViewHolder, item: ChatMessage) {
        if (holder.itemViewType == NOTIFICATION) return notification.convert(holder, item)
        // Full bind; notification rows are bound by the notification holder and return early.
        provider(holder.itemViewType).bindRow(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: ChatMessage, payloads: List<Any>) {
        // Partial bind with payloads; notification rows ignore the payloads and are rebound in
        // full.
        if (holder.itemViewType == NOTIFICATION) return notification.convert(holder, item)
        provider(holder.itemViewType).bindPayloads(holder, item, payloads)
    }

    private companion object {
        /** The view types of text messages, system messages and notifications. */
        const val TEXT = 1
        const val SYSTEM = 0
        const val NOTIFICATION = 7
    }
}
