/*
 * Binds the edit_remote_config layout, an EditText paired with a warning TextView. inflate builds
 * the tree from that layout and passes its root to bind, which resolves the two views by id, the
 * edit text first, and builds the binding through the private constructor. If either id has no
 * view, bind throws a NullPointerException naming the first missing one.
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

public final class EditRemoteConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editRemoteConfigEditText;

  @NonNull
  public final TextView editRemoteConfigWarning;

  private EditRemoteConfigBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editRemoteConfigEditText, @NonNull TextView editRemoteConfigWarning) {
    this.rootView = rootView;
    this.editRemoteConfigEditText = editRemoteConfigEditText;
    this.editRemoteConfigWarning = editRemoteConfigWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditRemoteConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditRemoteConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_remote_config, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditRemoteConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If both views are missing, the exception names edit_remote_config_edit_text, because that
    // lookup runs first and breaks before the warning is checked.
    missingId: {
      id = R.id.edit_remote_config_edit_text;
      EditText editRemoteConfigEditText = ViewBindings.findChildViewById(rootView, id);
      if (editRemoteConfigEditText == null) {
        break missingId;
      }

      id = R.id.edit_remote_config_warning;
      TextView editRemoteConfigWarning = ViewBindings.findChildViewById(rootView, id);
      if (editRemoteConfigWarning == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException.
      return new EditRemoteConfigBinding((LinearLayout) rootView, editRemoteConfigEditText,
          editRemoteConfigWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
