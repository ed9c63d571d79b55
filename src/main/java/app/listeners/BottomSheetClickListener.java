/*
 * Sends a click on a bottom-sheet button to one of several screen handlers, chosen by the kind
 * fixed at construction. Every handler gets the same dialog and the clicked view. Kinds 3 and 4
 * close the dialog directly instead.
 */
package app.listeners;

import android.view.View;

import com.bravarex.chat.search.DappActivity;
import com.bravarex.chat.ui.SearchOnlineActivity;
import com.bravarex.chat.wallet.ui.AddCusCoinActivity;
import com.bravarex.chat.wallet.ui.transactions.TransferActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for buttons inside a {@link BottomSheetDialog}.
 *
 * <p>Dispatches by {@code kind}:
 * <ul>
 *   <li>0 – {@link DappActivity#onSheetCancelClick}.</li>
 *   <li>1 – {@link SearchOnlineActivity#dismissDialog}.</li>
 *   <li>2 – {@link AddCusCoinActivity#showDialog}.</li>
 *   <li>3, 4 – dismiss the dialog.</li>
 *   <li>others – {@link TransferActivity#onSheetButtonClick}.</li>
 * </ul>
 */
public final class BottomSheetClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor, so an instance always takes the same branch; any value other
     * than 0 to 4, negative ones included, goes to the transfer handler.
     */
    public final int kind;
    public final BottomSheetDialog dialog;

    public BottomSheetClickListener(BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                DappActivity.onSheetCancelClick(dialog, v);
                return;
            case 1:
                SearchOnlineActivity.dismissDialog(dialog, v);
                return;
            case 2:
                AddCusCoinActivity.showDialog(dialog, v);
                return;
            case 3:
                // Throws if dialog is null, before dismiss is reached; case 4 repeats exactly
                // these steps.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            default:
                TransferActivity.onSheetButtonClick(dialog, v);
        }
    }
}
