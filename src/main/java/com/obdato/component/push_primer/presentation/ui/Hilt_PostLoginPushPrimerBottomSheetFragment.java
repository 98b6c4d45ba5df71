/*
 * Base bottom sheet fragment that wires dependency injection into the fragment lifecycle. On
 * attach it builds a wrapped context and injects the concrete fragment once, through a component
 * obtained from a lazily created, double-checked component manager. getContext and
 * onGetLayoutInflater hand out the wrapped context so that views and lookups see the component.
 * The view model factory is routed through Hilt's default fragment factories.
 */
package com.obdato.component.push_primer.presentation.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PostLoginPushPrimerBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  Hilt_PostLoginPushPrimerBottomSheetFragment() {
    super();
  }

  private ContextWrapper componentContext;

  private boolean contextFixApplied = false;

  @Override
  public Context getContext() {
    // Returns null while the fragment is detached, unless the flag recorded at attach time says to
    // keep returning the wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, 
        super.getDefaultViewModelProviderFactory());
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
    // Rejects a second attach to a different activity, since the cached wrapper would still point
    // at the first one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context so views inflated by this fragment can reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
   * and the lock keeps two threads from each creating one.
   */
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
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

  protected void inject() {
    // Guards against both onAttach overloads injecting. The flag is set before the call, so an
    // injection that fails is not retried.
    if (!injected) {
      injected = true;
      ((PostLoginPushPrimerBottomSheetFragment_GeneratedInjector) generatedComponent()).injectPostLoginPushPrimerBottomSheetFragment((PostLoginPushPrimerBottomSheetFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
