/*
 * Gives typed access to the activity_group_info layout. Its LinearLayout root contains a title
 * bar, an avatar view, ShadowLayout sections, SwitchView toggles, a member RecyclerView, and many
 * LinearLayout rows and TextViews. inflate builds the tree and passes it to bind, which resolves
 * fifty child ids one after another in alphabetical order of id name and stops at the first one
 * that is absent. bind requires all fifty ids, including some such as ll_mute_all and tv_admin
 * that no field here exposes.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.widget.CustomTitleBar;
import com.bravarex.widget.ShadowLayout;
import com.bravarex.widget.SwitchView;

public final class ActivityGroupInfoBinding implements ViewBinding {
  /**
   * Same object bind received, cast to LinearLayout; getRoot returns it for the caller to attach.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * From R.id.ctb_title, the first id bind checks, so a layout lacking both ctb_title and tv_name
   * reports ctb_title.
   */
  @NonNull
  public final CustomTitleBar ctbTitle;

  /**
   * disbandGroup and exitGroup are ShadowLayouts found under disband_group and exit_group; any
   * other class under those ids throws ClassCastException inside bind.
   */
  @NonNull
  public final ShadowLayout disbandGroup;

  @NonNull
  public final ShadowLayout exitGroup;

  /**
   * Must be a ChatAvatarView or subclass under R.id.iv_avatar, whereas ivJoinLimit below accepts
   * any ImageView.
   */
  @NonNull
  public final ChatAvatarView ivAvatar;

  @NonNull
  public final ImageView ivJoinLimit;

  /**
   * The ll fields below come from the ll_ ids, which bind resolves after iv_join_limit and before
   * rv_member.
   */
  @NonNull
  public final LinearLayout llAddLimit;

  @NonNull
  public final LinearLayout llAdmin;

  @NonNull
  public final LinearLayout llBlacklist;

  @NonNull
  public final LinearLayout llChatHistory;

  @NonNull
  public final LinearLayout llFiles;

  /**
   * Distinct from slGroupNickname below: ll_group_nickname and sl_group_nickname are separate ids,
   * and bind requires both.
   */
  @NonNull
  public final LinearLayout llGroupNickname;

  @NonNull
  public final LinearLayout llJoinLimit;

  /**
   * From R.id.ll_mute_list; ll_mute_all, looked up just before it, must also exist even though it
   * has no field of its own.
   */
  @NonNull
  public final LinearLayout llMuteList;

  @NonNull
  public final LinearLayout llOnlyOwner;

  @NonNull
  public final LinearLayout llOwner;

  @NonNull
  public final LinearLayout llSeeMember;

  /**
   * The only RecyclerView in this holder, taken from R.id.rv_member.
   */
  @NonNull
  public final RecyclerView rvMember;

  /**
   * The four sl fields come from the sl_group_ ids; sl_server_group is also required by bind but
   * is kept in no field.
   */
  @NonNull
  public final ShadowLayout slGroupManagement;

  @NonNull
  public final ShadowLayout slGroupMembers;

  @NonNull
  public final ShadowLayout slGroupNickname;

  @NonNull
  public final ShadowLayout slGroupSetting;

  /**
   * svMuteAll, svNoDisturb and svStickTop are SwitchViews from the sv_ ids, each checked for null
   * before the next is tried.
   */
  @NonNull
  public final SwitchView svMuteAll;

  @NonNull
  public final SwitchView svNoDisturb;

  @NonNull
  public final SwitchView svStickTop;

  /**
   * The TextView fields from here on come from the tv_ ids, the last group bind resolves.
   */
  @NonNull
  public final TextView tvAddType;

  @NonNull
  public final TextView tvAdminNum;

  @NonNull
  public final TextView tvJoinType;

  @NonNull
  public final TextView tvMarkId;

  @NonNull
  public final TextView tvMemberNum;

  @NonNull
  public final TextView tvMuteList;

  @NonNull
  public final TextView tvName;

  /**
   * tv_name and tv_nickname are separate lookups, with tv_name checked first, so a layout missing
   * both reports tv_name.
   */
  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvServerAddress;

  /**
   * tv_server_address is checked before tv_server_name, so a layout missing both reports
   * tv_server_address.
   */
  @NonNull
  public final TextView tvServerName;

  /**
   * From R.id.tv_team_group_tips, the last id bind checks, so it is reported only when every other
   * lookup succeeded.
   */
  @NonNull
  public final TextView tvTeamGroupTips;

  /**
   * Takes the root plus all fifty resolved children positionally, in the order bind passes them;
   * swapping two same-typed arguments, such as two TextViews, still compiles but binds fields to
   * the wrong views.
   */
  public ActivityGroupInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull ShadowLayout disbandGroup,
      @NonNull ShadowLayout exitGroup, @NonNull ChatAvatarView ivAvatar,
      @NonNull ImageView ivJoinLimit, @NonNull LinearLayout llAddLimit,
      @NonNull LinearLayout llAdmin, @NonNull LinearLayout llBlacklist,
      @NonNull LinearLayout llChatHistory, @NonNull LinearLayout llFiles,
      @NonNull LinearLayout llGroupNickname, @NonNull LinearLayout llJoinLimit,
      @NonNull LinearLayout llMuteAll, @NonNull LinearLayout llMuteList,
      @NonNull LinearLayout llNoDisturb, @NonNull LinearLayout llOnlyOwner,
      @NonNull LinearLayout llOwner, @NonNull LinearLayout llSeeMember,
      @NonNull LinearLayout llServerGroup, @NonNull LinearLayout llStickTop,
      @NonNull RecyclerView rvMember, @NonNull ShadowLayout slGroupManagement,
      @NonNull ShadowLayout slGroupMembers, @NonNull ShadowLayout slGroupNickname,
      @NonNull ShadowLayout slGroupSetting, @NonNull ShadowLayout slServerGroup,
      @NonNull SwitchView svMuteAll, @NonNull SwitchView svNoDisturb,
      @NonNull SwitchView svStickTop, @NonNull TextView tvAddType, @NonNull TextView tvAdmin,
      @NonNull TextView tvAdminNum, @NonNull TextView tvBlacklistNum, @NonNull TextView tvFiles,
      @NonNull TextView tvHistory, @NonNull TextView tvIdentification,
      @NonNull TextView tvJoinType, @NonNull TextView tvMarkId, @NonNull TextView tvMemberNum,
      @NonNull TextView tvMuteAll, @NonNull TextView tvMuteList, @NonNull TextView tvName,
      @NonNull TextView tvNickname, @NonNull TextView tvNoDisturb, @NonNull TextView tvOwner,
      @NonNull TextView tvOwnerTips, @NonNull TextView tvServerAddress,
      @NonNull TextView tvServerName, @NonNull TextView tvStickTop,
      @NonNull TextView tvTeamGroupTips) {
    // Each field is assigned once here and is final, so the holder keeps pointing at these views
    // for its lifetime.
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.disbandGroup = disbandGroup;
    this.exitGroup = exitGroup;
    this.ivAvatar = ivAvatar;
    this.ivJoinLimit = ivJoinLimit;
    this.llAddLimit = llAddLimit;
    this.llAdmin = llAdmin;
    this.llBlacklist = llBlacklist;
    this.llChatHistory = llChatHistory;
    this.llFiles = llFiles;
    this.llGroupNickname = llGroupNickname;
    this.llJoinLimit = llJoinLimit;
    this.llMuteList = llMuteList;
    this.llOnlyOwner = llOnlyOwner;
    this.llOwner = llOwner;
    this.llSeeMember = llSeeMember;
    this.rvMember = rvMember;
    this.slGroupManagement = slGroupManagement;
    this.slGroupMembers = slGroupMembers;
    this.slGroupNickname = slGroupNickname;
    this.slGroupSetting = slGroupSetting;
    this.svMuteAll = svMuteAll;
    this.svNoDisturb = svNoDisturb;
    this.svStickTop = svStickTop;
    this.tvAddType = tvAddType;
    this.tvAdminNum = tvAdminNum;
    this.tvJoinType = tvJoinType;
    this.tvMarkId = tvMarkId;
    this.tvMemberNum = tvMemberNum;
    this.tvMuteList = tvMuteList;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
    this.tvOwner = tvOwner;
    this.tvServerAddress = tvServerAddress;
    this.tvServerName = tvServerName;
    this.tvTeamGroupTips = tvTeamGroupTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root LinearLayout passed to bind, the view a caller attaches to show every bound
    // child.
    return rootView;
  }

  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the tree stays detached and the root's
    // layout_ attributes are not turned into layout params until the caller attaches it.
    return bind(inflater.inflate(R.layout.activity_group_info, null, false));
  }

  @NonNull
  public static ActivityGroupInfoBinding bind(@NonNull View rootView) {
    // On the first missing child view, falls through to report its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, while id
    // keeps the value that failed.
    missingId: {
      id = R.id.ctb_title;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the id; a found view of another class throws ClassCastException at this assignment, not
      // the missing-id error.
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.disband_group;
      ShadowLayout disbandGroup = ViewBindings.findChildViewById(rootView, id);
      if (disbandGroup == null) {
        break missingId;
      }

      id = R.id.exit_group;
      ShadowLayout exitGroup = ViewBindings.findChildViewById(rootView, id);
      if (exitGroup == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // A plain ImageView under R.id.iv_avatar passes the lookup but fails this ChatAvatarView
      // assignment with ClassCastException.
      ChatAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_join_limit;
      ImageView ivJoinLimit = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinLimit == null) {
        break missingId;
      }

      id = R.id.ll_add_limit;
      LinearLayout llAddLimit = ViewBindings.findChildViewById(rootView, id);
      if (llAddLimit == null) {
        break missingId;
      }

      id = R.id.ll_admin;
      LinearLayout llAdmin = ViewBindings.findChildViewById(rootView, id);
      if (llAdmin == null) {
        break missingId;
      }

      id = R.id.ll_blacklist;
      LinearLayout llBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (llBlacklist == null) {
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

      id = R.id.ll_group_nickname;
      LinearLayout llGroupNickname = ViewBindings.findChildViewById(rootView, id);
      if (llGroupNickname == null) {
        break missingId;
      }

      id = R.id.ll_join_limit;
      LinearLayout llJoinLimit = ViewBindings.findChildViewById(rootView, id);
      if (llJoinLimit == null) {
        break missingId;
      }

      id = R.id.ll_mute_all;
      // ll_mute_all is checked like every other id even though the holder keeps no field for it,
      // so removing it from the layout breaks bind.
      LinearLayout llMuteAll = ViewBindings.findChildViewById(rootView, id);
      if (llMuteAll == null) {
        break missingId;
      }

      id = R.id.ll_mute_list;
      LinearLayout llMuteList = ViewBindings.findChildViewById(rootView, id);
      if (llMuteList == null) {
        break missingId;
      }

      id = R.id.ll_no_disturb;
      LinearLayout llNoDisturb = ViewBindings.findChildViewById(rootView, id);
      if (llNoDisturb == null) {
        break missingId;
      }

      id = R.id.ll_only_owner;
      LinearLayout llOnlyOwner = ViewBindings.findChildViewById(rootView, id);
      if (llOnlyOwner == null) {
        break missingId;
      }

      id = R.id.ll_owner;
      LinearLayout llOwner = ViewBindings.findChildViewById(rootView, id);
      if (llOwner == null) {
        break missingId;
      }

      id = R.id.ll_see_member;
      LinearLayout llSeeMember = ViewBindings.findChildViewById(rootView, id);
      if (llSeeMember == null) {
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

      id = R.id.rv_member;
      // A missing rv_member is reported only if every ll_ id before it was found, since lookups
      // run in alphabetical order.
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.sl_group_management;
      ShadowLayout slGroupManagement = ViewBindings.findChildViewById(rootView, id);
      if (slGroupManagement == null) {
        break missingId;
      }

      id = R.id.sl_group_members;
      ShadowLayout slGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (slGroupMembers == null) {
        break missingId;
      }

      id = R.id.sl_group_nickname;
      ShadowLayout slGroupNickname = ViewBindings.findChildViewById(rootView, id);
      if (slGroupNickname == null) {
        break missingId;
      }

      id = R.id.sl_group_setting;
      ShadowLayout slGroupSetting = ViewBindings.findChildViewById(rootView, id);
      if (slGroupSetting == null) {
        break missingId;
      }

      id = R.id.sl_server_group;
      // sl_server_group, like ll_server_group before it, must be present for bind to succeed.
      ShadowLayout slServerGroup = ViewBindings.findChildViewById(rootView, id);
      if (slServerGroup == null) {
        break missingId;
      }

      id = R.id.sv_mute_all;
      SwitchView svMuteAll = ViewBindings.findChildViewById(rootView, id);
      if (svMuteAll == null) {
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

      id = R.id.tv_add_type;
      TextView tvAddType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddType == null) {
        break missingId;
      }

      id = R.id.tv_admin;
      // tv_admin and tv_admin_num are separate ids; a layout with only tv_admin_num fails here at
      // tv_admin.
      TextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tv_admin_num;
      TextView tvAdminNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminNum == null) {
        break missingId;
      }

      id = R.id.tv_blacklist_num;
      TextView tvBlacklistNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBlacklistNum == null) {
        break missingId;
      }

      id = R.id.tv_files;
      TextView tvFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvFiles == null) {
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

      id = R.id.tv_join_type;
      TextView tvJoinType = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinType == null) {
        break missingId;
      }

      id = R.id.tv_mark_id;
      TextView tvMarkId = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkId == null) {
        break missingId;
      }

      id = R.id.tv_member_num;
      TextView tvMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNum == null) {
        break missingId;
      }

      id = R.id.tv_mute_all;
      TextView tvMuteAll = ViewBindings.findChildViewById(rootView, id);
      if (tvMuteAll == null) {
        break missingId;
      }

      id = R.id.tv_mute_list;
      TextView tvMuteList = ViewBindings.findChildViewById(rootView, id);
      if (tvMuteList == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_no_disturb;
      TextView tvNoDisturb = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDisturb == null) {
        break missingId;
      }

      id = R.id.tv_owner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tv_owner_tips;
      // tv_owner is resolved before tv_owner_tips, so when both are absent the message names
      // tv_owner.
      TextView tvOwnerTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerTips == null) {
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

      id = R.id.tv_team_group_tips;
      // Last lookup; reaching the return below means all fifty ids resolved.
      TextView tvTeamGroupTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamGroupTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout; the arguments must
      // follow the constructor's parameter order exactly.
      return new ActivityGroupInfoBinding((LinearLayout) rootView, ctbTitle, disbandGroup,
          exitGroup, ivAvatar, ivJoinLimit, llAddLimit, llAdmin, llBlacklist, llChatHistory,
          llFiles, llGroupNickname, llJoinLimit, llMuteAll, llMuteList, llNoDisturb, llOnlyOwner,
          llOwner, llSeeMember, llServerGroup, llStickTop, rvMember, slGroupManagement,
          slGroupMembers, slGroupNickname, slGroupSetting, slServerGroup, svMuteAll, svNoDisturb,
          svStickTop, tvAddType, tvAdmin, tvAdminNum, tvBlacklistNum, tvFiles, tvHistory,
          tvIdentification, tvJoinType, tvMarkId, tvMemberNum, tvMuteAll, tvMuteList, tvName,
          tvNickname, tvNoDisturb, tvOwner, tvOwnerTips, tvServerAddress, tvServerName,
          tvStickTop, tvTeamGroupTips);
    }
    // id holds the id that failed; for example, R.id.tv_owner_tips when that is the first absent
    // one, giving a resource name ending in :id/tv_owner_tips.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with this message; a type mismatch surfaces
    // earlier as ClassCastException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
