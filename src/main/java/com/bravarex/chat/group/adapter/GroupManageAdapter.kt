/*
 * Shows a list of ManageOption rows. Each row has an action text and an optional second line.
 * setData replaces the whole list and redraws it. getView reuses recycled rows by keeping their
 * view binding in the row's tag.
 */
package com.bravarex.chat.group.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.bravarex.chat.databinding.ItemBottomTextBinding
import options.ManageOption

class GroupManageAdapter(private val context: Context) : BaseAdapter() {

    private val data = mutableListOf<ManageOption>()

    override fun getCount() = data.size

    override fun getItem(position: Int): Any = data[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding: ItemBottomTextBinding
        val itemView: View
        if (convertView == null) {
            binding = ItemBottomTextBinding.inflate(LayoutInflater.from(context))
            itemView = binding.root
            // The binding is kept as the tag so that a recycled convertView can reuse it in the
            // else branch without inflating the layout again.
            binding.root.tag = binding
        } else {
            binding = convertView.tag as ItemBottomTextBinding
            itemView = convertView
        }
        binding.tvAction.text = data[position].text
        // A null or empty subText hides the second line. Otherwise it has to be set back to
        // VISIBLE, because a recycled row may have been hidden for an earlier item.
        if (data[position].subText.isNullOrEmpty()) {
            binding.tvSubText.visibility = View.GONE
        } else {
            binding.tvSubText.visibility = View.VISIBLE
            binding.tvSubText.text = data[position].subText
        }
        return itemView
    }

    fun setData(list: List<ManageOption>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }
}
