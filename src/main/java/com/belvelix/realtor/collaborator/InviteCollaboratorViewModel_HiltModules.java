/*
 * Registers InviteCollaboratorViewModel with Hilt's view-model lookup in two halves. BindsModule,
 * installed in ViewModelComponent, puts the view model into the HiltViewModelMap, keyed lazily by
 * its class. KeyModule, installed in ActivityRetainedComponent, adds a true entry under the same
 * key to that map's key set. The outer class and KeyModule have private constructors, and
 * BindsModule is abstract.
 */
package com.belvelix.realtor.collaborator;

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

public final class InviteCollaboratorViewModel_HiltModules {
  private InviteCollaboratorViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InviteCollaboratorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InviteCollaboratorViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InviteCollaboratorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
