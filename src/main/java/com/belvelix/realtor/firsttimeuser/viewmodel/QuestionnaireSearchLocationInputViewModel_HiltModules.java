/*
 * Makes QuestionnaireSearchLocationInputViewModel available to Hilt's view model lookup. KeyModule
 * puts the class key into the key set of the activity-retained component. BindsModule binds the
 * injected instance as a ViewModel under that same key in the view model component. Both entries
 * use LazyClassKey with the same class, so they stay matched.
 */
package com.belvelix.realtor.firsttimeuser.viewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import androidx.lifecycle.ViewModel;

public final class QuestionnaireSearchLocationInputViewModel_HiltModules {
  private QuestionnaireSearchLocationInputViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuestionnaireSearchLocationInputViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key counts; the boolean value itself is never used to carry
      // information.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuestionnaireSearchLocationInputViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QuestionnaireSearchLocationInputViewModel viewModel);
  }
}
