/*
 * Binds a system message row, with a container for the system content plus content and time texts.
 * inflate creates the row without a parent, and bind finds the three children in order under the
 * LinearLayout root and throws on the first absent one.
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

public final class ItemMsgSystemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ItemMsgSystemBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout llSystemContainer, @NonNull TextView tvContent,
      @NonNull TextView tvMessageTime) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemMsgSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_msg_system, null, false));
  }

  @NonNull
  public static ItemMsgSystemBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for error reporting: ll_system_container is searched first, then tv_content,
    // then tv_message_time, and id always holds the ID of the lookup that just ran.
    missingId: {
      id = R.id.ll_system_container;
      LinearLayout llSystemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSystemContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      // The LinearLayout cast happens only once all three children are present.
      return new ItemMsgSystemBinding((LinearLayout) rootView, llSystemContainer, tvContent,
          tvMessageTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
