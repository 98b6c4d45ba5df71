/*
 * Exposes AppModule.provideUpnestFragmentDialogViewModelFactory as a Dagger Factory of
 * ViewModelProvider.Factory. The module and five providers are captured at construction. On each
 * get(), provideInstance resolves the providers in parameter order and passes them through the
 * proxy method, which calls the module and fails on null. Because nothing is memoised, each get()
 * produces whatever the module returns for that call.
 */
package com.belvelix.realtor.main.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor_core.experimentation.IExperimentationRemoteConfig;
import com.belvelix.realtor_core.settings.ISettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUpnestFragmentDialogViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  /**
   * Target of every call. Its provide method receives the repository, settings, remote config,
   * context and tracker in that order.
   */
  private final AppModule module;

  /**
   * Kept as a provider rather than an instance, so the repository is fetched only when get() runs,
   * and is fetched again on each call.
   */
  private final Provider<ListingDetailRepository> listingDetailRepositoryProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  /**
   * Stores arguments only and validates nothing. Callers must pass providers in the same order
   * create() uses.
   */
  public AppModule_ProvideUpnestFragmentDialogViewModelFactoryFactory(AppModule module,
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<ISettings> settingsProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider,
      Provider<Context> contextProvider, Provider<RDCTrackerManager> trackerManagerProvider) {
    this.module = module;
    this.listingDetailRepositoryProvider = listingDetailRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.experimentationRemoteConfigProvider = experimentationRemoteConfigProvider;
    this.contextProvider = contextProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Delegates to the static provideInstance so that get() and any direct static caller share one
    // resolution path.
    return provideInstance(module, listingDetailRepositoryProvider, settingsProvider, experimentationRemoteConfigProvider, contextProvider, trackerManagerProvider);
  }

  /**
   * Same as the constructor; provided as a static factory method with identical argument order.
   */
  public static AppModule_ProvideUpnestFragmentDialogViewModelFactoryFactory create(
      AppModule module,
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<ISettings> settingsProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider,
      Provider<Context> contextProvider, Provider<RDCTrackerManager> trackerManagerProvider) {
    return new AppModule_ProvideUpnestFragmentDialogViewModelFactoryFactory(module, listingDetailRepositoryProvider, settingsProvider, experimentationRemoteConfigProvider, contextProvider, trackerManagerProvider);
  }

  public static ViewModelProvider.Factory provideInstance(AppModule module,
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<ISettings> settingsProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider,
      Provider<Context> contextProvider, Provider<RDCTrackerManager> trackerManagerProvider) {
    // Calls get() on the five providers left to right, from repository to tracker manager. An
    // exception from any of them stops the chain before the module method is invoked.
    return proxyProvideUpnestFragmentDialogViewModelFactory(module, listingDetailRepositoryProvider.get(), settingsProvider.get(), experimentationRemoteConfigProvider.get(), contextProvider.get(), trackerManagerProvider.get());
  }

  /**
   * Entry point that takes resolved values, for code that already has them and wants to skip
   * providers.
   */
  public static ViewModelProvider.Factory proxyProvideUpnestFragmentDialogViewModelFactory(
      AppModule instance, ListingDetailRepository listingDetailRepository, ISettings settings,
      IExperimentationRemoteConfig experimentationRemoteConfig, Context context,
      RDCTrackerManager trackerManager) {
    // A null from the module becomes a NullPointerException with this message rather than being
    // passed to consumers.
    return Preconditions.checkNotNull(instance.provideUpnestFragmentDialogViewModelFactory(listingDetailRepository, settings, experimentationRemoteConfig, context, trackerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
