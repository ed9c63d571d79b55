/*
 * Defers a scroll that brings a view into its LinearLayout container, to run once it is posted.
 * Kind 0 uses the dapp screen's handler, and any other value uses the transfer screen's.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.bravarex.chat.search.DappActivity;
import com.bravarex.chat.wallet.ui.transactions.TransferActivity;

/**
 * Runnable posted with a view and its container.
 *
 * <p>Kinds:
 * <ul>
 *   <li>0 – {@link DappActivity#scrollIntoView}.</li>
 *   <li>others – {@link TransferActivity#scrollInputIntoView}.</li>
 * </ul>
 */
public final class ViewRunnable implements Runnable {
    public final int kind;
    public final View view;
    public final LinearLayout container;

    /**
     * view and container are passed unchanged to whichever handler runs; kind comes last.
     */
    public ViewRunnable(View view, LinearLayout container, int kind) {
        this.kind = kind;
        this.view = view;
        this.container = container;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                DappActivity.scrollIntoView(view, container);
                return;
            default:
                TransferActivity.scrollInputIntoView(view, container);
        }
    }
}
