/*
 * Binds each app of one explore category into a grid cell: the icon is loaded into the cell image
 * and the name into its title. A click listener is attached that carries the whole category bean,
 * the cell position and the host fragment.
 */
package com.bravarex.chat.search

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.vlayout.LayoutHelper
import com.bravarex.chat.R
import com.bravarex.chat.adapter.CommonVAdapter
import com.bravarex.chat.adapter.MainViewHolder
import com.bravarex.chat.biz.bean.ExploreBean
import com.bravarex.chat.biz.bean.ExploreBean.AppsBean
import app.listeners.ExploreAppClickListener
import imageloader.loadImage

/**
 * The AppsBean list is handed to CommonVAdapter as MutableList<Any?>, so convert receives each
 * element as Any.
 */
class SearchDappAppGridAdapter(context: Context, private val  bean: ExploreBean, private  val  fragment: SearchDappFragment,
                     layoutHelper: LayoutHelper?, layoutResId: Int,
                     data: ArrayList<AppsBean?>?)
    : CommonVAdapter<Any>(context, layoutHelper, layoutResId, data as MutableList<Any?>?) {
    private val context2: Context = context
    override fun convert(holder: MainViewHolder, item: Any, position: Int) {
        // Casting back to AppsBean is needed because the superclass is typed on Any.
        val appBean = item as AppsBean
        context2.loadImage(appBean.icon,
                holder.itemView.findViewById<ImageView>(R.id.iv_explore_grid))
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_explore_grid_title).text =appBean.name
        // 0 marks a grid click; SearchDappAppLinearAdapter passes 1 for the same bean.
        holder.itemView.setOnClickListener(ExploreAppClickListener(bean, position, fragment, 0))
    }
}
