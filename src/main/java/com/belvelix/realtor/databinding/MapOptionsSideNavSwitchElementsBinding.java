/*
 * Gives typed access to the five SrpMapOptionSwitcher views and the school options container in
 * map_options_side_nav_switch_elements, whose root is a LinearLayout. inflate builds the tree and
 * passes it to bind, and bind can also be called on an existing tree. Lookups run in declaration
 * order, and the first missing id aborts binding with an exception naming it, so a returned
 * binding never holds a null view reference.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;
import com.belvelix.realtor.view.SrpMapOptionSwitcher;

public final class MapOptionsSideNavSwitchElementsBinding implements ViewBinding {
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

  /**
   * Found by its own id like the switchers, so it must be a descendant of the root, not the root
   * itself.
   */
  @NonNull
  public final LinearLayout llSchoolOptionsParent;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private MapOptionsSideNavSwitchElementsBinding(@NonNull LinearLayout rootView,
      @NonNull SrpMapOptionSwitcher ivFloodSwitcher, @NonNull SrpMapOptionSwitcher ivNoiseSwitcher,
      @NonNull SrpMapOptionSwitcher ivSatelliteSwitcher,
      @NonNull SrpMapOptionSwitcher ivSchoolSwitcher,
      @NonNull SrpMapOptionSwitcher ivWildfireSwitcher,
      @NonNull LinearLayout llSchoolOptionsParent) {
    this.rootView = rootView;
    this.ivFloodSwitcher = ivFloodSwitcher;
    this.ivNoiseSwitcher = ivNoiseSwitcher;
    this.ivSatelliteSwitcher = ivSatelliteSwitcher;
    this.ivSchoolSwitcher = ivSchoolSwitcher;
    this.ivWildfireSwitcher = ivWildfireSwitcher;
    this.llSchoolOptionsParent = llSchoolOptionsParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapOptionsSideNavSwitchElementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the view to parent only when attachToParent is true; in
   * that case parent must be non-null, or the addView call throws NullPointerException.
   */
  @NonNull
  public static MapOptionsSideNavSwitchElementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_options_side_nav_switch_elements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only in the constructor call, after all six lookups succeed,
   * so a wrong root type fails with ClassCastException only when every child is present.
   */
  @NonNull
  public static MapOptionsSideNavSwitchElementsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id set to the view that was not
    // found; when all six views are present, control never reaches the throw.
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

      return new MapOptionsSideNavSwitchElementsBinding((LinearLayout) rootView, ivFloodSwitcher,
          ivNoiseSwitcher, ivSatelliteSwitcher, ivSchoolSwitcher, ivWildfireSwitcher,
          llSchoolOptionsParent);
    }
    // Converts the numeric id to its resource name; for example, when iv_noise_switcher is absent,
    // the message ends with that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
