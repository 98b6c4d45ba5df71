/*
 * Binds the registration gate activity layout: a ConstraintLayout root with one required
 * FragmentContainerView child. inflate creates the view tree and hands it to bind. bind either
 * returns a holder with both references set or throws a NullPointerException naming the missing
 * container.
 */
package com.belvelix.realtor.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.usermanagement.R_2;

public final class RegistrationGateActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always set in a constructed holder, because bind throws before construction when the lookup
   * returns null.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private RegistrationGateActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationGateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationGateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; the view is attached separately by addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R_2.layout.registration_gate_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationGateActivityBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before its lookup, so when the container is missing the break reaches the
    // throw with fragment_container_view still in id.
    missingId: {
      id = R_2.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // Construction casts the root to ConstraintLayout, so binding a view tree with a different
      // root type fails here.
      return new RegistrationGateActivityBinding((ConstraintLayout) rootView, fragmentContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
