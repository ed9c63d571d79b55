/*
 * Binds the views of the dialog_at_selector layout to typed fields. inflate builds the view tree
 * from the layout with no parent and hands it to bind. bind looks up five required children by id
 * in a fixed order, then either returns a binding holding them or throws naming the first id it
 * could not find. getRoot returns the LinearLayout root that bind received.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatSearchView;

public final class DialogAtSelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAtAll;

  @NonNull
  public final ChatSearchView search;

  @NonNull
  public final TextView tvAtAll;

  @NonNull
  public final TextView tvCancel;

  public DialogAtSelectorBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView fcvContainer,
      @NonNull LinearLayout llAtAll, @NonNull ChatSearchView search, @NonNull TextView tvAtAll,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llAtAll = llAtAll;
    this.search = search;
    this.tvAtAll = tvAtAll;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAtSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree stays detached, so the caller must
    // attach getRoot() itself.
    return bind(inflater.inflate(R.layout.dialog_at_selector, null, false));
  }

  @NonNull
  public static DialogAtSelectorBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      // fcv_container must exist even though the binding keeps no field for it; without it, bind
      // throws before looking at the other ids.
      id = R.id.fcv_container;
      FragmentContainerView fcvContainer = ViewBindings.findChildViewById(rootView, id);
      if (fcvContainer == null) {
        break missingId;
      }

      id = R.id.ll_at_all;
      LinearLayout llAtAll = ViewBindings.findChildViewById(rootView, id);
      if (llAtAll == null) {
        break missingId;
      }

      id = R.id.search;
      ChatSearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tv_at_all;
      TextView tvAtAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAtAll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, and only after every
      // lookup has succeeded.
      return new DialogAtSelectorBinding((LinearLayout) rootView, fcvContainer, llAtAll, search, tvAtAll,
          tvCancel);
    }
    // Example: with ll_at_all absent, id still equals R.id.ll_at_all, so the message ends with its
    // package:id/ll_at_all name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
