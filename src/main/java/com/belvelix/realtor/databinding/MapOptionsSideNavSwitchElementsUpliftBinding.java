/*
 * Binds the map_options_side_nav_switch_elements_uplift layout under a LinearLayout root: the same
 * five SrpMapOptionSwitcher views and school options LinearLayout as
 * MapOptionsSideNavSwitchElementsBinding, plus a realNamingTitle TextView. Both classes look up
 * the same R.id values for the shared views, but they share no type beyond ViewBinding, so code
 * that handles both must treat them separately. inflate builds the tree and defers to bind, which
 * checks seven ids in order and throws on the first missing one instead of returning a partial
 * binding.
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
import com.belvelix.realtor.view.SrpMapOptionSwitcher;

public final class MapOptionsSideNavSwitchElementsUpliftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SrpMapOptionSwitcher ivFloodSwitcher;

  @NonNull
  public final SrpMapOptionSwitcher ivNoiseSwitcher;

  @NonNull
  public final SrpMapOptionSwitcher ivSatelliteSwitcher;

  @NonNull
  public final SrpMapOptionSwitcher ivSchoolSwitcher;

  @NonNull
  public final SrpMapOptionSwitcher ivWildfireSwitcher;

  @NonNull
  public final LinearLayout llSchoolOptionsParent;

  /**
   * The extra view in this layout, looked up under R.id.realNamingTitle; its lookup runs last, so
   * if this view and an earlier one are both missing, the message reports the earlier one.
   */
  @NonNull
  public final TextView realNamingTitle;

  /**
   * Private constructor that only stores references; every argument has already been null-checked
   * by bind.
   */
  private MapOptionsSideNavSwitchElementsUpliftBinding(@NonNull LinearLayout rootView,
      @NonNull SrpMapOptionSwitcher ivFloodSwitcher, @NonNull SrpMapOptionSwitcher ivNoiseSwitcher,
      @NonNull SrpMapOptionSwitcher ivSatelliteSwitcher,
      @NonNull SrpMapOptionSwitcher ivSchoolSwitcher,
      @NonNull SrpMapOptionSwitcher ivWildfireSwitcher, @NonNull LinearLayout llSchoolOptionsParent,
      @NonNull TextView realNamingTitle) {
    this.rootView = rootView;
    this.ivFloodSwitcher = ivFloodSwitcher;
    this.ivNoiseSwitcher = ivNoiseSwitcher;
    this.ivSatelliteSwitcher = ivSatelliteSwitcher;
    this.ivSchoolSwitcher = ivSchoolSwitcher;
    this.ivWildfireSwitcher = ivWildfireSwitcher;
    this.llSchoolOptionsParent = llSchoolOptionsParent;
    this.realNamingTitle = realNamingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapOptionsSideNavSwitchElementsUpliftBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches manually only when attachToParent is true, which needs a
   * non-null parent; the result always goes through bind.
   */
  @NonNull
  public static MapOptionsSideNavSwitchElementsUpliftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_options_side_nav_switch_elements_uplift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups in a fixed order; any absent view makes this throw rather than return.
   */
  @NonNull
  public static MapOptionsSideNavSwitchElementsUpliftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_flood_switcher;
      SrpMapOptionSwitcher ivFloodSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (ivFloodSwitcher == null) {
        break missingId;
      }

      id = R.id.iv_noise_switcher;
      SrpMapOptionSwitcher ivNoiseSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (ivNoiseSwitcher == null) {
        break missingId;
      }

      id = R.id.iv_satellite_switcher;
      SrpMapOptionSwitcher ivSatelliteSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (ivSatelliteSwitcher == null) {
        break missingId;
      }

      id = R.id.iv_school_switcher;
      SrpMapOptionSwitcher ivSchoolSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (ivSchoolSwitcher == null) {
        break missingId;
      }

      id = R.id.iv_wildfire_switcher;
      SrpMapOptionSwitcher ivWildfireSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (ivWildfireSwitcher == null) {
        break missingId;
      }

      id = R.id.ll_school_options_parent;
      LinearLayout llSchoolOptionsParent = ViewBindings.findChildViewById(rootView, id);
      if (llSchoolOptionsParent == null) {
        break missingId;
      }

      // The last lookup; if only this view is missing, the message names realNamingTitle.
      id = R.id.realNamingTitle;
      TextView realNamingTitle = ViewBindings.findChildViewById(rootView, id);
      if (realNamingTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups; a root of another type with
      // all children present fails with ClassCastException.
      return new MapOptionsSideNavSwitchElementsUpliftBinding((LinearLayout) rootView,
          ivFloodSwitcher, ivNoiseSwitcher, ivSatelliteSwitcher, ivSchoolSwitcher,
          ivWildfireSwitcher, llSchoolOptionsParent, realNamingTitle);
    }
    // Resolves the id left in id by the break into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
