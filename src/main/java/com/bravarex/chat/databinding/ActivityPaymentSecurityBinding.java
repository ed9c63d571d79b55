/*
 * Binds the activity_payment_security layout, giving typed access to a title bar and two
 * LinearLayout rows under a LinearLayout root. bind finds ctb_title, ll_change_password and
 * ll_export_mnem in that order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityPaymentSecurityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the view with ID ctb_title; the field and the constructor parameter use different
   * names for the same view.
   */
  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final LinearLayout llChangePassword;

  @NonNull
  public final LinearLayout llExportMnem;

  /**
   * The two LinearLayout parameters are positional, so reversing them in a call would swap
   * llChangePassword and llExportMnem without any compile error.
   */
  public ActivityPaymentSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull LinearLayout llChangePassword,
      @NonNull LinearLayout llExportMnem) {
    this.rootView = rootView;
    this.titleBar = ctbTitle;
    this.llChangePassword = llChangePassword;
    this.llExportMnem = llExportMnem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_payment_security, null, false));
  }

  @NonNull
  public static ActivityPaymentSecurityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.ll_change_password;
      LinearLayout llChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (llChangePassword == null) {
        break missingId;
      }

      id = R.id.ll_export_mnem;
      LinearLayout llExportMnem = ViewBindings.findChildViewById(rootView, id);
      if (llExportMnem == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root cast requires a
      // LinearLayout.
      return new ActivityPaymentSecurityBinding((LinearLayout) rootView, ctbTitle,
          llChangePassword, llExportMnem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
