package bus

import com.bravarex.chat.biz.bus.ChatEventData
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * Answers each channel member of an event interface with its [ChatEventData], kept in
 * LiveDataBus.instance's channel map under "<interface>.<channel>". The channel is the member's
 * name without a leading "get" (getMessageEvents and messageEvents are one channel); chatEvent is
 * the messageEvents channel.
 */
class BusInvocationHandler(private val clazz: Class<*>) : InvocationHandler {

    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        if (method.declaringClass == Any::class.java) {
            return when (method.name) {
                "equals" -> proxy === args?.getOrNull(0)
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "LiveDataBus(${clazz.name})"
                else -> null
            }
        }
        val key = "${clazz.name}.${channelName(method.name)}"
        return LiveDataBus.instance.channelMap.getOrPut(key) { ChatEventData<Any?>() }
    }

    private fun channelName(name: String): String {
        if (name == "chatEvent") return "messageEvents"
        return if (name.startsWith("get") && name.length > 3 && name[3].isUpperCase()) {
            name[3].lowercaseChar() + name.substring(4)
        } else name
    }
}
