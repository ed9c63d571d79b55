/*
 * Binds the import-account layout to typed views: inflate() builds the view tree and passes it to
 * bind(), which looks up seven required children by ID and throws as soon as one is absent. The
 * resulting object holds the root LinearLayout, which getRoot() returns.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityImportAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only the root is assigned here; bind() is the path that confirms every listed child exists
   * before this constructor runs.
   */
  public ActivityImportAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btnImport,
      @NonNull CustomTitleBar ctbTitle, @NonNull EditText etMnem, @NonNull EditText etWalletName,
      @NonNull EditText etWalletPassword, @NonNull EditText etWalletPasswordAgain,
      @NonNull RecyclerView rvStartsWords) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached tree whose root layout params are
    // not resolved against any container, so the caller must attach getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_import_account, null, false));
  }

  @NonNull
  public static ActivityImportAccountBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a lookup returns null the labeled block is left
    // with id still naming that view, so the message reports the first missing view in lookup
    // order.
    int id;
    missingId: {
      id = R.id.btn_import;
      // findChildViewById searches descendants of rootView only, returning null when rootView is
      // not a ViewGroup or no descendant carries the ID.
      Button btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.et_mnem;
      EditText etMnem = ViewBindings.findChildViewById(rootView, id);
      if (etMnem == null) {
        break missingId;
      }

      id = R.id.et_wallet_name;
      EditText etWalletName = ViewBindings.findChildViewById(rootView, id);
      if (etWalletName == null) {
        break missingId;
      }

      id = R.id.et_wallet_password;
      EditText etWalletPassword = ViewBindings.findChildViewById(rootView, id);
      if (etWalletPassword == null) {
        break missingId;
      }

      id = R.id.et_wallet_password_again;
      EditText etWalletPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etWalletPasswordAgain == null) {
        break missingId;
      }

      id = R.id.rv_starts_words;
      RecyclerView rvStartsWords = ViewBindings.findChildViewById(rootView, id);
      if (rvStartsWords == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityImportAccountBinding((LinearLayout) rootView, btnImport, ctbTitle, etMnem,
          etWalletName, etWalletPassword, etWalletPasswordAgain, rvStartsWords);
    }
    // Turns the numeric ID into its full resource name, so a layout lacking et_mnem produces a
    // message ending in id/et_mnem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
