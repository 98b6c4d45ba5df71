/*
 * Holds typed references to the views of the map_options_side_nav_school_checkbox_elements_uplift
 * layout under a LinearLayout root: five checkboxes, their five RelativeLayout parents, a rating
 * text, a RangeSeekBar and a heading. Callers get an instance from inflate, which builds the view
 * tree and hands it to bind, or call bind directly on a tree they already have. bind looks up each
 * child by id in a fixed order, stops at the first one that is absent, and throws with that id's
 * resource name. Every reference is final, so the binding keeps pointing at the views that were
 * found when bind ran.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.androidlib.view.rangeseekbarv1.RangeSeekBar;
import com.belvelix.realtor.R;

public final class MapOptionsSideNavSchoolCheckboxElementsUpliftBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; it is the same object as
   * actionViewSchoolOptions.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so this field and
   * rootView always refer to one LinearLayout.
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
   * Typed as the library's RangeSeekBar, so the element with id school_rating_seekbar must be that
   * class or a subclass, otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final RangeSeekBar schoolRatingSeekbar;

  @NonNull
  public final TextView tvElementaryMapOptionTypeHeading;

  /**
   * Private, so instances only come from bind, which passes a view here only after its lookup
   * returned non-null.
   */
  private MapOptionsSideNavSchoolCheckboxElementsUpliftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionViewSchoolOptions, @NonNull AppCompatCheckBox cbElementarySwitcher,
      @NonNull AppCompatCheckBox cbHighSwitcher, @NonNull AppCompatCheckBox cbMiddleSwitcher,
      @NonNull AppCompatCheckBox cbPrivateSwitcher,
      @NonNull AppCompatCheckBox cbSchoolDistrictSwitcher, @NonNull TextView minimumSchoolRatingText,
      @NonNull RelativeLayout rlElementarySubOptionParent,
      @NonNull RelativeLayout rlHighSubOptionParent,
      @NonNull RelativeLayout rlMiddleSubOptionParent,
      @NonNull RelativeLayout rlPrivateSubOptionParent,
      @NonNull RelativeLayout rlSchoolDistrictSubOptionParent,
      @NonNull RangeSeekBar schoolRatingSeekbar, @NonNull TextView tvElementaryMapOptionTypeHeading) {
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
   * Overload with no parent: the root is inflated detached, so its layout_ attributes are not
   * turned into LayoutParams until the caller adds it to a parent.
   */
  @NonNull
  public static MapOptionsSideNavSchoolCheckboxElementsUpliftBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapOptionsSideNavSchoolCheckboxElementsUpliftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added below only when asked;
    // parent is still passed so the root gets LayoutParams generated from it.
    View root = inflater.inflate(R.layout.map_options_side_nav_school_checkbox_elements_uplift, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapOptionsSideNavSchoolCheckboxElementsUpliftBinding bind(@NonNull View rootView) {
    // Unchecked cast of the root; if the layout root is not a LinearLayout, bind fails here with
    // ClassCastException before any lookup runs.
    LinearLayout actionViewSchoolOptions = (LinearLayout) rootView;

    // Declared outside the labelled block so that after a break it still holds the id being looked
    // up, which the error message below names.
    int id;
    // Each lookup stores its id first and breaks out on null. For example, if cb_high_switcher is
    // absent, the elementary lookup succeeds, id becomes R.id.cb_high_switcher, the break skips
    // the constructor call, and the exception reports that name. Lookups search the root's
    // descendants, not the root itself.
    missingId: {
      id = R.id.cb_elementary_switcher;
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

      // Reached only when all thirteen lookups succeeded; the root is passed twice, once as
      // rootView and once as actionViewSchoolOptions.
      return new MapOptionsSideNavSchoolCheckboxElementsUpliftBinding((LinearLayout) rootView,
          actionViewSchoolOptions, cbElementarySwitcher, cbHighSwitcher, cbMiddleSwitcher,
          cbPrivateSwitcher, cbSchoolDistrictSwitcher, minimumSchoolRatingText,
          rlElementarySubOptionParent, rlHighSubOptionParent, rlMiddleSubOptionParent,
          rlPrivateSubOptionParent, rlSchoolDistrictSubOptionParent, schoolRatingSeekbar,
          tvElementaryMapOptionTypeHeading);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as NullPointerException, so a caller that wants to handle a layout without
    // a required view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
