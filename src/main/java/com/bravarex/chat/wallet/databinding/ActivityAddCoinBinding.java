/*
 * Gives typed access to the views of the activity_add_coin layout, whose root must be a
 * LinearLayout. inflate builds the layout with no parent and passes its root to bind. bind looks
 * up a title bar, a LinearLayout, a SlidingTabLayout and a ViewPager by id in a fixed order, and
 * either returns a binding holding all four or throws for the first id it cannot find. The fields
 * are final and set once in the constructor, so a binding always points at the views that were
 * found when it was bound.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravarex.chat.wallet.R;
import com.bravarex.widget.CustomTitleBar;

/**
 * Implements ViewBinding so callers can reach every view through one object, with getRoot handing
 * back the root that the caller attaches.
 */
public final class ActivityAddCoinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final LinearLayout llSearchCoins;

  /**
   * Tab strip from the flyco SlidingTabLayout library, found under id stl_chain.
   */
  @NonNull
  public final SlidingTabLayout stlChain;

  /**
   * Pager found under id vp_coins; any link between it and stlChain is made by the caller.
   */
  @NonNull
  public final ViewPager vpCoins;

  /**
   * Stores the references exactly as given and does no checks of its own; bind is the path that
   * checks that each view exists.
   */
  public ActivityAddCoinBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull LinearLayout llSearchCoins,
      @NonNull SlidingTabLayout stlChain, @NonNull ViewPager vpCoins) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.llSearchCoins = llSearchCoins;
    this.stlChain = stlChain;
    this.vpCoins = vpCoins;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated root detached, so the caller must
    // attach getRoot itself.
    return bind(inflater.inflate(R.layout.activity_add_coin, null, false));
  }

  @NonNull
  public static ActivityAddCoinBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Each break jumps past the return to the error code below, and id still holds the lookup that
    // failed; for example, if only ll_search_coins is absent, ctb_title passes and the exception
    // names ll_search_coins.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.ll_search_coins;
      LinearLayout llSearchCoins = ViewBindings.findChildViewById(rootView, id);
      if (llSearchCoins == null) {
        break missingId;
      }

      id = R.id.stl_chain;
      SlidingTabLayout stlChain = ViewBindings.findChildViewById(rootView, id);
      if (stlChain == null) {
        break missingId;
      }

      id = R.id.vp_coins;
      ViewPager vpCoins = ViewBindings.findChildViewById(rootView, id);
      if (vpCoins == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new ActivityAddCoinBinding((LinearLayout) rootView, ctbTitle, llSearchCoins, stlChain,
          vpCoins);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message shows a
    // readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
