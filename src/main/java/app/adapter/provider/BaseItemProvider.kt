/*
 * Base class for per-view-type item providers of a BaseProviderMultiAdapter: a subclass supplies a
 * layout id and a view type, binds an item in convert, and can handle partial updates in
 * convertPayloads.
 */
package app.adapter.provider

import android.content.Context
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

abstract class BaseItemProvider<T> {
    lateinit var context: Context
    /**
     * Held weakly, so the provider's reference does not keep the adapter alive.
     */
    var adapter: WeakReference<BaseProviderMultiAdapter<T>>? = null
    @get:LayoutRes
    abstract val layoutId: Int

    abstract fun getItemViewType(): Int

    abstract fun convert(helper: BaseViewHolder, item: T)

    protected val payloads: Lazy<ArrayList<Any>> = lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Any>()
    }

    protected val items: Lazy<ArrayList<Any>> = lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Any>()
    }

    open fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {}
}
