package actions

import android.view.View
import android.widget.Toast
import com.bravarex.chat.wallet.R

/**
 * The wallet home's quick actions that have no screen of their own in this build.
 */
object WalletActionClickListener {

    /** Buying coins is not offered: the user is told so. */
    @JvmField
    val buyClick = View.OnClickListener { v ->
        Toast.makeText(v.context, R.string.wallet_buy_unavailable, Toast.LENGTH_SHORT).show()
    }
}
