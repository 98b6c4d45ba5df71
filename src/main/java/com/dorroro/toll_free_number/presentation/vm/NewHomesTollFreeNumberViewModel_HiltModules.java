/*
 * Registers NewHomesTollFreeNumberViewModel with Hilt's view-model lookup in two halves.
 * BindsModule, in the ViewModelComponent, puts the built instance into a map keyed by the class.
 * KeyModule, in the ActivityRetainedComponent, adds that same class key to the key set. Both keys
 * must name the same class, or the view model cannot be found.
 */
package com.dorroro.toll_free_number.presentation.vm;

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

public final class NewHomesTollFreeNumberViewModel_HiltModules {
  private NewHomesTollFreeNumberViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewHomesTollFreeNumberViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewHomesTollFreeNumberViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    /**
     * The key set is consulted for the key alone, so the boolean value is fixed at true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NewHomesTollFreeNumberViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
