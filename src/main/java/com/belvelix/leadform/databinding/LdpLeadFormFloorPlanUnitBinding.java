/*
 * Binds a small row layout to four typed text views, so a caller fills one unit's text through
 * fields instead of id lookups. inflate inflates the row layout, optionally adds it to a parent
 * and hands the root to bind. bind checks each id in turn, throws on the first missing one and
 * otherwise builds the binding around the LinearLayoutCompat root.
 */
package com.belvelix.leadform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.leadform.R;

public final class LdpLeadFormFloorPlanUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView availabilityText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView sqftText;

  @NonNull
  public final TextView unitText;

  private LdpLeadFormFloorPlanUnitBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView availabilityText, @NonNull TextView priceText, @NonNull TextView sqftText,
      @NonNull TextView unitText) {
    this.rootView = rootView;
    this.availabilityText = availabilityText;
    this.priceText = priceText;
    this.sqftText = sqftText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LdpLeadFormFloorPlanUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LdpLeadFormFloorPlanUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens next and needs a non-null
    // parent when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ldp_lead_form_floor_plan_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LdpLeadFormFloorPlanUnitBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Checks availability_text, price_text, sqft_text and unit_text in that order. Example: if
    // price_text and unit_text are both absent, the break at price_text leaves id there, and
    // unit_text is never looked up.
    missingId: {
      id = R.id.availability_text;
      TextView availabilityText = ViewBindings.findChildViewById(rootView, id);
      if (availabilityText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.sqft_text;
      TextView sqftText = ViewBindings.findChildViewById(rootView, id);
      if (sqftText == null) {
        break missingId;
      }

      id = R.id.unit_text;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      // The cast needs a LinearLayoutCompat root; a root of another class throws
      // ClassCastException here, after all four lookups have succeeded.
      return new LdpLeadFormFloorPlanUnitBinding((LinearLayoutCompat) rootView, availabilityText,
          priceText, sqftText, unitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
