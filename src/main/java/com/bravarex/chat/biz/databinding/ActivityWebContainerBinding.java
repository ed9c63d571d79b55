/*
 * Builds the activity_web_container tree, a LinearLayout root holding a BizWebView and a title row
 * made of a RelativeLayout, a back ImageView and a title TextView. inflate creates the detached
 * tree and passes it to bind. bind looks up the four children and hands them to the constructor,
 * which stores every one of them as a public final field. A missing child stops bind with its
 * resource name.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.biz.R;
import com.bravarex.chat.biz.webview.BizWebView;

/**
 * bind requires biz_web, iv_back, rl_title and tv_title to exist, so removing any of them from
 * the layout makes bind throw.
 */
public final class ActivityWebContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BizWebView bizWeb;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each argument is stored unchanged, so bizWeb, ivBack, rlTitle and tvTitle are the same
   * instances found by bind.
   */
  public ActivityWebContainerBinding(@NonNull LinearLayout rootView, @NonNull BizWebView bizWeb,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bizWeb = bizWeb;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent and left unattached. The caller places getRoot on
    // screen.
    return bind(inflater.inflate(R.layout.activity_web_container, null, false));
  }

  @NonNull
  public static ActivityWebContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error.
    int id;
    // If, for example, biz_web and iv_back are found but rl_title is not, the block exits with id
    // equal to R.id.rl_title, and tv_title is never searched.
    missingId: {
      id = R.id.biz_web;
      BizWebView bizWeb = ViewBindings.findChildViewById(rootView, id);
      if (bizWeb == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all four children are found.
      return new ActivityWebContainerBinding((LinearLayout) rootView, bizWeb, ivBack, rlTitle,
          tvTitle);
    }
    // Converts the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
