/*
 * Binds a date-header layout whose root is a LinearLayout and which must contain a tv_date text
 * view. inflate creates the tree with no parent and passes it to bind, which either returns a
 * binding holding the root or throws naming the missing ID.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;

public final class ItemChatMediaHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemChatMediaHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMediaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_chat_media_header, null, false));
  }

  @NonNull
  public static ItemChatMediaHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup guards this block: if tv_date is absent, control skips the return and the
    // exception names tv_date.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemChatMediaHeaderBinding((LinearLayout) rootView, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
