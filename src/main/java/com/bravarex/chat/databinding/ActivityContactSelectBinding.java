/*
 * Binds the contact-selection layout, whose root is a LinearLayout, to fields for its search
 * widget, search container, back text and tips text. inflate builds the tree with no parent, and
 * bind checks that five ids exist before building the object, throwing with the first missing id's
 * resource name otherwise.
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

public final class ActivityContactSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChatSearchView chatSearch;

  @NonNull
  public final LinearLayout llContactSearch;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSearchTips;

  /**
   * Only assigns fields and makes no checks, so views passed here directly are not validated the
   * way bind validates them.
   */
  public ActivityContactSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ChatSearchView chatSearch, @NonNull FragmentContainerView fcvContainer,
      @NonNull LinearLayout llContactSearch, @NonNull TextView tvBack,
      @NonNull TextView tvSearchTips) {
    this.rootView = rootView;
    this.chatSearch = chatSearch;
    this.llContactSearch = llContactSearch;
    this.tvBack = tvBack;
    this.tvSearchTips = tvSearchTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_contact_select, null, false));
  }

  /**
   * Checks chat_search, fcv_container, ll_contact_search, tv_back and tv_search_tips in that
   * order, and that order decides which id the exception names when more than one is absent.
   */
  @NonNull
  public static ActivityContactSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chat_search;
      ChatSearchView chatSearch = ViewBindings.findChildViewById(rootView, id);
      if (chatSearch == null) {
        break missingId;
      }

      // The fragment container is required as well: bind fails if fcv_container is not under the
      // root.
      id = R.id.fcv_container;
      FragmentContainerView fcvContainer = ViewBindings.findChildViewById(rootView, id);
      if (fcvContainer == null) {
        break missingId;
      }

      id = R.id.ll_contact_search;
      LinearLayout llContactSearch = ViewBindings.findChildViewById(rootView, id);
      if (llContactSearch == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_search_tips;
      TextView tvSearchTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTips == null) {
        break missingId;
      }

      // Reached only when all five lookups have succeeded. The cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityContactSelectBinding((LinearLayout) rootView, chatSearch, fcvContainer,
          llContactSearch, tvBack, tvSearchTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
