/*
 * Binds the action_map_button_uplift layout the same way ActionMapButtonBinding binds its own
 * layout. The root is a LinearLayout holding one button with the id mapSwitchViewBtn. The inflate
 * overloads create the tree and hand it to bind, which finds that button and wraps it.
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

public final class ActionMapButtonUpliftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mapSwitchViewBtn;

  /**
   * Private, so only bind creates instances, and only once the button has been found.
   */
  private ActionMapButtonUpliftBinding(@NonNull LinearLayout rootView,
      @NonNull Button mapSwitchViewBtn) {
    this.rootView = rootView;
    this.mapSwitchViewBtn = mapSwitchViewBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionMapButtonUpliftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionMapButtonUpliftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still applies the parent's layout params. Attaching is
    // done by hand, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.action_map_button_uplift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionMapButtonUpliftBinding bind(@NonNull View rootView) {
    // A lookup that finds no view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.mapSwitchViewBtn;
      Button mapSwitchViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapSwitchViewBtn == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException.
      return new ActionMapButtonUpliftBinding((LinearLayout) rootView, mapSwitchViewBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
