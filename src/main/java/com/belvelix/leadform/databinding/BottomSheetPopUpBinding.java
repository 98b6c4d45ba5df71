/*
 * Binds the bottom_sheet_pop_up layout, whose RelativeLayout root is exposed both by getRoot and
 * as bottomSheetLayout. bind looks up five children by id in a fixed order and throws a
 * NullPointerException naming the first one missing, so a returned binding has every field set.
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

import com.belvelix.leadform.R;

public final class BottomSheetPopUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  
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
  
  private BottomSheetPopUpBinding(@NonNull RelativeLayout rootView,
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
  public static BottomSheetPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static BottomSheetPopUpBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind gets this layout's root; attaching, if asked, is done
    // right after and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static BottomSheetPopUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup for this field: it is the root view itself, so bottomSheetLayout and getRoot()
      // return the same object, and the cast throws if the root is not a RelativeLayout.
      RelativeLayout bottomSheetLayout = (RelativeLayout) rootView;
      // id is set here before any break can happen, so the error path always has an id to report.
      id = R.id.bottom_sheet_pop_up_cancel_btn;
      ImageView bottomSheetPopUpCancelBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPopUpCancelBtn == null) {
        break missingId;
      }
      id = R.id.bottom_sheet_pop_up_title;
      TextView bottomSheetPopUpTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPopUpTitle == null) {
        break missingId;
      }
      id = R.id.bottom_sheet_top_area;
      // Typed as plain View, so any view class with this id is accepted and no cast can fail here.
      View bottomSheetTopArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTopArea == null) {
        break missingId;
      }
      id = R.id.main_layout;
      // mainLayout is a separate RelativeLayout inside the root, distinct from bottomSheetLayout.
      RelativeLayout mainLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }
      id = R.id.tooltip_text;
      TextView tooltipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }
      return new BottomSheetPopUpBinding((RelativeLayout) rootView, bottomSheetLayout,
          bottomSheetPopUpCancelBtn, bottomSheetPopUpTitle, bottomSheetTopArea, mainLayout,
          tooltipText);
    }
    // Example: if tooltip_text is absent, the four earlier lookups succeed and the message names
    // the tooltip_text resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
