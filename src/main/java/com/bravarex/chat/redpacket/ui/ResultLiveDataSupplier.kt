package com.bravarex.chat.redpacket.ui

import androidx.lifecycle.MutableLiveData

/**
 * A fresh MutableLiveData without a value is returned each time.
 */
object ResultLiveDataSupplier : () -> MutableLiveData<Any?> {
    override fun invoke(): MutableLiveData<Any?> = MutableLiveData()
}
