/*
 * Binds the preference layout, checking that a title bar and two LinearLayout rows exist beneath
 * the root before building the binding. inflate() creates a detached view tree and passes it to
 * bind(), and getRoot() returns the root LinearLayout.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityPreferenceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityPreferenceBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar ctbTitle,
      @NonNull LinearLayout llAppMode, @NonNull LinearLayout llLanguage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach flag leave the tree unattached; the caller adds getRoot() where
    // needed.
    return bind(inflater.inflate(R.layout.activity_preference, null, false));
  }

  @NonNull
  public static ActivityPreferenceBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID so the code after the labeled block can name whichever view
    // was missing.
    int id;
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      // Only descendants are searched, so this ID must sit on a child of the root, not on the root
      // itself.
      id = R.id.ll_app_mode;
      LinearLayout llAppMode = ViewBindings.findChildViewById(rootView, id);
      if (llAppMode == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, otherwise the cast throws
      // ClassCastException.
      return new ActivityPreferenceBinding((LinearLayout) rootView, ctbTitle, llAppMode,
          llLanguage);
    }
    // Reports the first missing ID by resource name, for example one ending in id/ll_language when
    // only that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
