/*
 * Singleton function object returning a new, empty MutableLiveData on every invoke call.
 */
package com.bravarex.chat.redpacket.ui

import androidx.lifecycle.MutableLiveData

internal object LiveDataSupplierFourth : () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> = MutableLiveData()
}
