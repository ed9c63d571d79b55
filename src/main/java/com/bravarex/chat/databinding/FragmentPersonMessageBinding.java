/*
 * Binds fragment_person_message: a RelativeLayout root holding a RecyclerView and five views whose
 * ids carry a recommend prefix: an avatar, a LinearLayout, a RelativeLayout and two TextViews.
 * inflate returns the detached root. bind fetches all six children in a fixed order and fails on
 * the first null with that id's resource name. It constructs the binding only after every lookup
 * passes.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;

public final class FragmentPersonMessageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * ChatAvatarView comes from the chat.biz widget package, not this module's widget package; it is
   * bound by its own type so its methods are reachable without a cast.
   */
  @NonNull
  public final ChatAvatarView ivRecommendAvatar;

  @NonNull
  public final LinearLayout layoutRecommendGroup;

  /**
   * Despite the ll prefix this view is a RelativeLayout, and bind stores the lookup result as that
   * type, so code expecting a LinearLayout will not compile against this field.
   */
  @NonNull
  public final RelativeLayout llRecommendCard;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final TextView tvRecommendDesc;

  @NonNull
  public final TextView tvRecommendName;

  public FragmentPersonMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ChatAvatarView ivRecommendAvatar, @NonNull LinearLayout layoutRecommendGroup,
      @NonNull RelativeLayout llRecommendCard, @NonNull RecyclerView rvMessage,
      @NonNull TextView tvRecommendDesc, @NonNull TextView tvRecommendName) {
    this.rootView = rootView;
    this.ivRecommendAvatar = ivRecommendAvatar;
    this.layoutRecommendGroup = layoutRecommendGroup;
    this.llRecommendCard = llRecommendCard;
    this.rvMessage = rvMessage;
    this.tvRecommendDesc = tvRecommendDesc;
    this.tvRecommendName = tvRecommendName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_person_message, null, false));
  }

  @NonNull
  public static FragmentPersonMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_recommend_avatar;
      ChatAvatarView ivRecommendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendAvatar == null) {
        break missingId;
      }

      id = R.id.layout_recommend_group;
      LinearLayout layoutRecommendGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendGroup == null) {
        break missingId;
      }

      id = R.id.ll_recommend_card;
      RelativeLayout llRecommendCard = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendCard == null) {
        break missingId;
      }

      // rv_message is looked up after the three recommend views, so a layout lacking both
      // iv_recommend_avatar and rv_message reports iv_recommend_avatar.
      id = R.id.rv_message;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.tv_recommend_desc;
      TextView tvRecommendDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendDesc == null) {
        break missingId;
      }

      id = R.id.tv_recommend_name;
      TextView tvRecommendName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendName == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The two TextViews sit last, so
      // swapping desc and name would still compile but bind the wrong views.
      return new FragmentPersonMessageBinding((RelativeLayout) rootView, ivRecommendAvatar,
          layoutRecommendGroup, llRecommendCard, rvMessage, tvRecommendDesc, tvRecommendName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
