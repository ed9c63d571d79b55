/*
 * Binds the item_chat_contact layout. inflate builds the view tree with no parent and passes it
 * straight to bind. bind confirms that six required descendants exist, looking them up by id in a
 * fixed order, before wrapping the root LinearLayout in a binding. Callers reach the tree through
 * getRoot, and bind also accepts a view inflated elsewhere from the same layout.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.chat.biz.widget.HighlightTextView;

public final class ItemChatContactBinding implements ViewBinding {
  /**
   * The layout's top-level view, handed back unchanged by getRoot; it is the same object that was
   * passed to bind.
   */
  @NonNull
  public final LinearLayout root;

  public ItemChatContactBinding(@NonNull LinearLayout root, @NonNull CheckBox cbSelect,
      @NonNull ChatAvatarView ivAvatar, @NonNull LinearLayout llItem, @NonNull TextView tag,
      @NonNull TextView tvIdentification, @NonNull HighlightTextView tvName) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemChatContactBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the returned root detached, so whoever calls
    // this must add it to a container.
    return bind(inflater.inflate(R.layout.item_chat_contact, null, false));
  }

  @NonNull
  public static ItemChatContactBinding bind(@NonNull View rootView) {
    // id always holds the id currently being checked, so after a break it still names the first
    // view that was not found, and later lookups are skipped.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ChatAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_identification;
      TextView tvIdentification = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentification == null) {
        break missingId;
      }

      id = R.id.tv_name;
      HighlightTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ItemChatContactBinding((LinearLayout) rootView, cbSelect, ivAvatar, llItem, tag,
          tvIdentification, tvName);
    }
    // Reached only by a break; getResourceName turns the numeric id into a package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
