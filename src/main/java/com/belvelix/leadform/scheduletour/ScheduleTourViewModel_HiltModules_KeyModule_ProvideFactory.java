/*
 * Supplies KeyModule's Boolean as a Factory: each get call delegates to the static provide method,
 * which returns KeyModule.provide's constant true. The factory holds no state, so create always
 * hands back the single shared instance kept in InstanceHolder, which is built the first time
 * create touches that holder.
 */
package com.belvelix.leadform.scheduletour;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduleTourViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScheduleTourViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScheduleTourViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ScheduleTourViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScheduleTourViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
