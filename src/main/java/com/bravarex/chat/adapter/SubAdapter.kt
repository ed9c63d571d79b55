/*
 * Shows a fixed number of copies of one inflated layout as a single vlayout section under the
 * supplied LayoutHelper. Every item shares one view type and nothing is bound, so each row shows
 * the layout exactly as inflated.
 */
package com.bravarex.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper

import app.ui.IdCounter

class SubAdapter(private val context: Context,
                 private val layoutHelper: LayoutHelper,
                 @LayoutRes val resourceID: Int,
                 private val count: Int) : DelegateAdapter.Adapter<MainViewHolder>() {

    /**
     * Taken once per instance from IdCounter.next() and returned for every position, so all items
     * of this adapter share one view type.
     */
    private val viewType: Int = IdCounter.next()

    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }

    override fun getItemCount(): Int {
        return count
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val view = LayoutInflater.from(context).inflate(resourceID, parent, false)
        return MainViewHolder(view)
    }

}
