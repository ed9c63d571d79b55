/*
 * Binds item_words, a LinearLayout root holding one TextView with id tv_words, which is exposed as
 * words. inflate creates the layout with no parent and passes it to bind, which throws if tv_words
 * is absent.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

public final class ItemWordsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to R.id.tv_words.
   */
  @NonNull
  public final TextView words;

  public ItemWordsBinding(@NonNull LinearLayout rootView, @NonNull TextView words) {
    this.rootView = rootView;
    this.words = words;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached from any parent; the caller attaches getRoot's view.
    return bind(inflater.inflate(R.layout.item_words, null, false));
  }

  @NonNull
  public static ItemWordsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A single lookup, so a failure always names tv_words.
    missingId: {
      id = R.id.tv_words;
      TextView words = ViewBindings.findChildViewById(rootView, id);
      if (words == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemWordsBinding((LinearLayout) rootView, words);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
