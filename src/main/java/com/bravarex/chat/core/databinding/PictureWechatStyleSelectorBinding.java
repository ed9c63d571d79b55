/*
 * Binds the picture_wechat_style_selector layout: inflate builds the view tree with no parent and
 * passes it to bind. bind casts the root to RelativeLayout, then requires a picture_recycler
 * preload list and a tv_empty text view beneath it. A lookup that finds nothing ends the labeled
 * block, and the method throws NullPointerException naming the first absent id in check order.
 */
package com.bravarex.chat.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.core.R;
import com.bravarex.chat.core.R;
import com.luck.picture.lib.widget.RecyclerPreloadView;

public final class PictureWechatStyleSelectorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public PictureWechatStyleSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull RecyclerPreloadView pictureRecycler,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureWechatStyleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.picture_wechat_style_selector, null, false));
  }

  @NonNull
  public static PictureWechatStyleSelectorBinding bind(@NonNull View rootView) {
    // The cast comes before every lookup, so a root of another type fails with ClassCastException
    // rather than with the missing-view error.
    RelativeLayout relativeLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.picture_recycler;
      RecyclerPreloadView pictureRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pictureRecycler == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new PictureWechatStyleSelectorBinding((RelativeLayout) rootView, relativeLayout,
          pictureRecycler, tvEmpty);
    }
    // id still holds the value set by the lookup that broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
