/*
 * Registers ListingDetailWebViewViewModel with Hilt's view model factory in two parts. BindsModule
 * puts the view model into the map the factory creates instances from. KeyModule adds its class to
 * the key set the factory checks to decide whether a class is a Hilt view model.
 */
package com.obdato.component.listing_detail_webview.presentation.vm;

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

public final class ListingDetailWebViewViewModel_HiltModules {
  private ListingDetailWebViewViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ListingDetailWebViewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ListingDetailWebViewViewModel vm);
  }

  /**
   * Installed in the activity-retained component, where the factory reads the key set before any
   * view model component exists.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ListingDetailWebViewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
