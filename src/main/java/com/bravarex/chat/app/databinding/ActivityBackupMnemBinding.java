/*
 * Binds the mnemonic backup layout: inflate builds it detached, and bind confirms that a button, a
 * title bar, two RecyclerViews and a tip label exist before wrapping the LinearLayout root. A
 * missing view stops binding at once with a NullPointerException naming its id, so bind never
 * returns a partial binding.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityBackupMnemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityBackupMnemBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull CustomTitleBar ctbTitle, @NonNull RecyclerView mnemResult,
      @NonNull RecyclerView rvMnem, @NonNull TextView tvCheckTips) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupMnemBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is not attached to any parent, so the caller attaches getRoot().
    return bind(inflater.inflate(R.layout.activity_backup_mnem, null, false));
  }

  @NonNull
  public static ActivityBackupMnemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      // mnem_result and rv_mnem are both RecyclerViews; they are checked in this order, so a
      // layout lacking both reports mnem_result.
      id = R.id.mnem_result;
      RecyclerView mnemResult = ViewBindings.findChildViewById(rootView, id);
      if (mnemResult == null) {
        break missingId;
      }

      id = R.id.rv_mnem;
      RecyclerView rvMnem = ViewBindings.findChildViewById(rootView, id);
      if (rvMnem == null) {
        break missingId;
      }

      id = R.id.tv_check_tips;
      TextView tvCheckTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTips == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null views; the root must be a LinearLayout
      // for the cast to succeed.
      return new ActivityBackupMnemBinding((LinearLayout) rootView, btnOk, ctbTitle, mnemResult,
          rvMnem, tvCheckTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
