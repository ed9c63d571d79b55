/*
 * Wraps the drawer assets layout, a LinearLayout holding a tab row, two text labels and a
 * ViewPager2, in a holder with typed fields. inflate creates the tree from fragment_drawer_assets
 * and passes it to bind. bind finds the four children by id and keeps them, with the root, in
 * final fields. The pager is found under the vp_assets id but exposed as viewPager.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bravarex.chat.wallet.R;

public final class FragmentDrawerAssetsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView nft;

  @NonNull
  public final TextView token;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameter vpAssets is stored in the field viewPager, so callers reach the vp_assets pager
   * through that name.
   */
  public FragmentDrawerAssetsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTab, @NonNull TextView nft, @NonNull TextView token,
      @NonNull ViewPager2 vpAssets) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.nft = nft;
    this.token = token;
    this.viewPager = vpAssets;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawerAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and no attach leaves the root free for the caller to place.
    return bind(inflater.inflate(R.layout.fragment_drawer_assets, null, false));
  }

  @NonNull
  public static FragmentDrawerAssetsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.nft;
      TextView nft = ViewBindings.findChildViewById(rootView, id);
      if (nft == null) {
        break missingId;
      }

      id = R.id.token;
      TextView token = ViewBindings.findChildViewById(rootView, id);
      if (token == null) {
        break missingId;
      }

      id = R.id.vp_assets;
      ViewPager2 vpAssets = ViewBindings.findChildViewById(rootView, id);
      if (vpAssets == null) {
        // vp_assets is checked last. For example, if ll_tab, nft and token all exist but the pager
        // does not, the error names vp_assets.
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new FragmentDrawerAssetsBinding((LinearLayout) rootView, llTab, nft, token, vpAssets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
