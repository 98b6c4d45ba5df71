/*
 * Binds a bottom-sheet layout with a RelativeLayout root to typed fields for its cancel image,
 * title, top area, main layout and tooltip text. inflate creates the layout and hands it to bind,
 * which checks each required child in order. bind throws naming the first missing ID, and
 * otherwise returns a binding that holds them all.
 */
package com.belvelix.leadform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.leadform.R_2;

public final class BottomSheetPopUpUpliftBinding implements ViewBinding {
  /**
   * Same object as bottomSheetLayout; bind fills both from rootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by ID: it is the root view itself.
   */
  @NonNull
  public final RelativeLayout bottomSheetLayout;

  @NonNull
  public final ImageView bottomSheetPopUpCancelBtn;

  @NonNull
  public final TextView bottomSheetPopUpTitle;

  @NonNull
  public final View bottomSheetTopArea;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView tooltipText;

  private BottomSheetPopUpUpliftBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheetLayout, @NonNull ImageView bottomSheetPopUpCancelBtn,
      @NonNull TextView bottomSheetPopUpTitle, @NonNull View bottomSheetTopArea,
      @NonNull RelativeLayout mainLayout, @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.bottomSheetPopUpCancelBtn = bottomSheetPopUpCancelBtn;
    this.bottomSheetPopUpTitle = bottomSheetPopUpTitle;
    this.bottomSheetTopArea = bottomSheetTopArea;
    this.mainLayout = mainLayout;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPopUpUpliftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPopUpUpliftBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when given; attaching is done separately and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R_2.layout.bottom_sheet_pop_up_uplift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPopUpUpliftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bottomSheetLayout is the root itself, so it needs no lookup or null check; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout bottomSheetLayout = (RelativeLayout) rootView;

      // Lookups run in this order and stop at the first null; id keeps that view's ID, so a
      // missing title yields a message naming bottom_sheet_pop_up_title.
      id = R_2.id.bottom_sheet_pop_up_cancel_btn;
      ImageView bottomSheetPopUpCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPopUpCancelBtn == null) {
        break missingId;
      }

      id = R_2.id.bottom_sheet_pop_up_title;
      TextView bottomSheetPopUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPopUpTitle == null) {
        break missingId;
      }

      id = R_2.id.bottom_sheet_top_area;
      View bottomSheetTopArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTopArea == null) {
        break missingId;
      }

      id = R_2.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R_2.id.tooltip_text;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      return new BottomSheetPopUpUpliftBinding((RelativeLayout) rootView, bottomSheetLayout,
          bottomSheetPopUpCancelBtn, bottomSheetPopUpTitle, bottomSheetTopArea, mainLayout,
          tooltipText);
    }
    // Reached only through a break, with id set to the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
