/*
 * Exposes the views of the activity_import_account layout as typed final fields. inflate builds
 * the tree without a parent and passes it to bind. bind requires seven children, throws on the
 * first missing one, and otherwise creates the binding; getRoot returns the LinearLayout root. The
 * fields hold views only, and reading or checking the text of the edit fields is left to the
 * caller.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

/**
 * @desc 导入账号-助记词导入
 */
public final class ActivityImportAccountBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnImport;

    @NonNull
    public final CustomTitleBar ctbTitle;

    @NonNull
    public final EditText etMnem;

    @NonNull
    public final EditText etWalletName;

    @NonNull
    public final EditText etWalletPassword;

    @NonNull
    public final EditText etWalletPasswordAgain;

    @NonNull
    public final RecyclerView rvStartsWords;

    /**
     * Stores each argument unchanged. All seven child views and the root are kept, and no null
     * check happens here.
     */
    public ActivityImportAccountBinding(@NonNull LinearLayout rootView,
                                        @NonNull Button btnImport, @NonNull CustomTitleBar ctbTitle, @NonNull EditText etMnem,
                                        @NonNull EditText etWalletName, @NonNull EditText etWalletPassword,
                                        @NonNull EditText etWalletPasswordAgain, @NonNull RecyclerView rvStartsWords) {
        this.rootView = rootView;
        this.btnImport = btnImport;
        this.ctbTitle = ctbTitle;
        this.etMnem = etMnem;
        this.etWalletName = etWalletName;
        this.etWalletPassword = etWalletPassword;
        this.etWalletPasswordAgain = etWalletPasswordAgain;
        this.rvStartsWords = rvStartsWords;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImportAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the returned root is detached and
        // its layout_ attributes are not applied.
        return bind(inflater.inflate(R.layout.activity_import_account, null, false));
    }

    @NonNull
    public static ActivityImportAccountBinding bind(@NonNull View rootView) {
        // id holds the id being looked up, so after a break it identifies the absent view for the
        // error message.
        int id;
        missingId:
        {
            // Order matters only for error reporting: if both btn_import and rv_starts_words are
            // missing, the message names btn_import, the first one checked.
            id = R.id.btn_import;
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

            // All seven lookups succeeded. The cast requires the layout root to be a LinearLayout.
            return new ActivityImportAccountBinding((LinearLayout) rootView, btnImport, ctbTitle, etMnem,
                    etWalletName, etWalletPassword, etWalletPasswordAgain, rvStartsWords);
        }
        // Produces a message such as "Missing required view with ID:" followed by a name ending in
        // :id/et_mnem.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
