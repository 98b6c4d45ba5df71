/*
 * Base class for RedAndroidFragment that performs injection on attach and substitutes a wrapped
 * context for the host context. Either onAttach overload creates componentContext on first use and
 * calls inject(). inject() builds or reuses the fragment component via componentManager_2() and
 * passes the cast fragment to RedAndroidFragment_GeneratedInjector once. The wrapped context is
 * returned from getContext() and used for cloned layout inflaters. Reattaching to another activity
 * fails a state check.
 */
package com.belvelix.realtor.main.flutter;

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
public abstract class Hilt_RedAndroidFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  public Trace _nr_trace;

  /**
   * Created from the host context on first attach and kept afterwards, so it records which
   * activity the fragment was first attached to.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Defaults to false and is set together with componentContext. It decides whether getContext()
   * may return the wrapper while the framework context is null.
   */
  private boolean disableGetContextFix;

  Hilt_RedAndroidFragment() {
  }

  Hilt_RedAndroidFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void _nr_setTrace(Trace trace) {
      try {
          _nr_trace = trace;
      } catch (Exception ex) {
      }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // When the wrapper already exists and its activity is not the new one, checkState throws
    // IllegalStateException. A first attach always passes because the wrapper is null.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach(context) calls back into onAttach(Activity) for an activity host, so by now
    // the wrapper and injection may already exist, and the following calls return early.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Idempotent: after the first call the wrapper and the flag are never rebuilt.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the fix active (the flag false), a missing framework context yields null, matching the
    // framework's behaviour when detached. Otherwise the wrapper is built if needed and returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater get a context wrapper carrying this fragment
    // instead of only the host's.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  protected void inject() {
    // Setting the flag before the call keeps repeated or nested attach calls from injecting twice.
    if (!injected) {
      injected = true;
      ((RedAndroidFragment_GeneratedInjector) generatedComponent()).injectRedAndroidFragment((RedAndroidFragment) UnsafeCasts.unsafeCast(this));
    }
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
   * The volatile field plus the inner null check under the lock make createComponentManager() run
   * at most once.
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
  public GeneratedComponentManager componentManager() {
    return componentManager_2();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The framework default factory is passed through as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
