/*
 * Binds the ad-cycle layout, whose root is a RelativeLayout. bind requires adv_pager and circles
 * to exist under the root and throws with the missing one's resource name otherwise. inflate runs
 * the same checks on a freshly inflated tree that has no parent.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bravarex.chat.R;

public final class AdCycleViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public AdCycleViewBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager advPager,
      @NonNull LinearLayout circles) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdCycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.ad_cycle_view, null, false));
  }

  @NonNull
  public static AdCycleViewBinding bind(@NonNull View rootView) {
    int id;
    // adv_pager is looked up before circles, so when both are absent the message names adv_pager.
    missingId: {
      id = R.id.adv_pager;
      ViewPager advPager = ViewBindings.findChildViewById(rootView, id);
      if (advPager == null) {
        break missingId;
      }

      id = R.id.circles;
      LinearLayout circles = ViewBindings.findChildViewById(rootView, id);
      if (circles == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, or it throws
      // ClassCastException.
      return new AdCycleViewBinding((RelativeLayout) rootView, advPager, circles);
    }
    // id still holds the lookup that failed, and getResourceName makes it readable for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
