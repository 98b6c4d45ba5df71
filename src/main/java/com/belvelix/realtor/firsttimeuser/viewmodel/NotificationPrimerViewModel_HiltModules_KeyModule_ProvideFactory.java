/*
 * Exposes KeyModule.provide() as a Factory<Boolean> so the container can get the key-set entry for
 * NotificationPrimerViewModel. The factory holds no state, so create() returns one shared
 * instance.
 */
package com.belvelix.realtor.firsttimeuser.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NotificationPrimerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationPrimerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationPrimerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared instance until create() first reads it, because
   * the JVM initializes a class lazily.
   */
  private static final class InstanceHolder {
    private static final NotificationPrimerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationPrimerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
