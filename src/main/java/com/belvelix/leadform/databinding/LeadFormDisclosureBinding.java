/*
 * Gives typed access to the lead_form_disclosure layout, a FrameLayout root with one required
 * child, lead_form_disclosure_text. inflate builds the tree and passes its root to bind. bind
 * finds the text view and either wraps both or throws with that view's resource name.
 */
package com.belvelix.leadform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.leadform.R;

public final class LeadFormDisclosureBinding implements ViewBinding {
  /**
   * The root that bind was given; bind casts it to FrameLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView leadFormDisclosureText;

  private LeadFormDisclosureBinding(@NonNull FrameLayout rootView,
      @NonNull TextView leadFormDisclosureText) {
    this.rootView = rootView;
    this.leadFormDisclosureText = leadFormDisclosureText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadFormDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadFormDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attaching here means bind always gets the layout's own root. The addView below attaches
    // it only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.lead_form_disclosure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadFormDisclosureBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's ID for the error message.
    int id;
    // There is only one lookup, so a break always means lead_form_disclosure_text was not found,
    // and the error names that view.
    missingId: {
      id = R.id.lead_form_disclosure_text;
      TextView leadFormDisclosureText = ViewBindings.findChildViewById(rootView, id);
      if (leadFormDisclosureText == null) {
        break missingId;
      }

      // Reached only when the text view was found, so leadFormDisclosureText is never null on a
      // returned binding.
      return new LeadFormDisclosureBinding((FrameLayout) rootView, leadFormDisclosureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
