/*
 * Builds the view tree of activity_send_bsc_red_packet and wraps it in a binding. inflate creates
 * the tree with no parent and passes it to bind. bind looks up 22 required children by id and
 * passes them to the constructor. The constructor keeps the LinearLayout root and 18 of those
 * children as final fields under names that differ from their ids. If any required child is
 * missing, bind throws instead of returning a partial binding.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.biz.R;
import com.bravarex.widget.CustomTitleBar;
import com.bravarex.widget.ShadowLayout;

/**
 * All fields are final and set once in the constructor, so an instance stays tied to the one view
 * tree it was built from. Re-inflating means creating a new binding through inflate or bind.
 */
public final class ActivitySendBscRedPacketBinding implements ViewBinding {
    /**
     * 根视图
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * 自定义标题栏
     */
    @NonNull
    public final CustomTitleBar titleBar;
    /**
     * 发送数量
     */
    @NonNull
    public final EditText amountInput;
    /**
     * 红包个数
     */
    @NonNull
    public final EditText packetNumInput;
    /**
     * 备注
     */
    @NonNull
    public final EditText remarkInput;
    /**
     * token图标
     */
    @NonNull
    public final ImageView tokenIcon;
    /**
     * 点击选择成员
     */
    @NonNull
    public final ShadowLayout pickMembersLayout;
    /**
     * Comes from id ll_pick_members_click. It is a different view from pickMembersLayout, which
     * comes from ll_pick_members, so a listener must be attached to the one intended.
     */
    @NonNull
    public final LinearLayout pickMembersClickLayout;
    /**
     * 点击选择币种
     */
    @NonNull
    public final LinearLayout tokenLayout;
    /**
     * 发送红包
     */
    @NonNull
    public final TextView sendRedPacket;
    /**
     * 红包个数
     */
    @NonNull
    public final ShadowLayout packetNumLayout;
    /**
     * Comes from id tv_amount_token. It is separate from tokenSymbol (tv_token_symbol), even
     * though both are token labels.
     */
    @NonNull
    public final TextView amountToken;
    @NonNull
    public final TextView pickedMembers;
    @NonNull
    public final TextView remarkCount;
    @NonNull
    public final TextView tokenBalance;
    @NonNull
    public final TextView tokenSymbol;
    /**
     * typeFair, typeLucky and typePrivate are three independent TextViews from tv_type_fair,
     * tv_type_lucky and tv_type_private. The binding holds no selection state between them, so any
     * chosen type has to be tracked by the caller.
     */
    @NonNull
    public final TextView typeFair;
    @NonNull
    public final TextView typeLucky;
    @NonNull
    public final TextView typePrivate;

    /**
     * Maps id-style parameter names to renamed fields, for example etAmount to amountInput and
     * llPickMembers to pickMembersLayout. tvAmountTips, tvChainRemark, tvPacketNum and
     * tvPacketNumTips are accepted but not stored, so they cannot be reached through this binding
     * even though bind requires them to exist.
     */
    public ActivitySendBscRedPacketBinding(@NonNull LinearLayout rootView,
            @NonNull CustomTitleBar ctbTitle, @NonNull EditText etAmount,
            @NonNull EditText etPacketNum, @NonNull EditText etRemark,
            @NonNull ImageView ivTokenIcon, @NonNull ShadowLayout llPickMembers,
            @NonNull LinearLayout llPickMembersClick, @NonNull LinearLayout llToken,
            @NonNull TextView sendRedPacket, @NonNull ShadowLayout slPacketNum,
            @NonNull TextView tvAmountTips, @NonNull TextView tvAmountToken,
            @NonNull TextView tvChainRemark, @NonNull TextView tvPacketNum,
            @NonNull TextView tvPacketNumTips, @NonNull TextView tvPickedMembers,
            @NonNull TextView tvRemarkCount, @NonNull TextView tvTokenBalance,
            @NonNull TextView tvTokenSymbol, @NonNull TextView tvTypeFair,
            @NonNull TextView tvTypeLucky, @NonNull TextView tvTypePrivate) {
        this.rootLayout = rootView;
        this.titleBar = ctbTitle;
        this.amountInput = etAmount;
        this.packetNumInput = etPacketNum;
        this.remarkInput = etRemark;
        this.tokenIcon = ivTokenIcon;
        this.pickMembersLayout = llPickMembers;
        this.pickMembersClickLayout = llPickMembersClick;
        this.tokenLayout = llToken;
        // This is the one child whose field name matches its parameter and id (send_red_packet).
        this.sendRedPacket = sendRedPacket;
        this.packetNumLayout = slPacketNum;
        this.amountToken = tvAmountToken;
        this.pickedMembers = tvPickedMembers;
        this.remarkCount = tvRemarkCount;
        this.tokenBalance = tvTokenBalance;
        this.tokenSymbol = tvTokenSymbol;
        this.typeFair = tvTypeFair;
        this.typeLucky = tvTypeLucky;
        this.typePrivate = tvTypePrivate;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same LinearLayout that bind cast from its argument. This is the view an
        // activity hands to setContentView.
        return rootLayout;
    }

