/*
 * Base class for RmnMyListingsFragment that sets up its dependency component when it is attached.
 * Each onAttach overload builds a context wrapper tied to this fragment and then injects the
 * fragment once. getContext, the layout inflater and the default view model factory all go through
 * that wrapper or component. The component manager is created lazily and shared through
 * componentManager(), and trace holds the value passed to _nr_setTrace.
 */
package com.obdato.rmn_mylistings.presentation.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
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
public abstract class Hilt_RmnMyListingsFragment extends Fragment implements GeneratedComponentManagerHolder,TraceFieldInterface {
  /**
   * Created once by initializeComponentContext and then reused; getContext hands out this wrapper
   * rather than the raw host context.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so that the unlocked null check in componentManager sees a fully built manager
   * written by another thread.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  public Trace trace;

  private final Object lock = new Object();

  /**
   * Both onAttach overloads call inject, so this flag limits field injection to the first call.
   */
  private boolean injected = false;

  /**
   * Read once with the wrapper; when true, getContext still returns the wrapper after the host
   * context has gone null.
   */
  private boolean contextFixed = false;

  Hilt_RmnMyListingsFragment() {
  }

  /**
   * Does nothing on later calls, so the first wrapper and flag stay in place for the fragment's
   * lifetime.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Re-attaching to a different activity fails here, because the existing wrapper is still bound
    // to the first activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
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
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // While detached, only hand out the wrapped context when the flag allows it.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    // Builds the wrapper if getContext is called before onAttach, as long as the host context or
    // the flag allows it.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped for this fragment instead of the plain inflater
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Called at most once, from componentManager under the lock.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Double-checked locking: the lock is taken only while the manager is still null, and the second
   * check stops two threads from both creating one.
   */
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (lock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a second call during injection does not
      // inject again.
      injected = true;
      ((RmnMyListingsFragment_GeneratedInjector) generatedComponent()).injectRmnMyListingsFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models can be built through the fragment's component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void _nr_setTrace(Trace newTrace) {
    try {
      this.trace = newTrace;
    } catch(Exception e) {
    }
  }
}
