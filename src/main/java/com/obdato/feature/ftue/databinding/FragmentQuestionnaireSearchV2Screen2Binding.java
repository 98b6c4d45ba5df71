/*
 * Holds typed references to the views of the second search screen layout, so callers avoid
 * repeated lookups. inflate builds the layout from
 * R.layout.fragment_questionnaire_search_v2_screen2 and hands the result to bind. bind finds each
 * of the nine child views by id. It either returns a fully populated binding or throws, naming the
 * first id it could not find. All fields are final and set only by the private constructor, which
 * only bind calls after checking every view, so a binding never holds a null view.
 */
package com.obdato.feature.ftue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdato.feature.ftue.R;

public final class FragmentQuestionnaireSearchV2Screen2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final AutoCompleteTextView searchInput;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final TextView emptyMessage;

  private FragmentQuestionnaireSearchV2Screen2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView clearButton, @NonNull Guideline endGuideline,
      @NonNull Guideline startGuideline, @NonNull View headerDivider, @NonNull View footerDivider,
      @NonNull AutoCompleteTextView searchInput, @NonNull RecyclerView resultsList,
      @NonNull TextView emptyMessage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.headerDivider = headerDivider;
    this.footerDivider = footerDivider;
    this.searchInput = searchInput;
    this.resultsList = resultsList;
    this.emptyMessage = emptyMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionnaireSearchV2Screen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the layout root rather than the
    // parent, so bind receives the right view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_questionnaire_search_v2_screen2, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionnaireSearchV2Screen2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling to the error
    // path with id still set to the view that was missing.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.search_input;
      AutoCompleteTextView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.results_list;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentQuestionnaireSearchV2Screen2Binding((ConstraintLayout) rootView, backButton,
          clearButton, endGuideline, startGuideline, headerDivider, footerDivider, searchInput,
          resultsList, emptyMessage);
    }
    // For example, if results_list is absent, id still holds R.id.results_list and the message
    // ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
