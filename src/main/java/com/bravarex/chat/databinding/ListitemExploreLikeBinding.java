/*
 * Binds the listitem_explore_like tree, a RelativeLayout root with six required children. inflate
 * builds the tree with no parent and passes it to bind, which looks the children up in order,
 * stops at the first absent one and reports its resource name. When all six are present, the
 * constructor stores each child in a public final field. Callers then reach icon, content, delete,
 * edit, title and url directly instead of searching the tree again.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;

public final class ListitemExploreLikeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The field names drop the id prefixes: icon comes from iv_icon, content from ll_content, and
   * delete, edit, title and url from the matching tv_ ids.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView url;

  public ListitemExploreLikeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout content, @NonNull TextView delete, @NonNull TextView edit,
      @NonNull TextView title, @NonNull TextView url) {
    this.rootView = rootView;
    this.icon = icon;
    this.content = content;
    this.delete = delete;
    this.edit = edit;
    this.title = title;
    this.url = url;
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

  @NonNull
  public static ListitemExploreLikeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      return new ListitemExploreLikeBinding((RelativeLayout) rootView, icon, content, delete, edit,
          title, url);
    }
    // For example, if tv_delete is absent, id holds R.id.tv_delete at the break and the message
    // names it; tv_edit, tv_title and tv_url are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
