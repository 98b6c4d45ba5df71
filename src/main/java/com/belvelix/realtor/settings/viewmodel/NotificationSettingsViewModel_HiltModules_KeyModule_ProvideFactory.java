/*
 * Supplies the key-set entry for NotificationSettingsViewModel as a Boolean through one shared
 * stateless instance. create hands out that instance, get boxes the result of provide, and provide
 * delegates to KeyModule.provide, which always returns true.
 */
package com.belvelix.realtor.settings.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} for the value of
 * {@link NotificationSettingsViewModel_HiltModules.KeyModule#provide()}.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance every time. The JVM initialises the holder class on first access,
    // which makes this lazy and thread-safe without locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegating keeps the module method as the single source of the value.
    return NotificationSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
