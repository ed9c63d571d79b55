/*
 * Forwards LiveData values for ContactInfoActivity's loading, pair, remark, block and unblock
 * events to the matching static handler, which is picked by the kind given when the observer is
 * made.
 */
package app.chat.listener;

import androidx.lifecycle.Observer;

import com.bravarex.chat.contact.ContactInfoActivity;
import com.seltavex.architecture.mvvm.Loading;

public final class ContactLoadObserver implements Observer {
    public final int kind;
    public final ContactInfoActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // The kind must match the stream being observed, because each case casts the value to that
        // stream's type; any kind outside 0 to 3 goes to the unblock handler.
        switch (kind) {
            case 0:
                ContactInfoActivity.onLoadingChanged(activity, (Loading) obj);
                return;
            case 1:
                ContactInfoActivity.onPairReceived(activity, (kotlin.Pair) obj);
                return;
            case 2:
                ContactInfoActivity.onRemarkSet(activity, (kotlin.Unit) obj);
                return;
            case 3:
                ContactInfoActivity.onBlocked(activity, (kotlin.Unit) obj);
                return;
            default:
                ContactInfoActivity.onUnblocked(activity, (kotlin.Unit) obj);
                return;
        }
    }

    public ContactLoadObserver(ContactInfoActivity contactInfoActivity, int i) {
        this.kind = i;
        this.activity = contactInfoActivity;
    }
}
