/*
 * Wraps the search panel layout: inflate builds the view tree from R.layout.srp_search_panel, and
 * bind looks up every required child by id and returns an object that holds direct references to
 * them. The root is a ViewAnimator. Six row containers are each passed to
 * SrpSearchPanelCardItemBinding.bind, so a panel binding also reaches the icon, divider, subtitle
 * and title inside those rows. Instances come only from bind, which either finds every view or
 * throws, so every public field is non-null once an instance exists.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.belvelix.realtor.R;

public final class SrpSearchPanelBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the same rootView for both this field and
   * searchPanelViewAnimator, so the two are one object.
   */
  @NonNull
  private final ViewAnimator rootView;

  @NonNull
  public final FrameLayout commuteSearchCard;

  @NonNull
  public final CardView commuteSearchCardView;

  /**
   * Row bindings: each wraps the child with the matching id, so firstRecentSearch.title is the
   * title TextView inside the first_recent_search row.
   */
  @NonNull
  public final SrpSearchPanelCardItemBinding firstRecentSearch;

  @NonNull
  public final SrpSearchPanelCardItemBinding firstRecentlyViewed;

  @NonNull
  public final SrpSearchPanelCardItemBinding firstSavedSearch;

  @NonNull
  public final ListView locationList;

  @NonNull
  public final FrameLayout moreRecentSearches;

  @NonNull
  public final FrameLayout moreRecentlyViewed;

  @NonNull
  public final FrameLayout moreSavedSearches;

  @NonNull
  public final FrameLayout nearbySearchCard;

  @NonNull
  public final CardView recentSearchesCard;

  @NonNull
  public final CardView recentlyViewedListingsCard;

  @NonNull
  public final CardView savedSearchesCard;

  @NonNull
  public final CardView searchAutocompleteCard;

  /**
   * Not found by an id lookup: bind fills it with the root view itself, so switching the
   * animator's displayed child acts on the same view that getRoot returns.
   */
  @NonNull
  public final ViewAnimator searchPanelViewAnimator;

  @NonNull
  public final SrpSearchPanelCardItemBinding secondRecentSearch;

  @NonNull
  public final SrpSearchPanelCardItemBinding secondRecentlyViewed;

  @NonNull
  public final SrpSearchPanelCardItemBinding secondSavedSearch;

  @NonNull
  public final TabLayout srpSearchPanelTabLayout;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; the arguments
   * are stored as given, in the same order as the fields.
   */
  private SrpSearchPanelBinding(@NonNull ViewAnimator rootView,
      @NonNull FrameLayout commuteSearchCard, @NonNull CardView commuteSearchCardView,
      @NonNull SrpSearchPanelCardItemBinding firstRecentSearch,
      @NonNull SrpSearchPanelCardItemBinding firstRecentlyViewed,
      @NonNull SrpSearchPanelCardItemBinding firstSavedSearch, @NonNull ListView locationList,
      @NonNull FrameLayout moreRecentSearches, @NonNull FrameLayout moreRecentlyViewed,
      @NonNull FrameLayout moreSavedSearches, @NonNull FrameLayout nearbySearchCard,
      @NonNull CardView recentSearchesCard, @NonNull CardView recentlyViewedListingsCard,
      @NonNull CardView savedSearchesCard, @NonNull CardView searchAutocompleteCard,
      @NonNull ViewAnimator searchPanelViewAnimator,
      @NonNull SrpSearchPanelCardItemBinding secondRecentSearch,
      @NonNull SrpSearchPanelCardItemBinding secondRecentlyViewed,
      @NonNull SrpSearchPanelCardItemBinding secondSavedSearch,
      @NonNull TabLayout srpSearchPanelTabLayout) {
    this.rootView = rootView;
    this.commuteSearchCard = commuteSearchCard;
    this.commuteSearchCardView = commuteSearchCardView;
    this.firstRecentSearch = firstRecentSearch;
    this.firstRecentlyViewed = firstRecentlyViewed;
    this.firstSavedSearch = firstSavedSearch;
    this.locationList = locationList;
    this.moreRecentSearches = moreRecentSearches;
    this.moreRecentlyViewed = moreRecentlyViewed;
    this.moreSavedSearches = moreSavedSearches;
    this.nearbySearchCard = nearbySearchCard;
    this.recentSearchesCard = recentSearchesCard;
    this.recentlyViewedListingsCard = recentlyViewedListingsCard;
    this.savedSearchesCard = savedSearchesCard;
    this.searchAutocompleteCard = searchAutocompleteCard;
    this.searchPanelViewAnimator = searchPanelViewAnimator;
    this.secondRecentSearch = secondRecentSearch;
    this.secondRecentlyViewed = secondRecentlyViewed;
    this.secondSavedSearch = secondSavedSearch;
    this.srpSearchPanelTabLayout = srpSearchPanelTabLayout;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is not
   * attached; the caller must add it to a view hierarchy.
   */
  @NonNull
  public static SrpSearchPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrpSearchPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while leaving
    // attachment to the next step; with attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.srp_search_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the step that can fail, so an inflated tree that lacks any required id throws here
    // before a binding is returned.
    return bind(root);
  }

  @NonNull
  public static SrpSearchPanelBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; when a lookup fails the block is left with id still set to it,
    // and the code after the block turns it into the error message.
    int id;
    // Labeled block: each break skips the remaining lookups and the return and falls through to
    // the throw, so only the first missing id in this order is reported.
    missingId: {
      id = R.id.commute_search_card;
      FrameLayout commuteSearchCard = ViewBindings.findChildViewById(rootView, id);
      if (commuteSearchCard == null) {
        break missingId;
      }

      id = R.id.commute_search_card_view;
      CardView commuteSearchCardView = ViewBindings.findChildViewById(rootView, id);
      if (commuteSearchCardView == null) {
        break missingId;
      }

      id = R.id.first_recent_search;
      View firstRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (firstRecentSearch == null) {
        break missingId;
      }
      // The nested bind checks the row's own children and throws its own missing-view error, so a
      // row that exists but lacks, say, its subtitle fails here rather than at the outer null
      // check.
      SrpSearchPanelCardItemBinding binding_firstRecentSearch = SrpSearchPanelCardItemBinding.bind(firstRecentSearch);

      id = R.id.first_recently_viewed;
      View firstRecentlyViewed = ViewBindings.findChildViewById(rootView, id);
      if (firstRecentlyViewed == null) {
        break missingId;
      }
      SrpSearchPanelCardItemBinding binding_firstRecentlyViewed = SrpSearchPanelCardItemBinding.bind(firstRecentlyViewed);

      id = R.id.first_saved_search;
      View firstSavedSearch = ViewBindings.findChildViewById(rootView, id);
      if (firstSavedSearch == null) {
        break missingId;
      }
      SrpSearchPanelCardItemBinding binding_firstSavedSearch = SrpSearchPanelCardItemBinding.bind(firstSavedSearch);

      id = R.id.location_list;
      ListView locationList = ViewBindings.findChildViewById(rootView, id);
      if (locationList == null) {
        break missingId;
      }

      id = R.id.more_recent_searches;
      FrameLayout moreRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (moreRecentSearches == null) {
        break missingId;
      }

      id = R.id.more_recently_viewed;
      FrameLayout moreRecentlyViewed = ViewBindings.findChildViewById(rootView, id);
      if (moreRecentlyViewed == null) {
        break missingId;
      }

      id = R.id.more_saved_searches;
      FrameLayout moreSavedSearches = ViewBindings.findChildViewById(rootView, id);
      if (moreSavedSearches == null) {
        break missingId;
      }

      id = R.id.nearby_search_card;
      FrameLayout nearbySearchCard = ViewBindings.findChildViewById(rootView, id);
      if (nearbySearchCard == null) {
        break missingId;
      }

      id = R.id.recent_searches_card;
      CardView recentSearchesCard = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesCard == null) {
        break missingId;
      }

      id = R.id.recently_viewed_listings_card;
      CardView recentlyViewedListingsCard = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedListingsCard == null) {
        break missingId;
      }

      id = R.id.saved_searches_card;
      CardView savedSearchesCard = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchesCard == null) {
        break missingId;
      }

      id = R.id.search_autocomplete_card;
      CardView searchAutocompleteCard = ViewBindings.findChildViewById(rootView, id);
      if (searchAutocompleteCard == null) {
        break missingId;
      }

      // A cast of the root, not a lookup; a root that is not a ViewAnimator throws
      // ClassCastException here, and only after the earlier lookups have passed.
      ViewAnimator searchPanelViewAnimator = (ViewAnimator) rootView;

      id = R.id.second_recent_search;
      View secondRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (secondRecentSearch == null) {
        break missingId;
      }
      SrpSearchPanelCardItemBinding binding_secondRecentSearch = SrpSearchPanelCardItemBinding.bind(secondRecentSearch);

      id = R.id.second_recently_viewed;
      View secondRecentlyViewed = ViewBindings.findChildViewById(rootView, id);
      if (secondRecentlyViewed == null) {
        break missingId;
      }
      SrpSearchPanelCardItemBinding binding_secondRecentlyViewed = SrpSearchPanelCardItemBinding.bind(secondRecentlyViewed);

      id = R.id.second_saved_search;
      View secondSavedSearch = ViewBindings.findChildViewById(rootView, id);
      if (secondSavedSearch == null) {
        break missingId;
      }
      SrpSearchPanelCardItemBinding binding_secondSavedSearch = SrpSearchPanelCardItemBinding.bind(secondSavedSearch);

      id = R.id.srp_search_panel_tab_layout;
      TabLayout srpSearchPanelTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (srpSearchPanelTabLayout == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; this argument and
      // searchPanelViewAnimator refer to the same object.
      return new SrpSearchPanelBinding((ViewAnimator) rootView, commuteSearchCard,
          commuteSearchCardView, binding_firstRecentSearch, binding_firstRecentlyViewed,
          binding_firstSavedSearch, locationList, moreRecentSearches, moreRecentlyViewed,
          moreSavedSearches, nearbySearchCard, recentSearchesCard, recentlyViewedListingsCard,
          savedSearchesCard, searchAutocompleteCard, searchPanelViewAnimator,
          binding_secondRecentSearch, binding_secondRecentlyViewed, binding_secondSavedSearch,
          srpSearchPanelTabLayout);
    }
    // Example: if saved_searches_card is absent, id still holds R.id.saved_searches_card, and
    // getResourceName yields its full name in package:id/saved_searches_card form, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
