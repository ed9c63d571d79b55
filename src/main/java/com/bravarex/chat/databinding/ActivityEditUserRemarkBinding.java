/*
 * Gives the user remark editing screen typed access to its title bar, remark input, counter and
 * submit views. inflate builds the layout detached and hands it to bind. bind looks up six child
 * IDs in a fixed order, then either builds the binding or throws naming the first ID it could not
 * find.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityEditUserRemarkBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView tvRemarkCount;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The constructor does no checks of its own. Each argument meets its non-null contract because
   * bind reaches this call only after every lookup returned a view.
   */
  public ActivityEditUserRemarkBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull EditText etRemark,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvRemarkCount,
      @NonNull TextView tvRemarkTips, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.etRemark = etRemark;
    this.tvRemarkCount = tvRemarkCount;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // The hierarchy comes back unattached, so the caller must attach getRoot to the window or to a
    // container.
    return bind(inflater.inflate(R.layout.activity_edit_user_remark, null, false));
  }

  @NonNull
  public static ActivityEditUserRemarkBinding bind(@NonNull View rootView) {
    int id;
    // On a break, control falls to the code after this block with id still set. For example, id
    // holds R.id.tv_remark_count when that is the first view not found.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_remark_count;
      TextView tvRemarkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkCount == null) {
        break missingId;
      }

      id = R.id.tv_remark_tips;
      TextView tvRemarkTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTips == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ActivityEditUserRemarkBinding((RelativeLayout) rootView, ctbTitle, etRemark,
          rlBottom, tvRemarkCount, tvRemarkTips, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
