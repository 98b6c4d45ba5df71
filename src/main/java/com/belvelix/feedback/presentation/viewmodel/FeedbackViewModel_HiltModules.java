/*
 * Lets Hilt create FeedbackViewModel: the view model component binds the class into the map of
 * view models, and the activity-retained component records its class in the key set the factory
 * consults.
 */
package com.belvelix.feedback.presentation.viewmodel;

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

public final class FeedbackViewModel_HiltModules {
  private FeedbackViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FeedbackViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FeedbackViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    /**
     * Returns true only as a marker for the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(FeedbackViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
