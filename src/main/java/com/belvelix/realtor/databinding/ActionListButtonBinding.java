/*
 * Binds a layout whose LinearLayout root holds one Button, the list switch view button, to a typed
 * field. Both inflate overloads go through bind, which fails with a NullPointerException naming
 * the id when that button is not found.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class ActionListButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button listSwitchViewBtn;

  private ActionListButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button listSwitchViewBtn) {
    this.rootView = rootView;
    this.listSwitchViewBtn = listSwitchViewBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionListButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionListButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so parent must be non-null when it is
    // true.
    View root = inflater.inflate(R.layout.action_list_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionListButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Only one view is required, so a break here always reports this id.
      id = R.id.listSwitchViewBtn;
      Button listSwitchViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (listSwitchViewBtn == null) {
        break missingId;
      }

      // The cast fails if the root is not a LinearLayout.
      return new ActionListButtonBinding((LinearLayout) rootView, listSwitchViewBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
