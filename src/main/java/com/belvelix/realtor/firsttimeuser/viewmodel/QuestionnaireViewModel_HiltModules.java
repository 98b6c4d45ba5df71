/*
 * Registers QuestionnaireViewModel for Hilt's view model lookup. KeyModule adds the class key to
 * the key set in the activity-retained component. BindsModule maps that same key to the injected
 * QuestionnaireViewModel as a ViewModel in the view model component.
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

public final class QuestionnaireViewModel_HiltModules {
  /**
   * The private constructor leaves this class only as a holder for the two nested modules.
   */
  private QuestionnaireViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuestionnaireViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is never read as data; the map entry just marks the class as registered.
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
    @LazyClassKey(QuestionnaireViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QuestionnaireViewModel viewModel);
  }
}
