/*
 * Builds SearchRepository instances for Dagger from six dependency providers: networking, user
 * store, an IO coroutine dispatcher, a tracker manager, a notification Room data source and a
 * feature-flag use case. create() stores the providers; get() asks each for a value in that same
 * order and passes them to newInstance, which calls the repository constructor. The annotations
 * record that the repository is Singleton-scoped and that the dispatcher comes from the binding
 * qualified with IoDispatcher, so the wiring component, not this class, decides which dispatcher
 * is injected and whether one repository is reused.
 */
package com.belvelix.realtor.search.repository;

import com.belvelix.database.room.data.NotificationRoomDataSourceImpl;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.network.RDCNetworking;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * This factory does not cache: each get() builds a new repository, so any single-instance reuse
 * for the Singleton scope has to come from the component that wraps the factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<RDCNetworking> networkManagerProvider;

  private final Provider<IUserStore> userStoreProvider;

  // Bound under the IoDispatcher qualifier, so a plain CoroutineDispatcher binding would not be
  // used here.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<RDCTrackerManager> rdcTrackerManagerProvider;

  private final Provider<NotificationRoomDataSourceImpl> notificationRoomDataSourceProvider;

  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  // Private so that instances come only through create(); the six providers are stored in
  // parameter order and none is called until get().
  private SearchRepository_Factory(Provider<RDCNetworking> networkManagerProvider,
      Provider<IUserStore> userStoreProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RDCTrackerManager> rdcTrackerManagerProvider,
      Provider<NotificationRoomDataSourceImpl> notificationRoomDataSourceProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.userStoreProvider = userStoreProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.rdcTrackerManagerProvider = rdcTrackerManagerProvider;
    this.notificationRoomDataSourceProvider = notificationRoomDataSourceProvider;
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
  }

  @Override
  public SearchRepository get() {
    // Calls the six providers once each, left to right, on every invocation; if one throws, the
    // ones before it have already been resolved and no repository is returned.
    return newInstance(networkManagerProvider.get(), userStoreProvider.get(), ioDispatcherProvider.get(), rdcTrackerManagerProvider.get(), notificationRoomDataSourceProvider.get(), getFeatureFlagEnabledUseCaseProvider.get());
  }

  public static SearchRepository_Factory create(Provider<RDCNetworking> networkManagerProvider,
      Provider<IUserStore> userStoreProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RDCTrackerManager> rdcTrackerManagerProvider,
      Provider<NotificationRoomDataSourceImpl> notificationRoomDataSourceProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    return new SearchRepository_Factory(networkManagerProvider, userStoreProvider, ioDispatcherProvider, rdcTrackerManagerProvider, notificationRoomDataSourceProvider, getFeatureFlagEnabledUseCaseProvider);
  }

  // Argument order must match the SearchRepository constructor: networking, user store, IO
  // dispatcher, tracker manager, notification data source, feature-flag use case. Swapping the two
  // parameters of different types would not compile, but the order has to be kept when the
  // constructor changes.
  public static SearchRepository newInstance(RDCNetworking networkManager, IUserStore userStore,
      CoroutineDispatcher ioDispatcher, RDCTrackerManager rdcTrackerManager,
      NotificationRoomDataSourceImpl notificationRoomDataSource,
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase) {
    return new SearchRepository(networkManager, userStore, ioDispatcher, rdcTrackerManager, notificationRoomDataSource, getFeatureFlagEnabledUseCase);
  }
}
