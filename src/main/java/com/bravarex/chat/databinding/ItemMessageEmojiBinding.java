/*
 * Binds an emoji message item whose layout root is itself the TextView, so bind needs no child
 * lookups and simply casts the root.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

public final class ItemMessageEmojiBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  public ItemMessageEmojiBinding(@NonNull TextView root, @NonNull TextView text) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemMessageEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_message_emoji, null, false));
  }

  @NonNull
  public static ItemMessageEmojiBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException naming rootView, and a root that is not a TextView
    // throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) rootView;

    return new ItemMessageEmojiBinding((TextView) rootView, text);
  }
}
