/*
 * Gives typed access to the activity_group_blacklist layout: a LinearLayout root holding a title
 * bar, a nested LinearLayout and a RecyclerView. inflate builds the tree and passes it to bind.
 * bind looks each child up by id in a fixed order and returns the holder only when all three are
 * found; otherwise it throws, naming the first absent id.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityGroupBlacklistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvBlacklist;

  public ActivityGroupBlacklistBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvBlacklist) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.llEmpty = llEmpty;
    this.rvBlacklist = rvBlacklist;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same LinearLayout that bind received; attaching it shows the views the other
    // fields point to.
    return rootView;
  }

  @NonNull
  public static ActivityGroupBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root gets no parent-derived layout params and
    // stays detached until the caller attaches getRoot.
    return bind(inflater.inflate(R.layout.activity_group_blacklist, null, false));
  }

  @NonNull
  public static ActivityGroupBlacklistBinding bind(@NonNull View rootView) {
    // On the first missing child view, falls through to report its resource name.
    int id;
    missingId: {
      id = R.id.ctb_title;
      // A view under ctb_title that is not a CustomTitleBar throws ClassCastException at this
      // assignment rather than reaching the missing-id path.
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_blacklist;
      RecyclerView rvBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (rvBlacklist == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is not a LinearLayout.
      return new ActivityGroupBlacklistBinding((LinearLayout) rootView, ctbTitle, llEmpty,
          rvBlacklist);
    }
    // If rv_blacklist alone is absent, id is still R.id.rv_blacklist here, so the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
