/*
 * Holds direct references to the views of the chat screen layout, so callers reach them without
 * repeated lookups. A binding comes either from inflate, which builds the layout detached from any
 * parent and hands its root to bind, or from bind on a view tree that already exists. bind looks
 * up each required child by id in a fixed order and stops at the first one absent, reporting its
 * resource name in a NullPointerException; only the view under rl_animation may be missing. The
 * constructor stores what bind found, and getRoot returns the root for placing on screen.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.animation.InsetsAnimationRelativeLayout;
import com.bravarex.chat.widget.ChatInputView;

/**
 * Every field is final and set once in the constructor, so a binding never changes after creation.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout cancelSelect;

  /**
   * Typed as plain View, so any widget class under the empty_share id passes the lookup; the same
   * applies to transitionView.
   */
  @NonNull
  public final View emptyShare;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flChat;

  @NonNull
  public final FrameLayout flMute;

  @NonNull
  public final ChatInputView inputView;

  @NonNull
  public final LinearLayout llBatchForward;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llForward;

  @NonNull
  public final FrameLayout llGroupChatServer;

  @NonNull
  public final LinearLayout llMessageOptions;

  @NonNull
  public final LinearLayout llMsgScrollDown;

  @NonNull
  public final LinearLayout llMsgScrollUp;

  /**
   * The one field that can be null: bind stores whatever the rl_animation lookup returns without
   * checking it, so callers must test this before use.
   */
  @Nullable
  public final InsetsAnimationRelativeLayout rlAnimation;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final FrameLayout titleLeft;

  @NonNull
  public final FrameLayout titleRight;

  @NonNull
  public final TextView tvAddServer;

  @NonNull
  public final TextView tvGroupType;

  @NonNull
  public final TextView tvMsgScrollDown;

  @NonNull
  public final TextView tvMsgScrollUp;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View transitionView;

  /**
   * Stores the given views as they are and checks nothing itself, so the non-null guarantees on
   * the fields come from bind, not from this constructor.
   */
  public ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout cancelSelect,
      @NonNull View emptyShare, @NonNull FrameLayout flBottom, @NonNull FrameLayout flChat,
      @NonNull FrameLayout flMute, @NonNull ChatInputView inputView,
      @NonNull LinearLayout llBatchForward, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llForward, @NonNull FrameLayout llGroupChatServer,
      @NonNull LinearLayout llMessageOptions, @NonNull LinearLayout llMsgScrollDown,
      @NonNull LinearLayout llMsgScrollUp,
      @Nullable InsetsAnimationRelativeLayout rlAnimation, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvMessage,
      @NonNull FrameLayout titleLeft, @NonNull FrameLayout titleRight,
      @NonNull TextView tvAddServer, @NonNull TextView tvGroupType,
      @NonNull TextView tvMsgScrollDown, @NonNull TextView tvMsgScrollUp, @NonNull TextView tvMute,
      @NonNull TextView tvServer, @NonNull TextView tvTitle, @NonNull View transitionView) {
    this.rootView = rootView;
    this.cancelSelect = cancelSelect;
    this.emptyShare = emptyShare;
    this.flBottom = flBottom;
    this.flChat = flChat;
    this.flMute = flMute;
    this.inputView = inputView;
    this.llBatchForward = llBatchForward;
    this.llDelete = llDelete;
    this.llForward = llForward;
    this.llGroupChatServer = llGroupChatServer;
    this.llMessageOptions = llMessageOptions;
    this.llMsgScrollDown = llMsgScrollDown;
    this.llMsgScrollUp = llMsgScrollUp;
    this.rlAnimation = rlAnimation;
    this.rlContainer = rlContainer;
    this.rvMessage = rvMessage;
    this.titleLeft = titleLeft;
    this.titleRight = titleRight;
    this.tvAddServer = tvAddServer;
    this.tvGroupType = tvGroupType;
    this.tvMsgScrollDown = tvMsgScrollDown;
    this.tvMsgScrollUp = tvMsgScrollUp;
    this.tvMute = tvMute;
    this.tvServer = tvServer;
    this.tvTitle = tvTitle;
    this.transitionView = transitionView;
  }

  /**
   * Returns the top-level RelativeLayout, the view a caller attaches to a window or parent
   * container.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is attached nowhere and
   * its layout params are not resolved against a container; the caller must add getRoot() to the
   * hierarchy itself.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_chat, null, false));
  }

  /**
   * Each lookup searches the views beneath rootView for an id, and the generic result is cast to
   * the declared type on assignment, so a view of the wrong class under a required id raises
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // id is set before every required lookup so that, when a break leaves the labeled block, it
    // still holds the id of the view that was not found.
    int id;
    // Leaving this block by break means a required view is absent; reaching the return inside it
    // means all were found. Example: if fl_chat is missing, the three lookups before it succeed,
    // id equals R.id.fl_chat, and control jumps to the exception without checking any later ids.
    missingId: {
      id = R.id.cancel_select;
      FrameLayout cancelSelect = ViewBindings.findChildViewById(rootView, id);
      if (cancelSelect == null) {
        break missingId;
      }

      id = R.id.empty_share;
      View emptyShare = ViewBindings.findChildViewById(rootView, id);
      if (emptyShare == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_chat;
      FrameLayout flChat = ViewBindings.findChildViewById(rootView, id);
      if (flChat == null) {
        break missingId;
      }

      id = R.id.fl_mute;
      FrameLayout flMute = ViewBindings.findChildViewById(rootView, id);
      if (flMute == null) {
        break missingId;
      }

      id = R.id.input_view;
      ChatInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.ll_batch_forward;
      LinearLayout llBatchForward = ViewBindings.findChildViewById(rootView, id);
      if (llBatchForward == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_forward;
      LinearLayout llForward = ViewBindings.findChildViewById(rootView, id);
      if (llForward == null) {
        break missingId;
      }

      id = R.id.ll_group_chat_server;
      FrameLayout llGroupChatServer = ViewBindings.findChildViewById(rootView, id);
      if (llGroupChatServer == null) {
        break missingId;
      }

      id = R.id.ll_message_options;
      LinearLayout llMessageOptions = ViewBindings.findChildViewById(rootView, id);
      if (llMessageOptions == null) {
        break missingId;
      }

      id = R.id.ll_msg_scroll_down;
      LinearLayout llMsgScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (llMsgScrollDown == null) {
        break missingId;
      }

      id = R.id.ll_msg_scroll_up;
      LinearLayout llMsgScrollUp = ViewBindings.findChildViewById(rootView, id);
      if (llMsgScrollUp == null) {
        break missingId;
      }

      // Optional view: only present in some layout variants
      InsetsAnimationRelativeLayout rlAnimation = ViewBindings.findChildViewById(rootView,
          R.id.rl_animation);

      // The rl_animation lookup just above neither sets id nor breaks, so its absence passes
      // silently and rlAnimation is stored as null.
      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.title_left;
      FrameLayout titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.title_right;
      FrameLayout titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.tv_add_server;
      TextView tvAddServer = ViewBindings.findChildViewById(rootView, id);
      if (tvAddServer == null) {
        break missingId;
      }

      id = R.id.tv_group_type;
      TextView tvGroupType = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupType == null) {
        break missingId;
      }

      id = R.id.tv_msg_scroll_down;
      TextView tvMsgScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgScrollDown == null) {
        break missingId;
      }

      id = R.id.tv_msg_scroll_up;
      TextView tvMsgScrollUp = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgScrollUp == null) {
        break missingId;
      }

      id = R.id.tv_mute;
      TextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tv_server;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.transition_view;
      View transitionView = ViewBindings.findChildViewById(rootView, id);
      if (transitionView == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root makes this cast throw ClassCastException
      // even when every child was found.
      return new ActivityChatBinding((RelativeLayout) rootView, cancelSelect, emptyShare, flBottom,
          flChat, flMute, inputView, llBatchForward, llDelete, llForward, llGroupChatServer,
          llMessageOptions, llMsgScrollDown, llMsgScrollUp, rlAnimation, rlContainer, rlTitle,
          rvMessage, titleLeft, titleRight, tvAddServer, tvGroupType, tvMsgScrollDown,
          tvMsgScrollUp, tvMute, tvServer, tvTitle, transitionView);
    }
    // Runs only after a break; getResourceName turns the integer id into its full package, type
    // and entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, since later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
