/*
 * Supplies the Boolean value for the KeyModule key set entry. Both get() and the static provide()
 * delegate to KeyModule.provide(), which returns true. create always returns one shared instance
 * from the nested holder.
 */
package com.belvelix.realtor.notification.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GranularNotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GranularNotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GranularNotificationSettingsViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is loaded on the first create call, so the single factory instance is built
  // lazily and only once.
  private static final class InstanceHolder {
    static final GranularNotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GranularNotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
