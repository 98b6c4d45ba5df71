package com.dorroro.toll_free_number.presentation.ui.screen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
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

/**
 * Base for the toll-free number dialog fragment. It supplies a component-backed context, injects fields
 * once on attach, and routes view models through the Hilt factory.
 */
@Instrumented
public abstract class Hilt_NewHomesTollFreeNumberDialogFragment extends AppCompatDialogFragment implements GeneratedComponentManagerHolder,TraceFieldInterface {
    public Trace _nr_trace;

  private ContextWrapper contextWrapper;

  private boolean contextFixApplied = false;

  /**
   * Volatile so the double-checked read in componentManager() sees a fully built manager from any
   * thread.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_NewHomesTollFreeNumberDialogFragment() {
  }

  @Override
   public void _nr_setTrace(Trace nrTrace) {
      // Any exception while storing the trace is swallowed, so tracing cannot affect the fragment.
      try {
          this._nr_trace = nrTrace;
      } catch (Exception e) {
      }
  }
  @Override
  public Context getContext() {
    // With no base context, this returns null unless contextFixApplied was set; when it is set,
    // the cached wrapper is returned even without a base context.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  private void initializeComponentContext() {
    // Built once and never cleared, so later attaches reuse this wrapper. The flag is read from
    // the same base context.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Returns the component manager for use in subclasses.
   */
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          // Runs at most once per instance, including when a subclass overrides
          // createComponentManager().
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * The returned {@link ViewModelProvider.Factory} will be the hilt-provided default.
   *
   * @return the default factory to be used in {@link
   *         Fragment#getDefaultViewModelProviderFactory()}.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed along as the delegate for view models Hilt does not
    // provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so the two onAttach overloads inject only once and a failed
      // injection is not retried. The component must implement the injector interface, or the cast
      // throws ClassCastException.
      injected = true;
      ((NewHomesTollFreeNumberDialogFragment_GeneratedInjector) generatedComponent()).injectNewHomesTollFreeNumberDialogFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Called when a fragment is first attached to its context.
   * {@link #onCreate(Bundle)} will be called after this.
   */
  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so super.getContext() is non-null when the wrapper is built.
    // Injection then completes before onCreate.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Legacy attach callback; checks that the fragment is not re-attached to a different activity.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Holds on first attach (no wrapper yet) or when the cached wrapper resolves to this same
    // activity, because the wrapper is never rebuilt.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * Wraps the inflater so that inflated views get the Hilt component context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is created around the inflater on every call; it is not the cached
    // contextWrapper.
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
}
