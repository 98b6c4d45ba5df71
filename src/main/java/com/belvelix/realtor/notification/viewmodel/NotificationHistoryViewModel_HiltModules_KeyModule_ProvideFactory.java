/*
 * Supplies the boolean marker for the view model key set by delegating to KeyModule.provide, which
 * returns true. create always returns one shared instance, built on first use through the holder
 * class, since the factory keeps no state.
 */
package com.belvelix.realtor.notification.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class NotificationHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationHistoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NotificationHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
