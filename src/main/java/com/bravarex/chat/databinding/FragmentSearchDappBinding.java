/*
 * Binds the dapp search layout: inflate builds the view tree from R.layout.fragment_search_dapp
 * and passes it to bind, which looks up six required children by ID and wraps them with the root
 * in one holder of final fields. A caller either inflates a fresh tree or binds a root that is
 * already inflated, then reads the public fields, and getRoot hands back the LinearLayout to
 * attach or return from a fragment.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

public final class FragmentSearchDappBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final ImageView likesIcon;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView searchText;

  public FragmentSearchDappBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar titleBar,
      @NonNull ImageView likesIcon, @NonNull ImageView scanIcon, @NonNull ProgressBar loading,
      @NonNull RecyclerView listView, @NonNull TextView searchText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.likesIcon = likesIcon;
    this.scanIcon = scanIcon;
    this.loading = loading;
    this.listView = listView;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDappBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent with attachToRoot false leaves the root detached, so the caller must add
    // getRoot() to a container itself, and root layout params from the XML are not resolved
    // against any parent.
    return bind(inflater.inflate(R.layout.fragment_search_dapp, null, false));
  }

  @NonNull
  public static FragmentSearchDappBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id naming the first
    // view that was not found; for example, if iv_scan is absent, id holds R.id.iv_scan and the
    // message reads "Missing required view with ID: <package>:id/iv_scan".
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.iv_likes;
      ImageView likesIcon = ViewBindings.findChildViewById(rootView, id);
      if (likesIcon == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView scanIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // This return is reached only when all six lookups succeed, and the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentSearchDappBinding((LinearLayout) rootView, titleBar, likesIcon, scanIcon,
          loading, listView, searchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
