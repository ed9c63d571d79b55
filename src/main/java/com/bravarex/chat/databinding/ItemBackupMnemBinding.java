/*
 * Binds the item_backup_mnem layout: inflate builds it with no parent, bind requires a tv_tag
 * child under a LinearLayout root, and the binding stores only the root.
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

public final class ItemBackupMnemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemBackupMnemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackupMnemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_backup_mnem, null, false));
  }

  @NonNull
  public static ItemBackupMnemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the failure path can name it; here tv_tag is the
    // only id checked.
    int id;
    missingId: {
      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemBackupMnemBinding((LinearLayout) rootView, tvTag);
    }
    // Reached only when tv_tag is absent, so the message always names tv_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
