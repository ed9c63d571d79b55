/*
 * A single shared instance whose onClick only reads WalletIndexFragment.companion and takes no
 * other action.
 */
package app.wallet.listeners;

import android.view.View;

import com.bravarex.chat.wallet.ui.WalletIndexFragment;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener instance = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
        WalletIndexFragment.Companion companion = WalletIndexFragment.companion;
    }
}
