/*
 * Binds the additional_properties_dialog layout: a LinearLayout root holding two CheckedTextView
 * toggles and a CustomToolbar. inflate creates the views and forwards the root to bind, which
 * either returns a binding with every field set or throws naming the first id it could not find,
 * so holders of a binding never recheck its fields.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;
import com.belvelix.realtor.view.CustomToolbar;

public final class AdditionalPropertiesDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView mapOptionsOffMarketToggle;

  @NonNull
  public final CheckedTextView mapOptionsSoldToggle;

  @NonNull
  public final CustomToolbar topToolbar;

  private AdditionalPropertiesDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView mapOptionsOffMarketToggle,
      @NonNull CheckedTextView mapOptionsSoldToggle, @NonNull CustomToolbar topToolbar) {
    this.rootView = rootView;
    this.mapOptionsOffMarketToggle = mapOptionsOffMarketToggle;
    this.mapOptionsSoldToggle = mapOptionsSoldToggle;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalPropertiesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalPropertiesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent, but attaching is left to addView; with
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.additional_properties_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalPropertiesDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path instead of
    // repeating the throw; reaching the return means all three views were found.
    missingId: {
      id = R.id.mapOptionsOffMarketToggle;
      CheckedTextView mapOptionsOffMarketToggle = ViewBindings.findChildViewById(rootView, id);
      if (mapOptionsOffMarketToggle == null) {
        break missingId;
      }

      id = R.id.mapOptionsSoldToggle;
      CheckedTextView mapOptionsSoldToggle = ViewBindings.findChildViewById(rootView, id);
      if (mapOptionsSoldToggle == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomToolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      return new AdditionalPropertiesDialogBinding((LinearLayout) rootView,
          mapOptionsOffMarketToggle, mapOptionsSoldToggle, topToolbar);
    }
    // Example: if only top_toolbar is absent, id ends as R.id.top_toolbar and getResourceName
    // gives its full name, such as <package>:id/top_toolbar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
