/*
 * Assembles a ListingDetailRepository from nine provider-supplied dependencies plus the module
 * instance. create only stores the providers. Each get() resolves all nine in a fixed order and
 * hands them to the module's provideListingDetailRepository, which does the actual construction.
 * The module's result is null-checked before it is returned, and nothing is cached between calls.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.foundation.analytics.conversion.SearchConversionEventTracker;
import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.ldplib.utils.ApolloResponseNewRelicHandler;
import com.belvelix.ldplib.utils.IHomeDataMapper;
import com.belvelix.network.RDCNetworking;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.owners_and_sellers.GatedAvmExperimentUseCase;
import com.belvelix.realtor_core.domain.SettingsDataStoreInterface;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * IoDispatcher is the single qualifier recorded, so only the dispatcher comes from a qualified
 * binding. The other eight dependencies are resolved from unqualified bindings of their types.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
public final class AppModule_ProvideListingDetailRepositoryFactory implements Factory<ListingDetailRepository> {
  private final AppModule module;

  private final Provider<RDCNetworking> networkManagerProvider;

  private final Provider<IHomeDataMapper> homeDataMapperProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  /**
   * This provider must be the one bound under the IoDispatcher qualifier. An unqualified
   * CoroutineDispatcher binding would not satisfy it.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ApolloResponseNewRelicHandler> apolloResponseNewRelicHandlerProvider;

  private final Provider<SettingsDataStoreInterface> settingsDataStoreInterfaceProvider;

  private final Provider<SearchConversionEventTracker> searchConversionEventTrackerProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<GatedAvmExperimentUseCase> gatedAvmExperimentUseCaseProvider;

  /**
   * Every parameter has a distinct type. Reordering the arguments at a call site without
   * reordering these parameters therefore fails to compile instead of silently swapping
   * dependencies between fields.
   */
  private AppModule_ProvideListingDetailRepositoryFactory(AppModule module,
      Provider<RDCNetworking> networkManagerProvider,
      Provider<IHomeDataMapper> homeDataMapperProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ApolloResponseNewRelicHandler> apolloResponseNewRelicHandlerProvider,
      Provider<SettingsDataStoreInterface> settingsDataStoreInterfaceProvider,
      Provider<SearchConversionEventTracker> searchConversionEventTrackerProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<GatedAvmExperimentUseCase> gatedAvmExperimentUseCaseProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.homeDataMapperProvider = homeDataMapperProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.apolloResponseNewRelicHandlerProvider = apolloResponseNewRelicHandlerProvider;
    this.settingsDataStoreInterfaceProvider = settingsDataStoreInterfaceProvider;
    this.searchConversionEventTrackerProvider = searchConversionEventTrackerProvider;
    this.userStoreProvider = userStoreProvider;
    this.gatedAvmExperimentUseCaseProvider = gatedAvmExperimentUseCaseProvider;
  }

  @Override
  public ListingDetailRepository get() {
    // Each provider's get() runs exactly once per call, in argument order from networking to the
    // experiment use case. If one throws, the later providers are not asked and no repository is
    // built. Two calls to this method mean two separate module calls.
    return provideListingDetailRepository(module, networkManagerProvider.get(), homeDataMapperProvider.get(), trackerManagerProvider.get(), ioDispatcherProvider.get(), apolloResponseNewRelicHandlerProvider.get(), settingsDataStoreInterfaceProvider.get(), searchConversionEventTrackerProvider.get(), userStoreProvider.get(), gatedAvmExperimentUseCaseProvider.get());
  }

  /**
   * Wiring entry point: it only stores the providers, so no dependency is resolved until get() is
   * called.
   */
  public static AppModule_ProvideListingDetailRepositoryFactory create(AppModule module,
      Provider<RDCNetworking> networkManagerProvider,
      Provider<IHomeDataMapper> homeDataMapperProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ApolloResponseNewRelicHandler> apolloResponseNewRelicHandlerProvider,
      Provider<SettingsDataStoreInterface> settingsDataStoreInterfaceProvider,
      Provider<SearchConversionEventTracker> searchConversionEventTrackerProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<GatedAvmExperimentUseCase> gatedAvmExperimentUseCaseProvider) {
    return new AppModule_ProvideListingDetailRepositoryFactory(module, networkManagerProvider, homeDataMapperProvider, trackerManagerProvider, ioDispatcherProvider, apolloResponseNewRelicHandlerProvider, settingsDataStoreInterfaceProvider, searchConversionEventTrackerProvider, userStoreProvider, gatedAvmExperimentUseCaseProvider);
  }

  /**
   * Lets a caller that already holds resolved instances build the repository without any provider
   * objects. The same null check still applies.
   */
  public static ListingDetailRepository provideListingDetailRepository(AppModule instance,
      RDCNetworking networkManager, IHomeDataMapper homeDataMapper,
      RDCTrackerManager trackerManager, CoroutineDispatcher ioDispatcher,
      ApolloResponseNewRelicHandler apolloResponseNewRelicHandler,
      SettingsDataStoreInterface settingsDataStoreInterface,
      SearchConversionEventTracker searchConversionEventTracker, IUserStore userStore,
      GatedAvmExperimentUseCase gatedAvmExperimentUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() always receive a non-null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideListingDetailRepository(networkManager, homeDataMapper, trackerManager, ioDispatcher, apolloResponseNewRelicHandler, settingsDataStoreInterface, searchConversionEventTracker, userStore, gatedAvmExperimentUseCase));
  }
}
