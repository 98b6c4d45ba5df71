/*
 * Base dialog fragment that connects a lead form dialog to Hilt. It lazily builds a per-fragment
 * component manager, wraps the fragment's context and layout inflater so that child views can
 * reach that component, and injects the fragment's members once when it is attached. onAttach sets
 * up the wrapped context before inject() runs, because injection goes through
 * generatedComponent(). It also routes default view model creation through Hilt's factory and
 * holds a New Relic trace field.
 */
package com.belvelix.leadform.view;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

@Instrumented
abstract class Hilt_ModularLeadFormDialogFragment extends AppCompatDialogFragment implements GeneratedComponentManagerHolder,
    TraceFieldInterface {
  /**
   * Created on first initialisation and reused for every later getContext() call.
   */
  private ContextWrapper componentContext;

  /**
   * volatile, so the double-checked locking in getOrCreateComponentManager hands a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Read from the host context's flag. When true, getContext() skips its early null return.
   */
  private boolean disableGetContextFix;

  /**
   * Guards inject() so that members are injected at most once, since both onAttach overloads call
   * it.
   */
  private boolean injected = false;

  Hilt_ModularLeadFormDialogFragment() {
    super();
  }

  Hilt_ModularLeadFormDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Get the ComponentManager for this Fragment.
   *
   * @return ComponentManager This Fragment's ComponentManager.
   */
  @Override
  public GeneratedComponentManager componentManager() {
    return getOrCreateComponentManager();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, meaning the super context is null, this returns null like a plain fragment
    // unless the host has disabled this behaviour.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ModularLeadFormDialogFragment_GeneratedInjector) generatedComponent()).injectModularLeadFormDialogFragment(UnsafeCasts.unsafeCast(this));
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
    // Check if the initializeComponentContext method has already been called with a context.
    ContextWrapper wrapperContext = componentContext;
    // Rejects attaching to an activity other than the one already wrapped, because the component
    // context and the injected members belong to the first host.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * Returns the original LayoutInflater cloned on the component context.
   *
   * @param savedInstanceState If the fragment is being re-created from
   * 	a previous saved state, this is the state.
   * @return LayoutInflater The original LayoutInflater cloned on the componentContext.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater onto a wrapper lets views inflated by this fragment resolve Hilt
    // dependencies from the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one, so view models bound through Hilt modules are created
    // with injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getOrCreateComponentManager() {
    // The unlocked check avoids synchronising on every call, and the second check inside the lock
    // stops two threads from each creating a manager.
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
  public void _nr_setTrace(Trace trace) {
    try {
      this._nr_trace = trace;
    } catch (Exception e) {
    }
  }

  public Trace _nr_trace;

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }
}
