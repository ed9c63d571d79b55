package coroutines

/**
 * Falls back to the known class names when a canonical name cannot be resolved.
 */
internal object CoroutineClassNames {
    /**
     * The fixed name is used only when loading or naming the class throws.
     */
    val continuationClassName: String =
        runCatching { Class.forName("eb.a").canonicalName }
            .getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }

    /**
     * Resolved once at object initialisation, with the fixed name used if the lookup throws.
     */
    val stackTraceRecoveryClassName: String =
        runCatching { Class.forName("kotlinx.coroutines.internal.StackTraceRecoveryKt").canonicalName }
            .getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
}
