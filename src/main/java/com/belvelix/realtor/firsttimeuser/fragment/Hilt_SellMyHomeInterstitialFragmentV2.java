/*
 * Base class for SellMyHomeInterstitialFragmentV2 that hands out a wrapped component Context and
 * injects the fragment on its first attach. Both onAttach overloads build the wrapper once and
 * then call inject(). inject() casts the lazily created component to
 * SellMyHomeInterstitialFragmentV2_GeneratedInjector and fills the fields at most once per
 * instance. getContext and onGetLayoutInflater expose the wrapper, so lookups and inflated views
 * see the component.
 */
package com.belvelix.realtor.firsttimeuser.fragment;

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

@SuppressWarnings("ALL")
@Instrumented
public abstract class Hilt_SellMyHomeInterstitialFragmentV2 extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  private ContextWrapper componentContext;

  /**
   * Read from the context on first attach and false until then, so getContext returns null before
   * any attach.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the unlocked null check in componentManager_2 sees a fully published manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops a second injection when onAttach runs again on the same instance.
   */
  private boolean injected = false;

  Hilt_SellMyHomeInterstitialFragmentV2() {
  }

  Hilt_SellMyHomeInterstitialFragmentV2(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Only a repeat attach is checked, because a wrapper already bound to another Activity would
    // leave the fragment with a stale component.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper, and later attaches reuse it; the check in
    // onAttach(Activity) relies on this.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the fix active, a detached fragment reports null like a plain Fragment. With the fix
    // disabled, the wrapper kept from the earlier attach is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapper lets views inflated by this fragment resolve the same component
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public GeneratedComponentManager componentManager() {
    return componentManager_2();
  }

  /**
   * @return The component managing the lifecycle of this object.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  /**
   * Overridable hook; componentManager_2 calls it at most once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager_2() {
    // Double-checked locking: the outer check skips the lock once the manager is set, and the
    // inner check stops two threads from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before the call, so an injection that throws is not retried on a later attach.
      injected = true;
      ((SellMyHomeInterstitialFragmentV2_GeneratedInjector) generatedComponent()).injectSellMyHomeInterstitialFragmentV2(UnsafeCasts.<SellMyHomeInterstitialFragmentV2>a(this));
    }
  }

  public Trace _nr_trace;

  @Override
  public void _nr_setTrace(Trace nr_trace) {
    try {
      this._nr_trace = nr_trace;
    } catch (Exception e) {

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
}
