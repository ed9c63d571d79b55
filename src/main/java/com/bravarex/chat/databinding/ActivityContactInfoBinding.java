/*
 * Wraps the contact-info screen layout, whose root is a RelativeLayout, so that callers can reach
 * its named child views through final fields instead of repeated id lookups. A caller either calls
 * inflate with a LayoutInflater or calls bind on a view that is already inflated. bind then looks
 * up every required id in a fixed order and builds the object only when all are found. If one is
 * missing, bind throws with that id's resource name, so a layout and this class that disagree fail
 * at creation rather than later at first use. The company-card section is held as its own nested
 * binding, not as a raw view.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.widget.CustomTitleBar;
import com.bravarex.widget.ShadowLayout;
import com.bravarex.widget.SwitchView;

/**
 * Holds references to the views of one inflated contact-info layout; the fields are final, so the
 * object is created once per inflated tree and never re-pointed at different views.
 */
public final class ActivityContactInfoBinding implements ViewBinding {
  /**
   * The RelativeLayout that bind received, kept so that getRoot can return the whole tree; bind
   * casts the root to this type, so a layout with any other root type cannot be bound.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addFriend;

  /**
   * Stores the binding built from the view with id company_card rather than that view itself, so
   * its inner views are reached through this object's fields.
   */
  @NonNull
  public final LayoutCompanyCardBinding companyCard;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final LinearLayout deleteFriend;

  @NonNull
  public final ChatAvatarView ivAvatar;

  @NonNull
  public final LinearLayout llBlock;

  @NonNull
  public final LinearLayout llChatHistory;

  @NonNull
  public final LinearLayout llFiles;

  @NonNull
  public final LinearLayout llMute;

  @NonNull
  public final LinearLayout llRed;

  @NonNull
  public final LinearLayout llRemoveBlack;

  @NonNull
  public final LinearLayout llServerGroup;

  @NonNull
  public final LinearLayout sendMsg;

  @NonNull
  public final ShadowLayout slBlock;

  @NonNull
  public final ShadowLayout slFriendSetting;

  @NonNull
  public final ShadowLayout slMute;

  @NonNull
  public final ShadowLayout slRemoveBlack;

  @NonNull
  public final ShadowLayout slServerGroup;

  @NonNull
  public final SwitchView svNoDisturb;

  @NonNull
  public final SwitchView svStickTop;

  @NonNull
  public final LinearLayout transfer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBlockMessage;

  @NonNull
  public final TextView tvBlockState;

  @NonNull
  public final TextView tvGroupNickname;

  @NonNull
  public final TextView tvMuteTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvServerAddress;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final LinearLayout videoCall;

  @NonNull
  public final LinearLayout voiceCall;

