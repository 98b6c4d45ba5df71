/*
 * Base for NotificationSettingsDialogFragment that connects a DialogFragment to Hilt. On attach it
 * wraps the host context in a component-aware ContextWrapper, then injects the subclass once
 * through NotificationSettingsDialogFragment_GeneratedInjector, taken from a lazily created
 * FragmentComponentManager. getContext, the layout inflater and the default ViewModel factory all
 * go through that wrapper or component, so views and ViewModels see the fragment's bindings. It
 * also implements a tracing interface whose setter stores the trace in a public field.
 */
package com.belvelix.realtor.settings;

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
public abstract class Hilt_NotificationSettingsDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Set only through _nr_setTrace.
   */
  public Trace _nr_trace;
  private ContextWrapper componentContext;

  /**
   * Volatile so the unlocked null check in componentManagerInstance sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Read from the host context when the wrapper is first made. While false, getContext returns
   * null whenever the fragment has no host context.
   */
  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so field injection happens at most once per instance.
   */
  private boolean injected = false;

  Hilt_NotificationSettingsDialogFragment() {
  }

  Hilt_NotificationSettingsDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void _nr_setTrace(Trace nr_trace){
    // A plain field assignment; any exception is swallowed and the trace is left unset.
    try {
      _nr_trace = nr_trace;
    } catch (Exception e) {
    }
  }

  /**
   * Creates a new component manager ({@link dagger.hilt.internal.GeneratedComponentManager})  to
   * manage component lifecycle. If desired, implementers of this abstract class can overridethis
   * method to create customized component managers.
   */
  protected FragmentComponentManager createComponentManager() {
    // Subclasses may override this, and it is called at most once per instance.
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInstance().generatedComponent();
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return componentManagerInstance();
  }

  public final FragmentComponentManager componentManagerInstance() {
    // Double-checked creation: the outer check skips locking once the manager exists. The inner
    // check stops two threads that both saw null from creating two managers.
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
  public Context getContext() {
    // Returns null while detached. If the fix is disabled, it goes on and returns any wrapper made
    // during an earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    // The wrapper is made once and reused on later attaches, so it stays bound to the first host
    // context.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before initializeComponentContext so the check compares against the activity of an
    // earlier attach.
    ContextWrapper wrappedContext = componentContext;
    // Throws if the fragment is attached again to a different activity, because the reused wrapper
    // would point at the old one.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Injection runs after the wrapper exists, because the component is reached through the
    // fragment's context.
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  protected void inject() {
    if (!injected) {
      // Set before the call, so a repeated onAttach skips injection.
      injected = true;
      ((NotificationSettingsDialogFragment_GeneratedInjector) generatedComponent()).injectNotificationSettingsDialogFragment(UnsafeCasts.<NotificationSettingsDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with the wrapper makes views inflated by this fragment receive the component-aware
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt ViewModels can be built, with the default used as the
    // fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
