/*
 * Binds a local search result row with an avatar, a description, a time and a title view. inflate
 * creates the row without a parent and passes it to bind, which must find all four children under
 * the root before building the binding. The public final fields let callers fill each child
 * directly, and getRoot gives the LinearLayout to attach.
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

public final class ItemLocalSearchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ChatAvatarView avatar;

  @NonNull
  public final FtsHighlightTextView desc;

  @NonNull
  public final TextView time;

  @NonNull
  public final HighlightTextView title;

  public ItemLocalSearchResultBinding(@NonNull LinearLayout root, @NonNull ChatAvatarView avatar,
      @NonNull FtsHighlightTextView desc, @NonNull TextView time,
      @NonNull HighlightTextView title) {
    this.root = root;
    this.avatar = avatar;
    this.desc = desc;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemLocalSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false returns the inflated root itself, unattached, so
    // adding it to a container is left to the caller.
    return bind(inflater.inflate(R.layout.item_local_search_result, null, false));
  }

  @NonNull
  public static ItemLocalSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each sets id first, so when any child is absent the break
    // carries the ID of the first missing one to the error below.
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

      // The cast to LinearLayout happens only after all four children are found, and it throws
      // ClassCastException if the layout's root has another type.
      return new ItemLocalSearchResultBinding((LinearLayout) rootView, avatar, desc, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
