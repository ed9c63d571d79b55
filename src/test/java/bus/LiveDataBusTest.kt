/*
 * Checks that LiveDataBus returns the same ChatEventSource whether it is fetched with of, get or
 * getEvent. It also checks that chatEvent() is the messageEvents field. So a value set through one
 * accessor is read back through another, e.g. TabPosition(1, 1) is read back with subTab 1.
 */
package bus

import model.tabstate.TabPosition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveDataBusTest {

    @Test
    fun everyNameOfAChannelIsTheSameChannel() {
        val events = LiveDataBus.of(ChatEventSource::class.java)
        assertSame(events, LiveDataBus.get(ChatEventSource::class.java))
        assertSame(events.messageEvents, events.chatEvent())
        assertSame(events.messageEvents, LiveDataBus.getEvent(ChatEventSource::class.java).messageEvents)
        events.messageEvents.value = TabPosition(1, 1)
        assertEquals(1, events.chatEvent().value?.subTab)
        events.countEvents.value = 3
        assertEquals(3, LiveDataBus.of(ChatEventSource::class.java).countEvents.value)
    }
}
