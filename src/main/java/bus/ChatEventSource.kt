package bus

import com.bravarex.chat.biz.bus.ChatEventData
import model.tabstate.StatusEventPayload
import model.tabstate.TabPosition

/**
 * The app-wide event channels. Passed to LiveDataBus.createApi, which accepts only an interface
 * with no super-interfaces; each member is one channel, named by the member.
 */
interface ChatEventSource {
    /** Main screen tab switches (tab, sub tab). */
    val messageEvents: ChatEventData<TabPosition>

    val countEvents: ChatEventData<Int>

    /** A login of this account on another device. */
    val statusEvents: ChatEventData<StatusEventPayload>

    val unreadEvents: ChatEventData<Int>

    /** The same channel as [messageEvents]. */
    fun chatEvent(): ChatEventData<TabPosition>
}
