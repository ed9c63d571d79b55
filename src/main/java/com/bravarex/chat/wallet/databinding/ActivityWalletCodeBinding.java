/*
 * Binds the wallet code screen, a LinearLayout root holding a CustomTitleBar, an ImageView and
 * three TextViews, to typed final fields. inflate builds activity_wallet_code with no parent and
 * passes it to bind. bind checks each child id in turn and throws a NullPointerException naming
 * the first absent one. When all are present, it casts the root to LinearLayout and passes
 * everything to the constructor.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.wallet.R;
import com.bravarex.chat.wallet.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityWalletCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final ImageView codeImage;

    @NonNull
    public final TextView chainHintText;

    @NonNull
    public final TextView copyText;

    /**
     * Parameter order differs from field order; bind passes codeImage before addressText to match
     * this signature.
     */
    public ActivityWalletCodeBinding(@NonNull LinearLayout rootView,
                                     @NonNull CustomTitleBar titleBar,
                                     @NonNull ImageView codeImage,
                                     @NonNull TextView addressText,
                                     @NonNull TextView chainHintText,
                                     @NonNull TextView copyText) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.titleBar = titleBar;
        this.codeImage = codeImage;
        this.chainHintText = chainHintText;
        this.copyText = copyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWalletCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must attach the returned root
        // itself.
        return bind(inflater.inflate(R.layout.activity_wallet_code, null, false));
    }

    @NonNull
    public static ActivityWalletCodeBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so when a lookup returns null the error path names that
        // view.
        int id;
        missingId:
        {
            id = R.id.ctb_title;
            CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.iv_code;
            ImageView codeImage = ViewBindings.findChildViewById(rootView, id);
            if (codeImage == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.tv_chain_hint;
            TextView chainHintText = ViewBindings.findChildViewById(rootView, id);
            if (chainHintText == null) {
                break missingId;
            }
            id = R.id.tv_copy;
            TextView copyText = ViewBindings.findChildViewById(rootView, id);
            if (copyText == null) {
                break missingId;
            }

            // The root is cast only after all five children were found, so a wrong root type
            // surfaces as ClassCastException rather than as the missing-id error.
            return new ActivityWalletCodeBinding((LinearLayout) rootView, titleBar, codeImage, addressText,
                    chainHintText, copyText);
        }
        // Reached only when a required child view was not found; id holds the first missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
