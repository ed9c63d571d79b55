/*
 * Maps the wallet transfer screen's view tree onto typed final fields, so callers reach each view
 * without repeated lookups. Callers either call inflate, which builds the activity_transfer layout
 * with no parent and passes it to bind, or call bind on a view tree they already hold. bind walks
 * a fixed sequence of resource ids, stops at the first one it cannot find, and reports it by
 * resource name in a NullPointerException. When every id is found, bind hands the views to the
 * constructor. The fields are final, so they keep the views found at bind time even if the tree is
 * later changed.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.chat.wallet.R;
import com.bravarex.chat.wallet.R;

/**
 * The public constructor checks nothing, so bind is the path that ensures every argument was
 * actually found in the tree.
 */
public final class ActivityTransferBinding implements ViewBinding {
    /**
     * Same object as drawerLayout: bind casts the root to DrawerLayout and passes it for both, and
     * getRoot returns it.
     */
    @NonNull
    public final DrawerLayout rootView;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final LinearLayout advancedModeLayout;

    @NonNull
    public final TextView allText;

    /**
     * bind requires the view at iv_avatar to be a ChatAvatarView; a view of another class there
     * fails at the typed assignment with ClassCastException.
     */
    @NonNull
    public final ChatAvatarView avatar;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView currencyText;

    /**
     * Not found by id, because findChildViewById only searches below the root and this view is the
     * root itself.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final EditText amountInput;

    @NonNull
    public final EditText localNoteInput;

    @NonNull
    public final EditText remoteNoteInput;

    @NonNull
    public final EditText toAddressInput;

    @NonNull
    public final TextView estimatedFeeCryptoText;

    @NonNull
    public final TextView estimatedFeeFiatText;

    @NonNull
    public final ImageView feeInfoIcon;

    @NonNull
    public final TextView feeBadgeText;

    @NonNull
    public final TextView feeCountdownText;

    @NonNull
    public final TextView feeTimeText;

    @NonNull
    public final LinearLayout feeCardLayout;

    @NonNull
    public final LinearLayout fromContactLayout;

    @NonNull
    public final LinearLayout localNoteTipsLayout;

    @NonNull
    public final LinearLayout remoteNoteTipsLayout;

    @NonNull
    public final ImageView localNoteTipsIcon;

    @NonNull
    public final ImageView remoteNoteTipsIcon;

    @NonNull
    public final LinearLayout localNoteRow;

    @NonNull
    public final LinearLayout remoteNoteRow;

    @NonNull
    public final TextView maxFeeCryptoText;

    @NonNull
    public final TextView maxFeeFiatText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final LinearLayout otherAddressLayout;

    @NonNull
    public final ImageView payCoinIcon;

    @NonNull
    public final TextView payMethodText;

    @NonNull
    public final ImageView scanButton;

    @NonNull
    public final TextView submitText;

    /**
     * Nested binding for the included drawer_content view, built by TransferDrawerBinding.bind
     * before any other lookup in this class runs.
     */
    @NonNull
    public final TransferDrawerBinding drawerContent;

