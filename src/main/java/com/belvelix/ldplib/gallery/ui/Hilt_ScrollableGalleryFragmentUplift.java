/*
 * Base class for the scrollable gallery fragment that injects its dependencies on attach and
 * replaces the fragment's context and layout inflater with Hilt context wrappers. Both `onAttach`
 * overloads build the wrapper once and call `inject`, which runs only once, so calling both
 * overloads is harmless. A re-attach to a different activity fails the state check. The component
 * manager is created lazily under a lock, and default view model creation goes through Hilt's
 * fragment factory.
 */
package com.belvelix.ldplib.gallery.ui;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

@Instrumented
public abstract class Hilt_ScrollableGalleryFragmentUplift extends Fragment
    implements
 GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Built once from the first attached context and then returned by `getContext`, so everything
   * the fragment obtains through its context goes through Hilt.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from the context on first attach; it decides whether `getContext` may still return the
   * wrapper when the fragment is not attached.
   */
  private boolean isContextFixed;

  private volatile FragmentComponentManager componentManagerField;

  private final Object lock = new Object();

  private boolean injected = false;

  Hilt_ScrollableGalleryFragmentUplift() {
  }

  /**
   * Fails if the fragment was attached before to a different activity, which happens when a
   * retained fragment moves between hosts.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * `super.onAttach(context)` may already run the Activity overload. The calls below are then
   * no-ops, because both the context setup and injection are guarded.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Only the first attach creates the wrapper, so later attaches keep the original wrapper and
    // flag.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void _nr_setTrace(Trace nr_trace) {
      try {
          this.trace = nr_trace;
      }catch(Exception e){
      }
    }

  /**
   * Holds the trace handed in through `_nr_setTrace`.
   */
  public Trace trace;

  public final FragmentComponentManager componentManager() {
    // Double-checked creation: the volatile field skips the lock once the manager is set, and the
    // check under the lock prevents a second creation.
    if (componentManagerField == null) {
      synchronized (lock) {
        if (componentManagerField == null) {
          componentManagerField = createComponentManager();
        }
      }
    }
    return componentManagerField;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context, null is returned unless the flag allows the existing wrapper to be
    // returned instead.
    if (super.getContext() == null && !isContextFixed) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the host inflater around a Hilt wrapper so that views inflated for this fragment can
    // see the fragment's component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  /**
   * Guarded by `injected`, so repeated attach callbacks set the fields only once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ScrollableGalleryFragmentUplift_GeneratedInjector) generatedComponent()).injectScrollableGalleryFragmentUplift(UnsafeCasts.unsafeCast(this));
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
