/*
 * Binds the language layout: bind() requires a title bar, seven ImageViews and seven TextViews
 * under the root and throws NullPointerException naming the first one not found. inflate() builds
 * a detached tree from the layout and delegates to bind(). getRoot() then returns the root
 * LinearLayout kept by the constructor.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Receives every bound view, but only rootView is stored; callers reach children through
   * getRoot().
   */
  public ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar ctbTitle,
      @NonNull ImageView ivEn, @NonNull ImageView ivId, @NonNull ImageView ivKk,
      @NonNull ImageView ivMs, @NonNull ImageView ivTr, @NonNull ImageView ivVi,
      @NonNull ImageView ivZh, @NonNull TextView tvChinese, @NonNull TextView tvEnglish,
      @NonNull TextView tvIndonesian, @NonNull TextView tvKazakh, @NonNull TextView tvMalay,
      @NonNull TextView tvTurkish, @NonNull TextView tvVietnamese) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where the returned
    // root is placed.
    return bind(inflater.inflate(R.layout.activity_language, null, false));
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Rewritten before each lookup, so at the break it always equals the ID that returned null.
    int id;
    missingId: {
      id = R.id.ctb_title;
      // Lookups run title bar first, then the iv_ IDs, then the tv_ IDs; if both iv_kk and
      // tv_malay are absent, the loop stops at iv_kk and only that name is reported.
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      // The generic return is cast to ImageView at this assignment, so a view with this ID of
      // another type throws ClassCastException here rather than a missing-view error.
      id = R.id.iv_en;
      ImageView ivEn = ViewBindings.findChildViewById(rootView, id);
      if (ivEn == null) {
        break missingId;
      }

      id = R.id.iv_id;
      ImageView ivId = ViewBindings.findChildViewById(rootView, id);
      if (ivId == null) {
        break missingId;
      }

      id = R.id.iv_kk;
      ImageView ivKk = ViewBindings.findChildViewById(rootView, id);
      if (ivKk == null) {
        break missingId;
      }

      id = R.id.iv_ms;
      ImageView ivMs = ViewBindings.findChildViewById(rootView, id);
      if (ivMs == null) {
        break missingId;
      }

      id = R.id.iv_tr;
      ImageView ivTr = ViewBindings.findChildViewById(rootView, id);
      if (ivTr == null) {
        break missingId;
      }

      id = R.id.iv_vi;
      ImageView ivVi = ViewBindings.findChildViewById(rootView, id);
      if (ivVi == null) {
        break missingId;
      }

      id = R.id.iv_zh;
      ImageView ivZh = ViewBindings.findChildViewById(rootView, id);
      if (ivZh == null) {
        break missingId;
      }

      // The TextView lookups begin only after all seven ImageViews were found; a missing TextView
      // is never reported while an ImageView is also missing.
      id = R.id.tv_chinese;
      TextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tv_english;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tv_indonesian;
      TextView tvIndonesian = ViewBindings.findChildViewById(rootView, id);
      if (tvIndonesian == null) {
        break missingId;
      }

      id = R.id.tv_kazakh;
      TextView tvKazakh = ViewBindings.findChildViewById(rootView, id);
      if (tvKazakh == null) {
        break missingId;
      }

      id = R.id.tv_malay;
      TextView tvMalay = ViewBindings.findChildViewById(rootView, id);
      if (tvMalay == null) {
        break missingId;
      }

      id = R.id.tv_turkish;
      TextView tvTurkish = ViewBindings.findChildViewById(rootView, id);
      if (tvTurkish == null) {
        break missingId;
      }

      id = R.id.tv_vietnamese;
      TextView tvVietnamese = ViewBindings.findChildViewById(rootView, id);
      if (tvVietnamese == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root element is
      // another type.
      return new ActivityLanguageBinding((LinearLayout) rootView, ctbTitle, ivEn, ivId, ivKk, ivMs,
          ivTr, ivVi, ivZh, tvChinese, tvEnglish, tvIndonesian, tvKazakh, tvMalay, tvTurkish,
          tvVietnamese);
    }
    // getResourceName converts the int ID into a readable package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
