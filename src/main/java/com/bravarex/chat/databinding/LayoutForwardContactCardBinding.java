/*
 * Binds the forwarded contact-card layout, exposing its LinearLayout root, a ChatAvatarView and
 * two TextViews. Both inflate overloads end in bind, which looks up the avatar, name and type
 * views in that order. bind stops at the first missing view and throws with its resource name. The
 * three-argument inflate can also add the new root to a parent.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;

public final class LayoutForwardContactCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChatAvatarView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView type;

  public LayoutForwardContactCardBinding(@NonNull LinearLayout rootView,
      @NonNull ChatAvatarView avatar, @NonNull TextView name, @NonNull TextView type) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.type = type;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForwardContactCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForwardContactCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become layout params. Attaching
    // is done by hand below because inflating with attachToRoot true would return the parent
    // rather than this layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.layout_forward_contact_card, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForwardContactCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ChatAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new LayoutForwardContactCardBinding((LinearLayout) rootView, avatar, name, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
