/*
 * Binds the wallet index layout, whose root is itself a FragmentContainerView, so bind looks up no
 * children and only checks and casts the given root.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.wallet.R;

public final class ActivityWalletIndexBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView rootView;

    public ActivityWalletIndexBinding(@NonNull FragmentContainerView rootView,
                                      @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWalletIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_wallet_index, null, false));
    }

    @NonNull
    public static ActivityWalletIndexBinding bind(@NonNull View rootView) {
        // Fails with a NullPointerException naming the parameter before the cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a FragmentContainerView, or this cast throws ClassCastException. The
        // same object is passed as both constructor arguments.
        FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;
        return new ActivityWalletIndexBinding(fragmentContainer, fragmentContainer);
    }
}
