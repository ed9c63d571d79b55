/*
 * Abstract adapter base whose subclasses create view holders and bind items of type T, while item
 * and header lists are created lazily on first access.
 */
package adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseItemAdapter<T, VH : BaseViewHolder> {

    protected val items by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Any>()
    }

    protected val headers by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Any>()
    }

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun convert(holder: VH, item: T)

}
