/*
 * Binds the scoped variant of the local search result row, whose layout must hold the same four
 * children as the plain result row: avatar, desc, time and title. inflate builds the view with no
 * parent and bind checks each child in turn, throwing on the first one absent. getRoot exposes the
 * LinearLayout root.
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
import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.chat.biz.widget.FtsHighlightTextView;
import com.bravarex.chat.biz.widget.HighlightTextView;

public final class ItemLocalSearchResultScopedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ItemLocalSearchResultScopedBinding(@NonNull LinearLayout root,
      @NonNull ChatAvatarView avatar, @NonNull FtsHighlightTextView desc, @NonNull TextView time,
      @NonNull HighlightTextView title) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemLocalSearchResultScopedBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_local_search_result_scoped, null, false));
  }

  @NonNull
  public static ItemLocalSearchResultScopedBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before every lookup, the break leaves it on the missing child. If
    // avatar and desc exist but time does not, the message names time and title is not searched.
    missingId: {
      id = R.id.avatar;
      ChatAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.desc;
      FtsHighlightTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      HighlightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemLocalSearchResultScopedBinding((LinearLayout) rootView, avatar, desc, time,
          title);
    }
    // The numeric ID is turned into its resource name, so the exception message reads as a layout
    // entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
