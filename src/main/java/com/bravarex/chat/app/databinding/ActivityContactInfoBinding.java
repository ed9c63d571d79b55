/*
 * Binds the activity_contact_info layout to typed view references. inflate builds the view tree
 * and passes it to bind, which looks up each required child by resource ID in a fixed order and
 * constructs the binding only after every lookup has succeeded. The first lookup that returns null
 * ends the search, and that ID becomes a NullPointerException naming the resource, so removing or
 * renaming one of these IDs in the layout fails at bind time. One included sub-layout is bound
 * through its own binding class, and getRoot returns the root view so the caller can put it on
 * screen.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.chat.databinding.LayoutCompanyCardBinding;
import com.bravarex.widget.CustomTitleBar;
import com.bravarex.widget.ShadowLayout;
import com.bravarex.widget.SwitchView;

/**
 * Implements ViewBinding so callers can treat it like any other binding and reach the inflated
 * tree through getRoot; new instances are meant to come from inflate or bind rather than from the
 * constructor directly.
 */
public final class ActivityContactInfoBinding implements ViewBinding {
  /**
   * The root of the bound tree, typed as RelativeLayout because bind casts the view it receives to
   * that type before construction.
   */
  @NonNull
  public final RelativeLayout rootView;

  public ActivityContactInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addFriend, @NonNull LayoutCompanyCardBinding companyCard,
      @NonNull CustomTitleBar ctbTitle, @NonNull LinearLayout deleteFriend,
      @NonNull ChatAvatarView ivAvatar, @NonNull LinearLayout llBlock,
      @NonNull LinearLayout llChatHistory, @NonNull LinearLayout llFiles,
      @NonNull LinearLayout llMute, @NonNull LinearLayout llNoDisturb,
      @NonNull LinearLayout llRed, @NonNull LinearLayout llServerGroup,
      @NonNull LinearLayout llStickTop, @NonNull LinearLayout sendMsg,
      @NonNull ShadowLayout slBlock, @NonNull ShadowLayout slFriendSetting,
      @NonNull ShadowLayout slMute, @NonNull ShadowLayout slServerGroup,
      @NonNull SwitchView svNoDisturb, @NonNull SwitchView svStickTop,
      @NonNull LinearLayout transfer, @NonNull TextView tvAddress,
      @NonNull TextView tvBlockMessage, @NonNull TextView tvBlockState,
      @NonNull TextView tvFiles, @NonNull TextView tvGroupNickname,
      @NonNull TextView tvHistory, @NonNull TextView tvIdentification,
      @NonNull TextView tvMuteTime, @NonNull TextView tvName, @NonNull TextView tvNoDisturb,
      @NonNull TextView tvRemark, @NonNull TextView tvServerAddress, @NonNull TextView tvServerName,
      @NonNull TextView tvStickTop, @NonNull LinearLayout videoCall,
      @NonNull LinearLayout voiceCall) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root's layout_* attributes have no
   * parent to produce LayoutParams against, and the caller must attach the returned root, for
   * example through setContentView. Any view missing from the inflated tree makes bind throw here
   * as well.
   */
  @NonNull
  public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_contact_info, null, false));
  }

  /**
   * Looks up views in the order of the constructor parameters, using
   * ViewBindings.findChildViewById, which searches below rootView rather than matching rootView
   * itself. A missing view exits the labeled block through break, so only the final return inside
   * the block produces a binding.
   */
  @NonNull
  public static ActivityContactInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the ID of the lookup that failed is still available
    // after the break, where it is turned into the error message.
    int id;
    missingId: {
      id = R.id.add_friend;
      LinearLayout addFriend = ViewBindings.findChildViewById(rootView, id);
      if (addFriend == null) {
        break missingId;
      }

      // The company card is an included layout, so it is first found as a plain View and then
      // wrapped by its own binding below.
      id = R.id.company_card;
      View companyCard = ViewBindings.findChildViewById(rootView, id);
      if (companyCard == null) {
        break missingId;
      }
      // LayoutCompanyCardBinding.bind checks the included layout's own required views, so a view
      // missing inside the card can also throw from here, with that class's error.
      LayoutCompanyCardBinding binding_companyCard = LayoutCompanyCardBinding.bind(companyCard);

      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.delete_friend;
      LinearLayout deleteFriend = ViewBindings.findChildViewById(rootView, id);
      if (deleteFriend == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ChatAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_block;
      LinearLayout llBlock = ViewBindings.findChildViewById(rootView, id);
      if (llBlock == null) {
        break missingId;
      }

      id = R.id.ll_chat_history;
      LinearLayout llChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (llChatHistory == null) {
        break missingId;
      }

      id = R.id.ll_files;
      LinearLayout llFiles = ViewBindings.findChildViewById(rootView, id);
      if (llFiles == null) {
        break missingId;
      }

      id = R.id.ll_mute;
      LinearLayout llMute = ViewBindings.findChildViewById(rootView, id);
      if (llMute == null) {
        break missingId;
      }

      id = R.id.ll_no_disturb;
      LinearLayout llNoDisturb = ViewBindings.findChildViewById(rootView, id);
      if (llNoDisturb == null) {
        break missingId;
      }

      id = R.id.ll_red;
      LinearLayout llRed = ViewBindings.findChildViewById(rootView, id);
      if (llRed == null) {
        break missingId;
      }

      id = R.id.ll_server_group;
      LinearLayout llServerGroup = ViewBindings.findChildViewById(rootView, id);
      if (llServerGroup == null) {
        break missingId;
      }

      id = R.id.ll_stick_top;
      LinearLayout llStickTop = ViewBindings.findChildViewById(rootView, id);
      if (llStickTop == null) {
        break missingId;
      }

      id = R.id.send_msg;
      LinearLayout sendMsg = ViewBindings.findChildViewById(rootView, id);
      if (sendMsg == null) {
        break missingId;
      }

      id = R.id.sl_block;
      ShadowLayout slBlock = ViewBindings.findChildViewById(rootView, id);
      if (slBlock == null) {
        break missingId;
      }

      id = R.id.sl_friend_setting;
      ShadowLayout slFriendSetting = ViewBindings.findChildViewById(rootView, id);
      if (slFriendSetting == null) {
        break missingId;
      }

      id = R.id.sl_mute;
      ShadowLayout slMute = ViewBindings.findChildViewById(rootView, id);
      if (slMute == null) {
        break missingId;
      }

      id = R.id.sl_server_group;
      ShadowLayout slServerGroup = ViewBindings.findChildViewById(rootView, id);
      if (slServerGroup == null) {
        break missingId;
      }

      id = R.id.sv_no_disturb;
      SwitchView svNoDisturb = ViewBindings.findChildViewById(rootView, id);
      if (svNoDisturb == null) {
        break missingId;
      }

      id = R.id.sv_stick_top;
      SwitchView svStickTop = ViewBindings.findChildViewById(rootView, id);
      if (svStickTop == null) {
        break missingId;
      }

      id = R.id.transfer;
      LinearLayout transfer = ViewBindings.findChildViewById(rootView, id);
      if (transfer == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_block_message;
      TextView tvBlockMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockMessage == null) {
        break missingId;
      }

      id = R.id.tv_block_state;
      TextView tvBlockState = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockState == null) {
        break missingId;
      }

      id = R.id.tv_files;
      TextView tvFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvFiles == null) {
        break missingId;
      }

      id = R.id.tv_group_nickname;
      TextView tvGroupNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNickname == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_identification;
      TextView tvIdentification = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentification == null) {
        break missingId;
      }

      id = R.id.tv_mute_time;
      TextView tvMuteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMuteTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_disturb;
      TextView tvNoDisturb = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDisturb == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_server_address;
      TextView tvServerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvServerAddress == null) {
        break missingId;
      }

      id = R.id.tv_server_name;
      TextView tvServerName = ViewBindings.findChildViewById(rootView, id);
      if (tvServerName == null) {
        break missingId;
      }

      id = R.id.tv_stick_top;
      TextView tvStickTop = ViewBindings.findChildViewById(rootView, id);
      if (tvStickTop == null) {
        break missingId;
      }

      id = R.id.video_call;
      LinearLayout videoCall = ViewBindings.findChildViewById(rootView, id);
      if (videoCall == null) {
        break missingId;
      }

      id = R.id.voice_call;
      LinearLayout voiceCall = ViewBindings.findChildViewById(rootView, id);
      if (voiceCall == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a RelativeLayout, even when
      // every child lookup succeeded.
      return new ActivityContactInfoBinding((RelativeLayout) rootView, addFriend,
          binding_companyCard, ctbTitle, deleteFriend, ivAvatar, llBlock, llChatHistory, llFiles,
          llMute, llNoDisturb, llRed, llServerGroup, llStickTop, sendMsg, slBlock, slFriendSetting,
          slMute, slServerGroup, svNoDisturb, svStickTop, transfer, tvAddress, tvBlockMessage,
          tvBlockState, tvFiles, tvGroupNickname, tvHistory, tvIdentification, tvMuteTime, tvName,
          tvNoDisturb, tvRemark, tvServerAddress, tvServerName, tvStickTop, videoCall, voiceCall);
    }
    // Reached only through a break. For example, if add_friend is found but company_card is not,
    // id still holds R.id.company_card, getResourceName turns it into a name of the form
    // package:id/company_card, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
