/*
 * Wraps the ldp_lead_form_tooltip layout, whose FrameLayout root is the only view this binding
 * exposes. inflate builds the tree, and bind does no child lookups: it only checks the root and
 * casts it.
 */
package com.belvelix.leadform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belvelix.leadform.R;

public final class LdpLeadFormTooltipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LdpLeadFormTooltipBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LdpLeadFormTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LdpLeadFormTooltipBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Not attaching here means bind gets the tooltip's root. The optional addView then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ldp_lead_form_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LdpLeadFormTooltipBinding bind(@NonNull View rootView) {
    // With no child views to find, this is the only check bind makes. Its message names the
    // parameter rather than a resource ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout; otherwise the cast throws ClassCastException.
    return new LdpLeadFormTooltipBinding((FrameLayout) rootView);
  }
}
