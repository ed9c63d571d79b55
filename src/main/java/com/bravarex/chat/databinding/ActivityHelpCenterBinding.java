/*
 * Gives typed access to the title bar and the row containers of the activity_help_center layout.
 * inflate creates the tree with no parent and hands it to bind. bind looks up twelve required
 * children in a fixed order, throws naming the first absent one, and otherwise constructs the
 * binding. getRoot returns the LinearLayout root that holds them.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

/**
 * @desc 帮助中心
 */
public final class ActivityHelpCenterBinding implements ViewBinding {

    /**
     * Also returned by getRoot. Since the root and most children share the LinearLayout type, the
     * rows differ only by the id each was found with.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CustomTitleBar ctbTitle;

    @NonNull
    public final LinearLayout llDeboxCn;

    @NonNull
    public final LinearLayout llDeboxEn;

    @NonNull
    public final LinearLayout llDeboxId;

    @NonNull
    public final LinearLayout llDeboxVn;

    @NonNull
    public final LinearLayout llEmail;

    @NonNull
    public final LinearLayout llPrivacyAgreement;

    @NonNull
    public final LinearLayout llServiceAgreement;

    @NonNull
    public final LinearLayout llTelegram;

    @NonNull
    public final LinearLayout llTwitter;

    @NonNull
    public final LinearLayout llWebsite;

    // llWalletGuide is looked up but not kept as a field
    public ActivityHelpCenterBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar ctbTitle,
                                     @NonNull LinearLayout llDeboxCn, @NonNull LinearLayout llDeboxEn, @NonNull LinearLayout llDeboxId,
                                     @NonNull LinearLayout llDeboxVn, @NonNull LinearLayout llEmail, @NonNull LinearLayout llPrivacyAgreement,
                                     @NonNull LinearLayout llServiceAgreement, @NonNull LinearLayout llTelegram, @NonNull LinearLayout llTwitter,
                                     @NonNull LinearLayout llWalletGuide, @NonNull LinearLayout llWebsite) {
        // Eleven children plus the root are stored, each from its matching parameter. The
        // constructor performs no null checks of its own.
        this.rootView = rootView;
        this.ctbTitle = ctbTitle;
        this.llDeboxCn = llDeboxCn;
        this.llDeboxEn = llDeboxEn;
        this.llDeboxId = llDeboxId;
        this.llDeboxVn = llDeboxVn;
        this.llEmail = llEmail;
        this.llPrivacyAgreement = llPrivacyAgreement;
        this.llServiceAgreement = llServiceAgreement;
        this.llTelegram = llTelegram;
        this.llTwitter = llTwitter;
        this.llWebsite = llWebsite;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes are dropped and the caller decides
        // where the tree goes.
        return bind(inflater.inflate(R.layout.activity_help_center, null, false));
    }

    @NonNull
    public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
        // id is updated before every lookup and read after the labeled block, so it names the view
        // whose lookup returned null.
        int id;
        missingId:
        {
            id = R.id.ctb_title;
            CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
            if (ctbTitle == null) {
                break missingId;
            }

            // The four ll_debox_ lookups use separate ids. Each must exist, and a missing one is
            // reported by its own resource name, for example one ending in :id/ll_debox_vn.
            id = R.id.ll_debox_cn;
            LinearLayout llDeboxCn = ViewBindings.findChildViewById(rootView, id);
            if (llDeboxCn == null) {
                break missingId;
            }

            id = R.id.ll_debox_en;
            LinearLayout llDeboxEn = ViewBindings.findChildViewById(rootView, id);
            if (llDeboxEn == null) {
                break missingId;
            }

            id = R.id.ll_debox_id;
            LinearLayout llDeboxId = ViewBindings.findChildViewById(rootView, id);
            if (llDeboxId == null) {
                break missingId;
            }

            id = R.id.ll_debox_vn;
            LinearLayout llDeboxVn = ViewBindings.findChildViewById(rootView, id);
            if (llDeboxVn == null) {
                break missingId;
            }

            id = R.id.ll_email;
            LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
            if (llEmail == null) {
                break missingId;
            }

            id = R.id.ll_privacy_agreement;
            LinearLayout llPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
            if (llPrivacyAgreement == null) {
                break missingId;
            }

            id = R.id.ll_service_agreement;
            LinearLayout llServiceAgreement = ViewBindings.findChildViewById(rootView, id);
            if (llServiceAgreement == null) {
                break missingId;
            }

            id = R.id.ll_telegram;
            LinearLayout llTelegram = ViewBindings.findChildViewById(rootView, id);
            if (llTelegram == null) {
                break missingId;
            }

            id = R.id.ll_twitter;
            LinearLayout llTwitter = ViewBindings.findChildViewById(rootView, id);
            if (llTwitter == null) {
                break missingId;
            }

            // ll_wallet_guide is required like the rest, so removing it from the layout makes bind
            // throw even though the binding offers no field for it.
            id = R.id.ll_wallet_guide;
            LinearLayout llWalletGuide = ViewBindings.findChildViewById(rootView, id);
            if (llWalletGuide == null) {
                break missingId;
            }

            id = R.id.ll_website;
            LinearLayout llWebsite = ViewBindings.findChildViewById(rootView, id);
            if (llWebsite == null) {
                break missingId;
            }

            // Runs only if all twelve views were found. The cast to LinearLayout fails with a
            // ClassCastException for any other root type.
            return new ActivityHelpCenterBinding((LinearLayout) rootView, ctbTitle, llDeboxCn, llDeboxEn, llDeboxId,
                    llDeboxVn, llEmail, llPrivacyAgreement, llServiceAgreement, llTelegram, llTwitter, llWalletGuide,
                    llWebsite);
        }
        // Failure is reported as a NullPointerException carrying the resource name, rather than as
        // a binding holding a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
