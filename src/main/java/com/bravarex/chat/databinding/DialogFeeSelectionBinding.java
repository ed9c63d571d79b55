/*
 * Binds the dialog_fee_selection layout, whose root is a NestedScrollView. inflate inflates the
 * layout with no parent and passes it to bind. bind requires nine child views by id plus the root
 * itself, and throws a NullPointerException naming the first id it cannot find. The returned
 * object exposes only the root: the constructor accepts the child views but stores none of them,
 * so other code reaches them through getRoot() or its own lookups.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

public final class DialogFeeSelectionBinding implements ViewBinding {
  /**
   * Same object as the scrollView argument, since bind passes the root for both.
   */
  @NonNull
  public final NestedScrollView rootView;

  public DialogFeeSelectionBinding(@NonNull NestedScrollView rootView, @NonNull EditText etCustomGas,
      @NonNull EditText etCustomGasLimit, @NonNull ImageView ivFeeSelectionClose,
      @NonNull ImageView ivFeeSelectionCoinIcon, @NonNull LinearLayout llCustomGas,
      @NonNull LinearLayout llFeeOptionsContainer, @NonNull LinearLayout llFeeSelectionPayMethod,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvFeeSelectionCoin,
      @NonNull TextView tvFeeSelectionTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_fee_selection, null, false));
  }

  @NonNull
  public static DialogFeeSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      // The custom gas fields are required like the rest; a layout that drops et_custom_gas fails
      // at this first lookup and reports et_custom_gas.
      id = R.id.et_custom_gas;
      EditText etCustomGas = ViewBindings.findChildViewById(rootView, id);
      if (etCustomGas == null) {
        break missingId;
      }

      id = R.id.et_custom_gas_limit;
      EditText etCustomGasLimit = ViewBindings.findChildViewById(rootView, id);
      if (etCustomGasLimit == null) {
        break missingId;
      }

      id = R.id.iv_fee_selection_close;
      ImageView ivFeeSelectionClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFeeSelectionClose == null) {
        break missingId;
      }

      id = R.id.iv_fee_selection_coin_icon;
      ImageView ivFeeSelectionCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFeeSelectionCoinIcon == null) {
        break missingId;
      }

      id = R.id.ll_custom_gas;
      LinearLayout llCustomGas = ViewBindings.findChildViewById(rootView, id);
      if (llCustomGas == null) {
        break missingId;
      }

      id = R.id.ll_fee_options_container;
      LinearLayout llFeeOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFeeOptionsContainer == null) {
        break missingId;
      }

      id = R.id.ll_fee_selection_pay_method;
      LinearLayout llFeeSelectionPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (llFeeSelectionPayMethod == null) {
        break missingId;
      }

      // No id lookup happens for scrollView: the root itself is cast to NestedScrollView. This
      // cast sits between lookups, so a root of another type throws ClassCastException here even
      // when tv_fee_selection_coin or tv_fee_selection_title is also missing.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tv_fee_selection_coin;
      TextView tvFeeSelectionCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeSelectionCoin == null) {
        break missingId;
      }

      id = R.id.tv_fee_selection_title;
      TextView tvFeeSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeSelectionTitle == null) {
        break missingId;
      }

      // scrollView is passed twice, as rootView and as the scrollView parameter, so getRoot()
      // returns that same view.
      return new DialogFeeSelectionBinding(scrollView, etCustomGas, etCustomGasLimit, ivFeeSelectionClose,
          ivFeeSelectionCoinIcon, llCustomGas, llFeeOptionsContainer, llFeeSelectionPayMethod, scrollView,
          tvFeeSelectionCoin, tvFeeSelectionTitle);
    }
    // Example: with all earlier views present but tv_fee_selection_title absent, id holds
    // R.id.tv_fee_selection_title and the message ends with its package:id/tv_fee_selection_title
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
