/*
 * Binds the views of a moving-quote dialog layout, whose root is a RelativeLayout, to public final
 * fields. These are mostly paired TextInputEditText, TextInputLayout and TextView groups for the
 * name, email, phone, moving-from and moving-date entries, plus a size dropdown, a button, a
 * toolbar and a scroll view. Both inflate methods end in bind, which resolves the children by id
 * in a fixed order. bind either throws with the first absent id or returns an object whose fields
 * never change afterwards. One field, movingQuoteLayout, is not a child at all but the root again.
 */
package com.belvelix.leadform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belvelix.leadform.R;

public final class MovingQuoteDialogBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return that type; movingQuoteLayout refers to this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView bedroomsHint;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextView emailHint;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextView firstNameHint;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final Button getQuotes;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextView lastNameHint;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputEditText movingDate;

  @NonNull
  public final TextInputLayout movingDateFieldLayout;

  @NonNull
  public final TextView movingDateHint;

  /**
   * Plain View with no more specific type, so only View-level calls are available on it without a
   * cast.
   */
  @NonNull
  public final View movingDateTappableArea;

  @NonNull
  public final TextInputEditText movingFrom;

  @NonNull
  public final TextView movingFromHint;

  @NonNull
  public final TextInputLayout movingFromLayout;

  @NonNull
  public final ScrollView movingQuoteDialogScrollview;

  /**
   * Not looked up by id: bind sets it from the root itself, so it and getRoot() are one view, and
   * changes made through either affect both.
   */
  @NonNull
  public final RelativeLayout movingQuoteLayout;

  @NonNull
  public final TextView movingQuoteTcpa;

  /**
   * Bound separately from its wrapper movingSizeDropdownLayout, and both must exist for binding to
   * succeed.
   */
  @NonNull
  public final AutoCompleteTextView movingSizeDropdown;

  @NonNull
  public final TextInputLayout movingSizeDropdownLayout;

  @NonNull
  public final TextView phoneHint;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final Toolbar topToolbar;

  /**
   * Private, and bind is its only caller; bind passes the root twice, once as rootView and once as
   * movingQuoteLayout.
   */
  private MovingQuoteDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull TextView bedroomsHint,
      @NonNull TextInputEditText email, @NonNull TextView emailHint,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText firstName,
      @NonNull TextView firstNameHint, @NonNull TextInputLayout firstNameLayout,
      @NonNull Button getQuotes, @NonNull TextInputEditText lastName,
      @NonNull TextView lastNameHint, @NonNull TextInputLayout lastNameLayout,
      @NonNull TextInputEditText movingDate, @NonNull TextInputLayout movingDateFieldLayout,
      @NonNull TextView movingDateHint, @NonNull View movingDateTappableArea,
      @NonNull TextInputEditText movingFrom, @NonNull TextView movingFromHint,
      @NonNull TextInputLayout movingFromLayout,
      @NonNull ScrollView movingQuoteDialogScrollview, @NonNull RelativeLayout movingQuoteLayout,
      @NonNull TextView movingQuoteTcpa, @NonNull AutoCompleteTextView movingSizeDropdown,
      @NonNull TextInputLayout movingSizeDropdownLayout, @NonNull TextView phoneHint,
      @NonNull TextInputLayout phoneLayout, @NonNull TextInputEditText phoneNumber,
      @NonNull Toolbar topToolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.bedroomsHint = bedroomsHint;
    this.email = email;
    this.emailHint = emailHint;
    this.emailLayout = emailLayout;
    this.firstName = firstName;
    this.firstNameHint = firstNameHint;
    this.firstNameLayout = firstNameLayout;
    this.getQuotes = getQuotes;
    this.lastName = lastName;
    this.lastNameHint = lastNameHint;
    this.lastNameLayout = lastNameLayout;
    this.movingDate = movingDate;
    this.movingDateFieldLayout = movingDateFieldLayout;
    this.movingDateHint = movingDateHint;
    this.movingDateTappableArea = movingDateTappableArea;
    this.movingFrom = movingFrom;
    this.movingFromHint = movingFromHint;
    this.movingFromLayout = movingFromLayout;
    this.movingQuoteDialogScrollview = movingQuoteDialogScrollview;
    this.movingQuoteLayout = movingQuoteLayout;
    this.movingQuoteTcpa = movingQuoteTcpa;
    this.movingSizeDropdown = movingSizeDropdown;
    this.movingSizeDropdownLayout = movingSizeDropdownLayout;
    this.phoneHint = phoneHint;
    this.phoneLayout = phoneLayout;
    this.phoneNumber = phoneNumber;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as movingQuoteLayout; the covariant return type spares callers a
    // cast.
    return rootView;
  }

  @NonNull
  public static MovingQuoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout attributes have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovingQuoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the inflated root, which is the view bind
    // expects, rather than the parent.
    View root = inflater.inflate(R.layout.moving_quote_dialog, parent, false);
    if (attachToParent) {
      // Runs only when attaching is requested. A null parent here throws NullPointerException,
      // leaving the root inflated but unbound.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static MovingQuoteDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each break jumps past the return to the lines after this block. id always holds the id being
    // looked up at that moment, which is why it is set before each lookup.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.bedrooms_hint;
      TextView bedroomsHint = ViewBindings.findChildViewById(rootView, id);
      if (bedroomsHint == null) {
        break missingId;
      }

      id = R.id.email;
      // The generic lookup casts to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException rather than taking the missing-id path.
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_hint;
      TextView emailHint = ViewBindings.findChildViewById(rootView, id);
      if (emailHint == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_hint;
      TextView firstNameHint = ViewBindings.findChildViewById(rootView, id);
      if (firstNameHint == null) {
        break missingId;
      }

      id = R.id.first_name_layout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.get_quotes;
      Button getQuotes = ViewBindings.findChildViewById(rootView, id);
      if (getQuotes == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_hint;
      TextView lastNameHint = ViewBindings.findChildViewById(rootView, id);
      if (lastNameHint == null) {
        break missingId;
      }

      id = R.id.last_name_layout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.moving_date;
      TextInputEditText movingDate = ViewBindings.findChildViewById(rootView, id);
      if (movingDate == null) {
        break missingId;
      }

      id = R.id.moving_date_field_layout;
      TextInputLayout movingDateFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (movingDateFieldLayout == null) {
        break missingId;
      }

      id = R.id.moving_date_hint;
      TextView movingDateHint = ViewBindings.findChildViewById(rootView, id);
      if (movingDateHint == null) {
        break missingId;
      }

      id = R.id.moving_date_tappable_area;
      View movingDateTappableArea = ViewBindings.findChildViewById(rootView, id);
      if (movingDateTappableArea == null) {
        break missingId;
      }

      id = R.id.moving_from;
      TextInputEditText movingFrom = ViewBindings.findChildViewById(rootView, id);
      if (movingFrom == null) {
        break missingId;
      }

      id = R.id.moving_from_hint;
      TextView movingFromHint = ViewBindings.findChildViewById(rootView, id);
      if (movingFromHint == null) {
        break missingId;
      }

      id = R.id.moving_from_layout;
      TextInputLayout movingFromLayout = ViewBindings.findChildViewById(rootView, id);
      if (movingFromLayout == null) {
        break missingId;
      }

      id = R.id.moving_quote_dialog_scrollview;
      ScrollView movingQuoteDialogScrollview = ViewBindings.findChildViewById(rootView, id);
      if (movingQuoteDialogScrollview == null) {
        break missingId;
      }

      // The cast happens here, between lookups, not at the end. A root that is not a
      // RelativeLayout throws ClassCastException only after the first twenty lookups have
      // succeeded, and before moving_quote_tcpa is checked. If any earlier child is missing, the
      // break fires first and this line never runs.
      RelativeLayout movingQuoteLayout = (RelativeLayout) rootView;

      id = R.id.moving_quote_tcpa;
      TextView movingQuoteTcpa = ViewBindings.findChildViewById(rootView, id);
      if (movingQuoteTcpa == null) {
        break missingId;
      }

      id = R.id.moving_size_dropdown;
      AutoCompleteTextView movingSizeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (movingSizeDropdown == null) {
        break missingId;
      }

      // Example: if both moving_size_dropdown_layout and top_toolbar are missing, the break here
      // fires first and the message names moving_size_dropdown_layout; top_toolbar is never looked
      // up.
      id = R.id.moving_size_dropdown_layout;
      TextInputLayout movingSizeDropdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (movingSizeDropdownLayout == null) {
        break missingId;
      }

      id = R.id.phone_hint;
      TextView phoneHint = ViewBindings.findChildViewById(rootView, id);
      if (phoneHint == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      Toolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups have succeeded. This cast repeats the one made
      // for movingQuoteLayout, which has already passed, so it cannot fail.
      return new MovingQuoteDialogBinding((RelativeLayout) rootView, appbarLayout, bedroomsHint,
          email, emailHint, emailLayout, firstName, firstNameHint, firstNameLayout, getQuotes,
          lastName, lastNameHint, lastNameLayout, movingDate, movingDateFieldLayout, movingDateHint,
          movingDateTappableArea, movingFrom, movingFromHint, movingFromLayout,
          movingQuoteDialogScrollview, movingQuoteLayout, movingQuoteTcpa, movingSizeDropdown,
          movingSizeDropdownLayout, phoneHint, phoneLayout, phoneNumber, topToolbar);
    }
    // getResourceName turns the numeric id held in id into a name of the form package:id/entry, so
    // the message names the view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, and no partially bound object is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
