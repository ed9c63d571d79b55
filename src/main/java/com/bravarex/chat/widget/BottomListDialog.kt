/*
 * Shows a list of options in a bottom sheet that is built only through create, which inflates the
 * layout, fills the list through a private adapter and hides the title and cancel rows until the
 * caller turns them on. The setters then change those rows through the shared binding. The item
 * listener receives the raw list click, so the caller looks up the option by position.
 */
package com.bravarex.chat.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import app.click2.DialogOption
import app.dialogs.DialogClickListener
import com.bravarex.chat.R
import com.bravarex.chat.databinding.DialogBottomListBinding
import com.bravarex.chat.databinding.ItemBottomTextBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet listing [DialogOption]s, each row its name and, when set, its subtitle. The list
 * grows with its rows up to the given height; a cancel row under it closes the sheet when shown.
 * The row click goes to [setOnItemClickListener]; [AdapterView.getItemAtPosition] gives the option.
 */
class BottomListDialog(context: Context) : BottomSheetDialog(context) {

    /**
     * Set only in create; calling a setter on an instance built with the plain constructor throws,
     * because the property is still uninitialized.
     */
    private lateinit var binding: DialogBottomListBinding

    fun setCancelVisible(visible: Boolean) {
        binding.llCancel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTitle(title: String?) {
        binding.tvTitle.text = title
        // Null and "" both hide the title row, and the text view takes the same visibility as the
        // row.
        binding.llTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvTitle.visibility = binding.llTitle.visibility
    }

    fun setOnItemClickListener(listener: AdapterView.OnItemClickListener?) {
        binding.lvMenu.onItemClickListener = listener
    }

    private class OptionAdapter(private val items: List<DialogOption>) : BaseAdapter() {
        override fun getCount() = items.size

        override fun getItem(position: Int): DialogOption = items[position]

        override fun getItemId(position: Int) = position.toLong()

        /**
         * A recycled row is bound again rather than inflated, and every field is reset, so a row
         * that once showed a subtitle hides it when it is reused for an option without one.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = ItemBottomTextBinding.bind(
                convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_bottom_text, parent, false)
            )
            val option = items[position]
            item.tvAction.text = option.name
            item.tvSubText.text = option.subText
            item.tvSubText.visibility = if (option.subText.isNullOrEmpty()) View.GONE else View.VISIBLE
            return item.root
        }
    }

    companion object {
        /** Builds the sheet over [items]; the list is at most [maxHeight] pixels high. */
        @JvmStatic
        fun create(context: Context, items: List<DialogOption>, maxHeight: Int): BottomListDialog {
            val binding = DialogBottomListBinding.inflate(LayoutInflater.from(context))
            return BottomListDialog(context).apply {
                this.binding = binding
                setContentView(binding.root)
                binding.lvMenu.setMaxHeight(maxHeight)
                binding.lvMenu.adapter = OptionAdapter(items)
                // Runs after binding is assigned, because both calls read it; the sheet starts
                // with no title and no cancel row.
                setTitle(null)
                setCancelVisible(false)
                binding.llCancel.setOnClickListener(DialogClickListener(this))
                (delegate.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)?.setBackgroundColor(
                    context.resources.getColor(android.R.color.transparent)
                )
            }
        }
    }
}
