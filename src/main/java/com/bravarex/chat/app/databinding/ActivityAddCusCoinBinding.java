/*
 * Binds the add-custom-coin layout by inflating it detached and checking, in a fixed order, that
 * its button, title bar, three edit fields, chain selector row and chain label exist. bind returns
 * a binding wrapping the root only when every lookup succeeds. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id that failed. getRoot then
 * exposes that root for the caller to attach.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityAddCusCoinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityAddCusCoinBinding(@NonNull LinearLayout rootView, @NonNull Button btnOkAdd,
      @NonNull CustomTitleBar ctbTitle, @NonNull EditText etContractAddress,
      @NonNull EditText etDecimal, @NonNull EditText etSymbol, @NonNull LinearLayout llSelChain,
      @NonNull TextView tvChain) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCusCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means layout attributes on the XML root are not applied against a
    // container until the caller attaches getRoot().
    return bind(inflater.inflate(R.layout.activity_add_cus_coin, null, false));
  }

  @NonNull
  public static ActivityAddCusCoinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The button is checked first, so if it and et_symbol are both absent the exception names
      // btn_ok_add.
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

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityAddCusCoinBinding((LinearLayout) rootView, btnOkAdd, ctbTitle,
          etContractAddress, etDecimal, etSymbol, llSelChain, tvChain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
