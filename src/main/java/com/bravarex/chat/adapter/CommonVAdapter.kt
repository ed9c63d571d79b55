package com.bravarex.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

/**
 * A delegate adapter of the explore list: one row of [layoutResId] per item of [data], laid out
 * by [layoutHelper] (rows one under another when null). A null item leaves its row unbound.
 */
abstract class CommonVAdapter<T>(
    val context: Context,
    private val layoutHelper: LayoutHelper?,
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T?>?
) : DelegateAdapter.Adapter<MainViewHolder>() {

    val data: MutableList<T?> = data ?: ArrayList()

    override fun onCreateLayoutHelper(): LayoutHelper = layoutHelper ?: LinearLayoutHelper()

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder =
        MainViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false))

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        data[position]?.let { convert(holder, it, position) }
    }

    abstract fun convert(holder: MainViewHolder, item: T, position: Int)
}
