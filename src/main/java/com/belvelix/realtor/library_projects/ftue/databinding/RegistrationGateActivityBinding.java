/*
 * Holds the root and fragment container of the registration gate layout. inflate passes the
 * inflated root to bind. If fragment_container_view is absent, bind fails with a
 * NullPointerException naming that view. Otherwise it returns a holder whose getRoot is the
 * ConstraintLayout root.
 */
package com.belvelix.realtor.library_projects.ftue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.library_projects.ftue.R;

public final class RegistrationGateActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
    // Inflates with no parent, leaving the root detached and without layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationGateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and parent only shapes the layout params. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.registration_gate_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationGateActivityBinding bind(@NonNull View rootView) {
    // Looks up the same ID as the registration activity holder, but searches this layout's own
    // root.
    int id = R.id.fragment_container_view;
    FragmentContainerView fragmentContainerView =
        (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainerView == null) {
      throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id)));
    }
    return new RegistrationGateActivityBinding((ConstraintLayout) rootView, fragmentContainerView);
  }
}
