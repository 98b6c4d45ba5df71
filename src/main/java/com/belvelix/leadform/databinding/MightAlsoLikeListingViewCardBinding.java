/*
 * Binds the views of a listing card layout, whose root is a LinearLayout, to typed final fields so
 * callers reach each child without doing their own lookups. Callers either inflate the layout
 * through one of the two inflate methods, both of which end in bind, or pass an already inflated
 * root straight to bind. bind resolves all eighteen children by id in a fixed order. It builds the
 * object only when every one of them is present; otherwise it throws, naming the first absent id.
 * A built object holds no other state, and its fields never change.
 */
package com.belvelix.leadform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.androidlib.presentation.ui.view.PropertyStatusBadge;
import com.belvelix.leadform.R;

public final class MightAlsoLikeListingViewCardBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout so getRoot can return the concrete layout type; every
   * other field is a public final reference to a child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView agentTextView;

  @NonNull
  public final TextView bathroomCountTextView;

  @NonNull
  public final TextView bedroomCountTextView;

  @NonNull
  public final TextView blankRecordIndicator;

  @NonNull
  public final TextView dollarSignTextView;

  @NonNull
  public final TextView featureAnchor;

  /**
   * Declared as plain View, so only View-level calls are available on it without a cast; the same
   * holds for imageOverlay, imageOverlayTop and selectorView.
   */
  @NonNull
  public final View fullCardOverlay;

  @NonNull
  public final View imageOverlay;

  @NonNull
  public final View imageOverlayTop;

  @NonNull
  public final ImageView listingImageView;

  @NonNull
  public final CheckBox listingSelectionCheckbox;

  @NonNull
  public final TextView priceAnchor;

  @NonNull
  public final ImageView priceDownBadge;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final View selectorView;

  @NonNull
  public final TextView squareFootTextView;

  @NonNull
  public final PropertyStatusBadge statusBadge;

  private MightAlsoLikeListingViewCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTextView, @NonNull TextView agentTextView,
      @NonNull TextView bathroomCountTextView, @NonNull TextView bedroomCountTextView,
      @NonNull TextView blankRecordIndicator, @NonNull TextView dollarSignTextView,
      @NonNull TextView featureAnchor, @NonNull View fullCardOverlay, @NonNull View imageOverlay,
      @NonNull View imageOverlayTop, @NonNull ImageView listingImageView,
      @NonNull CheckBox listingSelectionCheckbox, @NonNull TextView priceAnchor,
      @NonNull ImageView priceDownBadge, @NonNull TextView priceTextView,
      @NonNull View selectorView, @NonNull TextView squareFootTextView,
      @NonNull PropertyStatusBadge statusBadge) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.agentTextView = agentTextView;
    this.bathroomCountTextView = bathroomCountTextView;
    this.bedroomCountTextView = bedroomCountTextView;
    this.blankRecordIndicator = blankRecordIndicator;
    this.dollarSignTextView = dollarSignTextView;
    this.featureAnchor = featureAnchor;
    this.fullCardOverlay = fullCardOverlay;
    this.imageOverlay = imageOverlay;
    this.imageOverlayTop = imageOverlayTop;
    this.listingImageView = listingImageView;
    this.listingSelectionCheckbox = listingSelectionCheckbox;
    this.priceAnchor = priceAnchor;
    this.priceDownBadge = priceDownBadge;
    this.priceTextView = priceTextView;
    this.selectorView = selectorView;
    this.squareFootTextView = squareFootTextView;
    this.statusBadge = statusBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, narrowed from View to LinearLayout by the
    // covariant override of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static MightAlsoLikeListingViewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's layout attributes have no parent
    // to build layout params against. Use the three-argument form when the card goes into a known
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MightAlsoLikeListingViewCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so the call returns the inflated root itself rather than the parent, and
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.might_also_like_listing_view_card, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. Parent must then be non-null, or this call
      // throws a NullPointerException before any binding happens.
      parent.addView(root);
    }
    // bind runs after the optional addView, so when attachToParent is true and a child is missing,
    // the exception is thrown with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static MightAlsoLikeListingViewCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any break missingId skips the return at the end of this block and lands on the message code
    // below. At that point, id still holds the id of the lookup that failed, which is why id is
    // assigned before each lookup rather than inline.
    missingId: {
      id = R.id.address_text_view;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // child present under this id but of another class throws ClassCastException here instead of
      // taking the missing-id path.
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.agent_text_view;
      TextView agentTextView = ViewBindings.findChildViewById(rootView, id);
      if (agentTextView == null) {
        break missingId;
      }

      id = R.id.bathroomCountTextView;
      TextView bathroomCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (bathroomCountTextView == null) {
        break missingId;
      }

      id = R.id.bedroomCountTextView;
      TextView bedroomCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (bedroomCountTextView == null) {
        break missingId;
      }

      id = R.id.blankRecordIndicator;
      TextView blankRecordIndicator = ViewBindings.findChildViewById(rootView, id);
      if (blankRecordIndicator == null) {
        break missingId;
      }

      id = R.id.dollarSignTextView;
      TextView dollarSignTextView = ViewBindings.findChildViewById(rootView, id);
      if (dollarSignTextView == null) {
        break missingId;
      }

      // Example: if both featureAnchor and statusBadge are absent, the break here fires first and
      // the message names featureAnchor; statusBadge is never looked up.
      id = R.id.featureAnchor;
      TextView featureAnchor = ViewBindings.findChildViewById(rootView, id);
      if (featureAnchor == null) {
        break missingId;
      }

      id = R.id.full_card_overlay;
      View fullCardOverlay = ViewBindings.findChildViewById(rootView, id);
      if (fullCardOverlay == null) {
        break missingId;
      }

      id = R.id.image_overlay;
      View imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.image_overlay_top;
      View imageOverlayTop = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlayTop == null) {
        break missingId;
      }

      id = R.id.listingImageView;
      ImageView listingImageView = ViewBindings.findChildViewById(rootView, id);
      if (listingImageView == null) {
        break missingId;
      }

      id = R.id.listingSelectionCheckbox;
      CheckBox listingSelectionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (listingSelectionCheckbox == null) {
        break missingId;
      }

      id = R.id.priceAnchor;
      TextView priceAnchor = ViewBindings.findChildViewById(rootView, id);
      if (priceAnchor == null) {
        break missingId;
      }

      id = R.id.priceDownBadge;
      ImageView priceDownBadge = ViewBindings.findChildViewById(rootView, id);
      if (priceDownBadge == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.selectorView;
      View selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }

      id = R.id.squareFootTextView;
      TextView squareFootTextView = ViewBindings.findChildViewById(rootView, id);
      if (squareFootTextView == null) {
        break missingId;
      }

      id = R.id.statusBadge;
      PropertyStatusBadge statusBadge = ViewBindings.findChildViewById(rootView, id);
      if (statusBadge == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have succeeded. The root is cast to LinearLayout
      // only at this point, so a root of another type passes every child check and then fails with
      // ClassCastException.
      return new MightAlsoLikeListingViewCardBinding((LinearLayout) rootView, addressTextView,
          agentTextView, bathroomCountTextView, bedroomCountTextView, blankRecordIndicator,
          dollarSignTextView, featureAnchor, fullCardOverlay, imageOverlay, imageOverlayTop,
          listingImageView, listingSelectionCheckbox, priceAnchor, priceDownBadge, priceTextView,
          selectorView, squareFootTextView, statusBadge);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message shows the id as named in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, and binding fails as a whole: no partially filled object is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
