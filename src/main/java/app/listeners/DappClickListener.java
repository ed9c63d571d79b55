package app.listeners;

import android.view.View;

import com.bravarex.chat.search.DappActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for {@link DappActivity} views. Dispatches by {@code kind}:
 * <ul>
 *   <li>0 – {@link DappActivity#onActionClick}.</li>
 *   <li>1 and others – open the fee settings via {@code gotoSetFee()}.</li>
 * </ul>
 */
public final class DappClickListener implements View.OnClickListener {
    public final int kind;
    public final DappActivity activity;

    public DappClickListener(DappActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                DappActivity.onActionClick(activity, v);
                return;
            case 1:
                activity.gotoSetFee();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.gotoSetFee();
        }
    }
}
