/*
 * Wraps an inflated search-panel layout whose root is a ViewAnimator and exposes its required
 * views as typed fields. Callers get an instance from inflate, which inflates
 * R.layout.srp_search_panel_uplift and then delegates to bind, or from bind directly on an
 * existing root. Eleven child views are held as-is, while ten card slots, five recently viewed and
 * five saved searches, are each wrapped in a nested SrpSearchPanelCardUpliftBinding. All fields
 * are final, so a binding keeps the references captured when bind ran even if the tree changes
 * later.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.belvelix.realtor.R;

public final class SrpSearchPanelUpliftBinding implements ViewBinding {
  /**
   * Holds the same object as searchPanelViewAnimator, because bind passes the cast root for both.
   */
  @NonNull
  private final ViewAnimator rootView;

  @NonNull
  public final MaterialButton clearAllRecentSearchesButton;

  @NonNull
  public final FrameLayout commuteSearchCard;

  @NonNull
  public final CardView commuteSearchCardView;

  @NonNull
  public final ListView locationList;

  @NonNull
  public final FrameLayout nearbySearchCard;

  @NonNull
  public final MaterialCardView recentSearchesCard;

  @NonNull
  public final TextView recentSearchesCardTitle;

  @NonNull
  public final RecyclerView recentSearchesRecyclerView;

  /**
   * Slots 0 to 4 are separate fields rather than an array, so code that loops over them must list
   * all five by name.
   */
  @NonNull
  public final SrpSearchPanelCardUpliftBinding recentlyViewed0;

  @NonNull
  public final SrpSearchPanelCardUpliftBinding recentlyViewed1;

  @NonNull
  public final SrpSearchPanelCardUpliftBinding recentlyViewed2;

  @NonNull
  public final SrpSearchPanelCardUpliftBinding recentlyViewed3;

  @NonNull
  public final SrpSearchPanelCardUpliftBinding recentlyViewed4;

  @NonNull
  public final CardView recentlyViewedListingsCard;

  /**
   * Like the recently viewed slots, each saved-search slot is a nested binding built by
   * SrpSearchPanelCardUpliftBinding.bind on the view found for its id.
   */
  @NonNull
  public final SrpSearchPanelCardUpliftBinding savedSearch0;

  @NonNull
  public final SrpSearchPanelCardUpliftBinding savedSearch1;

  @NonNull
  public final SrpSearchPanelCardUpliftBinding savedSearch2;

  @NonNull
  public final SrpSearchPanelCardUpliftBinding savedSearch3;

  @NonNull
  public final SrpSearchPanelCardUpliftBinding savedSearch4;

  @NonNull
  public final CardView savedSearchesCard;

  @NonNull
  public final CardView searchAutocompleteCard;

  /**
   * Not looked up by id; it is the root itself, cast to ViewAnimator.
   */
  @NonNull
  public final ViewAnimator searchPanelViewAnimator;

  /**
   * Private, so bind is the only way to build an instance, and it runs only after every required
   * view has been found.
   */
  private SrpSearchPanelUpliftBinding(@NonNull ViewAnimator rootView,
      @NonNull MaterialButton clearAllRecentSearchesButton, @NonNull FrameLayout commuteSearchCard,
      @NonNull CardView commuteSearchCardView, @NonNull ListView locationList,
      @NonNull FrameLayout nearbySearchCard, @NonNull MaterialCardView recentSearchesCard,
      @NonNull TextView recentSearchesCardTitle, @NonNull RecyclerView recentSearchesRecyclerView,
      @NonNull SrpSearchPanelCardUpliftBinding recentlyViewed0,
      @NonNull SrpSearchPanelCardUpliftBinding recentlyViewed1,
      @NonNull SrpSearchPanelCardUpliftBinding recentlyViewed2,
      @NonNull SrpSearchPanelCardUpliftBinding recentlyViewed3,
      @NonNull SrpSearchPanelCardUpliftBinding recentlyViewed4,
      @NonNull CardView recentlyViewedListingsCard,
      @NonNull SrpSearchPanelCardUpliftBinding savedSearch0,
      @NonNull SrpSearchPanelCardUpliftBinding savedSearch1,
      @NonNull SrpSearchPanelCardUpliftBinding savedSearch2,
      @NonNull SrpSearchPanelCardUpliftBinding savedSearch3,
      @NonNull SrpSearchPanelCardUpliftBinding savedSearch4, @NonNull CardView savedSearchesCard,
      @NonNull CardView searchAutocompleteCard, @NonNull ViewAnimator searchPanelViewAnimator) {
    this.rootView = rootView;
    this.clearAllRecentSearchesButton = clearAllRecentSearchesButton;
    this.commuteSearchCard = commuteSearchCard;
    this.commuteSearchCardView = commuteSearchCardView;
    this.locationList = locationList;
    this.nearbySearchCard = nearbySearchCard;
    this.recentSearchesCard = recentSearchesCard;
    this.recentSearchesCardTitle = recentSearchesCardTitle;
    this.recentSearchesRecyclerView = recentSearchesRecyclerView;
    this.recentlyViewed0 = recentlyViewed0;
    this.recentlyViewed1 = recentlyViewed1;
    this.recentlyViewed2 = recentlyViewed2;
    this.recentlyViewed3 = recentlyViewed3;
    this.recentlyViewed4 = recentlyViewed4;
    this.recentlyViewedListingsCard = recentlyViewedListingsCard;
    this.savedSearch0 = savedSearch0;
    this.savedSearch1 = savedSearch1;
    this.savedSearch2 = savedSearch2;
    this.savedSearch3 = savedSearch3;
    this.savedSearch4 = savedSearch4;
    this.savedSearchesCard = savedSearchesCard;
    this.searchAutocompleteCard = searchAutocompleteCard;
    this.searchPanelViewAnimator = searchPanelViewAnimator;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    // Returns the root as a ViewAnimator, narrowing the View type that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static SrpSearchPanelUpliftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root keeps
    // only what the layout file gives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrpSearchPanelUpliftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout params; attaching is done by
    // hand below so that bind sees the root alone.
    View root = inflater.inflate(R.layout.srp_search_panel_uplift, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrpSearchPanelUpliftBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id is missing.
    int id;
    // A missing view breaks out of this block with id still set to the view that failed, and the
    // code after the block turns that id into the error message.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // absent only the earliest one in this list is reported.
      id = R.id.clear_all_recent_searches_button;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself,
      // which is why the root is never found this way.
      MaterialButton clearAllRecentSearchesButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllRecentSearchesButton == null) {
        break missingId;
      }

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

      id = R.id.location_list;
      ListView locationList = ViewBindings.findChildViewById(rootView, id);
      if (locationList == null) {
        break missingId;
      }

      id = R.id.nearby_search_card;
      FrameLayout nearbySearchCard = ViewBindings.findChildViewById(rootView, id);
      if (nearbySearchCard == null) {
        break missingId;
      }

      id = R.id.recent_searches_card;
      MaterialCardView recentSearchesCard = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesCard == null) {
        break missingId;
      }

      id = R.id.recent_searches_card_title;
      TextView recentSearchesCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesCardTitle == null) {
        break missingId;
      }

      id = R.id.recent_searches_recycler_view;
      RecyclerView recentSearchesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesRecyclerView == null) {
        break missingId;
      }

      id = R.id.recently_viewed_0;
      View recentlyViewed0 = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewed0 == null) {
        break missingId;
      }
      // The nested bind runs only after the slot view is confirmed non-null, so it always receives
      // a real view.
      SrpSearchPanelCardUpliftBinding binding_recentlyViewed0 = SrpSearchPanelCardUpliftBinding.bind(recentlyViewed0);

      id = R.id.recently_viewed_1;
      View recentlyViewed1 = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewed1 == null) {
        break missingId;
      }
      SrpSearchPanelCardUpliftBinding binding_recentlyViewed1 = SrpSearchPanelCardUpliftBinding.bind(recentlyViewed1);

      id = R.id.recently_viewed_2;
      View recentlyViewed2 = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewed2 == null) {
        break missingId;
      }
      SrpSearchPanelCardUpliftBinding binding_recentlyViewed2 = SrpSearchPanelCardUpliftBinding.bind(recentlyViewed2);

      id = R.id.recently_viewed_3;
      View recentlyViewed3 = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewed3 == null) {
        break missingId;
      }
      SrpSearchPanelCardUpliftBinding binding_recentlyViewed3 = SrpSearchPanelCardUpliftBinding.bind(recentlyViewed3);

      id = R.id.recently_viewed_4;
      View recentlyViewed4 = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewed4 == null) {
        break missingId;
      }
      SrpSearchPanelCardUpliftBinding binding_recentlyViewed4 = SrpSearchPanelCardUpliftBinding.bind(recentlyViewed4);

      id = R.id.recently_viewed_listings_card;
      CardView recentlyViewedListingsCard = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedListingsCard == null) {
        break missingId;
      }

      id = R.id.saved_search_0;
      View savedSearch0 = ViewBindings.findChildViewById(rootView, id);
      if (savedSearch0 == null) {
        break missingId;
      }
      SrpSearchPanelCardUpliftBinding binding_savedSearch0 = SrpSearchPanelCardUpliftBinding.bind(savedSearch0);

      id = R.id.saved_search_1;
      View savedSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (savedSearch1 == null) {
        break missingId;
      }
      SrpSearchPanelCardUpliftBinding binding_savedSearch1 = SrpSearchPanelCardUpliftBinding.bind(savedSearch1);

      id = R.id.saved_search_2;
      View savedSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (savedSearch2 == null) {
        break missingId;
      }
      SrpSearchPanelCardUpliftBinding binding_savedSearch2 = SrpSearchPanelCardUpliftBinding.bind(savedSearch2);

      id = R.id.saved_search_3;
      View savedSearch3 = ViewBindings.findChildViewById(rootView, id);
      if (savedSearch3 == null) {
        break missingId;
      }
      SrpSearchPanelCardUpliftBinding binding_savedSearch3 = SrpSearchPanelCardUpliftBinding.bind(savedSearch3);

      id = R.id.saved_search_4;
      View savedSearch4 = ViewBindings.findChildViewById(rootView, id);
      if (savedSearch4 == null) {
        break missingId;
      }
      SrpSearchPanelCardUpliftBinding binding_savedSearch4 = SrpSearchPanelCardUpliftBinding.bind(savedSearch4);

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

      // Reached only after all lookups succeed; if the root is not a ViewAnimator this cast throws
      // ClassCastException instead of the missing-view error.
      ViewAnimator searchPanelViewAnimator = (ViewAnimator) rootView;

      // The root is cast again here and passed twice, so getRoot and searchPanelViewAnimator
      // return the same object.
      return new SrpSearchPanelUpliftBinding((ViewAnimator) rootView,
          clearAllRecentSearchesButton, commuteSearchCard, commuteSearchCardView, locationList,
          nearbySearchCard, recentSearchesCard, recentSearchesCardTitle,
          recentSearchesRecyclerView, binding_recentlyViewed0, binding_recentlyViewed1,
          binding_recentlyViewed2, binding_recentlyViewed3, binding_recentlyViewed4,
          recentlyViewedListingsCard, binding_savedSearch0, binding_savedSearch1,
          binding_savedSearch2, binding_savedSearch3, binding_savedSearch4, savedSearchesCard,
          searchAutocompleteCard, searchPanelViewAnimator);
    }
    // getResourceName gives the full package:type/entry name of the failed id, which makes the
    // message name the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException for a missing view, so callers catching other exception types will
    // not see this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
