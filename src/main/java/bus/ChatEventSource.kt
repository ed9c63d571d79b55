package bus

import com.bravarex.chat.biz.bus.ChatEventData
import model.tabstate.StatusEventPayload
import model.tabstate.TabPosition

/**
 * Passed to createApi, which accepts only an interface with no super-interfaces.
 */
interface ChatEventSource {
    fun getMessageEvents(): ChatEventData<TabPosition>
    fun getCountEvents(): ChatEventData<Int>
    fun getStatusEvents(): ChatEventData<StatusEventPayload>
    fun getUnreadEvents(): ChatEventData<Int>
}
