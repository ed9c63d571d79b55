/*
 * Binds the views of the activity_group_qr_code layout to typed, final fields, so an activity can
 * reach them without repeated lookups. inflate builds the view tree from the layout with no parent
 * and hands it to bind. bind looks up each required child by its id, stops at the first one that
 * is absent and throws, and otherwise passes every view to the constructor, which stores them.
 * getRoot then returns the LinearLayout root for the caller to install as its content. The fields
 * are set once and never change.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.widget.CustomTitleBar;

/**
 * @desc 团队/群二维码
 */
public final class ActivityGroupQrCodeBinding implements ViewBinding {

    /**
     * Root of the inflated tree. bind casts the view it is given to LinearLayout, so a layout
     * whose root is another type fails there with a ClassCastException rather than with the
     * missing-view error.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView copyGroupNum;

    @NonNull
    public final CustomTitleBar ctbTitle;

    @NonNull
    public final ChatAvatarView ivAvatar;

    @NonNull
    public final ImageView ivChatMessage;

    @NonNull
    public final ImageView ivGroupQr;

    @NonNull
    public final ImageView ivSaveGroupQrcode;

    @NonNull
    public final ConstraintLayout layoutAction;

    @NonNull
    public final RelativeLayout rlShareView;

    @NonNull
    public final TextView tipsTeamGroup;

    @NonNull
    public final TextView tvForbidJoin;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvGroupUid;

    @NonNull
    public final TextView tvJoinTips;

    // shareHead is looked up but not kept as a field
    public ActivityGroupQrCodeBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextView copyGroupNum, @NonNull CustomTitleBar ctbTitle, @NonNull ChatAvatarView ivAvatar,
                                      @NonNull ImageView ivChatMessage, @NonNull ImageView ivGroupQr, @NonNull ImageView ivSaveGroupQrcode,
                                      @NonNull ConstraintLayout layoutAction, @NonNull RelativeLayout rlShareView, @NonNull View shareHead,
                                      @NonNull TextView tipsTeamGroup, @NonNull TextView tvForbidJoin, @NonNull TextView tvGroupName,
                                      @NonNull TextView tvGroupUid, @NonNull TextView tvJoinTips) {
        // Each field is assigned once from its matching parameter. The views are not checked here,
        // so a caller other than bind must supply non-null views itself, as the annotations
        // require.
        this.rootView = rootView;
        this.copyGroupNum = copyGroupNum;
        this.ctbTitle = ctbTitle;
        this.ivAvatar = ivAvatar;
        this.ivChatMessage = ivChatMessage;
        this.ivGroupQr = ivGroupQr;
        this.ivSaveGroupQrcode = ivSaveGroupQrcode;
        this.layoutAction = layoutAction;
        this.rlShareView = rlShareView;
        this.tipsTeamGroup = tipsTeamGroup;
        this.tvForbidJoin = tvForbidJoin;
        this.tvGroupName = tvGroupName;
        this.tvGroupUid = tvGroupUid;
        this.tvJoinTips = tvJoinTips;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same LinearLayout stored at construction, so repeated calls give one
        // instance.
        return rootView;
    }

    @NonNull
    public static ActivityGroupQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false leaves the tree detached, and
        // LayoutInflater then ignores the root's layout_ attributes. The caller attaches the tree,
        // for example through setContentView(getRoot()).
        return bind(inflater.inflate(R.layout.activity_group_qr_code, null, false));
    }

    @NonNull
    public static ActivityGroupQrCodeBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress, so after a break it names the first view that
        // was not found. It is declared outside the labeled block so the code after the block can
        // read it.
        int id;
        missingId:
        {
            // Lookups run in a fixed order and each must succeed. ViewBindings.findChildViewById
            // searches the views below rootView, so the root's own id is not matched.
            id = R.id.copy_group_num;
            TextView copyGroupNum = ViewBindings.findChildViewById(rootView, id);
            if (copyGroupNum == null) {
                break missingId;
            }

            id = R.id.ctb_title;
            CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
            if (ctbTitle == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ChatAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_chat_message;
            ImageView ivChatMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivChatMessage == null) {
                break missingId;
            }

            id = R.id.iv_group_qr;
            ImageView ivGroupQr = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupQr == null) {
                break missingId;
            }

            id = R.id.iv_save_group_qrcode;
            ImageView ivSaveGroupQrcode = ViewBindings.findChildViewById(rootView, id);
            if (ivSaveGroupQrcode == null) {
                break missingId;
            }

            id = R.id.layout_action;
            ConstraintLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
            if (layoutAction == null) {
                break missingId;
            }

            id = R.id.rl_share_view;
            RelativeLayout rlShareView = ViewBindings.findChildViewById(rootView, id);
            if (rlShareView == null) {
                break missingId;
            }

            // share_head is required like the others: if the layout lacks it, bind throws even
            // though the binding keeps no field for it.
            id = R.id.share_head;
            View share_head = ViewBindings.findChildViewById(rootView, id);
            if (share_head == null) {
                break missingId;
            }

            id = R.id.tips_team_group;
            TextView tipsTeamGroup = ViewBindings.findChildViewById(rootView, id);
            if (tipsTeamGroup == null) {
                break missingId;
            }

            id = R.id.tv_forbid_join;
            TextView tvForbidJoin = ViewBindings.findChildViewById(rootView, id);
            if (tvForbidJoin == null) {
                break missingId;
            }

            id = R.id.tv_group_name;
            TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupName == null) {
                break missingId;
            }

            id = R.id.tv_group_uid;
            TextView tvGroupUid = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupUid == null) {
                break missingId;
            }

            id = R.id.tv_join_tips;
            TextView tvJoinTips = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinTips == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups found a view. The cast assumes the layout
            // root is a LinearLayout.
            return new ActivityGroupQrCodeBinding((LinearLayout) rootView, copyGroupNum, ctbTitle, ivAvatar,
                    ivChatMessage, ivGroupQr, ivSaveGroupQrcode, layoutAction, rlShareView, share_head,
                    tipsTeamGroup, tvForbidJoin, tvGroupName, tvGroupUid, tvJoinTips);
        }
        // Turns the failing id into its full resource name, for example one ending in
        // :id/tv_join_tips when that view is missing, so the message names the exact view. The
        // NullPointerException is thrown instead of returning a binding with null fields.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
