package app.wallet.listeners;

import android.view.View;

import com.bravarex.chat.wallet.ui.WalletIndexFragment;

/**
 * Stateless. The clicked view is ignored, and the same path string is always passed.
 */
public final class AddCustomCoinsClickListener implements View.OnClickListener {
    public static final AddCustomCoinsClickListener instance = new AddCustomCoinsClickListener();

    @Override
    public final void onClick(View view) {
        WalletIndexFragment.Companion companion = WalletIndexFragment.companion;
        // coin search and add; its title bar leads on to the custom token screen
        androidx.camera.core.impl.utils.futures.b_2.a("/wallet/add_coins");
    }
}
