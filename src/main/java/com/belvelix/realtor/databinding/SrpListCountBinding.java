/*
 * Binds the srp_list_count layout, a RelativeLayout root that doubles as searchResultCountBar and
 * contains a TextView with ID search_result_count_text_list. Inflation and binding follow one
 * path: inflate creates the tree and optionally attaches it. bind then resolves the text view and
 * returns a holder in which rootView and searchResultCountBar are the same object.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class SrpListCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout searchResultCountBar;

  @NonNull
  public final TextView searchResultCountTextList;

  @NonNull
  public static SrpListCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrpListCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the RelativeLayout root that bind casts twice. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.srp_list_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private SrpListCountBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout searchResultCountBar,
      @NonNull TextView searchResultCountTextList) {
    this.rootView = rootView;
    this.searchResultCountBar = searchResultCountBar;
    this.searchResultCountTextList = searchResultCountTextList;
  }

  @NonNull
  public static SrpListCountBinding bind(@NonNull View rootView) {
    // The root is cast before the text view is searched, so a root of the wrong type fails with
    // ClassCastException ahead of any missing-ID error.
    RelativeLayout searchResultCountBar = (RelativeLayout) rootView;

    TextView searchResultCountTextList = ViewBindings.findChildViewById(rootView, R.id.search_result_count_text_list);
    if (searchResultCountTextList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.search_result_count_text_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SrpListCountBinding((RelativeLayout) rootView, searchResultCountBar,
        searchResultCountTextList);
  }
}
