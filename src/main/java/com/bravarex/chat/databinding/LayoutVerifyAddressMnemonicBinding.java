/*
 * Binds the layout_verify_address_mnemonic tree: a LinearLayout root with an EditText found under
 * et_mnem and a TextView found under tv_address. inflate builds the tree detached and passes it to
 * bind, which looks up both children in that order. bind throws naming the first absent id;
 * otherwise it hands both to the constructor, which stores them in public final fields next to the
 * root.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;

public final class LayoutVerifyAddressMnemonicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etMnem;

  /**
   * Backed by the tv_address id, not by an id named address.
   */
  @NonNull
  public final TextView address;

  public LayoutVerifyAddressMnemonicBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMnem, @NonNull TextView address) {
    this.rootView = rootView;
    this.etMnem = etMnem;
    this.address = address;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerifyAddressMnemonicBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_verify_address_mnemonic, null, false));
  }

  @NonNull
  public static LayoutVerifyAddressMnemonicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The field name differs from the id: et_mnem backs etMnem.
      id = R.id.et_mnem;
      EditText etMnem = ViewBindings.findChildViewById(rootView, id);
      if (etMnem == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      return new LayoutVerifyAddressMnemonicBinding((LinearLayout) rootView, etMnem,
          address);
    }
    // If et_mnem is missing, the tv_address lookup is skipped, so each call reports only one
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
