/*
 * Adds Hilt injection and a tracing field to a fragment base class. On attach it wraps the host
 * context in a component-aware ContextWrapper, then runs the fragment's injector once through a
 * lazily built FragmentComponentManager. getContext and onGetLayoutInflater hand out that wrapper,
 * so the fragment and its inflated views can reach the injection component. inject casts this to
 * OldSearchResultsMapFragment, so the runtime instance must be one.
 */
package com.belvelix.searchresults;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

@Instrumented
public abstract class Hilt_OldSearchResultsMapFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * New Relic Trace field
   */
  public Trace _nr_trace;

  /**
   * Component ContextWrapper initialization
   */
  private ContextWrapper componentContext;

  /**
   * The manager for the DaggerComponent based on GeneratedComponent
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Read from the host context when the wrapper is first built. When it is true, getContext skips
   * the null check and keeps returning the cached wrapper.
   */
  private boolean disableGetContextFix = false;

  /**
   * A lock object for handling concurrency when initializing the FragmentComponentManager
   */
  private final Object componentManagerLock = new Object();

  /**
   * A boolean to help ensure correct inject flow
   */
  private boolean injected = false;

  Hilt_OldSearchResultsMapFragment() {
    super();
  }

  Hilt_OldSearchResultsMapFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The wrapper is built only once per instance, so later attaches reuse the first one, and the
   * activity check in onAttach(Activity) compares against it.
   */
  private void initializeComponentContext() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void _nr_setTrace(Trace nr_trace) {
    try {_nr_trace = nr_trace;}catch (Exception e){}
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  /**
   * This is an overridable hook, and getComponentManager calls it at most once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach while this flag is false, the fragment reports no context
    // instead of the cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is given the standard factory to fall back on for view models that Hilt does
    // not provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag makes a second injection a no-op. This matters because both onAttach overloads can
    // run for a single attach.
    if (!injected) {
      injected = true;
      ((OldSearchResultsMapFragment_GeneratedInjector) this.generatedComponent()).injectOldSearchResultsMapFragment(UnsafeCasts.<OldSearchResultsMapFragment>unsafeCast(this));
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
    // The cloned inflater's context is a wrapper tied to this fragment, so views inflated through
    // it can reach its component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  /**
   * Double-checked locking: the volatile field lets readers skip the lock once the manager is set,
   * and the inner check under the lock makes sure only one manager is created.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Fails if the fragment is attached again to a different activity while it still holds the
    // first activity's wrapper and injected objects.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
