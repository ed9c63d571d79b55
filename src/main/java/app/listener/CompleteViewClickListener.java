/*
 * Click listener that routes a click to one of two static CustomCompleteView handlers, passing the
 * stored view and the clicked view.
 */
package app.listener;

import android.view.View;

import com.bravarex.chat.widget.CustomCompleteView;

public final class CompleteViewClickListener implements View.OnClickListener {

    public final int mode;

    public final CustomCompleteView completeView;

    public CompleteViewClickListener(CustomCompleteView customCompleteView, int i) {
        this.mode = i;
        this.completeView = customCompleteView;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 selects onPrimaryClick; any other value, negatives included, selects
        // onSecondaryClick.
        switch (mode) {
            case 0:
                CustomCompleteView.onPrimaryClick(completeView, view);
                return;
            default:
                CustomCompleteView.onSecondaryClick(completeView, view);
                return;
        }
    }
}