    @NonNull
    public static ActivitySendBscRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the tree comes back detached and the root's
        // XML layout params are not resolved against any parent. The caller must attach getRoot
        // itself.
        return bind(inflater.inflate(R.layout.activity_send_bsc_red_packet, null, false));
    }

    @NonNull
    public static ActivitySendBscRedPacketBinding bind(@NonNull View rootView) {
        // Looks up each required child; a missing one breaks out with its id for the error.
        int id;
        // Each lookup sets id before it searches, so when a break leaves the block, id names the
        // child that failed. For example, if ctb_title and et_amount are found but et_packet_num
        // is not, the block exits with id equal to R.id.et_packet_num. When several children are
        // absent, only the first in this order is reported.
        missingId: {
            id = R.id.ctb_title;
            // The generic result is cast to the declared variable type at this assignment. A view
            // that has the right id but a different class therefore throws ClassCastException here
            // instead of returning null.
            CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
            if (ctbTitle == null) {
                break missingId;
            }

            id = R.id.et_amount;
            EditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.et_packet_num;
            EditText etPacketNum = ViewBindings.findChildViewById(rootView, id);
            if (etPacketNum == null) {
                break missingId;
            }

            id = R.id.et_remark;
            EditText etRemark = ViewBindings.findChildViewById(rootView, id);
            if (etRemark == null) {
                break missingId;
            }

            id = R.id.iv_token_icon;
            ImageView ivTokenIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTokenIcon == null) {
                break missingId;
            }

            id = R.id.ll_pick_members;
            ShadowLayout llPickMembers = ViewBindings.findChildViewById(rootView, id);
            if (llPickMembers == null) {
                break missingId;
            }

            id = R.id.ll_pick_members_click;
            LinearLayout llPickMembersClick = ViewBindings.findChildViewById(rootView, id);
            if (llPickMembersClick == null) {
                break missingId;
            }

            id = R.id.ll_token;
            LinearLayout llToken = ViewBindings.findChildViewById(rootView, id);
            if (llToken == null) {
                break missingId;
            }

            id = R.id.send_red_packet;
            TextView sendRedPacket = ViewBindings.findChildViewById(rootView, id);
            if (sendRedPacket == null) {
                break missingId;
            }

            id = R.id.sl_packet_num;
            ShadowLayout slPacketNum = ViewBindings.findChildViewById(rootView, id);
            if (slPacketNum == null) {
                break missingId;
            }

            id = R.id.tv_amount_tips;
            TextView tvAmountTips = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountTips == null) {
                break missingId;
            }

            id = R.id.tv_amount_token;
            TextView tvAmountToken = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountToken == null) {
                break missingId;
            }

            id = R.id.tv_chain_remark;
            TextView tvChainRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvChainRemark == null) {
                break missingId;
            }

            id = R.id.tv_packet_num;
            TextView tvPacketNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPacketNum == null) {
                break missingId;
            }

            id = R.id.tv_packet_num_tips;
            TextView tvPacketNumTips = ViewBindings.findChildViewById(rootView, id);
            if (tvPacketNumTips == null) {
                break missingId;
            }

            id = R.id.tv_picked_members;
            TextView tvPickedMembers = ViewBindings.findChildViewById(rootView, id);
            if (tvPickedMembers == null) {
                break missingId;
            }

            id = R.id.tv_remark_count;
            TextView tvRemarkCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRemarkCount == null) {
                break missingId;
            }

            id = R.id.tv_token_balance;
            TextView tvTokenBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvTokenBalance == null) {
                break missingId;
            }

            id = R.id.tv_token_symbol;
            TextView tvTokenSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvTokenSymbol == null) {
                break missingId;
            }

            id = R.id.tv_type_fair;
            TextView tvTypeFair = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeFair == null) {
                break missingId;
            }

            id = R.id.tv_type_lucky;
            TextView tvTypeLucky = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeLucky == null) {
                break missingId;
            }

            id = R.id.tv_type_private;
            TextView tvTypePrivate = ViewBindings.findChildViewById(rootView, id);
            if (tvTypePrivate == null) {
                break missingId;
            }

            // The cast of the root to LinearLayout runs only after all 22 lookups succeed. A root
            // of another type throws ClassCastException at this point.
            return new ActivitySendBscRedPacketBinding((LinearLayout) rootView, ctbTitle, etAmount,
                    etPacketNum, etRemark, ivTokenIcon, llPickMembers, llPickMembersClick, llToken,
                    sendRedPacket, slPacketNum, tvAmountTips, tvAmountToken, tvChainRemark,
                    tvPacketNum, tvPacketNumTips, tvPickedMembers, tvRemarkCount, tvTokenBalance,
                    tvTokenSymbol, tvTypeFair, tvTypeLucky, tvTypePrivate);
        }
        // getResourceName gives the id in package:type/entry form, so the message names the
        // missing entry, not a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported by throwing rather than by returning null, so a layout that does not
        // match this class fails as soon as it is bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
