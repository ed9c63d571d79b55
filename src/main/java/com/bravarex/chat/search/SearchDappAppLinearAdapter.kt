/*
 * Binds each app of one explore category into a list row showing the icon, the name and the
 * slogan. Each row gets a click listener that carries the category bean, the row position and the
 * host fragment. It matches SearchDappAppGridAdapter except for the extra slogan text and the
 * layout ids.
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
 * The list is passed to CommonVAdapter as MutableList<Any?>, so items reach convert untyped.
 */
class SearchDappAppLinearAdapter(context: Context, private val  bean: ExploreBean, private  val  fragment: SearchDappFragment, layoutHelper: LayoutHelper?, layoutResId: Int, data: ArrayList<AppsBean?>?) : CommonVAdapter<Any>(context, layoutHelper, layoutResId, data as MutableList<Any?>?) {
    private val context3: Context = context
    override fun convert(holder: MainViewHolder, item: Any, position: Int) {
        // This cast restores the app type erased by the Any-typed superclass.
        val appBean = item as AppsBean
        context3.loadImage(appBean.icon,holder.itemView.findViewById<ImageView>(R.id.iv_explore_vertical))
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_explore_vertical_title).text =appBean.name
        // The slogan is the only field this row shows that the grid cell does not.
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_explore_vertical_des).text =appBean.slogan
        // 1 marks a list-row click; SearchDappAppGridAdapter passes 0 for the same bean.
        holder.itemView.setOnClickListener(ExploreAppClickListener(bean, position, fragment, 1))
    }
}
