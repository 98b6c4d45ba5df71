package com.belvelix.leadform.scheduletour;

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

/**
 * Base for ScheduleTourFormInputFragment. The constructors are package-private, so subclasses stay
 * in this package, and inject() casts this to ScheduleTourFormInputFragment.
 */
@Instrumented
public abstract class Hilt_ScheduleTourFormInputFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  public Trace _nr_trace;

  /** The ContextWrapper for the component that this fragment uses. */
  private ContextWrapper componentContext;

  /** The generated component manager, created lazily. */
  private volatile FragmentComponentManager componentManager;

  /** When set, getContext() returns the component context even if the fragment context is null. */
  private boolean disableGetContextFix = false;

  /** Constructor for subclasses to call. */
  Hilt_ScheduleTourFormInputFragment() {
  }

  /** Constructor for subclasses to call. */
  Hilt_ScheduleTourFormInputFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /** Wraps the fragment context with the component context once. */
  private void initializeComponentContext() {
    // Runs at most once per instance. componentContext is never reset, so later attaches keep the
    // first value.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // getContext() reads this flag. It stays false until this line runs.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Called by {@link #componentManager_2()} to create the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    // componentManager_2() calls this at most once, under componentManagerLock.
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  @Override
  public void _nr_setTrace(Trace trace) {
    try {
      _nr_trace = trace;
    } catch (Exception e) {
    }
  }

  public GeneratedComponentManager componentManager() {
    return componentManager_2();
  }

  @Override
  public Context getContext() {
    // Returns null when detached, unless the flag was set by an earlier initialization. Before the
    // first attach, the flag is still false.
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

  /**
   * Injects this Fragment once.
   */
  protected void inject() {
    if (!injected) {
      // Set before injecting, so the two onAttach overloads together inject only once. An
      // injection that throws is not retried.
      injected = true;
      ((ScheduleTourFormInputFragment_GeneratedInjector) generatedComponent()).injectScheduleTourFormInputFragment(((ScheduleTourFormInputFragment) UnsafeCasts.unsafeCast(this)));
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
    // Clone the inflater so that it inflates views with the component context.
    LayoutInflater layoutInflaterClone = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get the context returned by FragmentComponentManager.createContextWrapper
    // instead of the inflater's own.
    return layoutInflaterClone.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterClone, this));
  }

  @Override
  public void onStart(){
    super.onStart();
  }

  @Override
  public void onStop(){
    super.onStop();
  }

  private boolean injected = false;

  /** Returns the generated component manager, creating one if it hasn't been generated yet. */
  public final FragmentComponentManager componentManager_2() {
    // Double-checked locking. The volatile field makes the manager visible fully built to other
    // threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Lock guarding the creation of the component manager. */
  private final Object componentManagerLock = new Object();

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Read before initializeComponentContext() can fill it, so the check compares against an
    // earlier attach's context.
    ContextWrapper wrappedActivityContext = componentContext;
    Preconditions.checkState(
        wrappedActivityContext == null
            || FragmentComponentManager.findActivity(wrappedActivityContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
