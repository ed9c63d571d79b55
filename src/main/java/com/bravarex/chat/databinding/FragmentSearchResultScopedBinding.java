/*
 * Binds the scoped search result layout: bind finds the empty-state include, the result container,
 * the scoped result RecyclerView and the scope text inside a FrameLayout root. inflate builds that
 * tree before binding. The included empty state becomes a nested LayoutSearchEmptyBinding, and
 * every view is kept in a final field.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.biz.databinding.LayoutSearchEmptyBinding;

public final class FragmentSearchResultScopedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LayoutSearchEmptyBinding llEmpty;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final RecyclerView scopedResultList;

  @NonNull
  public final TextView scopeText;

  public FragmentSearchResultScopedBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutSearchEmptyBinding llEmpty, @NonNull LinearLayout llResult,
      @NonNull RecyclerView scopedResultList, @NonNull TextView scopeText) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.llResult = llResult;
    this.scopedResultList = scopedResultList;
    this.scopeText = scopeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultScopedBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent, so the caller must attach getRoot() itself.
    return bind(inflater.inflate(R.layout.fragment_search_result_scoped, null, false));
  }

  @NonNull
  public static FragmentSearchResultScopedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_empty;
      // The include's root is fetched as a View and wrapped by LayoutSearchEmptyBinding.bind
      // before the next ID is tried, so a miss here reports ll_empty.
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      LayoutSearchEmptyBinding binding_llEmpty = LayoutSearchEmptyBinding.bind(llEmpty);

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.rv_result_scoped;
      RecyclerView scopedResultList = ViewBindings.findChildViewById(rootView, id);
      if (scopedResultList == null) {
        break missingId;
      }

      id = R.id.tv_scope;
      TextView scopeText = ViewBindings.findChildViewById(rootView, id);
      if (scopeText == null) {
        break missingId;
      }

      // This runs only once all four lookups succeed; if the root is not a FrameLayout, the cast
      // throws ClassCastException.
      return new FragmentSearchResultScopedBinding((FrameLayout) rootView, binding_llEmpty, llResult,
          scopedResultList, scopeText);
    }
    // id is left at the failed lookup's ID, and getResourceName converts it to a name such as
    // <package>:id/tv_scope for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
