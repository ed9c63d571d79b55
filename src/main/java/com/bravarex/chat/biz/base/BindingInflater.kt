package com.bravarex.chat.biz.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Makes a view binding from its class, as the binding delegates of BizActivity and BizFragment do.
 */
object BindingInflater {
    /**
     * Calls the binding class's static inflate(LayoutInflater), or inflate(LayoutInflater,
     * ViewGroup, boolean) with no parent when the class has only that one.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <VB : ViewBinding> inflate(clazz: Class<VB>, inflater: LayoutInflater): VB {
        return try {
            clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
        } catch (e: NoSuchMethodException) {
            clazz.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            ).invoke(null, inflater, null, false) as VB
        }
    }
}
