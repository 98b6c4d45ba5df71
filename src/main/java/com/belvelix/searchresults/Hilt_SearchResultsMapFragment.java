/*
 * Adds a second injection step for SearchResultsMapFragment on top of OldSearchResultsMapFragment.
 * It keeps its own context wrapper, fix flag and injected flag, separate from any in its
 * superclasses. Because it overrides inject, every call to inject on this instance runs the
 * SearchResultsMapFragment injector, which it reaches through the component the instance exposes
 * as a GeneratedComponentManagerHolder.
 */
package com.belvelix.searchresults;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SearchResultsMapFragment extends OldSearchResultsMapFragment {
  /**
   * Component ContextWrapper initialization
   */
  private ContextWrapper componentContext;

  /**
   * Filled in with the wrapper. When it is true, getContext returns the cached wrapper even after
   * the superclass context becomes null.
   */
  private boolean disableGetContextFix = false;

  /**
   * A boolean to help ensure correct inject flow
   */
  private boolean injected = false;

  /**
   * The wrapper is built once, from whatever super.getContext() returns at first attach.
   */
  private void initializeComponentContext() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      // The method reports no context while detached unless the flag says to keep the cached
      // wrapper.
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  protected void inject() {
    // Once set, the flag turns later calls into no-ops. This matters because super.onAttach can
    // already reach this override before the explicit call below.
    if (!injected) {
      // The cast through Object reaches the holder interface without this class declaring it, so
      // the runtime instance must implement it.
      injected = true;
      ((SearchResultsMapFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSearchResultsMapFragment(UnsafeCasts.<SearchResultsMapFragment>unsafeCast(this));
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
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get a context wrapper tied to this fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Throws if the cached wrapper was made for a different activity than the one now attaching.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
