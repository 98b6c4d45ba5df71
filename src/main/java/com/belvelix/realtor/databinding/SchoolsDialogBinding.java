/*
 * Binds the schools_dialog layout, a LinearLayout holding a CustomToolbar and five CheckedTextView
 * toggles for the district, private and public elementary, middle and high layers. inflate creates
 * the tree and defers to bind, which resolves each view by id in a fixed order and throws on the
 * first one absent, naming its resource. All fields are final and set once by the private
 * constructor, so a binding either holds all six views or is never created.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;
import com.belvelix.realtor.view.CustomToolbar;

public final class SchoolsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CheckedTextView keeps its own checked state; this binding only hands out the reference and
   * never reads or sets that state.
   */
  @NonNull
  public final CheckedTextView mapLayersDistrictToggle;

  @NonNull
  public final CheckedTextView mapLayersPrivateToggle;

  @NonNull
  public final CheckedTextView mapLayersPublicElementaryToggle;

  @NonNull
  public final CheckedTextView mapLayersPublicHighToggle;

  @NonNull
  public final CheckedTextView mapLayersPublicMiddleToggle;

  /**
   * Found by id like the toggles, so the toolbar must be a descendant of the root, not the root
   * itself.
   */
  @NonNull
  public final CustomToolbar topToolbar;

  private SchoolsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView mapLayersDistrictToggle,
      @NonNull CheckedTextView mapLayersPrivateToggle,
      @NonNull CheckedTextView mapLayersPublicElementaryToggle,
      @NonNull CheckedTextView mapLayersPublicHighToggle,
      @NonNull CheckedTextView mapLayersPublicMiddleToggle, @NonNull CustomToolbar topToolbar) {
    this.rootView = rootView;
    this.mapLayersDistrictToggle = mapLayersDistrictToggle;
    this.mapLayersPrivateToggle = mapLayersPrivateToggle;
    this.mapLayersPublicElementaryToggle = mapLayersPublicElementaryToggle;
    this.mapLayersPublicHighToggle = mapLayersPublicHighToggle;
    this.mapLayersPublicMiddleToggle = mapLayersPublicMiddleToggle;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, adds the view to parent only when attachToParent is true, which
   * then requires a non-null parent, and finishes through bind.
   */
  @NonNull
  public static SchoolsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schools_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that failed;
    // for example, a missing top_toolbar is reported only after all five toggles were found.
    missingId: {
      id = R.id.map_layers_district_toggle;
      CheckedTextView mapLayersDistrictToggle = ViewBindings.findChildViewById(rootView, id);
      if (mapLayersDistrictToggle == null) {
        break missingId;
      }

      id = R.id.map_layers_private_toggle;
      CheckedTextView mapLayersPrivateToggle = ViewBindings.findChildViewById(rootView, id);
      if (mapLayersPrivateToggle == null) {
        break missingId;
      }

      id = R.id.map_layers_public_elementary_toggle;
      CheckedTextView mapLayersPublicElementaryToggle = ViewBindings.findChildViewById(rootView, id);
      if (mapLayersPublicElementaryToggle == null) {
        break missingId;
      }

      id = R.id.map_layers_public_high_toggle;
      CheckedTextView mapLayersPublicHighToggle = ViewBindings.findChildViewById(rootView, id);
      if (mapLayersPublicHighToggle == null) {
        break missingId;
      }

      id = R.id.map_layers_public_middle_toggle;
      CheckedTextView mapLayersPublicMiddleToggle = ViewBindings.findChildViewById(rootView, id);
      if (mapLayersPublicMiddleToggle == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomToolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is cast to LinearLayout here, so a
      // root of another type fails with ClassCastException at this point.
      return new SchoolsDialogBinding((LinearLayout) rootView, mapLayersDistrictToggle,
          mapLayersPrivateToggle, mapLayersPublicElementaryToggle, mapLayersPublicHighToggle,
          mapLayersPublicMiddleToggle, topToolbar);
    }
    // Turns the failing id into its package:type/entry name for the exception message; an id
    // unknown to these resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
