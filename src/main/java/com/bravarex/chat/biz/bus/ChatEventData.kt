/*
 * LiveData event bus that stops a newly registered observer from receiving the value that was
 * already set before it subscribed. observe first registers the observer through the parent class,
 * then syncLastVersion uses reflection to reach LiveData's private observer map. It finds that
 * observer's wrapper there and copies the LiveData's current mVersion into the wrapper's
 * mLastVersion. Because LiveData only delivers to wrappers whose last version is lower, the stored
 * value is skipped and only later updates arrive.
 */
package com.bravarex.chat.biz.bus

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.lang.reflect.Field
import java.util.Objects

/**
 * @desc 事件总线改造
 */
class ChatEventData<T> : MainThreadLiveData<T>() {
    companion object {
        private const val defaultFlag = 0
    }

    val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun <T> syncLastVersion(observer: Observer<T>) {
        /**
         * private SafeIterableMap<Observer<? super T>, ObserverWrapper> mObservers =
         * new SafeIterableMap<>();
         */
        val mObserversField =
            LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        val mObservers = mObserversField.get(this)
        val getDeclaredMethod = mObservers.javaClass.getDeclaredMethod("get", Any::class.java)
            .apply { isAccessible = true }
        val invoke = getDeclaredMethod.invoke(mObservers, observer)

        // The map's get returns an entry whose value is the ObserverWrapper that LiveData created
        // for this observer.
        val wrapperEntry = if (invoke is Map.Entry<*, *>) {
            (invoke as Map.Entry<Observer<in T>, *>).value
        } else {
            null
        }

        // Here wrapperEntry is null, so requireNonNull throws a NullPointerException, which
        // observe catches and prints.
        if (null == wrapperEntry) {
            Objects.requireNonNull(wrapperEntry, "Wrapper can not be bull!")
            return
        }

        var mLastVersion : Field? = null
        // mLastVersion is declared on the wrapper's superclass, ObserverWrapper, not on the
        // lifecycle-bound subclass that observe creates.
        wrapperEntry.javaClass.superclass?.let { wrapperSuperClass ->
            mLastVersion = wrapperSuperClass.getDeclaredField("mLastVersion").apply {
                isAccessible = true
            }
        }

        val mVersionField =
            LiveData::class.java.getDeclaredField("mVersion").apply { isAccessible = true }
        val mVersion = mVersionField.get(this)

        // If the field was not found, no version is copied and the observer gets the current value
        // as normal LiveData would.
        mLastVersion?.run {
            set(wrapperEntry, mVersion)
        }
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Registration must come first: until super.observe runs, no wrapper exists for
        // syncLastVersion to find.
        super.observe(owner, observer)
        try {
            syncLastVersion(observer)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
