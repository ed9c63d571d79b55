package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.bravarex.chat.search.DappActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for {@link DappActivity} views. Dispatches by {@code kind}:
 * <ul>
 *   <li>0 – {@link DappActivity#onApproveClick}.</li>
 *   <li>1 – open the fee settings via {@code gotoSetFee()}.</li>
 *   <li>2 – dismiss the approve dialog if it is shown.</li>
 *   <li>others – open the fee settings via {@code gotoSetFee()}.</li>
 * </ul>
 */
public final class DappApproveDialogListener implements View.OnClickListener {

    public final int kind;
    public final DappActivity activity;

    public DappApproveDialogListener(DappActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                DappActivity.onApproveClick(activity, v);
                return;
            case 1:
                activity.gotoSetFee();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppCompatDialog d = activity.metaApproveDialog;
                if (d != null) {
                    d.dismiss();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.gotoSetFee();
        }
    }
}
