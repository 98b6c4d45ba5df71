/*
 * Attaches SrpMapOptionsBottomSheetFragment to its component and injects it when the fragment
 * attaches to a host. Both onAttach overloads build a context wrapper, cached in componentContext,
 * and then call inject(). inject() runs once and hands the fragment to the injector obtained from
 * the lazily created FragmentComponentManager. getContext() returns the cached wrapper instead of
 * the raw host context, and onGetLayoutInflater clones the inflater onto a context taken from the
 * manager class. The manager is created once under a lock and shared by the component accessors
 * and inject().
 */
package com.belvelix.realtor.search.results;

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

public abstract class Hilt_SrpMapOptionsBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach or non-null getContext call and never cleared, so later attaches
   * reuse the same wrapper.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Starts false and is set from the host context in the same step that builds the wrapper.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  Hilt_SrpMapOptionsBottomSheetFragment() {
    super();
  }

  @SuppressWarnings("deprecation")
  Hilt_SrpMapOptionsBottomSheetFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return componentManager_2();
  }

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

  /**
   * The null check means the wrapper and the flag are each computed only once per instance.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.b(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context and the flag false, this returns null; with the flag true, it returns
    // the cached wrapper even after detach. Since the flag starts false, a fragment that was never
    // attached always gets null.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SrpMapOptionsBottomSheetFragment_GeneratedInjector) generatedComponent())
          .injectSrpMapOptionsBottomSheetFragment(UnsafeCasts.a(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Holds any wrapper from an earlier attach; on a first attach it is null, so the condition
    // passed below is true.
    ContextWrapper wrappedActivity = componentContext;
    Preconditions.d(wrappedActivity == null || FragmentComponentManager.d(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Same steps as the Activity overload, but without the check against an earlier wrapper.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext keeps the original inflater's settings but binds the copy to the new context.
    return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework's default factory, which is passed in as the fallback.
    return DefaultViewModelFactories.b(this,
        super.getDefaultViewModelProviderFactory());
  }
}
