/*
 * Binds a search-history row layout. inflate builds the row from its layout resource with no
 * parent and hands the new view to bind, which looks up three required children under the root and
 * wraps the root in a binding. getRoot returns that root for attaching to a list or container.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

public final class ItemLocalSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public ItemLocalSearchHistoryBinding(@NonNull RelativeLayout root,
      @NonNull ImageView ivDelete, @NonNull ImageView ivHis, @NonNull TextView tvWords) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemLocalSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_local_search_history, null, false));
  }

  @NonNull
  public static ItemLocalSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // child that was not found. For example, if iv_delete exists but iv_his does not, tv_words is
    // never checked and the error names iv_his.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_his;
      ImageView ivHis = ViewBindings.findChildViewById(rootView, id);
      if (ivHis == null) {
        break missingId;
      }

      id = R.id.tv_words;
      TextView tvWords = ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      return new ItemLocalSearchHistoryBinding((RelativeLayout) rootView, ivDelete, ivHis, tvWords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
