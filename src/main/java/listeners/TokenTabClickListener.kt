package listeners

import android.view.View
import com.bravarex.chat.wallet.ui.DrawerAssetsFragment

/**
 * The token tab of the assets drawer: moves the pager to the token page (0) when it is elsewhere.
 */
class TokenTabClickListener(private val fragment: DrawerAssetsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.binding.viewPager.currentItem != 0) {
            fragment.binding.viewPager.currentItem = 0
        }
    }
}
