/*
 * Typed view holder for the fragment_multi_select layout: a title and sub text, an option list in
 * a RecyclerView inside a NestedScrollView, a continue and skip row, and two guidelines. inflate
 * ends in bind. bind takes the root itself as constraintLayout1, then looks up the other eleven
 * children by id and stops at the first absent one with an exception that names it. A binding it
 * returns therefore has no null fields.
 */
package com.belvelix.realtor.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.usermanagement.R_2;

public final class FragmentMultiSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as getRoot(), because bind assigns the root view here rather than a
   * separate child.
   */
  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout continueAndSkipLayout;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final NestedScrollView mainContentNestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectOptionTextView;

  @NonNull
  public final TextView skip;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView title;

  private FragmentMultiSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout continueAndSkipLayout, @NonNull Button continueButton,
      @NonNull Guideline endGuideline, @NonNull NestedScrollView mainContentNestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectOptionTextView,
      @NonNull TextView skip, @NonNull Guideline startGuideline, @NonNull TextView subText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.continueAndSkipLayout = continueAndSkipLayout;
    this.continueButton = continueButton;
    this.endGuideline = endGuideline;
    this.mainContentNestedScrollView = mainContentNestedScrollView;
    this.recyclerView = recyclerView;
    this.selectOptionTextView = selectOptionTextView;
    this.skip = skip;
    this.startGuideline = startGuideline;
    this.subText = subText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent provide layout params without attaching. The manual addView
    // below runs only when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R_2.layout.fragment_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiSelectBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root fills this field by a cast, not a lookup, so it can never trigger the
      // missing-view error. A root that is not a ConstraintLayout throws ClassCastException here
      // instead.
      ConstraintLayout constraintLayout1 = (ConstraintLayout) rootView;

      // Lookups run top to bottom and the first failure wins. If continue_button and title are
      // both absent, only continue_button is reported.
      id = R_2.id.constraint_layout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R_2.id.continue_and_skip_layout;
      ConstraintLayout continueAndSkipLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueAndSkipLayout == null) {
        break missingId;
      }

      id = R_2.id.continue_button;
      // The generic lookup casts on assignment, so a non-Button view under continue_button throws
      // ClassCastException rather than reaching the missing-view path.
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R_2.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R_2.id.main_content_nested_scroll_view;
      NestedScrollView mainContentNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainContentNestedScrollView == null) {
        break missingId;
      }

      id = R_2.id.recycler_view;
      // If the view under recycler_view is missing, the exception reports recycler_view. Every
      // earlier id has already been checked by then.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R_2.id.select_option_text_view;
      TextView selectOptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectOptionTextView == null) {
        break missingId;
      }

      id = R_2.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R_2.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R_2.id.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R_2.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and constraintLayout1 are passed as the same view, so the two references stay
      // identical for the binding's lifetime.
      return new FragmentMultiSelectBinding((ConstraintLayout) rootView, constraintLayout1,
          constraintLayout2, continueAndSkipLayout, continueButton, endGuideline,
          mainContentNestedScrollView, recyclerView, selectOptionTextView, skip, startGuideline,
          subText, title);
    }
    // Reached only through a break, with id holding the last id assigned. The message therefore
    // names exactly the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
