/*
 * Base dialog fragment for SelectorDialogFragment that adds Hilt injection and a tracing field. On
 * attach it wraps the host context in a component context and injects the fragment once.
 * getContext, the layout inflater and the default ViewModel factory all go through that component.
 * The component manager is created lazily under a lock and shared by componentManager and
 * generatedComponent.
 */
package com.belvelix.androidlib.dialog;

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
abstract class Hilt_SelectorDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder, TraceFieldInterface {

  private ContextWrapper componentContext;

  /**
   * When false, getContext returns null once the host context is gone, instead of returning the
   * old wrapper.
   */
  private boolean disableGetContextFix = false;

  /**
   * Volatile so that the double-checked creation in componentManager_2 publishes a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Whether this has been injected.
   */
  private boolean injected = false;

  /**
   * Builds the wrapper only once, so later calls keep the first host context.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Stores the trace supplied by the tracing agent; any exception during the assignment is
   * ignored.
   */
  @Override
  public void _nr_setTrace(Trace nrTrace){
   try{
   this._nr_trace = nrTrace;
   }catch (Exception e)
   {
   }
  }
public Trace _nr_trace;
  @Override
  public GeneratedComponentManager componentManager() {
    return componentManager_2();
  }
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  @Override
  public Context getContext() {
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

  protected void inject() {
    // The flag makes injection happen once, even though both onAttach overloads call inject.
    if (!injected) {
      injected = true;
      // Hilt-generated implementation
      ((SelectorDialogFragment_GeneratedInjector) generatedComponent())
          .injectSelectorDialogFragment((SelectorDialogFragment)UnsafeCasts.unsafeCast(this));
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
    LayoutInflater dialogInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around the component wrapper, so views inflated by this dialog get
    // the injected context.
    return dialogInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(dialogInflater, this));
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
   * Double-checked locking: the unlocked read skips the lock after creation, and the second check
   * stops two threads from each creating a manager.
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

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails if the fragment is attached again to a different activity than the one its component
    // context was built for.
    Preconditions.checkState(wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
