/*
 * Feeds a list of forwarded messages to a RecyclerView through the BRVAH provider adapter. Item
 * providers are registered once at construction, and getItemType routes each row to one of them by
 * its message type. addData appends rows and recomputes which rows display a timestamp.
 */
package com.bravarex.chat.conversation.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.ForwardMsg
import app.chat.touch.ForwardContentProvider
import app.chat.touch.ForwardImageItem
import app.chat.touch.ForwardListenerHolder
import app.chat.touch.ForwardMsgProvider
import app.chat.touch.ForwardVideoItem
import jalvatra.biz.Biz

class ForwardAdapter(batchMsg: ChatMessage, message: MutableList<ForwardMsg>, listener: ForwardListenerHolder.ForwardActionListener):
    BaseProviderMultiAdapter<ForwardMsg>(message) {

    init {
        addItemProvider(ForwardContentProvider(listener, 3))
        addItemProvider(ForwardMsgProvider(listener, 0))
        addItemProvider(ForwardImageItem(batchMsg, listener))
        addItemProvider(ForwardVideoItem(listener))
        addItemProvider(ForwardContentProvider(listener, 1))
        addItemProvider(ForwardMsgProvider(listener, 1))
        addItemProvider(ForwardContentProvider(listener, 2))
        addItemProvider(ForwardContentProvider(listener, 0))
    }

    /**
     * Known types map to themselves so they match the providers registered above; a msgType that
     * Biz.MsgType.forNumber does not recognise becomes -1 instead.
     */
    override fun getItemType(data: List<ForwardMsg>, position: Int): Int {
        val t = data[position].msgType
        return if (Biz.MsgType.forNumber(t) == null) {
            -1
        } else {
            t
        }
    }

    override fun addData(newData: Collection<ForwardMsg>) {
        val oldSize = data.size
        data.addAll(newData)

        // Flags are recomputed across the whole list, not just the new rows. The first row always
        // shows its time, and a later row shows it only when it is more than 600000 ms after the
        // last shown row. For example, times 0, 5 min and 11 min give shown, hidden, shown.
        var lastShowTime: Long = 0
        data.forEachIndexed { index, chatMessage ->
            if (index == 0) {
                lastShowTime = chatMessage.datetime
                chatMessage.showTime = true
            } else {
                val datetime = chatMessage.datetime
                // 10分钟显示一次时间
                if (datetime - lastShowTime > 1000 * 60 * 10) {
                    lastShowTime = datetime
                    chatMessage.showTime = true
                } else {
                    chatMessage.showTime = false
                }
            }
        }
        // Positions shift by one when a header exists, since the header occupies adapter position
        // 0.
        notifyItemRangeInserted(oldSize + (if (hasHeaderLayout()) 1 else 0), newData.size)
        compatibilityDataSizeChanged(newData.size)
    }
}
