/*
 * Adds Hilt injection to a gallery activity subclass. A listener registered in the constructor
 * calls inject() once a context is available, and inject() asks the lazily created
 * ActivityComponentManager for its component so that component can fill the subclass's fields.
 * onCreate then takes a SavedStateHandleHolder from the same manager, and onDestroy clears it. The
 * default ViewModel factory is wrapped so that Hilt can supply view models.
 */
package com.belvelix.realtor.listingdetailnextgen;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.belvelix.ldplib.gallery.presentation.ui.ScrollableGalleryActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BuyRentScrollableGalleryActivity extends ScrollableGalleryActivity implements GeneratedComponentManagerHolder {

  /**
   * Volatile so that the double-checked locking in componentManagerInternal hands other threads a
   * fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Lets inject() run its injection only once per instance, even if the context-available callback
   * fires again.
   */
  private boolean injected = false;

  Hilt_BuyRentScrollableGalleryActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The callback fires during the activity's creation, so the injected fields are set before
    // subclass code that runs after super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManagerInternal().getSavedStateHandleHolder();
    // Only a holder reported invalid is given the default creation extras; a valid holder keeps
    // its own.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return componentManagerInternal();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((BuyRentScrollableGalleryActivity_GeneratedInjector) generatedComponent()).injectBuyRentScrollableGalleryActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers a destroy that happens without onCreate having assigned the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * Creates the manager at most once: the unlocked check skips locking after the first call, and
   * the locked check stops two racing threads from each creating one.
   */
  public final ActivityComponentManager componentManagerInternal() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private SavedStateHandleHolder savedStateHandleHolder;
}
