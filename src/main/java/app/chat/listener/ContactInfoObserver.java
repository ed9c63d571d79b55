/*
 * One LiveData observer type serves four streams of ContactInfoActivity. The kind given at
 * construction picks which static handler receives each value and what type the value is cast to.
 */
package app.chat.listener;

import androidx.lifecycle.Observer;

import com.bravarex.chat.contact.ContactInfoActivity;
import com.bravarex.chat.core.data.po.FriendUser;

public final class ContactInfoObserver implements Observer {
    public final int kind;
    public final ContactInfoActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // Kinds 0 to 2 expect a FriendUser or Unit and throw ClassCastException on any other type;
        // every other kind passes the raw value to onStateResult.
        switch (kind) {
            case 0:
                ContactInfoActivity.onFriendUserChanged(activity, (FriendUser) obj);
                return;
            case 1:
                ContactInfoActivity.onFriendAdded(activity, (kotlin.Unit) obj);
                return;
            case 2:
                ContactInfoActivity.onFriendDeleted(activity, (kotlin.Unit) obj);
                return;
            default:
                ContactInfoActivity.onStateResult(activity, obj);
                return;
        }
    }

    public ContactInfoObserver(ContactInfoActivity contactInfoActivity, int i) {
        this.kind = i;
        this.activity = contactInfoActivity;
    }
}
