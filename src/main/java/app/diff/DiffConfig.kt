package app.diff

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor

/**
 * DiffUtil computation configuration
 */
class DiffConfig<T>(
        executor: Executor?,
        val backgroundThreadExecutor: Executor,
        val diffCallback: DiffUtil.ItemCallback<T>) {

    // The given executor is not kept; the main thread executor is always null.
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val mainThreadExecutor: Executor? = null

    /**
     * A Builder for [DiffConfig].
     *
     * @param diffCallback The [DiffUtil.ItemCallback] to use to compute
     * item differences.
     */
    class ConfigBuilder<T>(
            val diffCallback: DiffUtil.ItemCallback<T>) {

        /**
         * Stays null unless the caller assigns it.
         */
        var executor: Executor? = null

        /**
         * Shared by every builder, since companion members exist once per class.
         */
        companion object {
            @JvmField
            val lock = Any()

            @JvmField
            var defaultExecutor: Executor? = null
        }
    }
}
