/*
 * Binds the account screen layout to typed view references. `inflate` builds
 * `R.layout.fragment_account` with no parent and passes the tree to `bind`. `bind` looks up each
 * required child by id in a fixed order inside a labeled block. If any lookup returns null, it
 * leaves the block early and throws a `NullPointerException` naming that id. Otherwise every found
 * view goes to the constructor. The constructor keeps only some of them as fields and exposes
 * `tvName` and `tvAddress` a second time as `tvNickname` and `tvId`, so both names reach one view
 * object.
 */
package com.bravarex.chat.databinding;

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

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.widget.ShadowLayout;

/**
 * Holds the root and the views callers read or attach listeners to. When `bind` builds an
 * instance, every lookup has already returned non-null, so no field starts out null.
 */
public final class FragmentAccountBinding implements ViewBinding {
    /**
     * Returned by `getRoot`. `bind` casts the inflated root to `LinearLayout` only after all child
     * lookups pass, so a layout whose root has another type fails with `ClassCastException` at the
     * end of `bind`, not at a lookup.
     */
    @NonNull public final LinearLayout rootView;

  /** The same view under the name the profile observer uses. */
  @NonNull
  public final TextView tvNickname;

  /** The same view under the name the profile observer uses. */
  @NonNull
  public final TextView tvId;

    @NonNull public final TextView btnLogout;
    @NonNull public final TextView btnSwitchWallet;
    /**
     * The avatar image and its edit icon are separate views. A listener on one does not fire for
     * taps on the other unless the caller sets both.
     */
    @NonNull public final ImageView ivAvatar;
    @NonNull public final ImageView ivAvatarEdit;
    @NonNull public final ImageView ivCopyAddress;
    @NonNull public final ImageView ivNicknameEdit;
    @NonNull public final ImageView ivToLive;
    @NonNull public final RelativeLayout rlTitle;
    /**
     * The very object also stored in `tvId`, so text set through either field shows in the same
     * view.
     */
    @NonNull public final TextView tvAddress;
    /**
     * The very object also stored in `tvNickname`, so text set through either field shows in the
     * same view.
     */
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvVersion;
    @NonNull public final ImageView ivSettings;
    /**
     * Each row is a whole `LinearLayout` container, so a click listener set on the row covers
     * every child inside it that does not handle the click itself.
     */
    @NonNull public final LinearLayout rowSeedPhrase;
    @NonNull public final LinearLayout rowBiometric;
    @NonNull public final LinearLayout rowSecurity;
    @NonNull public final LinearLayout rowNetwork;
    @NonNull public final LinearLayout rowAppMode;
    @NonNull public final LinearLayout rowCurrency;
    @NonNull public final LinearLayout rowLanguage;
    @NonNull public final LinearLayout rowHelp;
    @NonNull public final LinearLayout rowUpdate;
    @NonNull public final LinearLayout rowConnectedApps;
    @NonNull public final LinearLayout rowInvite;
    /**
     * Held as an `ImageView`, which has no checked state of its own, so any on or off look comes
     * only from what callers set on it.
     */
    @NonNull public final ImageView swNotification;
    /**
     * The value text beside the app mode row. Unlike the currency and language value texts, it is
     * kept as a field.
     */
    @NonNull public final TextView tvAppModeValue;


