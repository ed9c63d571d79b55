/*
 * Fills rows inflated from listitem_explore_vertical with the entries of the list the owner
 * assigns. Each holder looks up its icon, name and slogan views once, and each bind refills them,
 * with Glide loading the icon.
 */
package com.bravarex.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravarex.chat.R
import com.bravarex.chat.biz.bean.ExploreBean
import com.bumptech.glide.Glide

/**
 * The apps of one explore category, a row each: icon, name and slogan. A tap goes to
 * [onItemClick] with the row's position in [apps].
 */
class DappListAdapter(private val context: Context) : RecyclerView.Adapter<DappListAdapter.ViewHolder>() {

    /**
     * Assigning a new list does not notify the RecyclerView, so the owner must call a notify
     * method after replacing it.
     */
    var apps: List<ExploreBean.AppsBean> = emptyList()

    var onItemClick: ((Int) -> Unit)? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_explore_vertical)
        val name: TextView = view.findViewById(R.id.tv_explore_vertical_title)
        val slogan: TextView = view.findViewById(R.id.tv_explore_vertical_des)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_explore_vertical, parent, false))

    override fun getItemCount(): Int = apps.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val app = apps[position]
        Glide.with(context).load(app.icon).into(holder.icon)
        holder.name.text = app.name
        holder.slogan.text = app.slogan
        // The position is read when the tap happens, not fixed at bind time, so it stays right
        // after rows are inserted or moved without a rebind.
        holder.itemView.setOnClickListener { onItemClick?.invoke(holder.absoluteAdapterPosition) }
    }
}
