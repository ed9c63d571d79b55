/*
 * Binds the fragment_account layout to typed view references. inflate creates a detached view tree
 * from the layout resource and passes its root to bind. bind looks up 41 child views by ID in a
 * fixed sequence inside a labeled block. A lookup that returns null breaks out of the block, and
 * the code after it turns the ID still held in id into a NullPointerException naming the resource.
 * When every lookup succeeds, the root is cast to LinearLayout and passed to the constructor along
 * with the found views.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;
import com.bravarex.widget.ShadowLayout;

/**
 * getRoot returns the LinearLayout that bind received. Each instance is built by bind, either
 * directly or by inflate going through bind.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Final and set once in the constructor. It is the same object bind was given, not a copy, so
   * getRoot hands back the real root of the inflated tree.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Every parameter can be non-null because bind calls this only after each lookup has returned a
   * view. The parameter order matches the argument list in bind's return statement, so adding a
   * view means changing both places.
   */
  public FragmentAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogout,
      @NonNull TextView btnSwitchWallet, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivAvatarEdit, @NonNull ImageView ivCopyAddress,
      @NonNull ImageView ivNicknameEdit, @NonNull ImageView ivSettings,
      @NonNull ImageView ivToLive, @NonNull LinearLayout llBackupBadge,
      @NonNull LinearLayout llBadges, @NonNull LinearLayout llProfileTop,
      @NonNull LinearLayout llSectionPreferences, @NonNull LinearLayout llSectionSecurity,
      @NonNull LinearLayout llSectionSupport, @NonNull NestedScrollView nsvContainer,
      @NonNull RelativeLayout rlTitle, @NonNull LinearLayout rowAppMode,
      @NonNull LinearLayout rowBiometric, @NonNull LinearLayout rowConnectedApps,
      @NonNull LinearLayout rowCurrency, @NonNull LinearLayout rowHelp,
      @NonNull LinearLayout rowInvite, @NonNull LinearLayout rowLanguage,
      @NonNull LinearLayout rowNetwork, @NonNull LinearLayout rowNotification,
      @NonNull LinearLayout rowSecurity, @NonNull LinearLayout rowSeedPhrase,
      @NonNull LinearLayout rowUpdate, @NonNull ShadowLayout slProfileCard,
      @NonNull ImageView swNotification, @NonNull TextView tvAddress,
      @NonNull TextView tvAppModeValue, @NonNull TextView tvBackupBadge,
      @NonNull TextView tvConnectedCount, @NonNull TextView tvCurrencyValue,
      @NonNull TextView tvLanguageValue, @NonNull TextView tvName, @NonNull TextView tvSeedStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdateStatus, @NonNull TextView tvVersion) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The null parent and attachToRoot false leave the tree detached, and the root's layout_
   * attributes get no LayoutParams from a parent. The caller must attach getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_account, null, false));
  }

  /**
   * Fails fast: a layout edit that removes or renames any of these IDs shows up as an exception
   * when bind runs, not as a null view later. The checks run in the order written, and only the
   * first absent ID is reported.
   */
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Assigned before each search, so that after a break it still holds the ID that failed, which
    // the code after the labeled block names.
    int id;
    // A break from anywhere inside this block skips the return and lands on the exception code
    // below. The block ends in a return, so the exception code runs only after a break.
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the ID. The result is assigned to the declared type without a check,
      // so a view of another class under this ID fails here with a ClassCastException.
      id = R.id.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      // Null means the ID is absent from the inflated tree. id still holds R.id.btn_logout, so the
      // exception message will name btn_logout.
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_switch_wallet;
      TextView btnSwitchWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchWallet == null) {
        break missingId;
      }

      // Trace: if btn_logout and btn_switch_wallet are found but iv_avatar is not, the break
      // leaves id at R.id.iv_avatar, the message names that resource, and none of the remaining 38
      // lookups run.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_edit;
      ImageView ivAvatarEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarEdit == null) {
        break missingId;
      }

      id = R.id.iv_copy_address;
      ImageView ivCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyAddress == null) {
        break missingId;
      }

      id = R.id.iv_nickname_edit;
      ImageView ivNicknameEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivNicknameEdit == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.iv_to_live;
      ImageView ivToLive = ViewBindings.findChildViewById(rootView, id);
      if (ivToLive == null) {
        break missingId;
      }

      id = R.id.ll_backup_badge;
      LinearLayout llBackupBadge = ViewBindings.findChildViewById(rootView, id);
      if (llBackupBadge == null) {
        break missingId;
      }

      id = R.id.ll_badges;
      LinearLayout llBadges = ViewBindings.findChildViewById(rootView, id);
      if (llBadges == null) {
        break missingId;
      }

      id = R.id.ll_profile_top;
      LinearLayout llProfileTop = ViewBindings.findChildViewById(rootView, id);
      if (llProfileTop == null) {
        break missingId;
      }

      id = R.id.ll_section_preferences;
      LinearLayout llSectionPreferences = ViewBindings.findChildViewById(rootView, id);
      if (llSectionPreferences == null) {
        break missingId;
      }

      id = R.id.ll_section_security;
      LinearLayout llSectionSecurity = ViewBindings.findChildViewById(rootView, id);
      if (llSectionSecurity == null) {
        break missingId;
      }

      id = R.id.ll_section_support;
      LinearLayout llSectionSupport = ViewBindings.findChildViewById(rootView, id);
      if (llSectionSupport == null) {
        break missingId;
      }

      // The search reaches every level below the root, so views nested inside nsv_container are
      // still found by the later lookups without going through it.
      id = R.id.nsv_container;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // The twelve row_ lookups follow the alphabetical order by ID that the whole method uses.
      // That order only decides which ID is reported when several are missing at once.
      id = R.id.row_app_mode;
      LinearLayout rowAppMode = ViewBindings.findChildViewById(rootView, id);
      if (rowAppMode == null) {
        break missingId;
      }

      id = R.id.row_biometric;
      LinearLayout rowBiometric = ViewBindings.findChildViewById(rootView, id);
      if (rowBiometric == null) {
        break missingId;
      }

      id = R.id.row_connected_apps;
      LinearLayout rowConnectedApps = ViewBindings.findChildViewById(rootView, id);
      if (rowConnectedApps == null) {
        break missingId;
      }

      id = R.id.row_currency;
      LinearLayout rowCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrency == null) {
        break missingId;
      }

      id = R.id.row_help;
      LinearLayout rowHelp = ViewBindings.findChildViewById(rootView, id);
      if (rowHelp == null) {
        break missingId;
      }

      id = R.id.row_invite;
      LinearLayout rowInvite = ViewBindings.findChildViewById(rootView, id);
      if (rowInvite == null) {
        break missingId;
      }

      id = R.id.row_language;
      LinearLayout rowLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rowLanguage == null) {
        break missingId;
      }

      id = R.id.row_network;
      LinearLayout rowNetwork = ViewBindings.findChildViewById(rootView, id);
      if (rowNetwork == null) {
        break missingId;
      }

      id = R.id.row_notification;
      LinearLayout rowNotification = ViewBindings.findChildViewById(rootView, id);
      if (rowNotification == null) {
        break missingId;
      }

      id = R.id.row_security;
      LinearLayout rowSecurity = ViewBindings.findChildViewById(rootView, id);
      if (rowSecurity == null) {
        break missingId;
      }

      id = R.id.row_seed_phrase;
      LinearLayout rowSeedPhrase = ViewBindings.findChildViewById(rootView, id);
      if (rowSeedPhrase == null) {
        break missingId;
      }

      id = R.id.row_update;
      LinearLayout rowUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rowUpdate == null) {
        break missingId;
      }

      id = R.id.sl_profile_card;
      ShadowLayout slProfileCard = ViewBindings.findChildViewById(rootView, id);
      if (slProfileCard == null) {
        break missingId;
      }

      // sw_notification is bound as a plain ImageView, so the view under that ID in the layout
      // must be an ImageView or a subclass of it.
      id = R.id.sw_notification;
      ImageView swNotification = ViewBindings.findChildViewById(rootView, id);
      if (swNotification == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_app_mode_value;
      TextView tvAppModeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAppModeValue == null) {
        break missingId;
      }

      id = R.id.tv_backup_badge;
      TextView tvBackupBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupBadge == null) {
        break missingId;
      }

      id = R.id.tv_connected_count;
      TextView tvConnectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedCount == null) {
        break missingId;
      }

      id = R.id.tv_currency_value;
      TextView tvCurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyValue == null) {
        break missingId;
      }

      id = R.id.tv_language_value;
      TextView tvLanguageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_seed_status;
      TextView tvSeedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSeedStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_status;
      TextView tvUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateStatus == null) {
        break missingId;
      }

      // Last required view: once it is found, control reaches the return and the exception code is
      // skipped.
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; otherwise it throws
      // ClassCastException even when every child was found. The arguments follow the constructor's
      // parameter order exactly.
      return new FragmentAccountBinding((LinearLayout) rootView, btnLogout, btnSwitchWallet,
          ivAvatar, ivAvatarEdit, ivCopyAddress, ivNicknameEdit, ivSettings, ivToLive,
          llBackupBadge, llBadges, llProfileTop, llSectionPreferences, llSectionSecurity,
          llSectionSupport, nsvContainer, rlTitle, rowAppMode, rowBiometric, rowConnectedApps,
          rowCurrency, rowHelp, rowInvite, rowLanguage, rowNetwork, rowNotification, rowSecurity,
          rowSeedPhrase, rowUpdate, slProfileCard, swNotification, tvAddress, tvAppModeValue,
          tvBackupBadge, tvConnectedCount, tvCurrencyValue, tvLanguageValue, tvName, tvSeedStatus,
          tvTitle, tvUpdateStatus, tvVersion);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a
    // half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
