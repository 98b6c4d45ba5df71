/*
 * Binds the add_custom_config layout, which holds a TextView and an EditText for a key and the
 * same pair for a value. inflate builds the tree and passes its root to bind, which finds the four
 * child views by id, key views first, and hands them with the root to the private constructor. A
 * missing view stops bind with a NullPointerException naming its id, so no binding is returned
 * with a null field.
 */
package com.belvelix.hiddensettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.hiddensettings.R;

public final class AddCustomConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText keyEditTextView;

  @NonNull
  public final TextView keyTextView;

  @NonNull
  public final EditText valueEditTextView;

  @NonNull
  public final TextView valueTextView;

  private AddCustomConfigBinding(@NonNull LinearLayout rootView,
      @NonNull EditText keyEditTextView, @NonNull TextView keyTextView,
      @NonNull EditText valueEditTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.keyEditTextView = keyEditTextView;
    this.keyTextView = keyTextView;
    this.valueEditTextView = valueEditTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCustomConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCustomConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_custom_config, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCustomConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first id that fails to resolve is the one reported: with key_edit_text_view present and
    // key_text_view absent, id holds R.id.key_text_view when the break lands.
    missingId: {
      id = R.id.key_edit_text_view;
      EditText keyEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (keyEditTextView == null) {
        break missingId;
      }

      id = R.id.key_text_view;
      TextView keyTextView = ViewBindings.findChildViewById(rootView, id);
      if (keyTextView == null) {
        break missingId;
      }

      id = R.id.value_edit_text_view;
      EditText valueEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueEditTextView == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout.
      return new AddCustomConfigBinding((LinearLayout) rootView, keyEditTextView, keyTextView,
          valueEditTextView, valueTextView);
    }
    // The stored int id is turned back into its resource name so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
