/*
 * Supplies KeyModule's boolean marker for the view model key set. create returns one shared
 * instance from a nested holder class, which the JVM initializes on first access. get and provide
 * both delegate to KeyModule.provide, so every call yields true.
 */
package com.belvelix.leadform.scheduletour.unity.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ScheduleTourUnityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScheduleTourUnityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScheduleTourUnityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ScheduleTourUnityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScheduleTourUnityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
