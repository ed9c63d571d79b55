/*
 * Binds the item_search_list layout: a LinearLayout root holding an avatar, a nested container and
 * two text views. The four children are exposed as public fields. inflate creates the tree and
 * delegates to bind, which resolves every id before calling the constructor. An instance built by
 * bind therefore holds a found view in each field.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;

public final class ItemSearchListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.iv_avatar. The field names here differ from the layout ids, so match them
   * through bind rather than by name.
   */
  @NonNull
  public final ChatAvatarView avatarView;

  /**
   * The ll_container child, a LinearLayout nested under the root and distinct from rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView name;

  /**
   * Bound to R.id.tv_tag.
   */
  @NonNull
  public final TextView tag;

  public ItemSearchListBinding(@NonNull LinearLayout rootView,
      @NonNull ChatAvatarView avatarView, @NonNull LinearLayout container,
      @NonNull TextView name, @NonNull TextView tag) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.container = container;
    this.name = name;
    this.tag = tag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root's layout params take effect only once the caller adds
    // it somewhere.
    return bind(inflater.inflate(R.layout.item_search_list, null, false));
  }

  @NonNull
  public static ItemSearchListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id tracks the current lookup; breaking out leaves it on the first missing view.
    missingId: {
      id = R.id.iv_avatar;
      ChatAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found, so a missing child is reported
      // before a wrong root type would surface as ClassCastException.
      return new ItemSearchListBinding((LinearLayout) rootView, avatarView, container, name, tag);
    }
    // Only a break reaches here; the resource name makes the NullPointerException message identify
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
