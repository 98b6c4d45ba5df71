/*
 * Base DialogFragment that connects the hidden settings dialog to Hilt. On attach it wraps the
 * host context once, builds a FragmentComponentManager on demand, and injects fields a single time
 * through the component cast to HiddenSettingsDialog_GeneratedInjector. getContext and
 * onGetLayoutInflater hand out the wrapped context so inflated views see the fragment's component,
 * and view models come from Hilt's fragment factory.
 */
package com.belvelix.hiddensettings;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

@Instrumented
public abstract class Hilt_HiddenSettingsDialog extends DialogFragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Set by _nr_setTrace, which swallows any exception from the assignment.
   */
  public Trace _nr_trace;

  private ContextWrapper componentContext;

  /**
   * Volatile so the double-checked locking in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * While false, getContext returns null for a detached fragment; it takes the
   * FragmentGetContextFix setting when the wrapper is first built.
   */
  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so both onAttach overloads, and any later attach, inject fields only once.
   */
  private boolean injected;

  @Override
  public void _nr_setTrace(Trace nr_trace) {
    try {
      this._nr_trace = nr_trace;
    } catch (Exception e) {
    }
  }

  Hilt_HiddenSettingsDialog() {
    super();
    disableGetContextFix = false;
    injected = false;
  }

  Hilt_HiddenSettingsDialog(int contentLayoutId) {
    super(contentLayoutId);
    disableGetContextFix = false;
    injected = false;
  }

  @Override
  public Context getContext() {
    // Example: detached with the flag false, super.getContext is null, so null is returned instead
    // of wrapping a null context; with the flag true, the wrapper already cached from an earlier
    // attach is returned.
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
    // The wrapper is built once and reused afterwards, even across later attaches.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Rejects attaching to a different activity, because the cached wrapper still points at the
    // first one.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * The cast needs the component to implement the injector interface, and unsafeCast assumes this
   * object is a HiddenSettingsDialog.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((HiddenSettingsDialog_GeneratedInjector) this.generatedComponent()).injectHiddenSettingsDialog(UnsafeCasts.<HiddenSettingsDialog>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a wrapper so views inflated from it resolve the component
    // context.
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
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check skips the lock once a manager exists; the inner check stops two racing
    // threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to change the behavior of
   * {@link #componentManager()}.
   */
  protected FragmentComponentManager createComponentManager() {
    // Reached at most once, under componentManagerLock, from componentManager.
    return new FragmentComponentManager(this);
  }
}
