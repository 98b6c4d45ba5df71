/*
 * Wraps the commute panel layout, whose root is a ViewAnimator, in typed references to fourteen
 * views. inflate creates the tree from R.layout.srp_commute_panel_uplift and calls bind. bind
 * finds thirteen children by ID beneath the root and reuses the root itself for
 * srpCommutePanelViewAnimator, so that field and getRoot() return the same object. A missing child
 * ends binding with an exception naming its ID, so a built instance never holds a null view.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.androidlib.presentation.ui.view.CustomProgressBar;
import com.belvelix.realtor.R;
import com.belvelix.searcheditor.ui.FancyRadioView;

public final class SrpCommutePanelUpliftBinding implements ViewBinding {
  /**
   * Same instance as srpCommutePanelViewAnimator. Both come from casting the view passed to bind.
   */
  @NonNull
  private final ViewAnimator rootView;

  @NonNull
  public final FrameLayout srpCommutePanelAutocompleteView;

  @NonNull
  public final TextView srpCommutePanelCancelBtn;

  @NonNull
  public final EditText srpCommutePanelEditText;

  @NonNull
  public final TextView srpCommutePanelGoBtn;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references. It is still a
   * View subclass, so findChildViewById returns it like any other child.
   */
  @NonNull
  public final Group srpCommutePanelGroup;

  @NonNull
  public final ListView srpCommutePanelLocationList;

  @NonNull
  public final CustomProgressBar srpCommutePanelProgressBar;

  @NonNull
  public final TextView srpCommutePanelTitle;

  @NonNull
  public final Toolbar srpCommutePanelToolbar;

  @NonNull
  public final CardView srpCommutePanelToolbarCardView;

  @NonNull
  public final ImageView srpCommutePanelToolbarClear;

  @NonNull
  public final FancyRadioView srpCommutePanelTravelTime;

  @NonNull
  public final HorizontalScrollView srpCommutePanelTravelTimeScrollView;

  /**
   * No ID lookup is made for this field. ViewBindings.findChildViewById searches only inside the
   * root's children and never matches the root it starts from, so the root is cast and used
   * directly.
   */
  @NonNull
  public final ViewAnimator srpCommutePanelViewAnimator;

  /**
   * The root arrives twice, as rootView and as srpCommutePanelViewAnimator. Three parameters are
   * TextViews (cancel, go, title), so a swapped argument in bind would compile yet bind the wrong
   * views.
   */
  private SrpCommutePanelUpliftBinding(@NonNull ViewAnimator rootView,
      @NonNull FrameLayout srpCommutePanelAutocompleteView,
      @NonNull TextView srpCommutePanelCancelBtn, @NonNull EditText srpCommutePanelEditText,
      @NonNull TextView srpCommutePanelGoBtn, @NonNull Group srpCommutePanelGroup,
      @NonNull ListView srpCommutePanelLocationList,
      @NonNull CustomProgressBar srpCommutePanelProgressBar, @NonNull TextView srpCommutePanelTitle,
      @NonNull Toolbar srpCommutePanelToolbar, @NonNull CardView srpCommutePanelToolbarCardView,
      @NonNull ImageView srpCommutePanelToolbarClear, @NonNull FancyRadioView srpCommutePanelTravelTime,
      @NonNull HorizontalScrollView srpCommutePanelTravelTimeScrollView,
      @NonNull ViewAnimator srpCommutePanelViewAnimator) {
    this.rootView = rootView;
    this.srpCommutePanelAutocompleteView = srpCommutePanelAutocompleteView;
    this.srpCommutePanelCancelBtn = srpCommutePanelCancelBtn;
    this.srpCommutePanelEditText = srpCommutePanelEditText;
    this.srpCommutePanelGoBtn = srpCommutePanelGoBtn;
    this.srpCommutePanelGroup = srpCommutePanelGroup;
    this.srpCommutePanelLocationList = srpCommutePanelLocationList;
    this.srpCommutePanelProgressBar = srpCommutePanelProgressBar;
    this.srpCommutePanelTitle = srpCommutePanelTitle;
    this.srpCommutePanelToolbar = srpCommutePanelToolbar;
    this.srpCommutePanelToolbarCardView = srpCommutePanelToolbarCardView;
    this.srpCommutePanelToolbarClear = srpCommutePanelToolbarClear;
    this.srpCommutePanelTravelTime = srpCommutePanelTravelTime;
    this.srpCommutePanelTravelTimeScrollView = srpCommutePanelTravelTimeScrollView;
    this.srpCommutePanelViewAnimator = srpCommutePanelViewAnimator;
  }

  /**
   * A ViewAnimator displays one child at a time. Switching which child shows goes through this
   * root, the same object as srpCommutePanelViewAnimator.
   */
  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout attributes are not applied and nothing is attached.
   * The caller must place getRoot() itself.
   */
  @NonNull
  public static SrpCommutePanelUpliftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrpCommutePanelUpliftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ViewAnimator root rather than the parent;
    // bind needs that root for its cast. The parent is used only to build the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.srp_commute_panel_uplift, parent, false);
    // Requires a non-null parent when true; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ViewAnimator, but the cast happens only after the thirteen
   * lookups. A layout missing a child therefore reports that ID first, and a wrong root type
   * surfaces as ClassCastException only once every child is found.
   */
  @NonNull
  public static SrpCommutePanelUpliftBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    // Falling out of this block happens only through a break, so the lines after it always mean a
    // lookup returned null.
    missingId: {
      // Checks run top to bottom. If both the autocomplete view and the location list are missing,
      // the error names only the autocomplete view, because it is checked first.
      id = R.id.srp_commute_panel_autocomplete_view;
      FrameLayout srpCommutePanelAutocompleteView = ViewBindings.findChildViewById(rootView, id);
      if (srpCommutePanelAutocompleteView == null) {
        break missingId;
      }

      id = R.id.srp_commute_panel_cancel_btn;
      TextView srpCommutePanelCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (srpCommutePanelCancelBtn == null) {
        break missingId;
      }

      id = R.id.srp_commute_panel_edit_text;
      EditText srpCommutePanelEditText = ViewBindings.findChildViewById(rootView, id);
      if (srpCommutePanelEditText == null) {
        break missingId;
      }

      id = R.id.srp_commute_panel_go_btn;
      TextView srpCommutePanelGoBtn = ViewBindings.findChildViewById(rootView, id);
      if (srpCommutePanelGoBtn == null) {
        break missingId;
      }

      id = R.id.srp_commute_panel_group;
      Group srpCommutePanelGroup = ViewBindings.findChildViewById(rootView, id);
      if (srpCommutePanelGroup == null) {
        break missingId;
      }

      id = R.id.srp_commute_panel_location_list;
      ListView srpCommutePanelLocationList = ViewBindings.findChildViewById(rootView, id);
      if (srpCommutePanelLocationList == null) {
        break missingId;
      }

      id = R.id.srp_commute_panel_progress_bar;
      CustomProgressBar srpCommutePanelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (srpCommutePanelProgressBar == null) {
        break missingId;
      }

      id = R.id.srp_commute_panel_title;
      TextView srpCommutePanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (srpCommutePanelTitle == null) {
        break missingId;
      }

      id = R.id.srp_commute_panel_toolbar;
      Toolbar srpCommutePanelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (srpCommutePanelToolbar == null) {
        break missingId;
      }

      id = R.id.srp_commute_panel_toolbar_card_view;
      CardView srpCommutePanelToolbarCardView = ViewBindings.findChildViewById(rootView, id);
      if (srpCommutePanelToolbarCardView == null) {
        break missingId;
      }

      id = R.id.srp_commute_panel_toolbar_clear;
      ImageView srpCommutePanelToolbarClear = ViewBindings.findChildViewById(rootView, id);
      if (srpCommutePanelToolbarClear == null) {
        break missingId;
      }

      id = R.id.srp_commute_panel_travel_time;
      FancyRadioView srpCommutePanelTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (srpCommutePanelTravelTime == null) {
        break missingId;
      }

      // The scroll view and the FancyRadioView inside it are separate lookups. Each must be
      // present under the root, and the radio view is checked first.
      id = R.id.srp_commute_panel_travel_time_scroll_view;
      HorizontalScrollView srpCommutePanelTravelTimeScrollView =
          ViewBindings.findChildViewById(rootView, id);
      if (srpCommutePanelTravelTimeScrollView == null) {
        break missingId;
      }

      // No id update precedes this cast. If the root is not a ViewAnimator, the ClassCastException
      // carries no resource name.
      ViewAnimator srpCommutePanelViewAnimator = (ViewAnimator) rootView;

      // The same root is cast a second time for rootView. Both casts see the same object, so they
      // succeed or fail together.
      return new SrpCommutePanelUpliftBinding((ViewAnimator) rootView,
          srpCommutePanelAutocompleteView, srpCommutePanelCancelBtn, srpCommutePanelEditText,
          srpCommutePanelGoBtn, srpCommutePanelGroup, srpCommutePanelLocationList,
          srpCommutePanelProgressBar, srpCommutePanelTitle, srpCommutePanelToolbar,
          srpCommutePanelToolbarCardView, srpCommutePanelToolbarClear, srpCommutePanelTravelTime,
          srpCommutePanelTravelTimeScrollView, srpCommutePanelViewAnimator);
    }
    // id holds the last ID assigned before the break. getResourceName renders it as
    // package:id/entry, for example ending in id/srp_commute_panel_toolbar when the toolbar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