    // Not every bound view is kept as a field.
    public FragmentAccountBinding(@NonNull LinearLayout rootView,
                                   @NonNull TextView btnLogout,
                                   @NonNull TextView btnSwitchWallet,
                                   @NonNull ImageView ivAvatar,
                                   @NonNull ImageView ivAvatarEdit,
                                   @NonNull ImageView ivCopyAddress,
                                   @NonNull ImageView ivNicknameEdit,
                                   @NonNull ImageView ivSettings,
                                   @NonNull ImageView ivToLive,
                                   @NonNull LinearLayout llBackupBadge,
                                   @NonNull LinearLayout llBadges,
                                   @NonNull LinearLayout llProfileTop,
                                   @NonNull LinearLayout llSectionPreferences,
                                   @NonNull LinearLayout llSectionSecurity,
                                   @NonNull LinearLayout llSectionSupport,
                                   @NonNull NestedScrollView rootInner,
                                   @NonNull RelativeLayout rlTitle,
                                   @NonNull LinearLayout rowAppMode,
                                   @NonNull LinearLayout rowBiometric,
                                   @NonNull LinearLayout rowConnectedApps,
                                   @NonNull LinearLayout rowCurrency,
                                   @NonNull LinearLayout rowHelp,
                                   @NonNull LinearLayout rowInvite,
                                   @NonNull LinearLayout rowLanguage,
                                   @NonNull LinearLayout rowNetwork,
                                   @NonNull LinearLayout rowNotification,
                                   @NonNull LinearLayout rowSecurity,
                                   @NonNull LinearLayout rowSeedPhrase,
                                   @NonNull LinearLayout rowUpdate,
                                   @NonNull ShadowLayout slProfileCard,
                                   @NonNull ImageView swNotification,
                                   @NonNull TextView tvAddress,
                                   @NonNull TextView tvAppModeValue,
                                   @NonNull TextView tvBackupBadge,
                                   @NonNull TextView tvConnectedCount,
                                   @NonNull TextView tvCurrencyValue,
                                   @NonNull TextView tvLanguageValue,
                                   @NonNull TextView tvName,
                                   @NonNull TextView tvSeedStatus,
                                   @NonNull TextView tvTitle,
                                   @NonNull TextView tvUpdateStatus,
                                   @NonNull TextView tvVersion) {
        // `llBadges`, `llBackupBadge`, `llProfileTop`, the three section layouts, `rootInner`,
        // `rowNotification`, `slProfileCard`, `tvBackupBadge`, `tvConnectedCount`,
        // `tvCurrencyValue`, `tvLanguageValue`, `tvSeedStatus`, `tvTitle` and `tvUpdateStatus`
        // arrive here but are not stored. After construction they can be reached only by searching
        // `rootView` again.
        this.rootView = rootView;
        this.btnLogout = btnLogout;
        this.btnSwitchWallet = btnSwitchWallet;
        this.ivAvatar = ivAvatar;
        this.ivAvatarEdit = ivAvatarEdit;
        this.ivCopyAddress = ivCopyAddress;
        this.ivNicknameEdit = ivNicknameEdit;
        this.ivSettings = ivSettings;
        this.ivToLive = ivToLive;
        this.rlTitle = rlTitle;
        this.rowAppMode = rowAppMode;
        this.rowBiometric = rowBiometric;
        this.rowConnectedApps = rowConnectedApps;
        this.rowCurrency = rowCurrency;
        this.rowHelp = rowHelp;
        this.rowInvite = rowInvite;
        this.rowLanguage = rowLanguage;
        this.rowNetwork = rowNetwork;
        this.rowSecurity = rowSecurity;
        this.rowSeedPhrase = rowSeedPhrase;
        this.rowUpdate = rowUpdate;
        this.swNotification = swNotification;
        this.tvAddress = tvAddress;
        this.tvAppModeValue = tvAppModeValue;
        this.tvName = tvName;
        this.tvVersion = tvVersion;
      // An alias, not a copy. `tvNickname` points at the `TextView` passed as `tvName`, so the two
      // fields can never differ.
      this.tvNickname = tvName;
    // An alias, not a copy. `tvId` points at the `TextView` passed as `tvAddress`, so an update
    // through either name changes one view.
    this.tvId = tvAddress;
  }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same `LinearLayout` that `bind` received, which is the view a fragment hands
        // back as its content.
        return rootView;
    }

    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with `attachToRoot` false means no parent `LayoutParams` are produced from
        // the root's `layout_*` attributes here. The returned root is left for the caller to
        // attach.
        return bind(inflater.inflate(R.layout.fragment_account, null, false));
    }

    @NonNull
    public static FragmentAccountBinding bind(@NonNull View rootView) {
        // Records the resource id being searched, so the code after the labeled block can name
        // whichever lookup failed.
        int id;
        // Each found view falls through to the next lookup. The first null one breaks to the throw
        // below, and the views after it are never searched. Reaching the return means every listed
        // id was found.
        missingId: {
            id = R.id.btn_logout;
            TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }

            id = R.id.btn_switch_wallet;
            TextView btnSwitchWallet = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchWallet == null) {
                break missingId;
            }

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

            // The badge, section, scroll container and profile card views are required even though
            // the binding keeps no field for them. A layout lacking any of them still makes `bind`
            // throw.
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

            // The `NestedScrollView` is found under `nsv_container` but passed to the constructor
            // as `rootInner`.
            id = R.id.nsv_container;
            NestedScrollView rootInner = ViewBindings.findChildViewById(rootView, id);
            if (rootInner == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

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

            // Required like the other rows, yet the constructor does not store it. Its on or off
            // state is reached through the `swNotification` field instead.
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

            // `findChildViewById` is generic, so the cast to `ImageView` happens at this
            // assignment. If the layout gives this id a different view type, a
            // `ClassCastException` is thrown here rather than the missing-view exception.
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

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter list exactly, because many
            // parameters share a type. Swapping two `TextView` arguments would compile and
            // silently bind the wrong views.
            return new FragmentAccountBinding(
                (LinearLayout) rootView,
                btnLogout,
                btnSwitchWallet,
                ivAvatar,
                ivAvatarEdit,
                ivCopyAddress,
                ivNicknameEdit,
                ivSettings,
                ivToLive,
                llBackupBadge,
                llBadges,
                llProfileTop,
                llSectionPreferences,
                llSectionSecurity,
                llSectionSupport,
                rootInner,
                rlTitle,
                rowAppMode,
                rowBiometric,
                rowConnectedApps,
                rowCurrency,
                rowHelp,
                rowInvite,
                rowLanguage,
                rowNetwork,
                rowNotification,
                rowSecurity,
                rowSeedPhrase,
                rowUpdate,
                slProfileCard,
                swNotification,
                tvAddress,
                tvAppModeValue,
                tvBackupBadge,
                tvConnectedCount,
                tvCurrencyValue,
                tvLanguageValue,
                tvName,
                tvSeedStatus,
                tvTitle,
                tvUpdateStatus,
                tvVersion
            );
        }
        // Turns the numeric id into its full `package:type/entry` name. For example, if
        // `tv_version` is missing, the message ends in `id/tv_version`, which points straight at
        // the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
