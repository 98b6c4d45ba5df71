package com.belvelix.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belvelix.feedback.R;

/**
 * This holds every view with an id in R.layout.feedback_activity. Each one is required, so bind
 * fails if any is absent.
 */
public final class FeedbackActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText autoCompleteEditText1;

  @NonNull
  public final TextInputLayout autoCompleteInputLayout1;

  @NonNull
  public final TextView autoCompleteLabel1;

  @NonNull
  public final TextInputEditText autoCompleteEditText2;

  @NonNull
  public final TextInputLayout autoCompleteInputLayout2;

  @NonNull
  public final TextView autoCompleteLabel2;

  @NonNull
  public final TextView autoCompleteLabel3;

  @NonNull
  public final TextInputEditText autoCompleteEditText3;

  @NonNull
  public final TextInputLayout autoCompleteInputLayout3;

  @NonNull
  public final TextView autoCompleteLabel4;

  @NonNull
  public final ProgressBar feedbackActivityProgressBarFragmentPageLoader;

  @NonNull
  public final AutoCompleteTextView inputAutoComplete1;

  @NonNull
  public final TextInputLayout inputLayout4;

  /**
   * This field's type is ScrollView. Field names match the layout ids, not the view types.
   */
  @NonNull
  public final ScrollView inputLayout5;

  /**
   * This field's type is Button. Its name matches its layout id.
   */
  @NonNull
  public final Button inputLayout6;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final TextView label5;

  @NonNull
  public final AutoCompleteTextView inputAutoComplete2;

  @NonNull
  public final TextInputLayout inputLayout7;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView label6;

  @NonNull
  public final AutoCompleteTextView inputAutoComplete3;

  @NonNull
  public final TextInputLayout inputLayout8;

  /**
   * This is private, so instances come only from bind, which has already checked that every view
   * is non-null.
   */
  private FeedbackActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText autoCompleteEditText1,
      @NonNull TextInputLayout autoCompleteInputLayout1,
      @NonNull TextView autoCompleteLabel1,
      @NonNull TextInputEditText autoCompleteEditText2,
      @NonNull TextInputLayout autoCompleteInputLayout2,
      @NonNull TextView autoCompleteLabel2,
      @NonNull TextView autoCompleteLabel3,
      @NonNull TextInputEditText autoCompleteEditText3,
      @NonNull TextInputLayout autoCompleteInputLayout3,
      @NonNull TextView autoCompleteLabel4,
      @NonNull ProgressBar feedbackActivityProgressBarFragmentPageLoader,
      @NonNull AutoCompleteTextView inputAutoComplete1, @NonNull TextInputLayout inputLayout4,
      @NonNull ScrollView inputLayout5, @NonNull Button inputLayout6,
      @NonNull LinearLayoutCompat linearLayout,
      @NonNull TextView label5, @NonNull AutoCompleteTextView inputAutoComplete2,
      @NonNull TextInputLayout inputLayout7, @NonNull Toolbar toolbar, @NonNull TextView label6,
      @NonNull AutoCompleteTextView inputAutoComplete3, @NonNull TextInputLayout inputLayout8) {
    this.rootView = rootView;
    this.autoCompleteEditText1 = autoCompleteEditText1;
    this.autoCompleteInputLayout1 = autoCompleteInputLayout1;
    this.autoCompleteLabel1 = autoCompleteLabel1;
    this.autoCompleteEditText2 = autoCompleteEditText2;
    this.autoCompleteInputLayout2 = autoCompleteInputLayout2;
    this.autoCompleteLabel2 = autoCompleteLabel2;
    this.autoCompleteLabel3 = autoCompleteLabel3;
    this.autoCompleteEditText3 = autoCompleteEditText3;
    this.autoCompleteInputLayout3 = autoCompleteInputLayout3;
    this.autoCompleteLabel4 = autoCompleteLabel4;
    this.feedbackActivityProgressBarFragmentPageLoader = feedbackActivityProgressBarFragmentPageLoader;
    this.inputAutoComplete1 = inputAutoComplete1;
    this.inputLayout4 = inputLayout4;
    this.inputLayout5 = inputLayout5;
    this.inputLayout6 = inputLayout6;
    this.linearLayout = linearLayout;
    this.label5 = label5;
    this.inputAutoComplete2 = inputAutoComplete2;
    this.inputLayout7 = inputLayout7;
    this.toolbar = toolbar;
    this.label6 = label6;
    this.inputAutoComplete3 = inputAutoComplete3;
    this.inputLayout8 = inputLayout8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. attach=true would make inflate return the parent, and bind
    // needs the inflated root.
    View root = inflater.inflate(R.layout.feedback_activity, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackActivityBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that the failure path knows which lookup came back null.
    int id;
    // Any missing view breaks out of this block. Only a complete set reaches the constructor.
    missingId: {
      id = R.id.autoCompleteEditText1;
      // findChildViewById searches rootView's descendants. A view with this id but an incompatible
      // type throws ClassCastException here instead of being reported as missing.
      TextInputEditText autoCompleteEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteEditText1 == null) {
        break missingId;
      }

      id = R.id.autoCompleteInputLayout1;
      TextInputLayout autoCompleteInputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteInputLayout1 == null) {
        break missingId;
      }

      id = R.id.autoCompleteLabel1;
      TextView autoCompleteLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteLabel1 == null) {
        break missingId;
      }

      id = R.id.autoCompleteEditText2;
      TextInputEditText autoCompleteEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteEditText2 == null) {
        break missingId;
      }

      id = R.id.autoCompleteInputLayout2;
      TextInputLayout autoCompleteInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteInputLayout2 == null) {
        break missingId;
      }

      id = R.id.autoCompleteLabel2;
      TextView autoCompleteLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteLabel2 == null) {
        break missingId;
      }

      id = R.id.autoCompleteLabel3;
      TextView autoCompleteLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteLabel3 == null) {
        break missingId;
      }

      id = R.id.autoCompleteEditText3;
      TextInputEditText autoCompleteEditText3 = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteEditText3 == null) {
        break missingId;
      }

      id = R.id.autoCompleteInputLayout3;
      TextInputLayout autoCompleteInputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteInputLayout3 == null) {
        break missingId;
      }

      id = R.id.autoCompleteLabel4;
      TextView autoCompleteLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteLabel4 == null) {
        break missingId;
      }

      id = R.id.feedbackActivityProgressBarFragmentPageLoader;
      ProgressBar feedbackActivityProgressBarFragmentPageLoader = ViewBindings.findChildViewById(rootView, id);
      if (feedbackActivityProgressBarFragmentPageLoader == null) {
        break missingId;
      }

      id = R.id.inputAutoComplete1;
      AutoCompleteTextView inputAutoComplete1 = ViewBindings.findChildViewById(rootView, id);
      if (inputAutoComplete1 == null) {
        break missingId;
      }

      id = R.id.inputLayout4;
      TextInputLayout inputLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout4 == null) {
        break missingId;
      }

      id = R.id.inputLayout5;
      ScrollView inputLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout5 == null) {
        break missingId;
      }

      id = R.id.inputLayout6;
      Button inputLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.inputAutoComplete2;
      AutoCompleteTextView inputAutoComplete2 = ViewBindings.findChildViewById(rootView, id);
      if (inputAutoComplete2 == null) {
        break missingId;
      }

      id = R.id.inputLayout7;
      TextInputLayout inputLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout7 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.inputAutoComplete3;
      AutoCompleteTextView inputAutoComplete3 = ViewBindings.findChildViewById(rootView, id);
      if (inputAutoComplete3 == null) {
        break missingId;
      }

      id = R.id.inputLayout8;
      TextInputLayout inputLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout8 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, since any other root type throws ClassCastException
      // at this cast. Arguments follow the constructor's order, so adding a view needs a lookup
      // above and a matching parameter.
      return new FeedbackActivityBinding((ConstraintLayout) rootView, autoCompleteEditText1,
          autoCompleteInputLayout1, autoCompleteLabel1, autoCompleteEditText2,
          autoCompleteInputLayout2, autoCompleteLabel2, autoCompleteLabel3, autoCompleteEditText3,
          autoCompleteInputLayout3, autoCompleteLabel4, feedbackActivityProgressBarFragmentPageLoader,
          inputAutoComplete1, inputLayout4, inputLayout5, inputLayout6, linearLayout, label5,
          inputAutoComplete2, inputLayout7, toolbar, label6, inputAutoComplete3, inputLayout8);
    }
    // The numeric id is turned into its resource name for the message. Only the first missing
    // view, in lookup order, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
