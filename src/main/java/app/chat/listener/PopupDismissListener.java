/*
 * When a popup is dismissed, hands a shared Kotlin reference holder to ContactInfoActivity's
 * dismiss handler for kind 0, or to ChatActivity's for any other kind.
 */
package app.chat.listener;

import android.widget.PopupWindow;

import com.bravarex.chat.contact.ContactInfoActivity;
import com.bravarex.chat.conversation.ChatActivity;

import kotlin.jvm.internal.Ref;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final int kind;
    /**
     * This is a mutable holder, so anything stored in it after construction is what the handler
     * sees at dismiss time.
     */
    public final Ref.ObjectRef target;

    @Override
    public final void onDismiss() {
        switch (kind) {
            case 0:
                ContactInfoActivity.onPopupDismissed(target);
                return;
            default:
                ChatActivity.onPopupDismissed(target);
                return;
        }
    }

    public PopupDismissListener(Ref.ObjectRef ref, int i) {
        this.kind = i;
        this.target = ref;
    }
}
