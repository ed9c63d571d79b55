/*
 * Binds the explore liked-entry list item. inflate expands it without a parent, and bind finds the
 * icon, content container, delete text, edit text, title text and URL text by id in that order.
 * The first absent child stops the search and is named in a NullPointerException. When all six are
 * found, the binding wraps the RelativeLayout root.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;

public final class ListitemExploreLikeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ListitemExploreLikeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llContent, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull TextView tvTitle, @NonNull TextView tvUrl) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemExploreLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.listitem_explore_like, null, false));
  }

  /**
   * rootView must be this item's RelativeLayout root. The cast happens only after all six lookups
   * succeed, so a wrong root type throws ClassCastException rather than a missing-view error.
   */
  @NonNull
  public static ListitemExploreLikeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // The order below decides which name is reported. With tv_edit and tv_url both absent, the
      // block is left at tv_edit and tv_url is never looked up.
      id = R.id_2.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id_2.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id_2.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id_2.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id_2.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id_2.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new ListitemExploreLikeBinding((RelativeLayout) rootView, ivIcon, llContent, tvDelete,
          tvEdit, tvTitle, tvUrl);
    }
    // id is the last one assigned before the break, which is the failed lookup, resolved to its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
