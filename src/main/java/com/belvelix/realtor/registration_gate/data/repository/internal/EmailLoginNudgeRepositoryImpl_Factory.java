/*
 * Produces EmailLoginNudgeRepositoryImpl from a single SettingsDataStoreInterface provider. create
 * wraps the provider, and every get() resolves it and constructs a new repository through
 * newInstance.
 */
package com.belvelix.realtor.registration_gate.data.repository.internal;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class EmailLoginNudgeRepositoryImpl_Factory implements Factory<EmailLoginNudgeRepositoryImpl> {
  // Read only inside get(), so the settings store is looked up on each call rather than once when
  // the factory is created.
  private final Provider<SettingsDataStoreInterface> settingsDataStoreProvider;

  private EmailLoginNudgeRepositoryImpl_Factory(
      Provider<SettingsDataStoreInterface> settingsDataStoreProvider) {
    this.settingsDataStoreProvider = settingsDataStoreProvider;
  }

  @Override
  public EmailLoginNudgeRepositoryImpl get() {
    return newInstance(settingsDataStoreProvider.get());
  }

  public static EmailLoginNudgeRepositoryImpl_Factory create(
      Provider<SettingsDataStoreInterface> settingsDataStoreProvider) {
    return new EmailLoginNudgeRepositoryImpl_Factory(settingsDataStoreProvider);
  }

  // Calls the constructor directly with a settings store the caller already has; get() also goes
  // through here.
  public static EmailLoginNudgeRepositoryImpl newInstance(
      SettingsDataStoreInterface settingsDataStore) {
    return new EmailLoginNudgeRepositoryImpl(settingsDataStore);
  }
}
