/*
 * Builds a NotificationHistoryViewModel itself, not a factory for one, by calling AppModule with
 * six dependencies. These are a notifications manager, user store, search intents, search
 * repository, notification repository and remote experimentation config. get pulls one value from
 * each stored provider, in parameter order, and routes them through provideInstance to the proxy
 * method. The proxy method calls the module and throws if the module returns null. Because nothing
 * here caches the result, every get call asks the module for a view model again.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.realtor.delegation.INotificationsManager;
import com.belvelix.realtor.notification.viewmodel.NotificationHistoryViewModel;
import com.belvelix.realtor.search.repository.SearchRepository;
import com.belvelix.realtor.search.results.intents.SearchIntents;
import com.belvelix.realtor_core.experimentation.IExperimentationRemoteConfig;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.notification.INotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unlike the sibling classes that yield a ViewModelProvider.Factory, this one's product type is
 * the concrete view model.
 */
public final class AppModule_ProvideNotificationHistoryViewModelFactory implements Factory<NotificationHistoryViewModel> {
  private final AppModule module;

  private final Provider<INotificationsManager> notificationsManagerProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<SearchIntents> searchIntentsProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<INotificationRepository> notificationRepositoryProvider;

  private final Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider;

  /**
   * Stores the module and six providers without calling any of them. Resolution is deferred until
   * get, so building this object triggers no dependency creation.
   */
  public AppModule_ProvideNotificationHistoryViewModelFactory(AppModule module,
      Provider<INotificationsManager> notificationsManagerProvider,
      Provider<IUserStore> userStoreProvider, Provider<SearchIntents> searchIntentsProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<INotificationRepository> notificationRepositoryProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    this.module = module;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.userStoreProvider = userStoreProvider;
    this.searchIntentsProvider = searchIntentsProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.experimentationRemoteConfigProvider = experimentationRemoteConfigProvider;
  }

  public static AppModule_ProvideNotificationHistoryViewModelFactory create(AppModule module,
      Provider<INotificationsManager> notificationsManagerProvider,
      Provider<IUserStore> userStoreProvider, Provider<SearchIntents> searchIntentsProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<INotificationRepository> notificationRepositoryProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    return new AppModule_ProvideNotificationHistoryViewModelFactory(module, notificationsManagerProvider, userStoreProvider, searchIntentsProvider, searchRepositoryProvider, notificationRepositoryProvider, experimentationRemoteConfigProvider);
  }

  /**
   * The static form lets a caller supply its own providers instead of the fields. With the fields,
   * its behaviour matches get exactly.
   */
  public static NotificationHistoryViewModel provideInstance(AppModule module,
      Provider<INotificationsManager> notificationsManagerProvider,
      Provider<IUserStore> userStoreProvider, Provider<SearchIntents> searchIntentsProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<INotificationRepository> notificationRepositoryProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    // Six provider lookups happen on each call, left to right. An exception from, say, the search
    // repository provider stops the notification repository and config providers from being
    // queried.
    return proxyProvideNotificationHistoryViewModel(module, notificationsManagerProvider.get(), userStoreProvider.get(), searchIntentsProvider.get(), searchRepositoryProvider.get(), notificationRepositoryProvider.get(), experimentationRemoteConfigProvider.get());
  }

  public static NotificationHistoryViewModel proxyProvideNotificationHistoryViewModel(
      AppModule instance, INotificationsManager notificationsManager, IUserStore userStore,
      SearchIntents searchIntents, SearchRepository searchRepository,
      INotificationRepository notificationRepository,
      IExperimentationRemoteConfig experimentationRemoteConfig) {
    // Each call returns whatever the module method creates. A null from the module becomes a
    // NullPointerException carrying the message shown, rather than a null view model.
    return Preconditions.checkNotNull(instance.provideNotificationHistoryViewModel(notificationsManager, userStore, searchIntents, searchRepository, notificationRepository, experimentationRemoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NotificationHistoryViewModel get() {
    // Delegates with the fields, so no lookup is repeated or skipped relative to provideInstance.
    return provideInstance(module, notificationsManagerProvider, userStoreProvider, searchIntentsProvider, searchRepositoryProvider, notificationRepositoryProvider, experimentationRemoteConfigProvider);
  }
}
