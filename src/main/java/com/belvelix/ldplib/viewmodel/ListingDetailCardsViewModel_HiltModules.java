/*
 * Registers ListingDetailCardsViewModel with Hilt's view-model map. BindsModule maps the class key
 * to the instance in the view-model component. KeyModule adds the same key to the key set in the
 * activity-retained component, which is how Hilt's view-model factory knows to create this class.
 */
package com.belvelix.ldplib.viewmodel;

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

/**
 * Holds the binding module for ListingDetailCardsViewModel and its key module.
 */
public final class ListingDetailCardsViewModel_HiltModules {
  private ListingDetailCardsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ListingDetailCardsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ListingDetailCardsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ListingDetailCardsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters; the value is always true.
      return true;
    }
  }
}
