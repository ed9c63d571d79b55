package com.bravarex.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravarex.chat.biz.bean.ExploreBean
import android.widget.ImageView
import android.widget.TextView
import com.bravarex.chat.R
import com.bumptech.glide.Glide

/**
 * The apps of a slide category, side by side: icon and name. A tap goes to [listener] with the
 * app's position.
 */
class ExploreSlideItemAdapter(private val apps: List<ExploreBean.AppsBean>) :
    RecyclerView.Adapter<ExploreSlideItemAdapter.ViewHolder>() {

    /** Hears the taps on the apps of a slide. */
    interface ItemListener {
        fun onItemClick(position: Int) {}
    }

    var listener: ItemListener? = null

    class ViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_explore_grid)
        val name: TextView = view.findViewById(R.id.tv_explore_grid_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.listitem_explore_slide, parent, false))

    override fun getItemCount(): Int = apps.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val app = apps[position]
        Glide.with(holder.itemView).load(app.icon).into(holder.icon)
        holder.name.text = app.name
        holder.itemView.setOnClickListener { listener?.onItemClick(holder.absoluteAdapterPosition) }
    }
}
