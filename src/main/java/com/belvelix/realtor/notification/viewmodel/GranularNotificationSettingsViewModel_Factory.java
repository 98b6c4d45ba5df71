/*
 * Builds GranularNotificationSettingsViewModel instances for the dependency graph from two
 * providers, one for IUserStore and one for IEventRepository. Each get() call pulls a value from
 * both providers and passes them to newInstance, which calls the view model constructor. create
 * wraps the two providers in a new factory, and newInstance also allows construction with plain
 * objects and no providers.
 */
package com.belvelix.realtor.notification.viewmodel;

import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GranularNotificationSettingsViewModel_Factory implements Factory<GranularNotificationSettingsViewModel> {
  private final Provider<IUserStore> userStoreProvider;

  private final Provider<IEventRepository> eventRepositoryProvider;

  public GranularNotificationSettingsViewModel_Factory(Provider<IUserStore> userStoreProvider,
      Provider<IEventRepository> eventRepositoryProvider) {
    this.userStoreProvider = userStoreProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public GranularNotificationSettingsViewModel get() {
    // Providers are read on every call rather than once when the factory is built, so each view
    // model gets whatever they yield at that moment.
    return newInstance(userStoreProvider.get(), eventRepositoryProvider.get());
  }

  public static GranularNotificationSettingsViewModel_Factory create(
      Provider<IUserStore> userStoreProvider, Provider<IEventRepository> eventRepositoryProvider) {
    return new GranularNotificationSettingsViewModel_Factory(userStoreProvider, eventRepositoryProvider);
  }

  public static GranularNotificationSettingsViewModel newInstance(IUserStore userStore,
      IEventRepository eventRepository) {
    return new GranularNotificationSettingsViewModel(userStore, eventRepository);
  }
}
