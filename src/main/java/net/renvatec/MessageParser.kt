/*
 * Declares a suspending dispatcher interface for typed messages, and a reflective protobuf parser
 * that calls a message class's static parseFrom(ByteString). The looked-up Method is cached per
 * class in a shared concurrent map.
 */
package net.renvatec

import com.google.protobuf.ByteString
import com.google.protobuf.GeneratedMessageV3
import com.google.protobuf.InvalidProtocolBufferException
import exception.ProcessorException
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

interface MessageParser<T> {

    @Throws(InvalidProtocolBufferException::class, ProcessorException::class)
    suspend fun dispatch(msgType: String, message: T): T?
}

object ProtoParser {

    suspend fun <T : GeneratedMessageV3> parseProtocol(
        clazz: Class<T>,
        bytes: ByteString
    ): T = suspendCancellableCoroutine { continuation ->
        try {
            val cache = ParserCache.parsers
            // Two callers racing on an uncached class may both look up parseFrom, but both get the
            // same method, so whichever entry is stored works.
            val parser = cache[clazz] ?: clazz.getMethod("parseFrom", ByteString::class.java).also {
                cache[clazz] = it
            }
            // An error thrown inside parseFrom arrives wrapped in InvocationTargetException and
            // resumes the caller with that exception.
            continuation.resume(parser.invoke(null, bytes) as T)
        } catch (e: Exception) {
            continuation.resumeWithException(e)
        }
    }
}

object ParserCache {
    val parsers = ConcurrentHashMap<Class<*>, Method>()
}
