/*
 * Binds the views of the activity_join_group_info layout to typed final fields: a button, a title
 * bar, an avatar view and three text views under a LinearLayout root. inflate builds the tree with
 * no parent and calls bind. bind requires all six children, throws naming the first one absent,
 * and otherwise calls the constructor, which stores every view unchanged.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.widget.CustomTitleBar;

/**
 * @desc 加入团队/群信息
 */
public final class ActivityJoinGroupInfoBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnJoinGroup;

    @NonNull
    public final CustomTitleBar ctbTitle;

    @NonNull
    public final ChatAvatarView ivAvatar;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvMarkId;

    @NonNull
    public final TextView tvMemberNum;

    /**
     * Every parameter is kept and nothing is checked, so a caller that bypasses bind must pass
     * non-null views itself.
     */
    public ActivityJoinGroupInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnJoinGroup,
                                        @NonNull CustomTitleBar ctbTitle, @NonNull ChatAvatarView ivAvatar,
                                        @NonNull TextView tvGroupName, @NonNull TextView tvMarkId, @NonNull TextView tvMemberNum) {
        this.rootView = rootView;
        this.btnJoinGroup = btnJoinGroup;
        this.ctbTitle = ctbTitle;
        this.ivAvatar = ivAvatar;
        this.tvGroupName = tvGroupName;
        this.tvMarkId = tvMarkId;
        this.tvMemberNum = tvMemberNum;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJoinGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unapplied and the tree unattached
        // until the caller installs getRoot().
        return bind(inflater.inflate(R.layout.activity_join_group_info, null, false));
    }

    @NonNull
    public static ActivityJoinGroupInfoBinding bind(@NonNull View rootView) {
        // The labeled block lets any failed lookup jump straight to the error path, with id still
        // holding the failing id.
        int id;
        missingId:
        {
            // Children are checked in this order, so when several are missing the message names
            // the earliest, for example btn_join_group before tv_member_num.
            id = R.id.btn_join_group;
            Button btnJoinGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnJoinGroup == null) {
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

            id = R.id.tv_group_name;
            TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupName == null) {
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

            // Reached only when all six views are non-null. The cast throws a ClassCastException
            // if the layout root is not a LinearLayout.
            return new ActivityJoinGroupInfoBinding((LinearLayout) rootView, btnJoinGroup, ctbTitle, ivAvatar,
                    tvGroupName, tvMarkId, tvMemberNum);
        }
        // getResourceName gives the full package:type/entry form, for example a name ending in
        // :id/tv_mark_id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
