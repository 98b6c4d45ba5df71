/*
 * View binding for the map_options_side_nav_school_checkbox_elements layout. It holds the
 * LinearLayout root and thirteen required child views: five checkboxes, five RelativeLayouts, two
 * TextViews and a RangeSeekBar. inflate() builds the view tree unattached, attaches it by hand if
 * asked, and hands it to bind(). bind() looks up each child by id and fails with a
 * NullPointerException naming the first id it cannot find. Every field is final and set once by
 * the private constructor, so each bind() call yields a new, unchanging instance.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.androidlib.view.rangeseekbarv1.RangeSeekBar;
import com.belvelix.realtor.R;

public final class MapOptionsSideNavSchoolCheckboxElementsBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same object as actionViewSchoolOptions, since bind() passes
   * the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not searched for by id: bind() casts the root view itself into this field.
   */
  @NonNull
  public final LinearLayout actionViewSchoolOptions;

  @NonNull
  public final AppCompatCheckBox cbElementarySwitcher;

  @NonNull
  public final AppCompatCheckBox cbHighSwitcher;

  @NonNull
  public final AppCompatCheckBox cbMiddleSwitcher;

  @NonNull
  public final AppCompatCheckBox cbPrivateSwitcher;

  @NonNull
  public final AppCompatCheckBox cbSchoolDistrictSwitcher;

  @NonNull
  public final TextView minimumSchoolRatingText;

  @NonNull
  public final RelativeLayout rlElementarySubOptionParent;

  @NonNull
  public final RelativeLayout rlHighSubOptionParent;

  @NonNull
  public final RelativeLayout rlMiddleSubOptionParent;

  @NonNull
  public final RelativeLayout rlPrivateSubOptionParent;

  @NonNull
  public final RelativeLayout rlSchoolDistrictSubOptionParent;

  /**
   * Typed as the androidlib RangeSeekBar, so a view of any other class under school_rating_seekbar
   * makes bind() throw ClassCastException.
   */
  @NonNull
  public final RangeSeekBar schoolRatingSeekbar;

  @NonNull
  public final TextView tvElementaryMapOptionTypeHeading;

  /**
   * Private so instances come only from bind(), which passes a non-null view for every parameter.
   */
  private MapOptionsSideNavSchoolCheckboxElementsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionViewSchoolOptions, @NonNull AppCompatCheckBox cbElementarySwitcher,
      @NonNull AppCompatCheckBox cbHighSwitcher, @NonNull AppCompatCheckBox cbMiddleSwitcher,
      @NonNull AppCompatCheckBox cbPrivateSwitcher,
      @NonNull AppCompatCheckBox cbSchoolDistrictSwitcher,
      @NonNull TextView minimumSchoolRatingText, @NonNull RelativeLayout rlElementarySubOptionParent,
      @NonNull RelativeLayout rlHighSubOptionParent,
      @NonNull RelativeLayout rlMiddleSubOptionParent,
      @NonNull RelativeLayout rlPrivateSubOptionParent,
      @NonNull RelativeLayout rlSchoolDistrictSubOptionParent,
      @NonNull RangeSeekBar schoolRatingSeekbar,
      @NonNull TextView tvElementaryMapOptionTypeHeading) {
    this.rootView = rootView;
    this.actionViewSchoolOptions = actionViewSchoolOptions;
    this.cbElementarySwitcher = cbElementarySwitcher;
    this.cbHighSwitcher = cbHighSwitcher;
    this.cbMiddleSwitcher = cbMiddleSwitcher;
    this.cbPrivateSwitcher = cbPrivateSwitcher;
    this.cbSchoolDistrictSwitcher = cbSchoolDistrictSwitcher;
    this.minimumSchoolRatingText = minimumSchoolRatingText;
    this.rlElementarySubOptionParent = rlElementarySubOptionParent;
    this.rlHighSubOptionParent = rlHighSubOptionParent;
    this.rlMiddleSubOptionParent = rlMiddleSubOptionParent;
    this.rlPrivateSubOptionParent = rlPrivateSubOptionParent;
    this.rlSchoolDistrictSubOptionParent = rlSchoolDistrictSubOptionParent;
    this.schoolRatingSeekbar = schoolRatingSeekbar;
    this.tvElementaryMapOptionTypeHeading = tvElementaryMapOptionTypeHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups run in a fixed order and id is overwritten before each one, so the reported id is
   * that of the first missing view. For example, if cb_high_switcher is absent, id still holds
   * R.id.cb_high_switcher when the block is left, and the later views are never searched.
   */
  @NonNull
  public static MapOptionsSideNavSchoolCheckboxElementsBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id and report it below.
    int id;
    missingId: {
      // Cast with no lookup, so a root that is not a LinearLayout throws ClassCastException before
      // any child is searched.
      LinearLayout actionViewSchoolOptions = (LinearLayout) rootView;
      id = R.id.cb_elementary_switcher;
      // findChildViewById returns null when no view with the id is found. Its generic result is
      // cast to the declared type on assignment, so a view of the wrong class fails with
      // ClassCastException rather than the missing-view message.
      AppCompatCheckBox cbElementarySwitcher = ViewBindings.findChildViewById(rootView, id);
      if (cbElementarySwitcher == null) {
        break missingId;
      }

      id = R.id.cb_high_switcher;
      AppCompatCheckBox cbHighSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (cbHighSwitcher == null) {
        break missingId;
      }

      id = R.id.cb_middle_switcher;
      AppCompatCheckBox cbMiddleSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (cbMiddleSwitcher == null) {
        break missingId;
      }

      id = R.id.cb_private_switcher;
      AppCompatCheckBox cbPrivateSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivateSwitcher == null) {
        break missingId;
      }

      id = R.id.cb_school_district_switcher;
      AppCompatCheckBox cbSchoolDistrictSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (cbSchoolDistrictSwitcher == null) {
        break missingId;
      }

      id = R.id.minimum_school_rating_text;
      TextView minimumSchoolRatingText = ViewBindings.findChildViewById(rootView, id);
      if (minimumSchoolRatingText == null) {
        break missingId;
      }

      id = R.id.rl_elementary_sub_option_parent;
      RelativeLayout rlElementarySubOptionParent = ViewBindings.findChildViewById(rootView, id);
      if (rlElementarySubOptionParent == null) {
        break missingId;
      }

      id = R.id.rl_high_sub_option_parent;
      RelativeLayout rlHighSubOptionParent = ViewBindings.findChildViewById(rootView, id);
      if (rlHighSubOptionParent == null) {
        break missingId;
      }

      id = R.id.rl_middle_sub_option_parent;
      RelativeLayout rlMiddleSubOptionParent = ViewBindings.findChildViewById(rootView, id);
      if (rlMiddleSubOptionParent == null) {
        break missingId;
      }

      id = R.id.rl_private_sub_option_parent;
      RelativeLayout rlPrivateSubOptionParent = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivateSubOptionParent == null) {
        break missingId;
      }

      id = R.id.rl_school_district_sub_option_parent;
      RelativeLayout rlSchoolDistrictSubOptionParent = ViewBindings.findChildViewById(rootView, id);
      if (rlSchoolDistrictSubOptionParent == null) {
        break missingId;
      }

      id = R.id.school_rating_seekbar;
      RangeSeekBar schoolRatingSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (schoolRatingSeekbar == null) {
        break missingId;
      }

      id = R.id.tv_elementary_map_option_type_heading;
      TextView tvElementaryMapOptionTypeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvElementaryMapOptionTypeHeading == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. rootView is passed as the root and
      // again as actionViewSchoolOptions.
      return new MapOptionsSideNavSchoolCheckboxElementsBinding((LinearLayout) rootView,
          actionViewSchoolOptions, cbElementarySwitcher, cbHighSwitcher, cbMiddleSwitcher,
          cbPrivateSwitcher, cbSchoolDistrictSwitcher, minimumSchoolRatingText,
          rlElementarySubOptionParent, rlHighSubOptionParent, rlMiddleSubOptionParent,
          rlPrivateSubOptionParent, rlSchoolDistrictSubOptionParent, schoolRatingSeekbar,
          tvElementaryMapOptionTypeHeading);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException instead if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks any required view fails on the first bind, not later
    // when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MapOptionsSideNavSchoolCheckboxElementsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapOptionsSideNavSchoolCheckboxElementsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated root and not parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.map_options_side_nav_school_checkbox_elements, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
