/*
 * Supplies a SearchRepository by resolving six dependencies from their providers and passing them,
 * with the AppModule instance, to AppModule.providesSearchRepository. create builds the factory
 * from the providers, get resolves and delegates, and the static providesSearchRepository does the
 * same delegation for callers that already hold the values. No state beyond the final provider
 * fields is kept, and each get call yields whatever the module method returns that time.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.database.room.data.NotificationRoomDataSourceImpl;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.network.RDCNetworking;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;
import com.belvelix.realtor.search.repository.SearchRepository;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The scope metadata is empty, so this binding is unscoped and each request through get can
 * produce a new SearchRepository.
 */
@ScopeMetadata
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
public final class AppModule_ProvidesSearchRepositoryFactory implements Factory<SearchRepository> {
  /**
   * Instance field because providesSearchRepository is an instance method of AppModule; the same
   * module object is used for every get call.
   */
  private final AppModule module;

  private final Provider<RDCNetworking> networkManagerProvider;

  private final Provider<IUserStore> userStoreProvider;

  /**
   * Resolved under the IoDispatcher qualifier listed above, so it must not be swapped for a
   * provider of another dispatcher binding.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private final Provider<NotificationRoomDataSourceImpl> notificationRoomDataSourceProvider;

  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  /**
   * Private; only create calls it, passing the providers through unchanged.
   */
  private AppModule_ProvidesSearchRepositoryFactory(AppModule module,
      Provider<RDCNetworking> networkManagerProvider, Provider<IUserStore> userStoreProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<NotificationRoomDataSourceImpl> notificationRoomDataSourceProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.userStoreProvider = userStoreProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.notificationRoomDataSourceProvider = notificationRoomDataSourceProvider;
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
  }

  @Override
  public SearchRepository get() {
    // Calls the six providers in parameter order, once each, and passes the results straight to
    // the static method; if any provider throws, the module method is never reached.
    return providesSearchRepository(module, networkManagerProvider.get(), userStoreProvider.get(), ioDispatcherProvider.get(), trackerManagerProvider.get(), notificationRoomDataSourceProvider.get(), getFeatureFlagEnabledUseCaseProvider.get());
  }

  /**
   * Only stores the providers; none is invoked until get.
   */
  public static AppModule_ProvidesSearchRepositoryFactory create(AppModule module,
      Provider<RDCNetworking> networkManagerProvider, Provider<IUserStore> userStoreProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<NotificationRoomDataSourceImpl> notificationRoomDataSourceProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    return new AppModule_ProvidesSearchRepositoryFactory(module, networkManagerProvider, userStoreProvider, ioDispatcherProvider, trackerManagerProvider, notificationRoomDataSourceProvider, getFeatureFlagEnabledUseCaseProvider);
  }

  public static SearchRepository providesSearchRepository(AppModule instance,
      RDCNetworking networkManager, IUserStore userStore, CoroutineDispatcher ioDispatcher,
      RDCTrackerManager trackerManager, NotificationRoomDataSourceImpl notificationRoomDataSource,
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase) {
    // A null from the module method causes checkNotNullFromProvides to throw NullPointerException
    // instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.providesSearchRepository(networkManager, userStore, ioDispatcher, trackerManager, notificationRoomDataSource, getFeatureFlagEnabledUseCase));
  }
}
