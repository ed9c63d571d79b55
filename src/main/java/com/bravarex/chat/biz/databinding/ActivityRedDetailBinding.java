/*
 * Binds the activity_red_detail layout, a LinearLayout root with a CustomTitleBar and the
 * TextViews tv_amount, tv_in_name and tv_time, to final fields. inflate produces the detached
 * root, and bind checks the four children in order. bind throws with the first missing id rather
 * than returning a partial holder.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.biz.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityRedDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvInName;

  @NonNull
  public final TextView tvTime;

  public ActivityRedDetailBinding(@NonNull LinearLayout root, @NonNull CustomTitleBar ctbTitle,
      @NonNull TextView tvAmount, @NonNull TextView tvInName, @NonNull TextView tvTime) {
    this.rootView = root;
    this.ctbTitle = ctbTitle;
    this.tvAmount = tvAmount;
    this.tvInName = tvInName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityRedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_red_detail, null, false));
  }

  @NonNull
  public static ActivityRedDetailBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and jumps to the error path, with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_in_name;
      TextView tvInName = ViewBindings.findChildViewById(rootView, id);
      if (tvInName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the root must be a LinearLayout or
      // the cast fails.
      return new ActivityRedDetailBinding((LinearLayout) rootView, ctbTitle, tvAmount, tvInName,
          tvTime);
    }
    // getResourceName turns the numeric id into its readable package:id/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
