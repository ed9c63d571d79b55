/*
 * Wraps the user info authorization dialog: a LinearLayout root holding two avatar views, confirm
 * and reject texts, three ShadowLayout sections and five detail texts. inflate creates the tree
 * without a parent and passes it to bind. bind resolves all twelve children in alphabetical ID
 * order and throws on the first absent one. The constructor then stores each view in a final field
 * whose name does not always match its parameter name.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.biz.R;
import com.bravarex.chat.biz.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.widget.RoundRectImageView;
import com.bravarex.widget.ShadowLayout;

public final class DialogUserInfoAuthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to R.id.avatar, which is separate from the R.id.iv_avatar image held in ivAvatar.
   */
  @NonNull
  public final ChatAvatarView avatar;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final RoundRectImageView ivAvatar;

  @NonNull
  public final TextView rejectText;

  /**
   * The three ShadowLayout fields come from R.id.sl_email, sl_info and sl_phone, and the
   * constructor receives them as emailLayout, infoLayout and phoneLayout.
   */
  @NonNull
  public final ShadowLayout slEmail;

  @NonNull
  public final ShadowLayout slInfo;

  @NonNull
  public final ShadowLayout slPhone;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView phoneText;

  /**
   * Parameters map to fields by position, not by name: avatarView goes to avatar, avatarImage to
   * ivAvatar, and emailLayout, infoLayout and phoneLayout to slEmail, slInfo and slPhone. bind
   * passes them in this same order.
   */
  public DialogUserInfoAuthBinding(@NonNull LinearLayout rootView,
      @NonNull ChatAvatarView avatarView, @NonNull TextView confirmText,
      @NonNull RoundRectImageView avatarImage, @NonNull TextView rejectText,
      @NonNull ShadowLayout emailLayout, @NonNull ShadowLayout infoLayout,
      @NonNull ShadowLayout phoneLayout, @NonNull TextView addressText,
      @NonNull TextView emailText, @NonNull TextView nameText, @NonNull TextView nicknameText,
      @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.avatar = avatarView;
    this.confirmText = confirmText;
    this.ivAvatar = avatarImage;
    this.rejectText = rejectText;
    this.slEmail = emailLayout;
    this.slInfo = infoLayout;
    this.slPhone = phoneLayout;
    this.addressText = addressText;
    this.emailText = emailText;
    this.nameText = nameText;
    this.nicknameText = nicknameText;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserInfoAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_user_info_auth, null, false));
  }

  @NonNull
  public static DialogUserInfoAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      // This is the first lookup. Because id is reassigned before each search, a break at any step
      // leaves id at the view that was absent, and the views after it are not searched.
      ChatAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // A view under iv_avatar that is not a RoundRectImageView throws ClassCastException on this
      // assignment rather than the missing-view exception.
      RoundRectImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.reject;
      TextView rejectText = ViewBindings.findChildViewById(rootView, id);
      if (rejectText == null) {
        break missingId;
      }

      id = R.id.sl_email;
      ShadowLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.sl_info;
      ShadowLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.sl_phone;
      ShadowLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new DialogUserInfoAuthBinding((LinearLayout) rootView, avatarView, confirmText,
          avatarImage, rejectText, emailLayout, infoLayout, phoneLayout, addressText, emailText,
          nameText, nicknameText, phoneText);
    }
    // For example, with tv_email absent, id still holds R.id.tv_email here, so the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
