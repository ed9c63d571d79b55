/*
 * Binds the item_forward_contact layout. inflate creates the tree with no parent and routes it
 * through bind. bind requires seven descendants, among them two HighlightTextView fields (tv_extra
 * and tv_name), and looks them up in declaration order. A missing one aborts with an exception
 * naming its id; otherwise a binding wraps the root LinearLayout and exposes it through getRoot.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.chat.biz.widget.HighlightTextView;

public final class ItemForwardContactBinding implements ViewBinding {
  /**
   * The inflated layout's root, the single view kept for getRoot.
   */
  @NonNull
  public final LinearLayout root;

  public ItemForwardContactBinding(@NonNull LinearLayout root, @NonNull CheckBox cbSelect,
      @NonNull ChatAvatarView ivAvatar, @NonNull LinearLayout llItem, @NonNull TextView tag,
      @NonNull HighlightTextView tvExtra, @NonNull TextView tvGroupType,
      @NonNull HighlightTextView tvName) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemForwardContactBinding inflate(@NonNull LayoutInflater inflater) {
    // attachToRoot is false and parent is null, so the returned root is detached.
    return bind(inflater.inflate(R.layout.item_forward_contact, null, false));
  }

  @NonNull
  public static ItemForwardContactBinding bind(@NonNull View rootView) {
    // Holds whichever id was checked last; because a break leaves it unchanged, the error path
    // reports the first view not found.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ChatAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // findChildViewById is generic and infers HighlightTextView from the assignment, so a view
      // with this id but of another class fails with ClassCastException, not a missing-id error.
      id = R.id.tv_extra;
      HighlightTextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_group_type;
      TextView tvGroupType = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      HighlightTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a differently typed root throws here.
      return new ItemForwardContactBinding((LinearLayout) rootView, cbSelect, ivAvatar, llItem, tag,
          tvExtra, tvGroupType, tvName);
    }
    // Error path for any break: the numeric id is resolved to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
