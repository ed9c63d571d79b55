/*
 * Binds the views of the activity_language layout to typed fields so callers reach them without
 * their own lookups. inflate builds the view tree and hands it to bind. bind looks up fifteen
 * required child IDs in a fixed order and calls the constructor only when every one is found. The
 * first missing ID stops the search and is reported in a NullPointerException. getRoot returns the
 * LinearLayout at the top of the tree.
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

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the view found under ID ctb_title; the field name differs from the ID, so searching for
   * the ID will not find this name.
   */
  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * The seven icons and seven texts are matched to IDs by short form: enIcon is iv_en, zhIcon is
   * iv_zh, chineseText is tv_chinese, and so on, in the order the constructor lists them.
   */
  @NonNull
  public final ImageView enIcon;

  @NonNull
  public final ImageView idIcon;

  @NonNull
  public final ImageView kkIcon;

  @NonNull
  public final ImageView msIcon;

  @NonNull
  public final ImageView trIcon;

  @NonNull
  public final ImageView viIcon;

  @NonNull
  public final ImageView zhIcon;

  @NonNull
  public final TextView chineseText;

  @NonNull
  public final TextView englishText;

  @NonNull
  public final TextView indonesianText;

  @NonNull
  public final TextView kazakhText;

  @NonNull
  public final TextView malayText;

  @NonNull
  public final TextView turkishText;

  @NonNull
  public final TextView vietnameseText;

  /**
   * Arguments are positional and seven of them share each of the types ImageView and TextView, so
   * swapping two of one type compiles but attaches each field to the wrong view. bind passes them
   * in exactly the parameter order.
   */
  public ActivityLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull ImageView ivEn, @NonNull ImageView ivId,
      @NonNull ImageView ivKk, @NonNull ImageView ivMs, @NonNull ImageView ivTr,
      @NonNull ImageView ivVi, @NonNull ImageView ivZh, @NonNull TextView tvChinese,
      @NonNull TextView tvEnglish, @NonNull TextView tvIndonesian, @NonNull TextView tvKazakh,
      @NonNull TextView tvMalay, @NonNull TextView tvTurkish, @NonNull TextView tvVietnamese) {
    this.rootView = rootView;
    this.titleBar = ctbTitle;
    this.enIcon = ivEn;
    this.idIcon = ivId;
    this.kkIcon = ivKk;
    this.msIcon = ivMs;
    this.trIcon = ivTr;
    this.viIcon = ivVi;
    this.zhIcon = ivZh;
    this.chineseText = tvChinese;
    this.englishText = tvEnglish;
    this.indonesianText = tvIndonesian;
    this.kazakhText = tvKazakh;
    this.malayText = tvMalay;
    this.turkishText = tvTurkish;
    this.vietnameseText = tvVietnamese;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated root unattached, so the caller
    // must place it, for example with setContentView.
    return bind(inflater.inflate(R.layout.activity_language, null, false));
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.ctb_title;
      // Lookups run top to bottom, so if iv_kk and tv_malay were both absent, only iv_kk would be
      // named in the error.
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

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

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here instead of the missing-ID error.
      return new ActivityLanguageBinding((LinearLayout) rootView, ctbTitle, ivEn, ivId, ivKk, ivMs,
          ivTr, ivVi, ivZh, tvChinese, tvEnglish, tvIndonesian, tvKazakh, tvMalay, tvTurkish,
          tvVietnamese);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name, for example one ending in id/iv_kk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
