/*
 * Produces IsNotificationsDisabledMessageDismissedUseCaseImpl instances backed by a
 * SettingsDataStoreInterface. create wraps the data-store provider, and get resolves it on demand
 * and forwards it to newInstance, which invokes the constructor. Nothing is read from the store
 * here; the factory only decides when the store is obtained.
 */
package com.belvelix.realtor.settings.domain.usecase;

import com.belvelix.realtor_core.domain.SettingsDataStoreInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IsNotificationsDisabledMessageDismissedUseCaseImpl_Factory implements Factory<IsNotificationsDisabledMessageDismissedUseCaseImpl> {
  private final Provider<SettingsDataStoreInterface> settingsDataStoreProvider;

  private IsNotificationsDisabledMessageDismissedUseCaseImpl_Factory(
      Provider<SettingsDataStoreInterface> settingsDataStoreProvider) {
    this.settingsDataStoreProvider = settingsDataStoreProvider;
  }

  @Override
  public IsNotificationsDisabledMessageDismissedUseCaseImpl get() {
    // Resolving here rather than in create defers obtaining the data store until a use case is
    // actually requested.
    return newInstance(settingsDataStoreProvider.get());
  }

  public static IsNotificationsDisabledMessageDismissedUseCaseImpl_Factory create(
      Provider<SettingsDataStoreInterface> settingsDataStoreProvider) {
    return new IsNotificationsDisabledMessageDismissedUseCaseImpl_Factory(settingsDataStoreProvider);
  }

  public static IsNotificationsDisabledMessageDismissedUseCaseImpl newInstance(
      SettingsDataStoreInterface settingsDataStore) {
    return new IsNotificationsDisabledMessageDismissedUseCaseImpl(settingsDataStore);
  }
}
