/*
 * Gives typed access to the ldp_lead_form_privacy_others_tooltip layout. That layout has a
 * LinearLayout root and one required child, tooltip_text. inflate builds the tree and passes its
 * root to bind. bind looks up the text view and either wraps both or throws with the absent view's
 * resource name.
 */
package com.belvelix.leadform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.leadform.R;

public final class LdpLeadFormPrivacyOthersTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tooltipText;

  private LdpLeadFormPrivacyOthersTooltipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LdpLeadFormPrivacyOthersTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LdpLeadFormPrivacyOthersTooltipBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout's own root. Attaching happens only
    // through the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ldp_lead_form_privacy_others_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LdpLeadFormPrivacyOthersTooltipBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's ID for the error message.
    int id;
    // With a single lookup, a break here always means tooltip_text was not found under the root,
    // so id names exactly that view in the error.
    missingId: {
      id = R.id.tooltip_text;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LdpLeadFormPrivacyOthersTooltipBinding((LinearLayout) rootView, tooltipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
