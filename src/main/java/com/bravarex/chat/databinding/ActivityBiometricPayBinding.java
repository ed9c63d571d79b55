/*
 * Binds the activity_biometric_pay layout: the title bar, the ll_finger row and the sw_finger
 * SwitchView are found under the LinearLayout root and kept in final fields. inflate creates the
 * tree without a parent, and bind does the lookups, throwing NullPointerException for the first id
 * not found.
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
import com.bravarex.widget.SwitchView;

public final class ActivityBiometricPayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final LinearLayout llFinger;

  @NonNull
  public final SwitchView swFinger;

  public ActivityBiometricPayBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull LinearLayout llFinger,
      @NonNull SwitchView swFinger) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.llFinger = llFinger;
    this.swFinger = swFinger;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiometricPayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns the root detached.
    return bind(inflater.inflate(R.layout.activity_biometric_pay, null, false));
  }

  @NonNull
  public static ActivityBiometricPayBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared error code;
    // reaching the return means all three views were found.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.ll_finger;
      LinearLayout llFinger = ViewBindings.findChildViewById(rootView, id);
      if (llFinger == null) {
        break missingId;
      }

      id = R.id.sw_finger;
      SwitchView swFinger = ViewBindings.findChildViewById(rootView, id);
      if (swFinger == null) {
        break missingId;
      }

      // ll_finger is a LinearLayout of its own, separate from the root that is also cast to
      // LinearLayout here.
      return new ActivityBiometricPayBinding((LinearLayout) rootView, ctbTitle, llFinger, swFinger);
    }
    // The message reads like "Missing required view with ID: com.bravarex.chat:id/sw_finger".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
