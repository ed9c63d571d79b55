/*
 * Supplier object that creates a fresh, empty MutableLiveData on each call.
 */
package com.bravarex.chat.redpacket.ui

import androidx.lifecycle.MutableLiveData

object ErrorLiveDataSupplier : () -> MutableLiveData<Any?> {
    override fun invoke(): MutableLiveData<Any?> = MutableLiveData()
}
