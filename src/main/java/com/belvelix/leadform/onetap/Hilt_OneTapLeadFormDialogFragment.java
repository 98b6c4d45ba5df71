/*
 * Base class for OneTapLeadFormDialogFragment that connects Hilt injection to the fragment
 * lifecycle. On attach it wraps the host context around a lazily created FragmentComponentManager
 * and then injects the subclass once through its injector interface. getContext and
 * onGetLayoutInflater hand out that wrapper, so lookups and inflated views see the fragment's
 * component. The ViewModel factory is routed through Hilt's default factories, and a Trace field
 * can be set for tracing.
 */
package com.belvelix.leadform.onetap;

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

/** <p> Hilt generated superclass for {@link OneTapLeadFormDialogFragment}. </p> */
@Instrumented
public abstract class Hilt_OneTapLeadFormDialogFragment extends AppCompatDialogFragment
    implements GeneratedComponentManagerHolder, TraceFieldInterface {

  public Trace _nr_trace;

  @Override
  public void _nr_setTrace(Trace newTrace) {
    try {
      this._nr_trace = newTrace;
    } catch (Exception e) {
    }
  }

  /**
   * Built once by initializeComponentContext from the host context and this fragment, then reused
   * by every later getContext call.
   */
  private ContextWrapper componentContext;

  /**
   * When true, getContext keeps returning the wrapper even after the fragment has lost its host
   * context.
   */
  private boolean disableGetContextFix;

  /**
   * volatile so the double-checked creation in fragmentComponentManager hands other threads a
   * fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, and this flag keeps field injection to a single run.
   */
  private boolean injected = false;

  @Override
  public Context getContext() {
     // A detached fragment reports no context unless the fix flag is disabled, in which case the
     // earlier wrapper is returned.
     if (super.getContext() == null && !disableGetContextFix) {
       return null;
    }
     initializeComponentContext();
    return componentContext;
   }

  Hilt_OneTapLeadFormDialogFragment() {
     super();
  }

  Hilt_OneTapLeadFormDialogFragment(int contentLayoutId) {
     super(contentLayoutId);
  }

  private void initializeComponentContext() {
     // Only the first attach builds the wrapper, which is why onAttach(Activity) checks that an
     // existing wrapper belongs to the same activity.
     if (componentContext == null) {
       componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
       disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
   }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
     return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = this.componentContext;
    // Throws if an existing wrapper points at a different activity, since it would keep serving
    // components from the old host.
    Preconditions.checkState(
         wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
     initializeComponentContext();
     inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
     initializeComponentContext();
     inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapper so views inflated for this fragment resolve its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Lazily creates the component manager, double-checked under {@code componentManagerLock}. */
  public final FragmentComponentManager fragmentComponentManager() {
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
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
       // The flag is set before the call, and the cast assumes this object is a
       // OneTapLeadFormDialogFragment.
       injected = true;
       ((OneTapLeadFormDialogFragment_GeneratedInjector) generatedComponent()).injectOneTapLeadFormDialogFragment(UnsafeCasts.<OneTapLeadFormDialogFragment>unsafeCast(this));
    }
  }
}
