/*
 * Shows each mnemonic word as a list row and reports taps by row position through an optional
 * callback.
 */
package com.bravarex.chat.login.words

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravarex.chat.databinding.ItemWordsBinding

class WordsAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backs both the item count and each bound row; a caller that changes it must notify the
     * adapter for rows to refresh.
     */
    var words: MutableList<String> = mutableListOf()
    var onItemClickListener: ((Int) -> Unit)? = null

    inner class ViewHolder(val binding: ItemWordsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return words.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates this inner ViewHolder, so every row takes this
        // branch.
        when (holder) {
            is ViewHolder -> {
                val word = words[position]
                holder.binding.words.text = word
                // Reports the position captured at bind time, the index into words for this row.
                holder.itemView.setOnClickListener { onItemClickListener?.invoke(position) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemWordsBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }
}
