/*
 * Adds Hilt injection and a tracing field to the base class of SearchResultsListFragment.
 * Attaching builds a ContextWrapper around the host context, then injects fields once through a
 * FragmentComponentManager that is created on first use. Later calls to getContext and to the
 * layout inflater go through that wrapper, and view model creation goes through Hilt's factory.
 * inject assumes the runtime instance is a SearchResultsListFragment.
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
public abstract class Hilt_SearchResultsListFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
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
   * Set together with componentContext from the host context. If it is true, getContext returns
   * the cached wrapper even when Fragment's own context is null.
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

  Hilt_SearchResultsListFragment() {
    super();
  }

  Hilt_SearchResultsListFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * This does nothing once a wrapper exists, so re-attaching keeps the context from the first
   * attach.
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
   * getComponentManager calls this at most once per instance, under the lock.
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
    // While unattached with this flag false, the method returns null rather than a wrapper that
    // belongs to an earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Unknown view model classes fall through to the standard factory passed in here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Guards against running the injector twice when onAttach(Context) and onAttach(Activity) both
    // fire for one attach.
    if (!injected) {
      injected = true;
      ((SearchResultsListFragment_GeneratedInjector) this.generatedComponent()).injectSearchResultsListFragment(UnsafeCasts.<SearchResultsListFragment>unsafeCast(this));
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
    // Wrapping the inflater's context lets views inflated for this fragment find its component.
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
   * The volatile read avoids taking the lock after the first call, and the second null check under
   * the lock stops two threads from each building a manager.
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

    // The cached wrapper must point at the activity now attaching, and a fragment moved to another
    // activity fails here.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
