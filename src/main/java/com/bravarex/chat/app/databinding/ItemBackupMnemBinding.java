/*
 * Binds a single list item layout, a LinearLayout root with one required text view tv_tag. inflate
 * builds the item detached from any parent and bind checks for tv_tag. bind then either returns a
 * binding holding the root or throws naming the missing id.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;

public final class ItemBackupMnemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemBackupMnemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemBackupMnemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_backup_mnem, null, false));
  }

  @NonNull
  public static ItemBackupMnemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With only one lookup, a break here can only mean tv_tag is absent.
    missingId: {
      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemBackupMnemBinding((LinearLayout) rootView, tvTag);
    }
    // Example: an item layout without tv_tag yields a message ending in package:id/tv_tag, since
    // id was set just before the failed search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
