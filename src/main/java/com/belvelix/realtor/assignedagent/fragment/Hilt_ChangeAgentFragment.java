/*
 * Adds Hilt injection to the change-agent dialog fragment that extends this class. On attach, the
 * host context is wrapped once in a component-aware ContextWrapper. The lazily built
 * FragmentComponentManager then supplies the component that passes this fragment to
 * injectChangeAgentFragment, at most once. getContext, the layout inflater and the default
 * ViewModel factory hand out that wrapper or a Hilt-aware factory in place of the plain ones. The
 * class also keeps a New Relic trace.
 */
package com.belvelix.realtor.assignedagent.fragment;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

@Instrumented
public abstract class Hilt_ChangeAgentFragment extends DialogFragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Assigned only by initializeComponentContext and never cleared, so it keeps the wrapper built
   * for the first host.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  /**
   * Read from the host context when the wrapper is built. When true, getContext returns the cached
   * wrapper even after super reports no context.
   */
  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Trace _nr_trace;

  @Override
  public void _nr_setTrace(Trace nr_trace) {
    // Stores the trace handed in by the New Relic agent and swallows any exception.
    try {
      this._nr_trace = nr_trace;
    } catch (Exception e) {
    }
  }

  Hilt_ChangeAgentFragment() {
  }

  Hilt_ChangeAgentFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the flag false, a detached fragment reports null, just like a plain fragment.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the flag. Later calls leave both as they
    // are.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    // Both onAttach overloads call this. The flag is set before injecting, so a second call does
    // nothing and a throwing injection is not retried.
    if (!injected) {
      injected = true;
      ((ChangeAgentFragment_GeneratedInjector) generatedComponent()).injectChangeAgentFragment(UnsafeCasts.unsafeCast(this));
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
    ContextWrapper contextWrapper = componentContext;
    // Fails when an instance that already has a wrapper is attached to a different activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here see the component-aware context.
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

  public final FragmentComponentManager fragmentComponentManager() {
    // Double-checked locking on the volatile field means the lock is taken only while the manager
    // is null. The inner check stops two racing threads from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
