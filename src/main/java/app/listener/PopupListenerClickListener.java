/*
 * Forwards a view click to the stored listener and then dismisses the ChatMenuPopup. Every switch
 * branch performs the same null checks, call and dismiss, so the mode value does not alter the
 * outcome.
 */
package app.listener;

import android.view.View;

import com.qmuiteam.qmui.widget.popup.QMUIBasePopup;

import kotlin.jvm.internal.Intrinsics;

public final class PopupListenerClickListener implements View.OnClickListener {

    public final int mode;

    public final View.OnClickListener listener;

    /**
     * Assigned to a QMUIBasePopup local in onClick, which compiles only if ChatMenuPopup extends
     * QMUIBasePopup.
     */
    public final ChatMenuPopup popup;

    public PopupListenerClickListener(View.OnClickListener onClickListener, ChatMenuPopup chatMenuPopup, int i) {
        this.mode = i;
        this.listener = onClickListener;
        this.popup = chatMenuPopup;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                View.OnClickListener onClickListener = listener;
                QMUIBasePopup qMUIBasePopup = popup;
                // If either field is null these checks throw, before the click is forwarded or the
                // popup is dismissed.
                Intrinsics.checkNotNullParameter(onClickListener, "$listener");
                Intrinsics.checkNotNullParameter(qMUIBasePopup, "$popup");
                // The caller's listener runs before the dismiss, so it still sees the popup shown.
                // If the listener throws, dismiss is never reached.
                onClickListener.onClick(view);
                qMUIBasePopup.dismiss();
                return;
            case 1:
                View.OnClickListener onClickListener2 = listener;
                QMUIBasePopup qMUIBasePopup2 = popup;
                Intrinsics.checkNotNullParameter(onClickListener2, "$listener");
                Intrinsics.checkNotNullParameter(qMUIBasePopup2, "$popup");
                onClickListener2.onClick(view);
                qMUIBasePopup2.dismiss();
                return;
            // Any mode other than 0 or 1, negative values included, lands here with the same
            // steps.
            default:
                View.OnClickListener onClickListener3 = listener;
                QMUIBasePopup qMUIBasePopup3 = popup;
                Intrinsics.checkNotNullParameter(onClickListener3, "$listener");
                Intrinsics.checkNotNullParameter(qMUIBasePopup3, "$popup");
                onClickListener3.onClick(view);
                qMUIBasePopup3.dismiss();
                return;
        }
    }
}
