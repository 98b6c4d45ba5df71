/*
 * Connects a saved-searches fragment to dependency injection as it attaches. onAttach builds a
 * context wrapper tied to this fragment once, then calls inject. inject asks the component
 * obtained from this fragment to fill the fragment's fields and sets a flag, so later attach calls
 * inject nothing more. getContext and onGetLayoutInflater hand out wrapped contexts, so code that
 * reads the context or inflates views sees the fragment's component. The wrapper and the flag
 * persist for the fragment's lifetime, and the Activity overload refuses a second attach to a
 * different activity.
 */
package com.belvelix.realtor.mylistings.savedsearches;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belvelix.realtor.mylistings.BaseMySearchesFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SavedSearchesFragment extends BaseMySearchesFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  /**
   * Creates the wrapper and reads the fix flag only on the first call, so both keep the values
   * they had at that moment.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the fix enabled, a detached fragment reports null. With it disabled, a detached
    // fragment still goes on to return the wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  protected void inject() {
    // Both onAttach overloads call this, so the flag keeps the component from injecting the same
    // fragment twice.
    if (!injected) {
      injected = true;
      ((SavedSearchesFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSavedSearchesFragment(((SavedSearchesFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses a wrapper around the inflater, so views inflated through it resolve this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Checked only when a wrapper already exists. Reattaching to the same activity passes, while a
    // different activity throws IllegalStateException with this message.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeComponentContext();
    inject();
  }
}
