package com.bravarex.chat.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravarex.chat.R
import com.bravarex.chat.databinding.ListitemExploreLikeBinding
import com.bravarex.chat.search.DappActivity
import com.bumptech.glide.Glide

/**
 * The liked DApps, a row each: icon, title (the url when the title is empty) and url. A row swiped
 * left shows Edit and Delete; one row at a time stays open. A tap on the row goes to the
 * delete-click listener (the activity opens the DApp with it), Edit to the edit-click listener,
 * Delete to the favorite-click listener; each gets the row's position.
 */
class LikeListAdapter(private val context: Context) : RecyclerView.Adapter<LikeListAdapter.ViewHolder>() {

    var items: List<DappActivity.DappItem> = emptyList()

    private var onDeleteClick: ((Int) -> Unit)? = null
    private var onEditClick: ((Int) -> Unit)? = null
    private var onFavoriteClick: ((Int) -> Unit)? = null

    /** The position of the row swiped open, or -1 (the swipe touch listener's record). */
    var swipedPosition = -1

    /** The row now swiped open, if any. */
    private var swipedContent: View? = null

    class ViewHolder(val binding: ListitemExploreLikeBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnDeleteClickListener(listener: (position: Int) -> Unit) {
        onDeleteClick = listener
    }

    fun setOnEditClickListener(listener: (position: Int) -> Unit) {
        onEditClick = listener
    }

    fun setOnFavoriteClickListener(listener: (position: Int) -> Unit) {
        onFavoriteClick = listener
    }

    /** Closes the row left swiped open. */
    fun resetSwipedItem() {
        swipedContent?.animate()?.translationX(0f)?.setDuration(150)?.start()
        swipedContent = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListitemExploreLikeBinding.bind(LayoutInflater.from(context).inflate(R.layout.listitem_explore_like, parent, false)))

    override fun getItemCount(): Int = items.size

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.title.text = item.name.ifEmpty { item.url }
        binding.url.text = item.url
        Glide.with(context).load(item.icon).into(binding.icon)
        // A reused row starts closed.
        if (swipedContent === binding.content) swipedContent = null
        binding.content.translationX = 0f

        binding.content.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            if (swipedContent != null) resetSwipedItem() else onDeleteClick?.invoke(pos)
        }
        binding.edit.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onEditClick?.invoke(pos)
        }
        binding.delete.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onFavoriteClick?.invoke(pos)
        }

        val slop = ViewConfiguration.get(context).scaledTouchSlop
        var downX = 0f
        var startTranslation = 0f
        var dragging = false
        binding.content.setOnTouchListener { v, event ->
            // How far the row opens: the width of Edit and Delete.
            val maxOffset = (binding.edit.width + binding.delete.width).toFloat()
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    startTranslation = v.translationX
                    dragging = false
                    if (swipedContent != null && swipedContent !== v) resetSwipedItem()
                    false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downX
                    if (!dragging && Math.abs(dx) > slop) {
                        dragging = true
                        v.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    if (dragging) {
                        v.translationX = (startTranslation + dx).coerceIn(-maxOffset, 0f)
                    }
                    dragging
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (dragging) {
                        // Past half way the row opens, else it closes.
                        if (v.translationX < -maxOffset / 2) {
                            v.animate().translationX(-maxOffset).setDuration(150).start()
                            swipedContent = v
                        } else {
                            v.animate().translationX(0f).setDuration(150).start()
                            if (swipedContent === v) swipedContent = null
                        }
                        true
                    } else {
                        false
                    }
                }
                else -> false
            }
        }
    }

    companion object {
        /** Slides a row's content to [x] (0 closes it). */
        @JvmStatic
        fun animateTranslationX(adapter: LikeListAdapter, view: View, x: Float) {
            view.animate().translationX(x).setDuration(150).start()
        }
    }
}
