/*
 * Gives typed access to the views of the ldp_lead_form_floor_plans layout, so callers do not
 * repeat ID lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * can also wrap a root that was inflated elsewhere. It finds seven child views in a fixed order
 * and hands them with the root to the private constructor. getRoot returns the ConstraintLayout
 * that bind received.
 */
package com.belvelix.leadform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.leadform.R;

public final class LdpLeadFormFloorPlansBinding implements ViewBinding {
  /**
   * The root that bind was given. bind casts it to ConstraintLayout, so a layout with any other
   * root type fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leadFormFeesTermsLink;

  @NonNull
  public final CardView leadFormFloorPlanEmptyImage;

  @NonNull
  public final TextView leadFormFloorPlanEmptyMessage;

  @NonNull
  public final ImageView leadFormFloorPlanImage;

  @NonNull
  public final TextView leadFormFloorPlanSeeMore;

  /**
   * Only holds the RecyclerView that was found; nothing in this binding sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView leadFormFloorPlanTable;

  @NonNull
  public final TextView leadFormFloorPlanTableTitle;

  private LdpLeadFormFloorPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView leadFormFeesTermsLink, @NonNull CardView leadFormFloorPlanEmptyImage,
      @NonNull TextView leadFormFloorPlanEmptyMessage, @NonNull ImageView leadFormFloorPlanImage,
      @NonNull TextView leadFormFloorPlanSeeMore, @NonNull RecyclerView leadFormFloorPlanTable,
      @NonNull TextView leadFormFloorPlanTableTitle) {
    this.rootView = rootView;
    this.leadFormFeesTermsLink = leadFormFeesTermsLink;
    this.leadFormFloorPlanEmptyImage = leadFormFloorPlanEmptyImage;
    this.leadFormFloorPlanEmptyMessage = leadFormFloorPlanEmptyMessage;
    this.leadFormFloorPlanImage = leadFormFloorPlanImage;
    this.leadFormFloorPlanSeeMore = leadFormFloorPlanSeeMore;
    this.leadFormFloorPlanTable = leadFormFloorPlanTable;
    this.leadFormFloorPlanTableTitle = leadFormFloorPlanTableTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until the code that adds it supplies them.
   */
  @NonNull
  public static LdpLeadFormFloorPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LdpLeadFormFloorPlansBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the addView below attaches instead. This way
    // a non-null parent still supplies layout params, while bind always receives the layout's own
    // root and never the parent.
    View root = inflater.inflate(R.layout.ldp_lead_form_floor_plans, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LdpLeadFormFloorPlansBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's ID for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was not found and
    // skips every later lookup. Only the first absent view in this order is reported.
    missingId: {
      id = R.id.lead_form_fees_terms_link;
      TextView leadFormFeesTermsLink = ViewBindings.findChildViewById(rootView, id);
      if (leadFormFeesTermsLink == null) {
        break missingId;
      }

      id = R.id.lead_form_floor_plan_empty_image;
      CardView leadFormFloorPlanEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (leadFormFloorPlanEmptyImage == null) {
        break missingId;
      }

      id = R.id.lead_form_floor_plan_empty_message;
      TextView leadFormFloorPlanEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (leadFormFloorPlanEmptyMessage == null) {
        break missingId;
      }

      // Example: if the first three views exist but lead_form_floor_plan_image does not, the break
      // happens here with id still equal to R.id.lead_form_floor_plan_image. The three views after
      // it are never searched.
      id = R.id.lead_form_floor_plan_image;
      ImageView leadFormFloorPlanImage = ViewBindings.findChildViewById(rootView, id);
      if (leadFormFloorPlanImage == null) {
        break missingId;
      }

      id = R.id.lead_form_floor_plan_see_more;
      TextView leadFormFloorPlanSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (leadFormFloorPlanSeeMore == null) {
        break missingId;
      }

      id = R.id.lead_form_floor_plan_table;
      RecyclerView leadFormFloorPlanTable = ViewBindings.findChildViewById(rootView, id);
      if (leadFormFloorPlanTable == null) {
        break missingId;
      }

      id = R.id.lead_form_floor_plan_table_title;
      TextView leadFormFloorPlanTableTitle = ViewBindings.findChildViewById(rootView, id);
      if (leadFormFloorPlanTableTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view, so every public field of the new
      // binding is non-null.
      return new LdpLeadFormFloorPlansBinding((ConstraintLayout) rootView, leadFormFeesTermsLink,
          leadFormFloorPlanEmptyImage, leadFormFloorPlanEmptyMessage, leadFormFloorPlanImage,
          leadFormFloorPlanSeeMore, leadFormFloorPlanTable, leadFormFloorPlanTableTitle);
    }
    // getResourceName turns the numeric ID into a full name of the form package:id/entry, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
