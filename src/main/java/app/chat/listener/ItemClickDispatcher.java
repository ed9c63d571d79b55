/*
 * Dispatches list item clicks to one of two static handlers: a popup menu in
 * EditServerGroupActivity or a bottom list dialog in ChatActivity. The constructor that is called
 * sets the kind and decides which object goes in target and which in argument, so onItemClick
 * casts them back in that order.
 */
package app.chat.listener;

import android.view.View;
import android.widget.AdapterView;

import com.bravarex.chat.contact.EditServerGroupActivity;
import com.bravarex.chat.conversation.ChatActivity;
import com.bravarex.chat.widget.BottomListDialog;

import app.listener.AdapterPopup;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (kind) {
            case 0:
                EditServerGroupActivity.onPopupItemClick((EditServerGroupActivity) target, (AdapterPopup) argument, adapterView, view, i, j);
                return;
            default:
                // The roles swap here: the dialog is the target and the activity is the argument,
                // matching the second constructor.
                ChatActivity.onBottomListItemClick((BottomListDialog) target, (ChatActivity) argument, adapterView, view, i, j);
                return;
        }
    }

    public ItemClickDispatcher(EditServerGroupActivity editServerGroupActivity, AdapterPopup adapterPopup) {
        this.kind = 0;
        this.target = editServerGroupActivity;
        this.argument = adapterPopup;
    }

    public ItemClickDispatcher(BottomListDialog bottomListDialog, ChatActivity chatActivity) {
        this.kind = 1;
        this.target = bottomListDialog;
        this.argument = chatActivity;
    }
}
