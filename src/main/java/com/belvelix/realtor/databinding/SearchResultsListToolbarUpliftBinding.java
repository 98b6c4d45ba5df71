/*
 * Binds R.layout.search_results_list_toolbar_uplift, a RelativeLayout root holding containers,
 * text views, a separator view and a button, to typed final fields. inflate creates the layout and
 * passes its root to bind. bind looks up each child in field order, casts the root for
 * srpListExtendedAppbar and builds the binding through the private constructor only when every
 * lookup succeeded. A missing child throws a NullPointerException that names its resource id, so
 * callers never get a binding with null fields.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class SearchResultsListToolbarUpliftBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout listSaveShareContainer;

  @NonNull
  public final TextView resultsTextView;

  @NonNull
  public final TextView saveSearchTop;

  @NonNull
  public final LinearLayout shareButtonContainerSrpList;

  /**
   * Typed as plain View, so bind accepts any view class under share_button_separator_list.
   */
  @NonNull
  public final View shareButtonSeparatorList;

  /**
   * Held as a TextView; the view under sort_spinner_uplift must be a TextView or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView sortSpinnerUplift;

  /**
   * Same object as rootView; bind takes it from the root cast rather than from an id lookup.
   */
  @NonNull
  public final RelativeLayout srpListExtendedAppbar;

  @NonNull
  public final Button srpShareButtonUpliftList;

  private SearchResultsListToolbarUpliftBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout listSaveShareContainer, @NonNull TextView resultsTextView,
      @NonNull TextView saveSearchTop, @NonNull LinearLayout shareButtonContainerSrpList,
      @NonNull View shareButtonSeparatorList, @NonNull TextView sortSpinnerUplift,
      @NonNull RelativeLayout srpListExtendedAppbar, @NonNull Button srpShareButtonUpliftList) {
    this.rootView = rootView;
    this.listSaveShareContainer = listSaveShareContainer;
    this.resultsTextView = resultsTextView;
    this.saveSearchTop = saveSearchTop;
    this.shareButtonContainerSrpList = shareButtonContainerSrpList;
    this.shareButtonSeparatorList = shareButtonSeparatorList;
    this.sortSpinnerUplift = sortSpinnerUplift;
    this.srpListExtendedAppbar = srpListExtendedAppbar;
    this.srpShareButtonUpliftList = srpShareButtonUpliftList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsListToolbarUpliftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsListToolbarUpliftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false yields layout params for that container without
    // attaching it; attachment is the separate addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_results_list_toolbar_uplift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsListToolbarUpliftBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.list_save_share_container;
      LinearLayout listSaveShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (listSaveShareContainer == null) {
        break missingId;
      }

      id = R.id.resultsTextView;
      TextView resultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultsTextView == null) {
        break missingId;
      }

      id = R.id.save_search_top;
      TextView saveSearchTop = ViewBindings.findChildViewById(rootView, id);
      if (saveSearchTop == null) {
        break missingId;
      }

      id = R.id.share_button_container_srp_list;
      LinearLayout shareButtonContainerSrpList = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonContainerSrpList == null) {
        break missingId;
      }

      id = R.id.share_button_separator_list;
      View shareButtonSeparatorList = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonSeparatorList == null) {
        break missingId;
      }

      id = R.id.sort_spinner_uplift;
      TextView sortSpinnerUplift = ViewBindings.findChildViewById(rootView, id);
      if (sortSpinnerUplift == null) {
        break missingId;
      }

      // Reached only after six lookups succeed, so a wrongly typed root that also lacks an earlier
      // child reports the missing id rather than a ClassCastException.
      RelativeLayout srpListExtendedAppbar = (RelativeLayout) rootView;

      id = R.id.srp_share_button_uplift_list;
      Button srpShareButtonUpliftList = ViewBindings.findChildViewById(rootView, id);
      if (srpShareButtonUpliftList == null) {
        break missingId;
      }

      return new SearchResultsListToolbarUpliftBinding((RelativeLayout) rootView,
          listSaveShareContainer, resultsTextView, saveSearchTop, shareButtonContainerSrpList,
          shareButtonSeparatorList, sortSpinnerUplift, srpListExtendedAppbar,
          srpShareButtonUpliftList);
    }
    // getResourceName gives the package:type/name form of the last id tried, which is the first
    // one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
