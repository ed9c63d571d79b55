/*
 * Runs one coin-management list in which each row can add a coin to the current wallet or remove
 * it. The row's button reaches the view model's toggle, and the view model asks for the wallet
 * password through a dialog only when it needs one. When the toggle fails, the row is set back to
 * its old state and the error is shown. Subclasses fill the list through showCoins or updateCoins.
 */
package com.bravarex.chat.wallet.ui.coins

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.wallet.R
import com.bravarex.chat.wallet.databinding.LayoutCoinManagementBinding
import com.bravarex.wallet.sdk.db.entity.Coin
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.ext.toast
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import kotlin.coroutines.resume

/**
 * A list of coins with an add/remove button each (coin management). Subclasses say which coins
 * in [bindCoins].
 */
abstract class AbstractCoinFragment : BizFragment() {

    /**
     * The binding supplies the root that getRootView returns, so it must exist before the
     * fragment's view is built.
     */
    private val binding by FragmentBindingDelegate(LayoutCoinManagementBinding::class.java, this)

    /**
     * This view model is scoped to the host activity, so every coin fragment in that activity
     * reads the same coin map and LiveData.
     */
    val viewModel: CoinViewModel by sharedViewModel()

    lateinit var adapter: CoinManageAdapter

    override fun getRootView(): View = binding.root

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The anonymous adapter sends each toggle to the fragment's private handler and drops the
        // position, because the handler finds the row again by the coin itself.
        adapter = object : CoinManageAdapter(mutableListOf()) {
            override fun onCoinToggled(coin: Coin, position: Int, enabled: Boolean) {
                this@AbstractCoinFragment.onCoinToggled(coin, enabled)
            }
        }
        binding.coins.layoutManager = LinearLayoutManager(requireContext())
        binding.coins.adapter = adapter
    }

    /**
     * This method does nothing by default, and subclasses override it as they need.
     */
    open fun bindCoins() {}

    fun showCoins(coins: List<Coin>) {
        adapter.setList(coins)
    }

    /**
     * Accepts the mutable copy that observers make and shows it in the same way as showCoins.
     */
    fun updateCoins(coins: MutableList<Coin>) {
        showCoins(coins)
    }

    private fun onCoinToggled(coin: Coin, enabled: Boolean) {
        lifecycleScope.launch {
            // The password lambda runs only if the view model calls it, so toggles that need no
            // key never open the dialog.
            val result = viewModel.toggleCoin(coin, enabled) { askPassword() }
            if (result is Result.Error) {
                // Not done: the row shows its old state again.
                coin.status = if (enabled) 0 else 1
                adapter.notifyItemChanged(adapter.data.indexOf(coin))
                // When the exception has no message, the toast shows its toString instead.
                toast(result.exception.message ?: result.exception.toString())
            }
        }
    }

    /** Asks for the wallet password; an empty answer if the dialog is cancelled. */
    private suspend fun askPassword(): String = suspendCancellableCoroutine { cont ->
        val input = EditText(requireContext()).apply {
            // Masks the typed characters as a password.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.wallet_input_password)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> if (cont.isActive) cont.resume(input.text.toString()) }
            .setOnDismissListener { if (cont.isActive) cont.resume("") }
            .show()
        // If the coroutine is cancelled, for example when lifecycleScope ends, the dialog closes
        // too. Its dismiss listener then skips resume because the continuation is no longer
        // active.
        cont.invokeOnCancellation { dialog.dismiss() }
    }
}
