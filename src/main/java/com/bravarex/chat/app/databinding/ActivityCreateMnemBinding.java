/*
 * Binds the activity_create_mnem layout. inflate creates the tree and bind finds nine required
 * children in turn, stopping at the first missing ID and throwing a NullPointerException that
 * names it; otherwise it builds the binding around the LinearLayout root that getRoot returns.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityCreateMnemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityCreateMnemBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull CustomTitleBar ctbTitle, @NonNull LinearLayout lvChinese,
      @NonNull LinearLayout lvEnglish, @NonNull TextView tvChinese, @NonNull TextView tvEnglish,
      @NonNull TextView tvMnem, @NonNull View viewChinese, @NonNull View viewEnglish) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateMnemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToRoot false, so the caller is responsible for attaching the
    // returned root to a window or container.
    return bind(inflater.inflate(R.layout.activity_create_mnem, null, false));
  }

  @NonNull
  public static ActivityCreateMnemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so whichever break runs leaves id pointing at the view
    // that was not found.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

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

      // view_chinese and view_english are looked up as plain View, so their layout entries can be
      // any view type without breaking this cast-free assignment.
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

      // The root must be a LinearLayout; any other root type fails this cast after all child
      // lookups have passed.
      return new ActivityCreateMnemBinding((LinearLayout) rootView, btnOk, ctbTitle, lvChinese,
          lvEnglish, tvChinese, tvEnglish, tvMnem, viewChinese, viewEnglish);
    }
    // For example, if btn_ok is present but tv_mnem is absent, id is R.id.tv_mnem here and the
    // thrown message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
