/*
 * Binds the edit_shared_preference layout, an EditText and a warning TextView. inflate turns the
 * layout into a view tree and passes the root to bind, which resolves both views by id in a fixed
 * order and builds the binding through the private constructor. The views are then reached through
 * the two public final fields and getRoot. A view missing from the layout makes bind throw a
 * NullPointerException naming its id.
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

public final class EditSharedPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSharedPreferenceEditText;

  @NonNull
  public final TextView editSharedPreferenceWarning;

  private EditSharedPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSharedPreferenceEditText,
      @NonNull TextView editSharedPreferenceWarning) {
    this.rootView = rootView;
    this.editSharedPreferenceEditText = editSharedPreferenceEditText;
    this.editSharedPreferenceWarning = editSharedPreferenceWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSharedPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSharedPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; attaching, if asked for, is done by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_shared_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSharedPreferenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Control reaches the constructor only when both lookups succeed; if the edit text is found
    // but the warning is not, id stays at R.id.edit_shared_preference_warning for the message.
    missingId: {
      id = R.id.edit_shared_preference_edit_text;
      EditText editSharedPreferenceEditText = ViewBindings.findChildViewById(rootView, id);
      if (editSharedPreferenceEditText == null) {
        break missingId;
      }

      id = R.id.edit_shared_preference_warning;
      TextView editSharedPreferenceWarning = ViewBindings.findChildViewById(rootView, id);
      if (editSharedPreferenceWarning == null) {
        break missingId;
      }

      return new EditSharedPreferenceBinding((LinearLayout) rootView, editSharedPreferenceEditText,
          editSharedPreferenceWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
