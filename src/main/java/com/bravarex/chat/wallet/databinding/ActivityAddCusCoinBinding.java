/*
 * Gives typed access to the views of the activity_add_cus_coin layout, whose root must be a
 * LinearLayout. The layout holds a confirm Button, a title bar, three EditTexts found under
 * contract-address, decimal and symbol ids, and a LinearLayout row with a TextView found under
 * chain ids. inflate creates the layout and hands it to bind. bind resolves the seven children in
 * a fixed order and then builds the binding, or throws naming the first id it could not find. The
 * fields are final, so callers read input from them after binding and never reassign them.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.wallet.R;
import com.bravarex.widget.CustomTitleBar;

/**
 * All of the references are captured once in bind, so the binding stays valid only as long as this
 * view tree stays in use.
 */
public final class ActivityAddCusCoinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnOkAdd;

  @NonNull
  public final CustomTitleBar ctbTitle;

  /**
   * EditText under et_contract_address; the binding only holds the reference, and any checks on
   * its text are left to the caller.
   */
  @NonNull
  public final EditText etContractAddress;

  /**
   * EditText under et_decimal; its content arrives as text, and turning it into a number is left
   * to the caller.
   */
  @NonNull
  public final EditText etDecimal;

  @NonNull
  public final EditText etSymbol;

  /**
   * LinearLayout found under ll_sel_chain, kept apart from tvChain so the caller can attach its
   * own listener to the row.
   */
  @NonNull
  public final LinearLayout llSelChain;

  @NonNull
  public final TextView tvChain;

  /**
   * The parameters follow the same order as the fields, and the constructor assigns them with no
   * null checks.
   */
  public ActivityAddCusCoinBinding(@NonNull LinearLayout rootView, @NonNull Button btnOkAdd,
      @NonNull CustomTitleBar ctbTitle, @NonNull EditText etContractAddress,
      @NonNull EditText etDecimal, @NonNull EditText etSymbol, @NonNull LinearLayout llSelChain,
      @NonNull TextView tvChain) {
    this.rootView = rootView;
    this.btnOkAdd = btnOkAdd;
    this.ctbTitle = ctbTitle;
    this.etContractAddress = etContractAddress;
    this.etDecimal = etDecimal;
    this.etSymbol = etSymbol;
    this.llSelChain = llSelChain;
    this.tvChain = tvChain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCusCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached until the caller attaches it.
    return bind(inflater.inflate(R.layout.activity_add_cus_coin, null, false));
  }

  @NonNull
  public static ActivityAddCusCoinBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Checks run in the order of the assignments below, so when several views are absent the one
    // reported is the first in that order; with btn_ok_add and tv_chain both absent, only
    // btn_ok_add is named.
    missingId: {
      id = R.id.btn_ok_add;
      Button btnOkAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnOkAdd == null) {
        break missingId;
      }

      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.et_contract_address;
      EditText etContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (etContractAddress == null) {
        break missingId;
      }

      id = R.id.et_decimal;
      EditText etDecimal = ViewBindings.findChildViewById(rootView, id);
      if (etDecimal == null) {
        break missingId;
      }

      id = R.id.et_symbol;
      EditText etSymbol = ViewBindings.findChildViewById(rootView, id);
      if (etSymbol == null) {
        break missingId;
      }

      id = R.id.ll_sel_chain;
      LinearLayout llSelChain = ViewBindings.findChildViewById(rootView, id);
      if (llSelChain == null) {
        break missingId;
      }

      id = R.id.tv_chain;
      TextView tvChain = ViewBindings.findChildViewById(rootView, id);
      if (tvChain == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root tag is a
      // different type.
      return new ActivityAddCusCoinBinding((LinearLayout) rootView, btnOkAdd, ctbTitle,
          etContractAddress, etDecimal, etSymbol, llSelChain, tvChain);
    }
    // Reached only through a break, when id holds the lookup that returned null; getResourceName
    // turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
