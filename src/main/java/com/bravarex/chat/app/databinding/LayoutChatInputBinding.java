/*
 * Binds the chat input layout to its child views. inflate expands the layout resource and hands
 * the root to bind. bind looks up sixteen required children by id, in a fixed order, and stops at
 * the first one that is absent. A successful return therefore means every listed child was found
 * under the root, and the root is reachable through getRoot.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;
import com.bravarex.chat.widget.AudioRecordButton;

public final class LayoutChatInputBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Called only from bind, which passes a non-null view for each parameter. The root is stored in
   * rootView and is what getRoot hands back.
   */
  public LayoutChatInputBinding(@NonNull FrameLayout rootView,
      @NonNull AudioRecordButton btnRecord, @NonNull Button btnSend,
      @NonNull RelativeLayout chatBottomBar, @NonNull ImageView chatInputType,
      @NonNull EditText etInput, @NonNull FrameLayout flEmoji, @NonNull RelativeLayout flOther,
      @NonNull ImageView ivClearRef, @NonNull ImageView ivDelete, @NonNull ImageView ivEmoji,
      @NonNull ImageView ivOther, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llReference, @NonNull RecyclerView rvEmoji,
      @NonNull RecyclerView rvOther, @NonNull TextView tvReference) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false gives a detached tree. Layout attributes
    // that depend on a parent are not resolved for the root, and the returned root has no parent
    // until the caller attaches it.
    return bind(inflater.inflate(R.layout.layout_chat_input, null, false));
  }

  /**
   * rootView must be the root of this layout. It is cast to FrameLayout only after all lookups
   * succeed, so a root of another type fails with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public static LayoutChatInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // The lookups run in the order below. For example, if both et_input and tv_reference are
      // absent, the block is left at et_input, and only that name reaches the error message.
      id = R.id_2.btn_record;
      AudioRecordButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id_2.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id_2.chat_bottom_bar;
      RelativeLayout chatBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (chatBottomBar == null) {
        break missingId;
      }

      id = R.id_2.chat_input_type;
      ImageView chatInputType = ViewBindings.findChildViewById(rootView, id);
      if (chatInputType == null) {
        break missingId;
      }

      id = R.id_2.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id_2.fl_emoji;
      FrameLayout flEmoji = ViewBindings.findChildViewById(rootView, id);
      if (flEmoji == null) {
        break missingId;
      }

      id = R.id_2.fl_other;
      RelativeLayout flOther = ViewBindings.findChildViewById(rootView, id);
      if (flOther == null) {
        break missingId;
      }

      id = R.id_2.iv_clear_ref;
      ImageView ivClearRef = ViewBindings.findChildViewById(rootView, id);
      if (ivClearRef == null) {
        break missingId;
      }

      id = R.id_2.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id_2.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id_2.iv_other;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id_2.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id_2.ll_reference;
      LinearLayout llReference = ViewBindings.findChildViewById(rootView, id);
      if (llReference == null) {
        break missingId;
      }

      id = R.id_2.rv_emoji;
      RecyclerView rvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rvEmoji == null) {
        break missingId;
      }

      id = R.id_2.rv_other;
      RecyclerView rvOther = ViewBindings.findChildViewById(rootView, id);
      if (rvOther == null) {
        break missingId;
      }

      id = R.id_2.tv_reference;
      TextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, so none of these arguments is
      // null.
      return new LayoutChatInputBinding((FrameLayout) rootView, btnRecord, btnSend, chatBottomBar,
          chatInputType, etInput, flEmoji, flOther, ivClearRef, ivDelete, ivEmoji, ivOther,
          llContainer, llReference, rvEmoji, rvOther, tvReference);
    }
    // id still holds the last id assigned, which is the one whose lookup failed. getResourceName
    // turns it into its full resource name for the NullPointerException message, so the missing
    // view can be traced in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
