package app.helper

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import observers.DispatchObserver
import kotlin.reflect.KProperty

class FragmentViewBinding<T : ViewBinding>(
    private val bindingClass: Class<T>,
    private val fragment: Fragment
) {

    private var binding: T? = null
    var viewLifecycleOwner: LifecycleOwner? = null

    /**
     * inflate(LayoutInflater) is resolved only on first use; NONE skips locking, so access stays
     * on one thread.
     */
    private val inflaterLazy = lazy(LazyThreadSafetyMode.NONE) {
        bindingClass.getMethod("inflate", LayoutInflater::class.java)
    }

    /** Drops the binding when the fragment's view is destroyed. */
    val observer: LifecycleEventObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) binding = null
    }

    /**
     * The binding of the current view, inflated with the fragment's inflater on first use after
     * each view (the observer drops it when that view is destroyed).
     */
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding ?: (inflaterLazy.value.invoke(null, fragment.layoutInflater) as T).also { binding = it }

    init {
        // The fragment is the owner here, so this observation lasts until the fragment itself is
        // destroyed.
        fragment.viewLifecycleOwnerLiveData.observe(fragment, DispatchObserver(this))
    }
}
