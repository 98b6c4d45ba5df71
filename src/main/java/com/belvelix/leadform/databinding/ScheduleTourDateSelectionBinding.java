/*
 * Binds the schedule_tour_date_selection layout. Its root ConstraintLayout holds a title, a
 * description, a date-select Button, a divider, a spacer, a militaryCheckbox, a tourTake TextView,
 * and two HorizontalScrollView rows plus two LinearLayout lists for dates and times. inflate
 * creates the tree and hands it to bind. bind looks up all eleven children by ID and builds the
 * binding through the private constructor, or throws naming the first ID it could not find.
 * Callers then use the public final fields directly; none can be reassigned after construction.
 */
package com.belvelix.leadform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.belvelix.leadform.R;

public final class ScheduleTourDateSelectionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dateSelectButton;

  @NonNull
  public final TextView dateSelectionDescription;

  @NonNull
  public final View dateSelectionDivider;

  @NonNull
  public final LinearLayout dateSelectionList;

  @NonNull
  public final HorizontalScrollView dateSelectionRow;

  @NonNull
  public final MaterialCheckBox militaryCheckbox;

  @NonNull
  public final TextView scheduleTourTitle;

  @NonNull
  public final Space spaceBelowDateTimeSelection;

  @NonNull
  public final LinearLayout timeSelectionList;

  @NonNull
  public final HorizontalScrollView timeSelectionRow;

  @NonNull
  public final TextView tourTake;

  private ScheduleTourDateSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dateSelectButton, @NonNull TextView dateSelectionDescription,
      @NonNull View dateSelectionDivider, @NonNull LinearLayout dateSelectionList,
      @NonNull HorizontalScrollView dateSelectionRow, @NonNull MaterialCheckBox militaryCheckbox,
      @NonNull TextView scheduleTourTitle, @NonNull Space spaceBelowDateTimeSelection,
      @NonNull LinearLayout timeSelectionList, @NonNull HorizontalScrollView timeSelectionRow,
      @NonNull TextView tourTake) {
    this.rootView = rootView;
    this.dateSelectButton = dateSelectButton;
    this.dateSelectionDescription = dateSelectionDescription;
    this.dateSelectionDivider = dateSelectionDivider;
    this.dateSelectionList = dateSelectionList;
    this.dateSelectionRow = dateSelectionRow;
    this.militaryCheckbox = militaryCheckbox;
    this.scheduleTourTitle = scheduleTourTitle;
    this.spaceBelowDateTimeSelection = spaceBelowDateTimeSelection;
    this.timeSelectionList = timeSelectionList;
    this.timeSelectionRow = timeSelectionRow;
    this.tourTake = tourTake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches the views below view, not view itself, so the root's own ID never
   * satisfies a child lookup.
   */
  @NonNull
  public static ScheduleTourDateSelectionBinding bind(@NonNull View view) {
    int id;
    // The labelled block sends every failed lookup straight to the error path, with id left at the
    // ID being tried. Lookups run in the order written, so if both military_checkbox and tour_take
    // are absent, only military_checkbox is reported.
    missingId: {
      id = R.id.date_select_button;
      Button dateSelectButton = ViewBindings.findChildViewById(view, id);
      if (dateSelectButton == null) {
        break missingId;
      }

      id = R.id.date_selection_description;
      TextView dateSelectionDescription = ViewBindings.findChildViewById(view, id);
      if (dateSelectionDescription == null) {
        break missingId;
      }

      id = R.id.date_selection_divider;
      // Declared as a plain View, so a view of any type with this ID passes. The typed lookups
      // instead throw ClassCastException when the found view has another type.
      View dateSelectionDivider = ViewBindings.findChildViewById(view, id);
      if (dateSelectionDivider == null) {
        break missingId;
      }

      id = R.id.date_selection_list;
      LinearLayout dateSelectionList = ViewBindings.findChildViewById(view, id);
      if (dateSelectionList == null) {
        break missingId;
      }

      id = R.id.date_selection_row;
      HorizontalScrollView dateSelectionRow = ViewBindings.findChildViewById(view, id);
      if (dateSelectionRow == null) {
        break missingId;
      }

      id = R.id.military_checkbox;
      MaterialCheckBox militaryCheckbox = ViewBindings.findChildViewById(view, id);
      if (militaryCheckbox == null) {
        break missingId;
      }

      id = R.id.schedule_tour_title;
      TextView scheduleTourTitle = ViewBindings.findChildViewById(view, id);
      if (scheduleTourTitle == null) {
        break missingId;
      }

      id = R.id.space_below_date_time_selection;
      Space spaceBelowDateTimeSelection = ViewBindings.findChildViewById(view, id);
      if (spaceBelowDateTimeSelection == null) {
        break missingId;
      }

      id = R.id.time_selection_list;
      LinearLayout timeSelectionList = ViewBindings.findChildViewById(view, id);
      if (timeSelectionList == null) {
        break missingId;
      }

      id = R.id.time_selection_row;
      HorizontalScrollView timeSelectionRow = ViewBindings.findChildViewById(view, id);
      if (timeSelectionRow == null) {
        break missingId;
      }

      id = R.id.tour_take;
      TextView tourTake = ViewBindings.findChildViewById(view, id);
      if (tourTake == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null, so every @NonNull field holds a
      // real view. The cast requires view to be a ConstraintLayout.
      return new ScheduleTourDateSelectionBinding((ConstraintLayout) view, dateSelectButton,
          dateSelectionDescription, dateSelectionDivider, dateSelectionList, dateSelectionRow,
          militaryCheckbox, scheduleTourTitle, spaceBelowDateTimeSelection, timeSelectionList,
          timeSelectionRow, tourTake);
    }
    // getResourceName gives the full package:type/entry form of the failing ID, for example a name
    // ending in id/date_select_button, which is more useful in the message than the raw integer.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScheduleTourDateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleTourDateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's root instead of parent, while parent
    // still supplies layout parameters. The manual addView below then requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.schedule_tour_date_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
