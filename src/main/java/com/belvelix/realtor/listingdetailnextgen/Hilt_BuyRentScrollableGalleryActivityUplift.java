/*
 * Hilt base activity that injects BuyRentScrollableGalleryActivityUplift on top of the
 * ScrollableGalleryActivityUplift screen. The constructor registers a context-available listener,
 * so inject() runs once the activity has a context. inject() uses the activity component obtained
 * from a lazily created ActivityComponentManager. onCreate then fetches a saved-state handle
 * holder from that same manager, and onDestroy acts on the holder again. The default ViewModel
 * factory is routed through Hilt.
 */
package com.belvelix.realtor.listingdetailnextgen;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.belvelix.ldplib.gallery.legacyUi.ScrollableGalleryActivityUplift;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BuyRentScrollableGalleryActivityUplift extends ScrollableGalleryActivityUplift implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile so that the unlocked null check in activityComponentManager() sees a fully
   * published manager when it was created on another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject() so members are injected at most once, even if inject() is reached again.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  /**
   * Overridable hook that activityComponentManager() calls at most once, while holding the lock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Lazily creates the component manager with double-checked locking.
  public final ActivityComponentManager activityComponentManager() {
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
    return activityComponentManager();
  }

  Hilt_BuyRentScrollableGalleryActivityUplift() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // The holder is fetched only when the application hosts Hilt's generated component; otherwise
    // savedStateHandleHolder stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = activityComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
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
    // The holder is null when the application check in initSavedStateHandleHolder failed or when
    // onCreate never ran.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // Reads the component through activityComponentManager(), which creates the manager on first
      // use. The cast requires the generated component to implement the injector interface.
      BuyRentScrollableGalleryActivityUplift_GeneratedInjector generatedInjector = ((BuyRentScrollableGalleryActivityUplift_GeneratedInjector) generatedComponent());
      BuyRentScrollableGalleryActivityUplift castedInstance = (BuyRentScrollableGalleryActivityUplift) UnsafeCasts.a(this);
      generatedInjector.injectBuyRentScrollableGalleryActivityUplift(castedInstance);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
  }
}
