/*
 * Handles the two buttons of the pay dialog for one pending transaction. Cancel closes the dialog
 * and tells the page the request was cancelled by running a failure callback script. Confirm
 * checks the fee on a custom chain, then hands the request to the activity's sendPending. Both
 * paths read and write fields of the activity that the activity itself also uses.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bravarex.chat.R;
import com.bravarex.chat.search.DappActivity;
import com.bravarex.chat.search.SendSignedTransactionCoroutine;

import dapp.PendingTransaction;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click listener for the pay dialog buttons in {@link DappActivity}. Dispatches by {@code kind}:
 * <ul>
 *   <li>kind 0: cancel – sets feePosition to 3, dismisses the pay dialog and
 *       reports {@code JS_CANCELLED} to the page through {@code JS_CALLBACK_ON_FAILURE}.</li>
 *   <li>kind 1: confirm – on a custom chain checks the fee first, then launches
 *       {@link SendSignedTransactionCoroutine}. Errors are only printed.</li>
 * </ul>
 */
public final class DappFeeClickListener implements View.OnClickListener {

    public final int kind;
    public final DappActivity activity;
    public final PendingTransaction request;

    public DappFeeClickListener(DappActivity activity, PendingTransaction request, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                DappActivity activity = this.activity;
                PendingTransaction request = this.request;
                // Set before the dialog is dismissed, whether or not payDialog exists.
                activity.feePosition = 3;
                AppCompatDialog dialog = activity.payDialog;
                // payDialog may be null; the cancel report to the page is still sent in that case.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The format gets the request id and the cancel value as its two arguments; the
                // script's return value is discarded by DappStringCallback.instanceAlt.
                String js = String.format(activity.JS_CALLBACK_ON_FAILURE,
                        request.id, activity.JS_CANCELLED);
                Intrinsics.checkNotNullExpressionValue(js, "format(format, *args)");
                activity.getBinding().webView.evaluateJavascript(js, DappStringCallback.instanceAlt);
                return;
            }
            default: {
                DappActivity activity = this.activity;
                PendingTransaction request = this.request;
                try {
                    // Fee checks run only on a custom chain; on any other chain the request goes
                    // straight to sendPending.
                    if (activity.customChain()) {
                        // The comparison is strictly greater: a dGas of 0.1 passes, while 0.15
                        // shows the high-fee tip and returns without sending.
                        if (activity.dGas > 0.1d) {
                            String hint = activity.getString(R.string.tip_fee_high);
                            Intrinsics.checkNotNullExpressionValue(hint, "getString(R.string.tip_fee_high)");
                            Toast.makeText(activity, hint, Toast.LENGTH_SHORT).show();
                            return;
                        } else if (activity.cGasPrice == null || activity.cGas == null) {
                            String hint = activity.getString(R.string.tip_init_fee);
                            Intrinsics.checkNotNullExpressionValue(hint, "getString(R.string.tip_init_fee)");
                            Toast.makeText(activity, hint, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    activity.sendPending(request);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
