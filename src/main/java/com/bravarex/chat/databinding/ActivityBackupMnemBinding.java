/*
 * Binds the activity_backup_mnem layout: inflate creates it detached, bind finds the OK button,
 * the title bar, two RecyclerViews and a tip TextView under the root, and the constructor keeps
 * views in final fields. getRoot returns the LinearLayout, which the caller adds to a window or
 * parent.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityBackupMnemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final RecyclerView mnemResult;

  @NonNull
  public final RecyclerView rvMnem;

  public ActivityBackupMnemBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull CustomTitleBar ctbTitle, @NonNull RecyclerView mnemResult,
      @NonNull RecyclerView rvMnem, @NonNull TextView tvCheckTips) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ctbTitle = ctbTitle;
    this.mnemResult = mnemResult;
    this.rvMnem = rvMnem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupMnemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and is not
    // attached.
    return bind(inflater.inflate(R.layout.activity_backup_mnem, null, false));
  }

  @NonNull
  public static ActivityBackupMnemBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in a fixed order and stop at the first null; id then still holds that
    // view's id, which the code after the block turns into a name.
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

      id = R.id.mnem_result;
      RecyclerView mnemResult = ViewBindings.findChildViewById(rootView, id);
      if (mnemResult == null) {
        break missingId;
      }

      id = R.id.rv_mnem;
      // mnem_result and rv_mnem are separate RecyclerViews; each needs its own id in the layout,
      // and bind fails unless both exist.
      RecyclerView rvMnem = ViewBindings.findChildViewById(rootView, id);
      if (rvMnem == null) {
        break missingId;
      }

      id = R.id.tv_check_tips;
      TextView tvCheckTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTips == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityBackupMnemBinding((LinearLayout) rootView, btnOk, ctbTitle, mnemResult,
          rvMnem, tvCheckTips);
    }
    // Turns the numeric id into a readable name such as "com.bravarex.chat:id/rv_mnem" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
