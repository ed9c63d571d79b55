/*
 * Connects the views of the activity_app_mode layout to typed fields: inflate builds the layout
 * with no parent, bind finds the title bar and the two image and text views under the root, and
 * the constructor stores them. The fields are final, so a binding always refers to one inflated
 * tree. The field names differ from the layout ids: iv_day is held in dayImage, tv_night in
 * nightText and ctb_title in titleBar.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityAppModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final ImageView dayImage;

  @NonNull
  public final ImageView nightImage;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView nightText;

  public ActivityAppModeBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar ctbTitle,
      @NonNull ImageView ivDay, @NonNull ImageView ivNight, @NonNull TextView tvDay,
      @NonNull TextView tvNight) {
    this.rootView = rootView;
    this.titleBar = ctbTitle;
    this.dayImage = ivDay;
    this.nightImage = ivNight;
    this.dayText = tvDay;
    this.nightText = tvNight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root detached, so the caller must put getRoot()
    // into a window or parent itself.
    return bind(inflater.inflate(R.layout.activity_app_mode, null, false));
  }

  @NonNull
  public static ActivityAppModeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before testing the result, so a break leaves id naming the
    // first view not found; with iv_day and tv_night both absent, the break happens at iv_day and
    // the message names iv_day.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.iv_day;
      ImageView ivDay = ViewBindings.findChildViewById(rootView, id);
      if (ivDay == null) {
        break missingId;
      }

      id = R.id.iv_night;
      ImageView ivNight = ViewBindings.findChildViewById(rootView, id);
      if (ivNight == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_night;
      TextView tvNight = ViewBindings.findChildViewById(rootView, id);
      if (tvNight == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAppModeBinding((LinearLayout) rootView, ctbTitle, ivDay, ivNight, tvDay,
          tvNight);
    }
    // Gives a name such as "com.bravarex.chat:id/iv_day", so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
