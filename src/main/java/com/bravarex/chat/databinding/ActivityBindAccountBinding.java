/*
 * Binds the activity_bind_account layout, whose root is a RelativeLayout, to fields for the title
 * bar, the account EditText and two TextViews. inflate builds the tree with no parent and hands it
 * to bind, which finds each child by id and throws when one is absent, so bind returns only when
 * all five ids were found. The fields are final and set once in the constructor.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityBindAccountBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTips;

  public ActivityBindAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull EditText etAccount, @NonNull TextView tvError,
      @NonNull TextView tvSend, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.etAccount = etAccount;
    this.tvSend = tvSend;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_bind_account, null, false));
  }

  @NonNull
  public static ActivityBindAccountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: ctb_title, et_account, tv_error, tv_send, tv_tips; for a layout
    // lacking both tv_error and tv_tips, the exception names tv_error, the first one reached.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Casting to RelativeLayout ties this binding to a layout whose root element is that type.
      return new ActivityBindAccountBinding((RelativeLayout) rootView, ctbTitle, etAccount,
          tvError, tvSend, tvTips);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message, such as
    // com.bravarex.chat:id/tv_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
