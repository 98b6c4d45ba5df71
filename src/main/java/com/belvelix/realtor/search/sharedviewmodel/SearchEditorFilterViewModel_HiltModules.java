/*
 * Hilt modules that register SearchEditorFilterViewModel. BindsModule puts the view model into the
 * map of view models in ViewModelComponent. KeyModule adds its class key to the key set in
 * ActivityRetainedComponent, marking it as a Hilt view model.
 */
package com.belvelix.realtor.search.sharedviewmodel;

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

public final class SearchEditorFilterViewModel_HiltModules {
  private SearchEditorFilterViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchEditorFilterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SearchEditorFilterViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only records the key's presence in the key set; the boolean itself carries no
     * other meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SearchEditorFilterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
