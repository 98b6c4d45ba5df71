/*
 * Typed view holder for the fragment_sell_your_home_interstitial layout, whose root also serves as
 * frameLayout. bind has no missing-view check and never throws for an absent child. The three
 * guidelines and mainContentLayout hold null when absent, so callers must test them, while
 * frameLayout is always set from the cast root.
 */
package com.belvelix.realtor.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.usermanagement.R_2;

public final class FragmentSellYourHomeInterstitialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public final Guideline centerGuideline;

  public final Guideline endGuideline;

  /**
   * The same object as getRoot(), since bind assigns the root view rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  public final ConstraintLayout mainContentLayout;

  public final Guideline startGuideline;

  private FragmentSellYourHomeInterstitialBinding(@NonNull ConstraintLayout rootView,
      Guideline centerGuideline, Guideline endGuideline,
      @NonNull ConstraintLayout frameLayout, ConstraintLayout mainContentLayout,
      Guideline startGuideline) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.endGuideline = endGuideline;
    this.frameLayout = frameLayout;
    this.mainContentLayout = mainContentLayout;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellYourHomeInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellYourHomeInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the parent only provides layout params. addView below
    // runs only when asked and needs a non-null parent.
    View root = inflater.inflate(R_2.layout.fragment_sell_your_home_interstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellYourHomeInterstitialBinding bind(@NonNull View rootView) {
    // Every child view here is optional, so missing ones stay null.
    Guideline centerGuideline = ViewBindings.findChildViewById(rootView, R_2.id.center_guideline);

    Guideline endGuideline = ViewBindings.findChildViewById(rootView, R_2.id.end_guideline);

    // A cast rather than a lookup, so this field cannot be null. It throws ClassCastException if
    // the root is another view type.
    ConstraintLayout frameLayout = (ConstraintLayout) rootView;

    ConstraintLayout mainContentLayout = ViewBindings.findChildViewById(rootView, R_2.id.main_content_layout);

    Guideline startGuideline = ViewBindings.findChildViewById(rootView, R_2.id.start_guideline);

    // rootView is passed twice, once as the root and once as frameLayout, so both fields refer to
    // one view.
    return new FragmentSellYourHomeInterstitialBinding((ConstraintLayout) rootView, centerGuideline,
        endGuideline, frameLayout, mainContentLayout, startGuideline);
  }
}
