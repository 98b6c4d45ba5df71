/*
 * Adds Hilt injection to QuestionnaireSearchLocationInputFragment: attaching wraps the base
 * context once and injects the fragment's members once through the fragment component. A lazily
 * built component manager supplies that component. The stored context wrapper is what getContext
 * returns and what the layout inflater is cloned with. Calls need attach first, because before it
 * getContext yields null.
 */
package com.obdato.feature.ftue.presentation.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_QuestionnaireSearchLocationInputFragment extends BaseQuestionnaireFragment implements GeneratedComponentManagerHolder {
  /**
   * Flipped before the injector call, so a repeat call from the other onAttach overload does
   * nothing.
   */
  private boolean injected;

  /**
   * Returns the component manager, creating it on first use under {@code lock}.
   */
  @NonNull
  public final FragmentComponentManager componentManager() {
  // Returns the existing manager without locking when it is already set; only the first callers
  // contend for lock, and the recheck inside ensures one creation.
  if (cachedComponentManager == null) {
    synchronized (lock) {
      if (cachedComponentManager == null) {
        cachedComponentManager = createComponentManager();
      }
    }
  }
  return cachedComponentManager;
  }

  /**
   * Creates the component manager returned by {@link #componentManager()}.
   */
  @NonNull
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Returns the generated component of this fragment's component manager.
   */
  @Override
  @NonNull
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A fragment with no base context reports null, as a detached one would, unless the fix was
    // found disabled on first initialisation.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Compares against the activity behind the wrapper from a previous attach; reattaching the
    // fragment to a new activity throws IllegalStateException here.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt supply view models for this fragment while keeping the inherited factory as the
    // delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initializeComponentContext() {
    // The wrapper and disableGetContextFix are set only the first time and never cleared, so later
    // contexts are ignored.
    if (contextWrapper == null) {
      // Built from super.getContext(), so it needs super.onAttach to have run first, as both
      // overloads do.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private boolean disableGetContextFix = false;

  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager cachedComponentManager;

  private final Object lock = new Object();

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // Fails with ClassCastException unless the component implements
      // QuestionnaireSearchLocationInputFragment_GeneratedInjector.
      QuestionnaireSearchLocationInputFragment_GeneratedInjector injector = (QuestionnaireSearchLocationInputFragment_GeneratedInjector) generatedComponent();
      QuestionnaireSearchLocationInputFragment fragment = UnsafeCasts.unsafeCast(this);
      injector.injectQuestionnaireSearchLocationInputFragment(fragment);
    }
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
