/*
 * Registers DiscoverFeedContentCardViewModel with Hilt's view model factory in two halves: the
 * view model component maps its class to an instance, and the activity-retained component adds its
 * class to the key set of Hilt view models.
 */
package com.belvelix.discover.component.discoverFeedContentCard.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DiscoverFeedContentCardViewModel_HiltModules {
  private DiscoverFeedContentCardViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DiscoverFeedContentCardViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DiscoverFeedContentCardViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    /**
     * The true value is only a marker; presence in the key set is what counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DiscoverFeedContentCardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
