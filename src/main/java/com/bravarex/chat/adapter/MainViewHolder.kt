package com.bravarex.chat.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The view holder of the explore list's delegate adapters: the inflated item view alone. */
class MainViewHolder(view: View) : RecyclerView.ViewHolder(view)
