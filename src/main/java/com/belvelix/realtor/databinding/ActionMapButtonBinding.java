/*
 * Binds the action_map_button layout, whose root is a LinearLayout, and keeps a typed reference to
 * its single button. Both inflate overloads build the view tree and pass it to bind, which finds
 * the button, casts the root and returns the holder; bind also works on a view already inflated
 * from this layout.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class ActionMapButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mapSwitchViewBtn;

  /**
   * Private, so bind is the only way to get an instance and both fields are non-null once built.
   */
  private ActionMapButtonBinding(@NonNull LinearLayout rootView, @NonNull Button mapSwitchViewBtn) {
    this.rootView = rootView;
    this.mapSwitchViewBtn = mapSwitchViewBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionMapButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionMapButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below lets the parent supply layout params while this
    // method decides on attaching. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.action_map_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionMapButtonBinding bind(@NonNull View rootView) {
    // A lookup that finds no view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.mapSwitchViewBtn;
      Button mapSwitchViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapSwitchViewBtn == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException.
      return new ActionMapButtonBinding((LinearLayout) rootView, mapSwitchViewBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
