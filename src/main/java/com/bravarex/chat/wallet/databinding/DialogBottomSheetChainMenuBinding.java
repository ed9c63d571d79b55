/*
 * Binds the bottom-sheet chain menu layout, checking that ten required children exist under a
 * LinearLayout root. inflate builds dialog_bottom_sheet_chain_menu with no parent and passes it to
 * bind. bind resolves the children in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. Callers reach the tree through getRoot or the rootView field.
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

public final class DialogBottomSheetChainMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public DialogBottomSheetChainMenuBinding(@NonNull LinearLayout rootView,
                                             @NonNull ImageView ivCheckBsc,
                                             @NonNull ImageView ivCheckBub,
                                             @NonNull ImageView ivCheckMulti,
                                             @NonNull ImageView ivClose,
                                             @NonNull LinearLayout llChainBsc,
                                             @NonNull LinearLayout llChainBub,
                                             @NonNull LinearLayout llChainMulti,
                                             @NonNull TextView tvChainBscName,
                                             @NonNull TextView tvChainBubName,
                                             @NonNull TextView tvChainMultiName) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomSheetChainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_bottom_sheet_chain_menu, null, false));
    }

    @NonNull
    public static DialogBottomSheetChainMenuBinding bind(@NonNull View rootView) {
        // Assigned only on a failing branch, just before its break. This still satisfies definite
        // assignment, because no break is reached without a preceding assignment.
        int id;
        missingId:
        {
            // The id appears twice for each view, once in the lookup and once on the failing
            // branch. A view added here must use the same constant in both places, or the error
            // would name the wrong view.
            ImageView ivCheckBsc = ViewBindings.findChildViewById(rootView, R.id.iv_check_bsc);
            if (ivCheckBsc == null) {
                id = R.id.iv_check_bsc;
                break missingId;
            }

            ImageView ivCheckBub = ViewBindings.findChildViewById(rootView, R.id.iv_check_bub);
            if (ivCheckBub == null) {
                id = R.id.iv_check_bub;
                break missingId;
            }

            ImageView ivCheckMulti = ViewBindings.findChildViewById(rootView, R.id.iv_check_multi);
            if (ivCheckMulti == null) {
                id = R.id.iv_check_multi;
                break missingId;
            }

            ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
            if (ivClose == null) {
                id = R.id.iv_close;
                break missingId;
            }

            LinearLayout llChainBsc = ViewBindings.findChildViewById(rootView, R.id.ll_chain_bsc);
            if (llChainBsc == null) {
                id = R.id.ll_chain_bsc;
                break missingId;
            }

            LinearLayout llChainBub = ViewBindings.findChildViewById(rootView, R.id.ll_chain_bub);
            if (llChainBub == null) {
                id = R.id.ll_chain_bub;
                break missingId;
            }

            LinearLayout llChainMulti = ViewBindings.findChildViewById(rootView, R.id.ll_chain_multi);
            if (llChainMulti == null) {
                id = R.id.ll_chain_multi;
                break missingId;
            }

            TextView tvChainBscName = ViewBindings.findChildViewById(rootView, R.id.tv_chain_bsc_name);
            if (tvChainBscName == null) {
                id = R.id.tv_chain_bsc_name;
                break missingId;
            }

            TextView tvChainBubName = ViewBindings.findChildViewById(rootView, R.id.tv_chain_bub_name);
            if (tvChainBubName == null) {
                id = R.id.tv_chain_bub_name;
                break missingId;
            }

            TextView tvChainMultiName = ViewBindings.findChildViewById(rootView, R.id.tv_chain_multi_name);
            if (tvChainMultiName == null) {
                id = R.id.tv_chain_multi_name;
                break missingId;
            }

            // The root is cast to LinearLayout only after all ten children are found; a root of
            // another type throws ClassCastException here.
            return new DialogBottomSheetChainMenuBinding((LinearLayout) rootView, ivCheckBsc, ivCheckBub,
                    ivCheckMulti, ivClose, llChainBsc, llChainBub, llChainMulti, tvChainBscName, tvChainBubName,
                    tvChainMultiName);
        }
        // Reached only when a required child view was not found; id holds the first missing one.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with getResourceName's package:type/entry form, so a missing iv_close
        // appears as its package followed by :id/iv_close.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
