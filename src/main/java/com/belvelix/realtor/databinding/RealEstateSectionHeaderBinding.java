/*
 * Wraps the view tree of the real_estate_section_header layout, whose root is a LinearLayout
 * holding a TextView with ID section_header. Callers either inflate a new tree through one of two
 * inflate overloads or hand an existing tree to bind. Both routes end in bind, which locates the
 * TextView and builds the holder with its final fields.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class RealEstateSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sectionHeader;

  @NonNull
  public static RealEstateSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealEstateSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root, which bind needs, while
    // parent still supplies layout parameters. Attaching is done separately below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.real_estate_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private RealEstateSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sectionHeader) {
    this.rootView = rootView;
    this.sectionHeader = sectionHeader;
  }

  @NonNull
  public static RealEstateSectionHeaderBinding bind(@NonNull View rootView) {
    TextView sectionHeader = ViewBindings.findChildViewById(rootView, R.id.section_header);
    if (sectionHeader == null) {
      String missingId = rootView.getResources().getResourceName(R.id.section_header);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RealEstateSectionHeaderBinding((LinearLayout) rootView, sectionHeader);
  }
}
