/*
 * Registers AbstractSearchEditorTabViewModel with Hilt in two matching halves. BindsModule puts
 * the instance into the view model component's ViewModel map, keyed by class. KeyModule adds a
 * true entry under the same key to the key set at activity-retained scope.
 */
package com.belvelix.searcheditor.viewmodel;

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

public final class AbstractSearchEditorTabViewModel_HiltModules {
  /**
   * Private, so this holder is never instantiated and only its nested modules are used.
   */
  private AbstractSearchEditorTabViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AbstractSearchEditorTabViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AbstractSearchEditorTabViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AbstractSearchEditorTabViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
