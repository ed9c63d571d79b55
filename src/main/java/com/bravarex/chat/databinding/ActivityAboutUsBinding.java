/*
 * View binding for the about-us layout. inflate builds the layout without a parent, and bind looks
 * up five required children by id and stores them with the root in final fields. Lookups run in a
 * fixed order, and the id being searched is kept in a local. The first missing view ends the
 * search with a NullPointerException that names that id.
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
import com.bravarex.widget.CustomTitleBar;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final LinearLayout llOfficialChannels;

  @NonNull
  public final LinearLayout llServiceAgreement;

  @NonNull
  public final LinearLayout llVersionUpdate;

  @NonNull
  public final TextView versionNumberText;

  /**
   * Parameter names follow the layout ids but two fields do not: ctbTitle is stored as titleBar
   * and tvVersionNumber as versionNumberText.
   */
  public ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar ctbTitle,
      @NonNull LinearLayout llOfficialChannels, @NonNull LinearLayout llServiceAgreement,
      @NonNull LinearLayout llVersionUpdate, @NonNull TextView tvVersionNumber) {
    this.rootView = rootView;
    this.titleBar = ctbTitle;
    this.llOfficialChannels = llOfficialChannels;
    this.llServiceAgreement = llServiceAgreement;
    this.llVersionUpdate = llVersionUpdate;
    this.versionNumberText = tvVersionNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, nothing is attached and the root's layout_
    // attributes get no parent LayoutParams; the caller must place getRoot itself.
    return bind(inflater.inflate(R.layout.activity_about_us, null, false));
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view not found. Example:
    // if ll_version_update is absent, id is R.id.ll_version_update and the message ends with a
    // name of the form package:id/ll_version_update.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.ll_official_channels;
      LinearLayout llOfficialChannels = ViewBindings.findChildViewById(rootView, id);
      if (llOfficialChannels == null) {
        break missingId;
      }

      id = R.id.ll_service_agreement;
      LinearLayout llServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llServiceAgreement == null) {
        break missingId;
      }

      id = R.id.ll_version_update;
      LinearLayout llVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llVersionUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version_number;
      TextView tvVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five lookups succeed, so a missing child is
      // reported before a wrong root type, which would throw ClassCastException.
      return new ActivityAboutUsBinding((LinearLayout) rootView, ctbTitle, llOfficialChannels,
          llServiceAgreement, llVersionUpdate, tvVersionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
