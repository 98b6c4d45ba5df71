/*
 * Adds the injection layer under SavedHomesFragment. At attach time it wraps the host context in a
 * ContextWrapper bound to this fragment, then injects the subclass once through the component of a
 * lazily built FragmentComponentManager. getContext, the layout inflater and the default
 * view-model factory then go through that wrapper or component.
 */
package com.belvelix.realtor.mylistings.savedhomes;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belvelix.realtor.mylistings.BaseMyListingsPageFragment;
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
public abstract class Hilt_SavedHomesFragment extends BaseMyListingsPageFragment implements GeneratedComponentManagerHolder,TraceFieldInterface {
  public Trace _nr_trace;

  @Override
  public void _nr_setTrace(Trace trace) {
    try {
      _nr_trace = trace;
    } catch (Exception e) {
    }
  }

  private ContextWrapper componentContext;

  /**
   * volatile, so a thread that finds it non-null also sees the fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public GeneratedComponentManager componentManager() {
    return componentManager_2();
  }

  /**
   * Double-checked: the outer null test skips locking once the manager exists, and the inner one
   * stops two racing threads from creating two managers.
   */
  public final FragmentComponentManager componentManager_2() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Fails with this message when an already attached fragment is attached to a different
    // activity, since componentContext still belongs to the first activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * Both attach overloads initialise and inject; the null check in initializeComponentContext and
   * the injected flag make a second pass do nothing.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached, as the base Fragment does, unless the flag is set; then the
    // wrapper from the earlier attach comes back.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a wrapper bound to this fragment, so views inflated for it see a
    // context tied to the fragment's component.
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
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SavedHomesFragment_GeneratedInjector) generatedComponent()).injectSavedHomesFragment(UnsafeCasts.<SavedHomesFragment>unsafeCast(this));
    }
  }

  /**
   * Makes Hilt view models through this fragment's component and gives every other type to the
   * base factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Never reset, so a fragment is injected at most once, however often it attaches and detaches.
   */
  private boolean injected = false;

  private boolean disableGetContextFix = false;


  Hilt_SavedHomesFragment() {
  }
}
