package com.belvelix.realtor.assignedagent.pcxScheduleTour;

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

/**
 * Registers PcxScheduleTourViewModel with Hilt's ViewModel lookup in two parts. KeyModule adds its
 * class key to the key set in the activity-retained component. BindsModule maps the same key to
 * the ViewModel binding in the ViewModel component.
 */
public final class PcxScheduleTourViewModel_HiltModules {
  /**
   * Only a holder for the nested modules, so it is never instantiated.
   */
  private PcxScheduleTourViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PcxScheduleTourViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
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
    @LazyClassKey(PcxScheduleTourViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PcxScheduleTourViewModel vm);
  }
}
