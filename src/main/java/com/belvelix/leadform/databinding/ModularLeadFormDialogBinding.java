/*
 * Binds the four required children of a dialog layout with a ConstraintLayout root: an app bar, a
 * toolbar, a scroll view and a LeadFormCard. Both inflate methods funnel into bind. bind looks the
 * children up in a fixed order and either returns a fully populated object or throws, naming the
 * first absent id.
 */
package com.belvelix.leadform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belvelix.leadform.R;
import com.belvelix.leadform.presentation.ui.view.LeadFormCard;

public final class ModularLeadFormDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LeadFormCard modularLeadFormCard;

  @NonNull
  public final Toolbar modularLeadFormCardToolbar;

  @NonNull
  public final ScrollView modularLeadFormScrollView;

  private ModularLeadFormDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull LeadFormCard modularLeadFormCard,
      @NonNull Toolbar modularLeadFormCardToolbar, @NonNull ScrollView modularLeadFormScrollView) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.modularLeadFormCard = modularLeadFormCard;
    this.modularLeadFormCardToolbar = modularLeadFormCardToolbar;
    this.modularLeadFormScrollView = modularLeadFormScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModularLeadFormDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached, and the root's layout attributes have no parent to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModularLeadFormDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root, not parent, is what gets returned
    // and bound. Attaching, when requested, happens in the next step, which throws if parent is
    // null.
    View root = inflater.inflate(R.layout.modular_lead_form_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModularLeadFormDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every break missingId jumps to the lines after this block with id still set to the failed
    // lookup, so the order of the four lookups decides which id a message names.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.modular_lead_form_card;
      // The lookup result is cast to LeadFormCard on assignment, so a view of another class under
      // this id throws ClassCastException instead of producing a missing-id error.
      LeadFormCard modularLeadFormCard = ViewBindings.findChildViewById(rootView, id);
      if (modularLeadFormCard == null) {
        break missingId;
      }

      id = R.id.modular_lead_form_card_toolbar;
      Toolbar modularLeadFormCardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (modularLeadFormCardToolbar == null) {
        break missingId;
      }

      id = R.id.modular_lead_form_scroll_view;
      ScrollView modularLeadFormScrollView = ViewBindings.findChildViewById(rootView, id);
      if (modularLeadFormScrollView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children have been found, so a
      // wrong root type fails here and never during the lookups.
      return new ModularLeadFormDialogBinding((ConstraintLayout) rootView, appbarLayout,
          modularLeadFormCard, modularLeadFormCardToolbar, modularLeadFormScrollView);
    }
    // Example: if modular_lead_form_card is absent, the lookups stop right after appbar_layout
    // succeeds, and the message names modular_lead_form_card by its full resource name; the
    // toolbar and the scroll view are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
