/*
 * Binds the activity_preference layout, exposing a title bar and two LinearLayout rows beneath a
 * LinearLayout root. bind looks up ctb_title, ll_app_mode and ll_language in order, and on the
 * first null it throws a NullPointerException carrying that ID's resource name.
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

public final class ActivityPreferenceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the view with ID ctb_title.
   */
  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Holds the view with ID ll_app_mode, received as the llAppMode constructor argument.
   */
  @NonNull
  public final LinearLayout appModeLayout;

  @NonNull
  public final LinearLayout llLanguage;

  /**
   * Both LinearLayout arguments share a type, so their order must match bind's call or
   * appModeLayout and llLanguage trade views.
   */
  public ActivityPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull LinearLayout llAppMode,
      @NonNull LinearLayout llLanguage) {
    this.rootView = rootView;
    this.titleBar = ctbTitle;
    this.appModeLayout = llAppMode;
    this.llLanguage = llLanguage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_preference, null, false));
  }

  @NonNull
  public static ActivityPreferenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.ll_app_mode;
      LinearLayout llAppMode = ViewBindings.findChildViewById(rootView, id);
      if (llAppMode == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      return new ActivityPreferenceBinding((LinearLayout) rootView, ctbTitle, llAppMode,
          llLanguage);
    }
    // If ll_app_mode were absent, id would equal R.id.ll_app_mode here and ll_language would never
    // be looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
