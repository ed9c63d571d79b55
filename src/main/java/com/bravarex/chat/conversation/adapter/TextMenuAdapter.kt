/*
 * Backs a list-style popup menu with MenuAction entries: each row is a text option whose tap runs
 * that entry's onClick, and rows are recycled by keeping their view binding in the view's tag.
 */
package com.bravarex.chat.conversation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.bravarex.chat.databinding.ItemTextPopupBinding
import app.ui.item.MenuAction

class TextMenuAdapter(private val context: Context, private val list: MutableList<MenuAction>): BaseAdapter() {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int) = list[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View? {
        val itemView: View
        val binding: ItemTextPopupBinding
        // A new row is inflated and its binding stored in the tag; a recycled row recovers that
        // binding instead of inflating again.
        if (view == null) {
            binding = ItemTextPopupBinding.inflate(LayoutInflater.from(context))
            itemView = binding.root
            itemView.tag = binding
        } else {
            itemView = view
            binding = view.tag as ItemTextPopupBinding
        }

        val item = list[position]
        // textRes wins over text; if both are null, a recycled row keeps whatever text it last
        // showed.
        if (item.textRes != null) {
            binding.option.setText(item.textRes.invoke())
        } else if (item.text != null) {
            binding.option.text = item.text.invoke()
        }
        // The listener is replaced on every bind so a recycled row triggers the action for its
        // current position.
        binding.root.setOnClickListener {
            list[position].onClick.invoke()
        }
        return itemView
    }
}
