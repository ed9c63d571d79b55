/*
 * Binds the item_account_manager row layout. The inflate overloads build the view tree and pass
 * its root to bind, which looks up eight child views by id in a fixed order and then builds the
 * binding with them. The one-argument inflate delegates to the three-argument form with no parent,
 * and only the three-argument form can attach the row to a container. A missing child ends bind
 * with an exception naming that id, so callers get either a constructed binding or an exception.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;

public final class ItemAccountManagerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ChatAvatarView ivAvatar;

  @NonNull
  public final ImageView ivCurrentCheck;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final TextView tvAccount;

  /** The account address row, as the copy click names it. */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCurrentBadge;

  @NonNull
  public final TextView tvName;

  public ItemAccountManagerBinding(@NonNull FrameLayout rootView,
      @NonNull ChatAvatarView ivAvatar, @NonNull ImageView ivCurrentCheck,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDelete, @NonNull TextView tvAccount,
      @NonNull TextView tvCopy, @NonNull TextView tvCurrentBadge, @NonNull TextView tvName) {
    // The constructor only stores references and does no lookups, so code that passes views in
    // directly skips the id checks done by bind.
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCurrentCheck = ivCurrentCheck;
    this.llContent = llContent;
    this.llDelete = llDelete;
    this.tvAccount = tvAccount;
    this.tvAddress = tvAccount;
    this.tvCopy = tvCopy;
    this.tvCurrentBadge = tvCurrentBadge;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, so the row is built detached and
    // without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params from that
    // parent without attaching it; attachment is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.item_account_manager, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly; the view is added before bind runs, so a missing child still throws after the
      // row is already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountManagerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found; for
    // example, a layout lacking tv_copy passes the first five lookups and reports tv_copy.
    missingId: {
      id = R.id.iv_avatar;
      ChatAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_current_check;
      ImageView ivCurrentCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentCheck == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_current_badge;
      TextView tvCurrentBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBadge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws; the eight found views are passed in the
      // same order as the constructor parameters.
      return new ItemAccountManagerBinding((FrameLayout) rootView, ivAvatar, ivCurrentCheck,
          llContent, llDelete, tvAccount, tvCopy, tvCurrentBadge, tvName);
    }
    // getResourceName gives the package-qualified name, so the exception message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