  public ActivityContactInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addFriend, @NonNull LayoutCompanyCardBinding companyCard,
      @NonNull CustomTitleBar ctbTitle, @NonNull LinearLayout deleteFriend,
      @NonNull ChatAvatarView ivAvatar, @NonNull LinearLayout llBlock,
      @NonNull LinearLayout llChatHistory, @NonNull LinearLayout llFiles,
      @NonNull LinearLayout llMute, @NonNull LinearLayout llNoDisturb, @NonNull LinearLayout llRed,
      @NonNull LinearLayout llRemoveBlack, @NonNull LinearLayout llServerGroup,
      @NonNull LinearLayout llStickTop, @NonNull LinearLayout sendMsg,
      @NonNull ShadowLayout slBlock, @NonNull ShadowLayout slFriendSetting,
      @NonNull ShadowLayout slMute, @NonNull ShadowLayout slRemoveBlack,
      @NonNull ShadowLayout slServerGroup, @NonNull SwitchView svNoDisturb,
      @NonNull SwitchView svStickTop, @NonNull LinearLayout transfer, @NonNull TextView tvAddress,
      @NonNull TextView tvBlockMessage, @NonNull TextView tvBlockState, @NonNull TextView tvFiles,
      @NonNull TextView tvGroupNickname, @NonNull TextView tvHistory,
      @NonNull TextView tvIdentification, @NonNull TextView tvMuteTime, @NonNull TextView tvName,
      @NonNull TextView tvNoDisturb, @NonNull TextView tvRemark, @NonNull TextView tvRemoveBlack,
      @NonNull TextView tvServerAddress, @NonNull TextView tvServerName,
      @NonNull TextView tvStickTop, @NonNull LinearLayout videoCall,
      @NonNull LinearLayout voiceCall) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.companyCard = companyCard;
    this.ctbTitle = ctbTitle;
    this.deleteFriend = deleteFriend;
    this.ivAvatar = ivAvatar;
    this.llBlock = llBlock;
    this.llChatHistory = llChatHistory;
    this.llFiles = llFiles;
    this.llMute = llMute;
    this.llRed = llRed;
    this.llRemoveBlack = llRemoveBlack;
    this.llServerGroup = llServerGroup;
    this.sendMsg = sendMsg;
    this.slBlock = slBlock;
    this.slFriendSetting = slFriendSetting;
    this.slMute = slMute;
    this.slRemoveBlack = slRemoveBlack;
    this.slServerGroup = slServerGroup;
    this.svNoDisturb = svNoDisturb;
    this.svStickTop = svStickTop;
    this.transfer = transfer;
    this.tvAddress = tvAddress;
    this.tvBlockMessage = tvBlockMessage;
    this.tvBlockState = tvBlockState;
    this.tvGroupNickname = tvGroupNickname;
    this.tvMuteTime = tvMuteTime;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvServerAddress = tvServerAddress;
    this.tvServerName = tvServerName;
    this.videoCall = videoCall;
    this.voiceCall = voiceCall;
  }

  /**
   * Returns the same RelativeLayout given at construction, which is the view a caller attaches to
   * a window or parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout with no parent and attachToRoot false, so the root's layout_* attributes
   * are not turned into LayoutParams here. The caller must attach getRoot itself. The inflated
   * tree is then passed straight to bind, so every check bind makes also applies here.
   */
  @NonNull
  public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_contact_info, null, false));
  }

  /**
   * Looks up each required child by id beneath rootView and returns a filled binding only when
   * every lookup succeeds. The order of lookups decides which id is reported when several are
   * missing, because the first one not found wins. rootView has to be this layout's root and a
   * RelativeLayout, or the cast at the end fails.
   */
  @NonNull
  public static ActivityContactInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A labeled block, used so that each failed lookup can jump with a single break straight to
    // the error path after the block. The success path returns from inside it and never reaches
    // the code after it.
    missingId: {
      // id is assigned before every lookup, so when a break happens it still holds the id that
      // failed. For example, if ctb_title is absent, add_friend and company_card are found, id is
      // left at R.id.ctb_title, and the error names that resource.
      id = R.id.add_friend;
      LinearLayout addFriend = ViewBindings.findChildViewById(rootView, id);
      if (addFriend == null) {
        break missingId;
      }

      id = R.id.company_card;
      View companyCard = ViewBindings.findChildViewById(rootView, id);
      if (companyCard == null) {
        break missingId;
      }
      // The company_card view is first checked for null and only then handed to
      // LayoutCompanyCardBinding.bind, so that call never receives null.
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

      // This and the later lookups of ll_stick_top, tv_files, tv_history, tv_identification,
      // tv_no_disturb, tv_remove_black and tv_stick_top still have to succeed for bind to return.
      // Removing any of those ids from the layout makes binding throw.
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

      id = R.id.ll_remove_black;
      LinearLayout llRemoveBlack = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveBlack == null) {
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

      id = R.id.sl_remove_black;
      ShadowLayout slRemoveBlack = ViewBindings.findChildViewById(rootView, id);
      if (slRemoveBlack == null) {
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

      id = R.id.tv_remove_black;
      TextView tvRemoveBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveBlack == null) {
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

      // Reached only when every lookup above returned a view. The cast to RelativeLayout throws
      // ClassCastException if the root is of another type. The arguments follow the constructor's
      // parameter order, so inserting a view means editing both in step.
      return new ActivityContactInfoBinding((RelativeLayout) rootView, addFriend,
          binding_companyCard, ctbTitle, deleteFriend, ivAvatar, llBlock, llChatHistory, llFiles,
          llMute, llNoDisturb, llRed, llRemoveBlack, llServerGroup, llStickTop, sendMsg, slBlock,
          slFriendSetting, slMute, slRemoveBlack, slServerGroup, svNoDisturb, svStickTop, transfer,
          tvAddress, tvBlockMessage, tvBlockState, tvFiles, tvGroupNickname, tvHistory,
          tvIdentification, tvMuteTime, tvName, tvNoDisturb, tvRemark, tvRemoveBlack,
          tvServerAddress, tvServerName, tvStickTop, videoCall, voiceCall);
    }
    // Runs only after a break, and turns the failing integer id into its full resource name so
    // that the message is readable. getResourceName throws Resources.NotFoundException instead if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message ends with the missing view's
    // resource name, for example the name of ctb_title from the example above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
