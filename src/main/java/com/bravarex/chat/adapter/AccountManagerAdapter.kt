package com.bravarex.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.click2.MultiClickListener
import com.bravarex.chat.databinding.ItemAccountManagerBinding
import com.bravarex.wallet.sdk.db.entity.PWallet

/**
 * The wallets of this device on the account manager screen. A row shows the wallet name and its
 * account address; the selected wallet gets the check mark and the badge. The content layer slides
 * over the delete button (the screen moves it); a tap on the content or on the delete button is
 * handed to [onItemClick] / [onEditClick] with the row's position.
 */
class AccountManagerAdapter(val context: Context) : RecyclerView.Adapter<AccountManagerAdapter.ViewHolder>() {

    var wallets: MutableList<PWallet> = mutableListOf()
    var selectedWalletId: Long = -1L
    var onItemClick: ((Int) -> Unit)? = null
    var onEditClick: ((Int) -> Unit)? = null

    class ViewHolder(val binding: ItemAccountManagerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemAccountManagerBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = wallets.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val wallet = wallets[position]
        val binding = holder.binding
        binding.llContent.translationX = 0f
        binding.tvName.text = wallet.name
        binding.tvAccount.text = wallet.user.ifEmpty { wallet.coinList.firstOrNull()?.address ?: "" }
        val selected = wallet.id == selectedWalletId
        binding.ivCurrentCheck.visibility = if (selected) View.VISIBLE else View.GONE
        binding.tvCurrentBadge.visibility = if (selected) View.VISIBLE else View.GONE
        binding.tvCopy.setOnClickListener(MultiClickListener(this, holder))
        binding.llContent.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClick?.invoke(pos)
        }
        binding.llDelete.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onEditClick?.invoke(pos)
        }
    }
}
