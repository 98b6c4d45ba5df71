/*
 * Holds typed references to the views of the value-proposition layout: a background image, a title
 * and a message, plus up to three guidelines. inflate passes the inflated root to bind. bind reads
 * the guidelines first, then checks the three required views in order and throws on the first one
 * absent. The guideline fields may be null, while the image and text fields are non-null once an
 * instance exists.
 */
package com.belvelix.realtor.library_projects.ftue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.library_projects.ftue.R;

public final class FragmentValuePropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final Guideline centerGuideline;

  @Nullable
  public final Guideline centerHorizontalGuideline;

  @Nullable
  public final Guideline centerVerticalGuideline;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentValuePropBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline centerGuideline, @Nullable Guideline centerHorizontalGuideline,
      @Nullable Guideline centerVerticalGuideline, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.centerHorizontalGuideline = centerHorizontalGuideline;
    this.centerVerticalGuideline = centerVerticalGuideline;
    this.ivBackground = ivBackground;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValuePropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValuePropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so parent only supplies layout params here. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_value_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValuePropBinding bind(@NonNull View rootView) {
    // The guidelines are optional and may be absent from some layout variants.
    Guideline centerGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.center_guideline);
    Guideline centerHorizontalGuideline =
        (Guideline) ViewBindings.findChildViewById(rootView, R.id.center_horizontal_guideline);
    Guideline centerVerticalGuideline =
        (Guideline) ViewBindings.findChildViewById(rootView, R.id.center_vertical_guideline);

    // The guidelines are read outside the labeled block, so a missing one is stored as null
    // instead of reaching the throw. Only the three views below can cause the exception.
    int id;
    // id is set before each search, so a break leaves it on the first absent required view. If
    // iv_background and tv_title are both missing, only iv_background is reported.
    missingId: {
      id = R.id.iv_background;
      AppCompatImageView ivBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type raises a
      // ClassCastException here, after every child has been found.
      return new FragmentValuePropBinding((ConstraintLayout) rootView, centerGuideline,
          centerHorizontalGuideline, centerVerticalGuideline, ivBackground, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
