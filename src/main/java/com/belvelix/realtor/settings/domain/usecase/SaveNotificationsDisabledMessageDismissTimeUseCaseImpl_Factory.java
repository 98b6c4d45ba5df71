/*
 * Builds SaveNotificationsDisabledMessageDismissTimeUseCaseImpl with a SettingsDataStoreInterface
 * taken from a provider. The flow matches the other single-dependency factories: create stores the
 * provider, get resolves it and newInstance constructs. It requests the same dependency type as
 * the dismissed-check factory, so both use cases receive whatever store the graph binds to that
 * interface.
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
public final class SaveNotificationsDisabledMessageDismissTimeUseCaseImpl_Factory implements Factory<SaveNotificationsDisabledMessageDismissTimeUseCaseImpl> {
  private final Provider<SettingsDataStoreInterface> settingsDataStoreProvider;

  private SaveNotificationsDisabledMessageDismissTimeUseCaseImpl_Factory(
      Provider<SettingsDataStoreInterface> settingsDataStoreProvider) {
    this.settingsDataStoreProvider = settingsDataStoreProvider;
  }

  @Override
  public SaveNotificationsDisabledMessageDismissTimeUseCaseImpl get() {
    return newInstance(settingsDataStoreProvider.get());
  }

  public static SaveNotificationsDisabledMessageDismissTimeUseCaseImpl_Factory create(
      Provider<SettingsDataStoreInterface> settingsDataStoreProvider) {
    return new SaveNotificationsDisabledMessageDismissTimeUseCaseImpl_Factory(settingsDataStoreProvider);
  }

  // Constructs the use case directly from a supplied store, with no provider involved.
  public static SaveNotificationsDisabledMessageDismissTimeUseCaseImpl newInstance(
      SettingsDataStoreInterface settingsDataStore) {
    return new SaveNotificationsDisabledMessageDismissTimeUseCaseImpl(settingsDataStore);
  }
}
