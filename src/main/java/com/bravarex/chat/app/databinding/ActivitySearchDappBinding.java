/*
 * Binds the first search layout, which has no title bar: bind() requires a search EditText, a
 * RecyclerView and a TextView with ID tv_cancle, and throws on the first one missing. inflate()
 * builds a detached tree and delegates to bind(); getRoot() returns the root LinearLayout.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;

public final class ActivitySearchDappBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivitySearchDappBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull RecyclerView rvList, @NonNull TextView tvCancle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDappBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied and nothing is attached, leaving placement of the root to the caller.
    return bind(inflater.inflate(R.layout.activity_search_dapp, null, false));
  }

  @NonNull
  public static ActivitySearchDappBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it is the one that was not found.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The ID tv_cancle must match the layout resource exactly; a differently spelled ID in the
      // layout makes this lookup return null.
      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivitySearchDappBinding((LinearLayout) rootView, etSearch, rvList, tvCancle);
    }
    // Builds the message from the resource name, e.g. one ending in id/rv_list if the list is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
