package com.bravarex.chat.biz.bus;

import android.os.Looper;

import androidx.lifecycle.MediatorLiveData;

/**
 * A MediatorLiveData whose setValue may be called from any thread: off the main thread the value
 * is posted (several posts before dispatch deliver only the last one). Declared in Java so that
 * Kotlin callers keep the {@code value} property (a setter overridden in Kotlin hides it).
 */
public class MainThreadLiveData<T> extends MediatorLiveData<T> {

    @Override
    public void setValue(T value) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            super.setValue(value);
        } else {
            postValue(value);
        }
    }
}