    /**
     * Stores the given views without checking them. Many parameters share a type, such as the
     * TextViews and LinearLayouts, so two swapped same-typed arguments in the call from bind would
     * still compile but bind the wrong views.
     */
    public ActivityTransferBinding(@NonNull DrawerLayout rootView,
                                   @NonNull TransferDrawerBinding drawerContent,
                                   @NonNull EditText amountInput,
                                   @NonNull EditText localNoteInput,
                                   @NonNull EditText remoteNoteInput,
                                   @NonNull EditText toAddressInput,
                                   @NonNull ChatAvatarView avatar,
                                   @NonNull ImageView backButton,
                                   @NonNull ImageView feeInfoIcon,
                                   @NonNull ImageView payCoinIcon,
                                   @NonNull ImageView scanButton,
                                   @NonNull LinearLayout advancedModeLayout,
                                   @NonNull LinearLayout chooseWalletLayout,
                                   @NonNull LinearLayout feeCardLayout,
                                   @NonNull LinearLayout feeExplanationLayout,
                                   @NonNull LinearLayout fromContactLayout,
                                   @NonNull LinearLayout otherAddressLayout,
                                   @NonNull LinearLayout localNoteTipsLayout,
                                   @NonNull LinearLayout payMethodLayout,
                                   @NonNull LinearLayout remoteNoteTipsLayout,
                                   @NonNull ImageView localNoteTipsIcon,
                                   @NonNull ImageView remoteNoteTipsIcon,
                                   @NonNull RelativeLayout bottomBarLayout,
                                   @NonNull LinearLayout localNoteRow,
                                   @NonNull LinearLayout remoteNoteRow,
                                   @NonNull RelativeLayout titleLayout,
                                   @NonNull DrawerLayout drawerLayout,
                                   @NonNull TextView addressText,
                                   @NonNull TextView allText,
                                   @NonNull TextView balanceText,
                                   @NonNull TextView currencyText,
                                   @NonNull TextView estimatedFeeCryptoText,
                                   @NonNull TextView estimatedFeeFiatText,
                                   @NonNull TextView feeBadgeText,
                                   @NonNull TextView feeCountdownText,
                                   @NonNull TextView feeTimeText,
                                   @NonNull TextView maxFeeCryptoText,
                                   @NonNull TextView maxFeeFiatText,
                                   @NonNull TextView nameText,
                                   @NonNull TextView payMethodText,
                                   @NonNull TextView submitText,
                                   @NonNull TextView transferTipsText,
                                   @NonNull TextView transferTypeText) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.advancedModeLayout = advancedModeLayout;
        this.allText = allText;
        this.avatar = avatar;
        this.balanceText = balanceText;
        this.backButton = backButton;
        this.currencyText = currencyText;
        this.drawerLayout = drawerLayout;
        this.amountInput = amountInput;
        this.localNoteInput = localNoteInput;
        this.remoteNoteInput = remoteNoteInput;
        this.toAddressInput = toAddressInput;
        this.estimatedFeeCryptoText = estimatedFeeCryptoText;
        this.estimatedFeeFiatText = estimatedFeeFiatText;
        this.feeInfoIcon = feeInfoIcon;
        this.feeBadgeText = feeBadgeText;
        this.feeCountdownText = feeCountdownText;
        this.feeTimeText = feeTimeText;
        this.feeCardLayout = feeCardLayout;
        this.fromContactLayout = fromContactLayout;
        this.localNoteTipsLayout = localNoteTipsLayout;
        this.remoteNoteTipsLayout = remoteNoteTipsLayout;
        this.localNoteTipsIcon = localNoteTipsIcon;
        this.remoteNoteTipsIcon = remoteNoteTipsIcon;
        this.localNoteRow = localNoteRow;
        this.remoteNoteRow = remoteNoteRow;
        this.maxFeeCryptoText = maxFeeCryptoText;
        this.maxFeeFiatText = maxFeeFiatText;
        this.nameText = nameText;
        this.otherAddressLayout = otherAddressLayout;
        this.payCoinIcon = payCoinIcon;
        this.payMethodText = payMethodText;
        this.scanButton = scanButton;
        this.submitText = submitText;
        this.drawerContent = drawerContent;
    }

    /**
     * Required by ViewBinding; returns the top of the bound tree, the same DrawerLayout held in
     * drawerLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and attachToRoot false. The root's layout_ attributes then have
     * no parent to resolve against, and the caller must attach the returned root itself, for
     * example as an activity's content view.
     */
    @NonNull
    public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_transfer, null, false));
    }

    /**
     * Each id is stored in id just before its lookup, so a break out of the missingId block
     * reports exactly the view that was absent. Throws ClassCastException if the root is not a
     * DrawerLayout. Throws NullPointerException on the first missing child, and ids after it are
     * never checked.
     */
    @NonNull
    public static ActivityTransferBinding bind(@NonNull View rootView) {
        // Left without an initial value; every break is preceded by an assignment, which satisfies
        // Java's definite-assignment rule for the getResourceName call after the block.
        int id;
        // Labeled block: break missingId skips the return and lands on the single error path, so
        // there is one throw site for all the lookups.
        missingId:
        {
            // The included drawer is resolved first, so a layout lacking it reports drawer_content
            // even if other ids are also absent.
            id = R.id.drawer_content;
            View drawerContentView = ViewBindings.findChildViewById(rootView, id);
            if (drawerContentView == null) {
                break missingId;
            }

            // Delegates the included layout's own lookups to TransferDrawerBinding, starting from
            // the located drawer_content view.
            TransferDrawerBinding drawerContent = TransferDrawerBinding.bind(drawerContentView);

            id = R.id.et_amount;
            // findChildViewById returns null when no descendant has the id. Its generic result is
            // cast at this assignment, so a view of another class at et_amount throws
            // ClassCastException instead of taking the missing-id path.
            EditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = R.id.et_local_note;
            EditText localNoteInput = ViewBindings.findChildViewById(rootView, id);
            if (localNoteInput == null) {
                break missingId;
            }

            id = R.id.et_remote_note;
            EditText remoteNoteInput = ViewBindings.findChildViewById(rootView, id);
            if (remoteNoteInput == null) {
                break missingId;
            }

            id = R.id.et_to_address;
            EditText toAddressInput = ViewBindings.findChildViewById(rootView, id);
            if (toAddressInput == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ChatAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.iv_fee_info;
            ImageView feeInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (feeInfoIcon == null) {
                break missingId;
            }

            id = R.id.iv_pay_coin_icon;
            ImageView payCoinIcon = ViewBindings.findChildViewById(rootView, id);
            if (payCoinIcon == null) {
                break missingId;
            }

            id = R.id.iv_scan;
            ImageView scanButton = ViewBindings.findChildViewById(rootView, id);
            if (scanButton == null) {
                break missingId;
            }

            id = R.id.ll_advanced_mode;
            LinearLayout advancedModeLayout = ViewBindings.findChildViewById(rootView, id);
            if (advancedModeLayout == null) {
                break missingId;
            }

            id = R.id.ll_choose_wallet;
            LinearLayout chooseWalletLayout = ViewBindings.findChildViewById(rootView, id);
            if (chooseWalletLayout == null) {
                break missingId;
            }

            id = R.id.ll_fee_card;
            LinearLayout feeCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (feeCardLayout == null) {
                break missingId;
            }

            id = R.id.ll_fee_explanation;
            LinearLayout feeExplanationLayout = ViewBindings.findChildViewById(rootView, id);
            if (feeExplanationLayout == null) {
                break missingId;
            }

            id = R.id.ll_from_contact;
            LinearLayout fromContactLayout = ViewBindings.findChildViewById(rootView, id);
            if (fromContactLayout == null) {
                break missingId;
            }

            id = R.id.ll_goto_other_address;
            LinearLayout otherAddressLayout = ViewBindings.findChildViewById(rootView, id);
            if (otherAddressLayout == null) {
                break missingId;
            }

            id = R.id.ll_local_note_tips;
            LinearLayout localNoteTipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (localNoteTipsLayout == null) {
                break missingId;
            }

            id = R.id.ll_pay_method;
            LinearLayout payMethodLayout = ViewBindings.findChildViewById(rootView, id);
            if (payMethodLayout == null) {
                break missingId;
            }

            id = R.id.ll_remote_note_tips;
            LinearLayout remoteNoteTipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (remoteNoteTipsLayout == null) {
                break missingId;
            }

            id = R.id.local_note_tips;
            ImageView localNoteTipsIcon = ViewBindings.findChildViewById(rootView, id);
            if (localNoteTipsIcon == null) {
                break missingId;
            }

            id = R.id.remote_note_tips;
            ImageView remoteNoteTipsIcon = ViewBindings.findChildViewById(rootView, id);
            if (remoteNoteTipsIcon == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            // RelativeLayout children follow the same rule: the view must both exist and be of the
            // declared class, or bind fails.
            RelativeLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarLayout == null) {
                break missingId;
            }

            id = R.id.rl_local_note;
            LinearLayout localNoteRow = ViewBindings.findChildViewById(rootView, id);
            if (localNoteRow == null) {
                break missingId;
            }

            id = R.id.rl_remote_note;
            LinearLayout remoteNoteRow = ViewBindings.findChildViewById(rootView, id);
            if (remoteNoteRow == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // The root is cast here, after all earlier lookups succeeded. A layout whose root is
            // another type therefore gets through every check above it and only then throws
            // ClassCastException.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            // Text views are resolved last, so a missing one is reported only when every view
            // above it was found.
            id = R.id.tv_address;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView allText = ViewBindings.findChildViewById(rootView, id);
            if (allText == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            TextView currencyText = ViewBindings.findChildViewById(rootView, id);
            if (currencyText == null) {
                break missingId;
            }

            id = R.id.tv_estimated_fee_crypto;
            TextView estimatedFeeCryptoText = ViewBindings.findChildViewById(rootView, id);
            if (estimatedFeeCryptoText == null) {
                break missingId;
            }

            id = R.id.tv_estimated_fee_fiat;
            TextView estimatedFeeFiatText = ViewBindings.findChildViewById(rootView, id);
            if (estimatedFeeFiatText == null) {
                break missingId;
            }

            id = R.id.tv_fee_badge;
            TextView feeBadgeText = ViewBindings.findChildViewById(rootView, id);
            if (feeBadgeText == null) {
                break missingId;
            }

            id = R.id.tv_fee_countdown;
            TextView feeCountdownText = ViewBindings.findChildViewById(rootView, id);
            if (feeCountdownText == null) {
                break missingId;
            }

            id = R.id.tv_fee_time;
            TextView feeTimeText = ViewBindings.findChildViewById(rootView, id);
            if (feeTimeText == null) {
                break missingId;
            }

            id = R.id.tv_max_fee_crypto;
            TextView maxFeeCryptoText = ViewBindings.findChildViewById(rootView, id);
            if (maxFeeCryptoText == null) {
                break missingId;
            }

            id = R.id.tv_max_fee_fiat;
            TextView maxFeeFiatText = ViewBindings.findChildViewById(rootView, id);
            if (maxFeeFiatText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_pay_method;
            TextView payMethodText = ViewBindings.findChildViewById(rootView, id);
            if (payMethodText == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView submitText = ViewBindings.findChildViewById(rootView, id);
            if (submitText == null) {
                break missingId;
            }

            id = R.id.tv_transfer_tips;
            TextView transferTipsText = ViewBindings.findChildViewById(rootView, id);
            if (transferTipsText == null) {
                break missingId;
            }

            id = R.id.tv_transfer_type;
            TextView transferTypeText = ViewBindings.findChildViewById(rootView, id);
            if (transferTypeText == null) {
                break missingId;
            }

            // Argument order follows the constructor signature, not the lookup order. drawerLayout
            // appears twice: first as rootView, then as the drawerLayout parameter.
            return new ActivityTransferBinding(drawerLayout, drawerContent, amountInput, localNoteInput,
                    remoteNoteInput, toAddressInput, avatar, backButton, feeInfoIcon, payCoinIcon, scanButton,
                    advancedModeLayout, chooseWalletLayout, feeCardLayout, feeExplanationLayout,
                    fromContactLayout, otherAddressLayout, localNoteTipsLayout, payMethodLayout,
                    remoteNoteTipsLayout, localNoteTipsIcon, remoteNoteTipsIcon, bottomBarLayout,
                    localNoteRow, remoteNoteRow, titleLayout, drawerLayout, addressText, allText, balanceText,
                    currencyText, estimatedFeeCryptoText, estimatedFeeFiatText, feeBadgeText, feeCountdownText,
                    feeTimeText, maxFeeCryptoText, maxFeeFiatText, nameText, payMethodText, submitText,
                    transferTipsText, transferTypeText);
        }
        // Reached only when a required child view was not found; id holds the first missing one.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName yields the form package:type/entry, so a missing et_amount shows up as
        // its package followed by :id/et_amount.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
