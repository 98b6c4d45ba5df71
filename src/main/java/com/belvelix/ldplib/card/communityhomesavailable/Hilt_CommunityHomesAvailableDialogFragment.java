/*
 * Base class that connects the dialog fragment to a Hilt fragment component and to New Relic
 * tracing. On attach, it wraps the host context and then injects the subclass once through the
 * generated injector. getContext and the layout inflater hand out that wrapped context, so code
 * that uses them can reach the component. The component manager is created lazily with
 * double-checked locking. The default ViewModel factory is routed through Hilt.
 */
package com.belvelix.ldplib.card.communityhomesavailable;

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

@Instrumented
public abstract class Hilt_CommunityHomesAvailableDialogFragment extends AppCompatDialogFragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Created on the first attach and reused after that, because initializeComponentContext returns
   * early once it is set.
   */
  private ContextWrapper contextWrapper;

  private boolean contextFixApplied;

  /**
   * Volatile so that the double-checked lock in componentManager publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps injection to one run when both onAttach overloads fire for the same attach.
   */
  private boolean injected = false;

  public Trace trace;

  Hilt_CommunityHomesAvailableDialogFragment() {
  }

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void _nr_setTrace(Trace trace) {
    try {
      this.trace = trace;
    } catch (Exception e) {
    }
  }

  @Override
  public Context getContext() {
    // With no host context, this returns null unless the flag set in initializeComponentContext is
    // true; in that case the wrapper already exists and is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommunityHomesAvailableDialogFragment_GeneratedInjector) this.generatedComponent()).injectCommunityHomesAvailableDialogFragment(UnsafeCasts.<CommunityHomesAvailableDialogFragment>unsafeCast(this));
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
    ContextWrapper wrapper = contextWrapper;
    // Rejects a second attach to a different activity, since the wrapper and the injected fields
    // are kept from the first one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater gets its own wrapper, so views inflated through it can reach this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Protected so a subclass can supply a different manager; componentManager calls it at most once
   * per fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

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

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to Hilt's fragment factory instead of returning it directly.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
