/*
 * Binds the two child views of the activity_import_local_account layout, a title bar and a
 * RecyclerView, under a LinearLayout root. inflate creates the detached tree, and bind looks up
 * both children, throwing on the first absent one before it calls the constructor.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

/**
 * @desc 导入本地账号
 */
public final class ActivityImportLocalAccountBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CustomTitleBar ctbTitle;

    @NonNull
    public final RecyclerView rvLocalAccount;

    public ActivityImportLocalAccountBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar ctbTitle,
                                             @NonNull RecyclerView rvLocalAccount) {
        this.rootView = rootView;
        this.ctbTitle = ctbTitle;
        this.rvLocalAccount = rvLocalAccount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImportLocalAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_import_local_account, null, false));
    }

    @NonNull
    public static ActivityImportLocalAccountBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after a break, it names the missing view. If
        // ctb_title is absent, rv_local_account is never looked up.
        int id;
        missingId:
        {
            id = R.id.ctb_title;
            CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
            if (ctbTitle == null) {
                break missingId;
            }

            id = R.id.rv_local_account;
            RecyclerView rvLocalAccount = ViewBindings.findChildViewById(rootView, id);
            if (rvLocalAccount == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The root must be a LinearLayout or the cast
            // throws.
            return new ActivityImportLocalAccountBinding((LinearLayout) rootView, ctbTitle, rvLocalAccount);
        }
        // The exception message ends with the resource name, for example one ending in
        // :id/rv_local_account.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
