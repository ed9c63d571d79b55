/*
 * Holds typed references into the activity_dapp layout: a toolbar with its title text and menu
 * icon, a progress bar and a DWebView. The view with id web_dapp is exposed under the field name
 * webView. inflate builds a detached tree from the layout and hands it to bind. bind resolves the
 * five ids in order and throws on the first one that is missing.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

import wendu.dsbridge.DWebView;

public final class ActivityDappBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ProgressBar progressWeb;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbar;

  @NonNull
  public final DWebView webView;

  public ActivityDappBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu,
      @NonNull ProgressBar progressWeb, @NonNull Toolbar toolbar, @NonNull TextView tvToolbar,
      @NonNull DWebView webDapp) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.progressWeb = progressWeb;
    this.toolbar = toolbar;
    this.tvToolbar = tvToolbar;
    this.webView = webDapp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDappBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so getRoot() must be attached by the caller, for example through
    // setContentView.
    return bind(inflater.inflate(R.layout.activity_dapp, null, false));
  }

  @NonNull
  public static ActivityDappBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and leaves id set to the missing view's
    // id, which the lines after the block turn into the error message.
    missingId: {
      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.progress_web;
      ProgressBar progressWeb = ViewBindings.findChildViewById(rootView, id);
      if (progressWeb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      TextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      id = R.id.web_dapp;
      // The lookup's type follows the variable, so a view with this id that is not a DWebView
      // fails with ClassCastException rather than returning null.
      DWebView webDapp = ViewBindings.findChildViewById(rootView, id);
      if (webDapp == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before any binding
      // exists.
      return new ActivityDappBinding((LinearLayout) rootView, ivMenu, progressWeb, toolbar,
          tvToolbar, webDapp);
    }
    // If only web_dapp is absent, the four earlier lookups succeed, id ends as R.id.web_dapp, and
    // the message ends with :id/web_dapp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
