/*
 * Connects the did_you_mean_dialog layout to typed fields for its button, list, location text and
 * toolbar, so callers skip manual view lookups. Both inflate overloads build the view tree and
 * pass it to bind, which finds each child by id, checks that it is present and hands the set to
 * the private constructor. bind can also wrap a tree inflated elsewhere. A missing child aborts
 * with an exception that names its id.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;
import com.belvelix.realtor.ui.CustomToolbar;

public final class DidYouMeanDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button differentLocationButton;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final CustomToolbar topToolbar;

  private DidYouMeanDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button differentLocationButton, @NonNull ListView list,
      @NonNull TextView locationText, @NonNull CustomToolbar topToolbar) {
    this.rootView = rootView;
    this.differentLocationButton = differentLocationButton;
    this.list = list;
    this.locationText = locationText;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DidYouMeanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DidYouMeanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent for layout params.
    // Attaching happens on the next lines, which need a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.did_you_mean_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DidYouMeanDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      id = R.id.different_location_button;
      Button differentLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (differentLocationButton == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomToolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      // Reached only once all four lookups succeed. The cast requires the layout root to be a
      // LinearLayout, otherwise ClassCastException is thrown.
      return new DidYouMeanDialogBinding((LinearLayout) rootView, differentLocationButton, list,
          locationText, topToolbar);
    }
    // Example: if the list is absent, the break leaves id at R.id.list, so the message ends with
    // that id's full resource name in package:id/list form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
