/*
 * Typed view holder for the activity_value_prop layout, exposing its get-started button, fragment
 * container, tab strip, pager, login text row and related views. inflate always ends in bind,
 * which resolves each child by id. Five children are required, and a missing one aborts with an
 * exception naming the first absent id. The three guidelines and tvHaveAnAccount are looked up
 * with no check, so those four fields can be null and callers must test them before use.
 */
package com.belvelix.realtor.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belvelix.realtor.usermanagement.R_2;

public final class ActivityValuePropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton bGetStarted;

  public final Guideline centerGuideline;

  public final Guideline centerHorizontalGuideline;

  public final Guideline centerVerticalGuideline;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayout llLoginText;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Null whenever no tv_have_an_account view exists under the root, so check it before setting
   * text or listeners.
   */
  public final AppCompatTextView tvHaveAnAccount;

  @NonNull
  public final ViewPager2 vpValueProp;

  private ActivityValuePropBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton bGetStarted, Guideline centerGuideline,
      Guideline centerHorizontalGuideline, Guideline centerVerticalGuideline,
      @NonNull FragmentContainerView fragmentContainer, @NonNull LinearLayout llLoginText,
      @NonNull TabLayout tabLayout, AppCompatTextView tvHaveAnAccount,
      @NonNull ViewPager2 vpValueProp) {
    this.rootView = rootView;
    this.bGetStarted = bGetStarted;
    this.centerGuideline = centerGuideline;
    this.centerHorizontalGuideline = centerHorizontalGuideline;
    this.centerVerticalGuideline = centerVerticalGuideline;
    this.fragmentContainer = fragmentContainer;
    this.llLoginText = llLoginText;
    this.tabLayout = tabLayout;
    this.tvHaveAnAccount = tvHaveAnAccount;
    this.vpValueProp = vpValueProp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValuePropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValuePropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only shapes layout params. Attaching is
    // done below when attachToParent is true, which then needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R_2.layout.activity_value_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValuePropBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below;
    // the guidelines and tvHaveAnAccount are optional and may stay null.
    int id;
    missingId: {
      // Required views are checked in field order. If b_get_started and vp_value_prop are both
      // absent, only b_get_started appears in the message.
      id = R_2.id.b_get_started;
      AppCompatButton bGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (bGetStarted == null) {
        break missingId;
      }

      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, R_2.id.center_guideline);

      Guideline centerHorizontalGuideline = ViewBindings.findChildViewById(rootView, R_2.id.center_horizontal_guideline);

      Guideline centerVerticalGuideline = ViewBindings.findChildViewById(rootView, R_2.id.center_vertical_guideline);

      id = R_2.id.fragment_container;
      // A view of another class under this id fails with ClassCastException on assignment, not
      // with the missing-view error below.
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R_2.id.ll_login_text;
      LinearLayout llLoginText = ViewBindings.findChildViewById(rootView, id);
      if (llLoginText == null) {
        break missingId;
      }

      id = R_2.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      AppCompatTextView tvHaveAnAccount = ViewBindings.findChildViewById(rootView, R_2.id.tv_have_an_account);

      id = R_2.id.vp_value_prop;
      ViewPager2 vpValueProp = ViewBindings.findChildViewById(rootView, id);
      if (vpValueProp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. The optional fields are
      // passed through as found.
      return new ActivityValuePropBinding((ConstraintLayout) rootView, bGetStarted,
          centerGuideline, centerHorizontalGuideline, centerVerticalGuideline, fragmentContainer,
          llLoginText, tabLayout, tvHaveAnAccount, vpValueProp);
    }
    // getResourceName yields the full package:id/name form, which is what the exception message
    // shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
