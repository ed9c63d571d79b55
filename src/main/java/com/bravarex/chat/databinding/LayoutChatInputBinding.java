/*
 * Binds the chat input panel layout, rooted at a FrameLayout, to typed view fields. inflate
 * creates the tree detached from any parent and delegates to bind. bind looks up sixteen children
 * by ID in a fixed order and throws at the first one it cannot find. The constructor runs only
 * after every lookup succeeds, so each public field is non-null once a binding exists.
 */
package com.bravarex.chat.databinding;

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

import com.bravarex.chat.R;
import com.bravarex.chat.widget.AudioRecordButton;

public final class LayoutChatInputBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Typed as AudioRecordButton, so the view at btn_record must be that class or a subclass; the
   * generic result of findChildViewById is cast to this type on assignment, and any other class
   * throws ClassCastException.
   */
  @NonNull
  public final AudioRecordButton recordButton;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final ImageView clearRefIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final FrameLayout emojiLayout;

  @NonNull
  public final ImageView emojiIcon;

  @NonNull
  public final RecyclerView emojiRecycler;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView inputTypeIcon;

  @NonNull
  public final RelativeLayout otherLayout;

  @NonNull
  public final ImageView otherIcon;

  @NonNull
  public final RecyclerView otherRecycler;

  @NonNull
  public final LinearLayout referenceLayout;

  @NonNull
  public final TextView referenceText;

  /**
   * chatBottomBar and containerLayout are received but stored nowhere; callers reach them only
   * through the view tree. The parameter order differs from the field order, so positional calls
   * must follow this signature exactly, as bind does.
   */
  public LayoutChatInputBinding(@NonNull FrameLayout rootLayout,
      @NonNull AudioRecordButton recordButton, @NonNull Button sendButton,
      @NonNull RelativeLayout chatBottomBar, @NonNull ImageView inputTypeIcon,
      @NonNull EditText inputEdit, @NonNull FrameLayout emojiLayout,
      @NonNull RelativeLayout otherLayout, @NonNull ImageView clearRefIcon,
      @NonNull ImageView deleteIcon, @NonNull ImageView emojiIcon,
      @NonNull ImageView otherIcon, @NonNull LinearLayout containerLayout,
      @NonNull LinearLayout referenceLayout, @NonNull RecyclerView emojiRecycler,
      @NonNull RecyclerView otherRecycler, @NonNull TextView referenceText) {
    this.rootLayout = rootLayout;
    this.recordButton = recordButton;
    this.sendButton = sendButton;
    this.inputTypeIcon = inputTypeIcon;
    this.inputEdit = inputEdit;
    this.emojiLayout = emojiLayout;
    this.otherLayout = otherLayout;
    this.clearRefIcon = clearRefIcon;
    this.deleteIcon = deleteIcon;
    this.emojiIcon = emojiIcon;
    this.otherIcon = otherIcon;
    this.referenceLayout = referenceLayout;
    this.emojiRecycler = emojiRecycler;
    this.otherRecycler = otherRecycler;
    this.referenceText = referenceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the detached root, and the root's layout_
    // attributes are not turned into LayoutParams until a caller adds getRoot() to a container.
    return bind(inflater.inflate(R.layout.layout_chat_input, null, false));
  }

  @NonNull
  public static LayoutChatInputBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that after a break it still names the child that was
    // missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure. If btn_send and tv_reference are
      // both absent, only btn_send appears in the message.
      id = R.id.btn_record;
      AudioRecordButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // chat_bottom_bar must be present even though the binding keeps no field for it, so removing
      // it from the layout still makes bind throw.
      id = R.id.chat_bottom_bar;
      RelativeLayout chatBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (chatBottomBar == null) {
        break missingId;
      }

      id = R.id.chat_input_type;
      ImageView inputTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (inputTypeIcon == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.fl_emoji;
      FrameLayout emojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiLayout == null) {
        break missingId;
      }

      id = R.id.fl_other;
      RelativeLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.iv_clear_ref;
      ImageView clearRefIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearRefIcon == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView emojiIcon = ViewBindings.findChildViewById(rootView, id);
      if (emojiIcon == null) {
        break missingId;
      }

      id = R.id.iv_other;
      ImageView otherIcon = ViewBindings.findChildViewById(rootView, id);
      if (otherIcon == null) {
        break missingId;
      }

      // ll_container is required in the same way: it is checked here and passed to the
      // constructor, but no field holds it.
      id = R.id.ll_container;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.ll_reference;
      LinearLayout referenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (referenceLayout == null) {
        break missingId;
      }

      id = R.id.rv_emoji;
      RecyclerView emojiRecycler = ViewBindings.findChildViewById(rootView, id);
      if (emojiRecycler == null) {
        break missingId;
      }

      id = R.id.rv_other;
      RecyclerView otherRecycler = ViewBindings.findChildViewById(rootView, id);
      if (otherRecycler == null) {
        break missingId;
      }

      id = R.id.tv_reference;
      TextView referenceText = ViewBindings.findChildViewById(rootView, id);
      if (referenceText == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a FrameLayout. Any other root type throws
      // ClassCastException here, after all child checks have passed.
      return new LayoutChatInputBinding((FrameLayout) rootView, recordButton, sendButton,
          chatBottomBar, inputTypeIcon, inputEdit, emojiLayout, otherLayout, clearRefIcon,
          deleteIcon, emojiIcon, otherIcon, containerLayout, referenceLayout, emojiRecycler,
          otherRecycler, referenceText);
    }
    // This is reached only through a break. The resource name is appended to the fixed prefix and
    // thrown as a NullPointerException instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
