/*
 * Binds the create-mnem layout, whose root is a LinearLayout, to fields for a button, a title bar,
 * two LinearLayouts, three TextViews and two plain Views. bind looks up each required id and
 * passes the found views to the constructor. Several field names differ from their ids: titleBar
 * comes from ctb_title, and chineseText, englishText and mnemText come from tv_chinese, tv_english
 * and tv_mnem. A missing id ends in an exception naming it.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityCreateMnemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * Holds the view found under id ctb_title; the constructor parameter is ctbTitle, but the field
   * is titleBar.
   */
  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final LinearLayout lvChinese;

  @NonNull
  public final LinearLayout lvEnglish;

  /**
   * chineseText and englishText hold the TextViews with ids tv_chinese and tv_english, and
   * mnemText holds tv_mnem.
   */
  @NonNull
  public final TextView chineseText;

  @NonNull
  public final TextView englishText;

  @NonNull
  public final TextView mnemText;

  /**
   * viewChinese and viewEnglish are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View viewChinese;

  @NonNull
  public final View viewEnglish;

  public ActivityCreateMnemBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull CustomTitleBar ctbTitle, @NonNull LinearLayout lvChinese,
      @NonNull LinearLayout lvEnglish, @NonNull TextView tvChinese, @NonNull TextView tvEnglish,
      @NonNull TextView tvMnem, @NonNull View viewChinese, @NonNull View viewEnglish) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.titleBar = ctbTitle;
    this.lvChinese = lvChinese;
    this.lvEnglish = lvEnglish;
    this.chineseText = tvChinese;
    this.englishText = tvEnglish;
    this.mnemText = tvMnem;
    this.viewChinese = viewChinese;
    this.viewEnglish = viewEnglish;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateMnemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_create_mnem, null, false));
  }

  /**
   * Looks up nine ids in a fixed order, and the first one not found ends the search. For example,
   * if only tv_mnem is absent, the six lookups before it pass and the exception names tv_mnem.
   */
  @NonNull
  public static ActivityCreateMnemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The id looked up here is ctb_title, although the result is stored in the field titleBar.
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.lv_chinese;
      LinearLayout lvChinese = ViewBindings.findChildViewById(rootView, id);
      if (lvChinese == null) {
        break missingId;
      }

      id = R.id.lv_english;
      LinearLayout lvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (lvEnglish == null) {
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

      id = R.id.tv_mnem;
      TextView tvMnem = ViewBindings.findChildViewById(rootView, id);
      if (tvMnem == null) {
        break missingId;
      }

      id = R.id.view_chinese;
      View viewChinese = ViewBindings.findChildViewById(rootView, id);
      if (viewChinese == null) {
        break missingId;
      }

      id = R.id.view_english;
      View viewEnglish = ViewBindings.findChildViewById(rootView, id);
      if (viewEnglish == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The arguments must match the constructor's
      // order because several share a type; swapping tvChinese and tvEnglish, for example, would
      // compile and still bind each field to the wrong view.
      return new ActivityCreateMnemBinding((LinearLayout) rootView, btnOk, ctbTitle, lvChinese,
          lvEnglish, tvChinese, tvEnglish, tvMnem, viewChinese, viewEnglish);
    }
    // id still holds the lookup that broke out of the block, and its resource name becomes the end
    // of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
