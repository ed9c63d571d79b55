/*
 * Gives typed access to the views of the about-us layout: inflate builds the view tree and hands
 * it to bind, which looks up each required child by id. bind either returns a binding holding
 * those views or throws, naming the first id it could not find. The binding's fields are final and
 * set once, so a caller keeps one binding per inflated tree and reads views from it instead of
 * calling findViewById again.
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
import com.bravarex.widget.CustomTitleBar;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to LinearLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final LinearLayout llOfficialChannels;

  @NonNull
  public final LinearLayout llServiceAgreement;

  @NonNull
  public final LinearLayout llVersionUpdate;

  @NonNull
  public final TextView tvVersionNumber;

  public ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar ctbTitle,
      @NonNull LinearLayout llOfficialChannels, @NonNull LinearLayout llServiceAgreement,
      @NonNull LinearLayout llVersionUpdate, @NonNull TextView tvVersionNumber) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.llOfficialChannels = llOfficialChannels;
    this.llServiceAgreement = llServiceAgreement;
    this.llVersionUpdate = llVersionUpdate;
    this.tvVersionNumber = tvVersionNumber;
  }

  /**
   * Returns the same root that was passed to the constructor, which is the view to attach to a
   * window or parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false attach flag leave the tree detached, so the caller must attach
    // getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_about_us, null, false));
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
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

      return new ActivityAboutUsBinding((LinearLayout) rootView, ctbTitle, llOfficialChannels,
          llServiceAgreement, llVersionUpdate, tvVersionNumber);
    }
    // Reached only by a break, and id still holds the last id tried; if both ll_official_channels
    // and tv_version_number are absent, the message names ll_official_channels.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
