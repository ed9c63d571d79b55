/*
 * Binds the dialog_bottom_list layout: a LinearLayout root holding ll_cancel, ll_title, lv_menu
 * and tv_title. inflate creates the tree without a parent and delegates to bind. bind resolves the
 * four ids in order, leaves the labelled block on the first null and throws a NullPointerException
 * naming that id; otherwise it builds the binding.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.qmuiteam.qmui.widget.QMUIWrapContentListView;

public final class DialogBottomListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final QMUIWrapContentListView lvMenu;

  @NonNull
  public final TextView tvTitle;

  public DialogBottomListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llTitle, @NonNull QMUIWrapContentListView lvMenu, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.llTitle = llTitle;
    this.lvMenu = lvMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means no container layout params are applied to the root; the caller
    // attaches getRoot() where needed.
    return bind(inflater.inflate(R.layout.dialog_bottom_list, null, false));
  }

  @NonNull
  public static DialogBottomListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lv_menu;
      // The result is assigned to a QMUIWrapContentListView. If lv_menu names a view of another
      // class, this assignment fails with ClassCastException rather than the missing-view error.
      QMUIWrapContentListView lvMenu = ViewBindings.findChildViewById(rootView, id);
      if (lvMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBottomListBinding((LinearLayout) rootView, llCancel, llTitle, lvMenu, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
