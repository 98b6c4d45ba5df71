/*
 * Produces a ViewModelProvider.Factory from a ListingDetailRepository and an
 * EnvironmentRiskTrackingUtil by calling AppModule.providesViewModelProviderFactory. get()
 * forwards the stored module and providers to provideInstance, which resolves both providers and
 * calls the proxy method. The proxy method invokes the module and throws NullPointerException if
 * it returns null. The result type matches the ViewModelProvider.Factory input taken by the LDP
 * fragment factory provider.
 */
package com.belvelix.realtor.main.di;

import androidx.lifecycle.ViewModelProvider;

import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.ldplib.tracking.EnvironmentRiskTrackingUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesViewModelProviderFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final AppModule module;

  private final Provider<ListingDetailRepository> listingDetailRepositoryProvider;

  private final Provider<EnvironmentRiskTrackingUtil> environmentRiskTrackingUtilProvider;

  public AppModule_ProvidesViewModelProviderFactoryFactory(AppModule module,
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<EnvironmentRiskTrackingUtil> environmentRiskTrackingUtilProvider) {
    this.module = module;
    this.listingDetailRepositoryProvider = listingDetailRepositoryProvider;
    this.environmentRiskTrackingUtilProvider = environmentRiskTrackingUtilProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, listingDetailRepositoryProvider, environmentRiskTrackingUtilProvider);
  }

  public static ViewModelProvider.Factory provideInstance(AppModule module,
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<EnvironmentRiskTrackingUtil> environmentRiskTrackingUtilProvider) {
    // The repository provider is resolved before the tracking util provider, and each is asked
    // once per get().
    return proxyProvidesViewModelProviderFactory(module, listingDetailRepositoryProvider.get(), environmentRiskTrackingUtilProvider.get());
  }

  public static AppModule_ProvidesViewModelProviderFactoryFactory create(AppModule module,
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<EnvironmentRiskTrackingUtil> environmentRiskTrackingUtilProvider) {
    return new AppModule_ProvidesViewModelProviderFactoryFactory(module, listingDetailRepositoryProvider, environmentRiskTrackingUtilProvider);
  }

  public static ViewModelProvider.Factory proxyProvidesViewModelProviderFactory(AppModule instance,
      ListingDetailRepository listingDetailRepository,
      EnvironmentRiskTrackingUtil environmentRiskTrackingUtil) {
    // The null check applies to the factory returned by the module, not to the two arguments
    // passed in.
    return Preconditions.checkNotNull(instance.providesViewModelProviderFactory(listingDetailRepository, environmentRiskTrackingUtil), "Cannot return null from a non-@Nullable @Provides method");
  }
}
