/*
 * Base for PrivacyAndDataBottomSheetDialogFragment that connects a BottomSheetDialogFragment to
 * Hilt. On attach it wraps the host context with a component-aware ContextWrapper, then injects
 * the subclass once through PrivacyAndDataBottomSheetDialogFragment_GeneratedInjector, taken from
 * a lazily created FragmentComponentManager. The context, the layout inflater and the default
 * ViewModel factory all pass through that wrapper or component.
 */
package com.belvelix.realtor.settings;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PrivacyAndDataBottomSheetDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Volatile so the lock-free read in componentManagerInstance is safe to publish.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Taken from the host context when the wrapper is made. While false, getContext returns null
   * without a host context.
   */
  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_PrivacyAndDataBottomSheetDialogFragment() {
  }

  Hilt_PrivacyAndDataBottomSheetDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Creates a new component manager ({@link dagger.hilt.internal.GeneratedComponentManager})  to
   * manage component lifecycle. If desired, implementers of this abstract class can overridethis
   * method to create customized component managers.
   */
  protected FragmentComponentManager createComponentManager() {
    // Overridable factory, called at most once per instance.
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
    // Double-checked locking: create under the lock only if still null, so concurrent callers
    // share one manager.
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
    // Null while detached, unless the fix is disabled, in which case an existing wrapper is still
    // returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    // Built once; later attaches keep the first wrapper.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initialization so the state check sees the wrapper from a previous attach.
    ContextWrapper wrappedContext = componentContext;
    // Fails when reattached to another activity, since the kept wrapper would still refer to the
    // first one.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Injects after the wrapper is set up, because the component is found through it.
    inject();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the call, making repeated attaches skip injection.
      injected = true;
      ((PrivacyAndDataBottomSheetDialogFragment_GeneratedInjector) generatedComponent()).injectPrivacyAndDataBottomSheetDialogFragment(UnsafeCasts.<PrivacyAndDataBottomSheetDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get the component-aware context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt ViewModels resolve, with the default kept as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
