/*
 * Typed view holder for the activity_questionnaire layout: it exposes the ConstraintLayout root, a
 * fragment container and a nested toolbar binding as final fields. Both inflate overloads end in
 * bind. bind looks up each required child by id in a fixed order, wraps the toolbar view in its
 * own binding and throws on the first child that is absent. So a binding it returns never holds a
 * null field.
 */
package com.belvelix.realtor.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.usermanagement.R_2;

public final class ActivityQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView questionnaireFragmentContainer;

  @NonNull
  public final QuestionnaireToolbarBinding toolbar;

  private ActivityQuestionnaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView questionnaireFragmentContainer,
      @NonNull QuestionnaireToolbarBinding toolbar) {
    this.rootView = rootView;
    this.questionnaireFragmentContainer = questionnaireFragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, so the parent only supplies layout
    // params. Attaching happens below, and only on request. Calling with attachToParent true and a
    // null parent throws at addView.
    View root = inflater.inflate(R_2.layout.activity_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionnaireBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks run in this order, so if both views are absent the error names
      // questionnaire_fragment_container, not toolbar.
      id = R_2.id.questionnaire_fragment_container;
      FragmentContainerView questionnaireFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireFragmentContainer == null) {
        break missingId;
      }

      id = R_2.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      QuestionnaireToolbarBinding binding_toolbar = QuestionnaireToolbarBinding.bind(toolbar);

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityQuestionnaireBinding((ConstraintLayout) rootView,
          questionnaireFragmentContainer, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
