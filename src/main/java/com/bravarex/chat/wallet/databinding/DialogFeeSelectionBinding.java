/*
 * Wraps the fee selection layout, a NestedScrollView holding two text inputs, two icons, three
 * LinearLayout containers and two labels, in a holder with typed fields. inflate creates the tree
 * from dialog_fee_selection and hands it to bind. bind resolves the nine children by id in a fixed
 * order and passes them, with the root, to the constructor. Every field is final and set once, so
 * a holder always points at the same views. To use a different tree, call bind again rather than
 * changing an existing holder.
 */
package com.bravarex.chat.wallet.databinding;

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

import com.bravarex.chat.wallet.R;

public final class DialogFeeSelectionBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EditText etCustomGas;

  @NonNull
  public final EditText etCustomGasLimit;

  @NonNull
  public final ImageView ivFeeSelectionClose;

  @NonNull
  public final ImageView ivFeeSelectionCoinIcon;

  @NonNull
  public final LinearLayout llCustomGas;

  @NonNull
  public final LinearLayout llFeeOptionsContainer;

  @NonNull
  public final LinearLayout llFeeSelectionPayMethod;

  /**
   * This holds the same NestedScrollView object as rootView, because bind fills both from the one
   * root view passed in.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final TextView tvFeeSelectionCoin;

  @NonNull
  public final TextView tvFeeSelectionTitle;

  /**
   * The constructor copies references without checking them, so root and rootView are the same
   * object only when the holder is built through bind.
   */
  public DialogFeeSelectionBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etCustomGas, @NonNull EditText etCustomGasLimit,
      @NonNull ImageView ivFeeSelectionClose, @NonNull ImageView ivFeeSelectionCoinIcon,
      @NonNull LinearLayout llCustomGas, @NonNull LinearLayout llFeeOptionsContainer,
      @NonNull LinearLayout llFeeSelectionPayMethod, @NonNull NestedScrollView root,
      @NonNull TextView tvFeeSelectionCoin, @NonNull TextView tvFeeSelectionTitle) {
    this.rootView = rootView;
    this.etCustomGas = etCustomGas;
    this.etCustomGasLimit = etCustomGasLimit;
    this.ivFeeSelectionClose = ivFeeSelectionClose;
    this.ivFeeSelectionCoinIcon = ivFeeSelectionCoinIcon;
    this.llCustomGas = llCustomGas;
    this.llFeeOptionsContainer = llFeeOptionsContainer;
    this.llFeeSelectionPayMethod = llFeeSelectionPayMethod;
    this.root = root;
    this.tvFeeSelectionCoin = tvFeeSelectionCoin;
    this.tvFeeSelectionTitle = tvFeeSelectionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent and is not attached, so the caller must add getRoot() to
    // the dialog or container that shows it.
    return bind(inflater.inflate(R.layout.dialog_fee_selection, null, false));
  }

  @NonNull
  public static DialogFeeSelectionBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.et_custom_gas;
      EditText etCustomGas = ViewBindings.findChildViewById(rootView, id);
      if (etCustomGas == null) {
        // The lookups stop at the first absent id. For example, if et_custom_gas exists but
        // et_custom_gas_limit does not, the exception names et_custom_gas_limit and the remaining
        // seven ids are never checked.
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

      // The cast runs only after the first seven lookups succeed. If the root has the wrong type,
      // a missing earlier child still produces the NullPointerException; otherwise this line
      // throws ClassCastException.
      NestedScrollView root = (NestedScrollView) rootView;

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

      return new DialogFeeSelectionBinding((NestedScrollView) rootView, etCustomGas, etCustomGasLimit,
          ivFeeSelectionClose, ivFeeSelectionCoinIcon, llCustomGas, llFeeOptionsContainer,
          llFeeSelectionPayMethod, root, tvFeeSelectionCoin, tvFeeSelectionTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // message shows which layout child is absent instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
