/*
 * Wraps the search_results_list_view_stub layout without exposing any child views: the holder
 * keeps only the inflated root, typed as a plain View. bind accepts any non-null View, so whatever
 * tree it is given becomes the root.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvelix.realtor.R;

public final class SearchResultsListViewStubBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public static SearchResultsListViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsListViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the inflated root rather than parent. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.search_results_list_view_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  private SearchResultsListViewStubBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static SearchResultsListViewStubBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchResultsListViewStubBinding((View) rootView);
  }
}
