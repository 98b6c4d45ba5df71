/*
 * Base fragment that connects ForYouFragment to Hilt. On attach it wraps the host context once,
 * then injects members once through the fragment's component. A lazily built
 * FragmentComponentManager supplies that component. getContext, the layout inflater and the
 * default ViewModel factory all go through Hilt wrappers, so views and view models created here
 * see injected dependencies. Both onAttach overloads create the wrapper before injecting. A
 * tracing object can also be stored through _nr_setTrace.
 */
package com.obdato.foryou.presentation.ui;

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
public abstract class Hilt_ForYouFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Built at most once by componentManager(); it is volatile so the unlocked first read sees a
   * fully constructed manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so members are injected only once, even when both onAttach overloads run for
   * the same attach.
   */
  private boolean injected = false;

  private ContextWrapper componentContext;

  /**
   * Copied from isFragmentGetContextFixDisabled during first setup; while it is false, getContext
   * returns null once the fragment has no host context.
   */
  private boolean contextFixApplied;



  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Re-attaching to a different activity after a wrapper exists fails here, because the cached
    // wrapper would still point at the old activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
  /**
   * Trace object passed in by the tracing agent through _nr_setTrace.
   */
  public Trace trace;
        @Override
        public void onStart() {
        super.onStart();
    }
        @Override
        public void onStop() {
        super.onStop();
            }
        @Override
    public void _nr_setTrace(Trace trace) {
        try {
            this.trace = trace;
        } catch (Exception e) {

        }
    }
    /**
     * Package-private, so only classes in this package can extend it.
     */
    Hilt_ForYouFragment() {
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper; later attaches reuse it.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      // The second null test inside the lock stops two threads from each creating a manager.
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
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
    // Checked before initializing, so a detached fragment does not build a wrapper around a null
    // base context.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds Hilt view models and hands every other request to the fragment's usual
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting so a repeated call cannot inject twice; the cast requires this object
      // to actually be a ForYouFragment.
      injected = true;
      ((ForYouFragment_GeneratedInjector) generatedComponent()).injectForYouFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater get a context that carries the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
