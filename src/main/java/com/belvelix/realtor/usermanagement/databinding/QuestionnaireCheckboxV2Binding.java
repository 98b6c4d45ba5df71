/*
 * Binds a checkbox option row from the questionnaire_checkbox_v2 layout, either by inflating it or
 * by wrapping an already inflated view, and keeps the checkbox and the option's text view in final
 * public fields. Both inflate overloads end in bind, where required children are checked and an
 * absent one causes a throw. The root RelativeLayout is both the binding root and optionLayout, so
 * those two refer to the same object.
 */
package com.belvelix.realtor.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.usermanagement.R_2;

public final class QuestionnaireCheckboxV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final RelativeLayout optionLayout;

  @NonNull
  public final TextView optionTextView;

  private QuestionnaireCheckboxV2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull RelativeLayout optionLayout,
      @NonNull TextView optionTextView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.optionLayout = optionLayout;
    this.optionTextView = optionTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireCheckboxV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireCheckboxV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so a non-null parent only supplies layout params here; the
    // attaching happens in addView below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R_2.layout.questionnaire_checkbox_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireCheckboxV2Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the id that was not
    // found, so the code after the block reports the first missing view in lookup order.
    missingId: {
      id = R_2.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // optionLayout is not looked up; it is the root itself, cast, so a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout optionLayout = (RelativeLayout) rootView;

      id = R_2.id.option_text_view;
      TextView optionTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionTextView == null) {
        break missingId;
      }

      return new QuestionnaireCheckboxV2Binding((RelativeLayout) rootView, checkbox, optionLayout,
          optionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
