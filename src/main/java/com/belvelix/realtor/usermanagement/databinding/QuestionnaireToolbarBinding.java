/*
 * Binds the questionnaire toolbar, which is inflated straight into a caller-supplied parent
 * instead of as a standalone view. inflate adds the layout to parent and then runs bind on parent
 * itself, so getRoot returns the caller's container, and stepCounter and toolbar are searched
 * among its descendants. bind throws a NullPointerException naming the first of the two ids it
 * cannot find.
 */
package com.belvelix.realtor.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.usermanagement.R_2;

public final class QuestionnaireToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView stepCounter;

  @NonNull
  public final Toolbar toolbar;

  private QuestionnaireToolbarBinding(@NonNull View rootView, @NonNull TextView stepCounter,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.stepCounter = stepCounter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check stops a null parent with the message
    // parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R_2.layout.questionnaire_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static QuestionnaireToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R_2.id.step_counter;
      TextView stepCounter = ViewBindings.findChildViewById(rootView, id);
      if (stepCounter == null) {
        break missingId;
      }

      id = R_2.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new QuestionnaireToolbarBinding(rootView, stepCounter, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
