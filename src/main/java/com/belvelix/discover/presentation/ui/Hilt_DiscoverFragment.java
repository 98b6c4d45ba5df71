/*
 * Base fragment that supplies DiscoverFragment's dependency-injection wiring. On attach it wraps
 * the host context, lazily creates a FragmentComponentManager and injects fields once through the
 * generated component. getContext and the layout inflater hand out the wrapped context, so code
 * and views using them see the component-aware context. The component manager is created under a
 * lock with double-checked locking. The class also carries a tracing field for the New Relic
 * agent.
 */
package com.belvelix.discover.presentation.ui;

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
public abstract class Hilt_DiscoverFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Volatile so the unlocked read in componentManager sees a fully built manager created on
   * another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards inject so a second onAttach does not inject the fragment again.
   */
  private boolean injected = false;

  private ContextWrapper contextWrapper;

  /**
   * Stores the result of isFragmentGetContextFixDisabled, and getContext uses it to decide whether
   * a detached fragment returns null.
   */
  private boolean contextFixApplied = false;

  Hilt_DiscoverFragment() {
  }

  /**
   * Only the first call does work: once contextWrapper is set, later calls return at once, so the
   * flag is read from the first base context.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Passes on the first attach or on a re-attach to the same activity. A fragment re-attached to
    // a different activity fails this state check.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // With no base context and the stored flag false, this returns null like a detached plain
    // fragment. Otherwise it builds the wrapper if needed and returns it.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a component-aware wrapper so views inflated by this fragment get
    // that context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * In the double-checked locking, the unlocked null check keeps the common path lock-free. The
   * second check inside the lock stops two racing threads from each creating a manager.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager that is bound to the fragment;
   *
   * <p>Override this method to return a custom component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands Hilt's lookup the framework's default factory as the base to wrap.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a nested call to inject during injection returns at
      // once. The cast below requires the generated component to implement
      // DiscoverFragment_GeneratedInjector.
      injected = true;
      ((DiscoverFragment_GeneratedInjector) generatedComponent()).injectDiscoverFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void _nr_setTrace(Trace trace) {
    // Any exception from the assignment is swallowed, so setting the trace does not propagate
    // errors into the fragment.
    try {
        this.trace = trace;
    } catch (Exception e) {
        // Failed to set the trace.
    }
  }

  /**
   * Assigned by _nr_setTrace, and no code in this class reads it.
   */
  public Trace trace;
}
