/*
 * Binds each explore category header: the category name goes into the title, and an "all" text
 * gets a RouteClickListener built from that category's ExploreBean.
 */
package com.bravarex.chat.search

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.vlayout.LayoutHelper
import com.bravarex.chat.R
import com.bravarex.chat.adapter.CommonVAdapter
import com.bravarex.chat.adapter.MainViewHolder
import com.bravarex.chat.biz.bean.ExploreBean
import app.click.RouteClickListener

/**
 * The ExploreBean list is passed up as MutableList<Any?>, so convert casts each item back.
 */
class SearchDappTitleAdapter(context: Context, layoutHelper: LayoutHelper?, layoutResId: Int, data: List<ExploreBean?>?) : CommonVAdapter<Any>(context, layoutHelper, layoutResId, data as MutableList<Any?>?) {
    override fun convert(holder: MainViewHolder, item: Any, position: Int) {
        val appBean = item as ExploreBean
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_explore_item_title).text =appBean.name
        val moreBtn: AppCompatTextView = holder.itemView.findViewById(R.id.tv_explore_item_all)
        // The listener takes the bean, whereas SearchDappFragment's scan icon passes the fragment
        // to the same listener type.
        moreBtn.setOnClickListener(RouteClickListener(item))
    }
}
