/*
 * Hilt base class for MapOptionsDialogFragment. The first attach wraps the host context in a
 * component-aware wrapper, a lazily built component manager supplies the component, and the
 * subclass is injected once through MapOptionsDialogFragment_GeneratedInjector. getContext, the
 * layout inflater and the view model factory all route through Hilt. It also implements New
 * Relic's TraceFieldInterface, keeping the Trace given to _nr_setTrace in a public field.
 */
package com.belvelix.functional.rdc_map.presentation.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

@Instrumented
public abstract class Hilt_MapOptionsDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Wrapper that exposes the fragment's component through its context, and it stays null until the
   * first initialization.
   */
  private ContextWrapper componentContext;

  /**
   * Read without locking on the fast path, so volatile is needed for other threads to see the
   * fully constructed manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  /**
   * When this is set, getContext returns the wrapper even while super.getContext() is null after
   * detaching.
   */
  private boolean contextFixApplied = false;

  private final Object componentLock = new Object();

  /**
   * Makes inject idempotent across both onAttach overloads and any repeated attach.
   */
  private boolean injected = false;

  Hilt_MapOptionsDialogFragment() {
    super();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is captured alongside the wrapper and is not re-read on later calls.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Holds the last Trace passed to _nr_setTrace, and null if none has been set.
   */
  public Trace trace;

  @Override
  public void _nr_setTrace(Trace nrTrace) {
    try {
      // Overwrites any earlier trace, and a null argument is stored as given.
      trace = nrTrace;
    } catch (Exception e) {
      
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking makes createComponentManager run at most once even if several threads
    // ask at the same time.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates a new component manager instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Without the flag, a detached fragment reports no context, just as the base fragment would.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    // This ensures a wrapper exists even when getContext is called before onAttach has initialized
    // it.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the default factory to Hilt so view models for this fragment are built by the factory
    // Hilt returns.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Marking the flag first means a nested inject call made during injection does nothing.
      injected = true;
      ((MapOptionsDialogFragment_GeneratedInjector) generatedComponent()).injectMapOptionsDialogFragment((MapOptionsDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(android.content.Context context) {
    super.onAttach(context);
    // Initialization comes after super.onAttach, so super.getContext() is already set when the
    // wrapper is built.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment receive a context wrapper tied to the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Rejects a repeat attach to a different activity than the one the current wrapper wraps, and
    // passes when no wrapper exists yet.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
