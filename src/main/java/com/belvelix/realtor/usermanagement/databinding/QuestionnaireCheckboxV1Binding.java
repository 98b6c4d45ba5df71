/*
 * View binding for a layout whose root is itself the only bound view, a checkbox, so rootView and
 * checkbox hold the same object. Both inflate methods inflate without attaching. The
 * three-argument form then adds the view to the parent itself if asked, and both end in bind.
 */
package com.belvelix.realtor.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.belvelix.realtor.usermanagement.R;

public final class QuestionnaireCheckboxV1Binding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  private QuestionnaireCheckboxV1Binding(@NonNull AppCompatCheckBox rootView,
      @NonNull AppCompatCheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireCheckboxV1Binding inflate(@NonNull LayoutInflater inflater) {
    // This form never attaches, so the view has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireCheckboxV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.questionnaire_checkbox_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireCheckboxV1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so a layout whose root is not an AppCompatCheckBox throws
    // ClassCastException here.
    AppCompatCheckBox checkbox = (AppCompatCheckBox) rootView;

    return new QuestionnaireCheckboxV1Binding((AppCompatCheckBox) rootView, checkbox);
  }
}
