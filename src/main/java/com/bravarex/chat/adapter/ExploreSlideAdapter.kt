package com.bravarex.chat.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AppInfoDialog
import com.alibaba.android.vlayout.LayoutHelper
import com.bravarex.chat.R
import com.bravarex.chat.biz.bean.ExploreBean

/**
 * A category of style 3: its apps in one row that slides sideways. A tap on an app shows its
 * info dialog, from which it opens.
 */
class ExploreSlideAdapter(context: Context, layoutHelper: LayoutHelper?, layoutResId: Int, data: List<ExploreBean>) :
    CommonVAdapter<ExploreBean>(context, layoutHelper, layoutResId, data.toMutableList()) {

    override fun convert(holder: MainViewHolder, item: ExploreBean, position: Int) {
        val list = holder.itemView.findViewById<RecyclerView>(R.id.rv_explore_slide)
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = ExploreSlideItemAdapter(item.apps).apply {
            listener = object : ExploreSlideItemAdapter.ItemListener {
                override fun onItemClick(position: Int) {
                    val app = item.apps.getOrNull(position) ?: return
                    AppInfoDialog(context, 0).show(app.name, app.app_url, app.icon)
                }
            }
        }
    }
}
