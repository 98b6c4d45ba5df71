/*
 * Supplies an IPasswordResetRepository by passing an RDCNetworking instance and a tracker manager
 * to AppModule.providesPasswordResetRepository. get() forwards the stored module and providers to
 * provideInstance, which resolves both providers and hands the values to the proxy method. That
 * method calls the module and throws if it returns null. No repository is kept, so each get()
 * returns what the module produces on that call.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.network.RDCNetworking;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.repositories.account.IPasswordResetRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesPasswordResetRepositoryFactory implements Factory<IPasswordResetRepository> {
  private final AppModule module;

  private final Provider<RDCNetworking> networkManagerProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  public AppModule_ProvidesPasswordResetRepositoryFactory(AppModule module,
      Provider<RDCNetworking> networkManagerProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  @Override
  public IPasswordResetRepository get() {
    return provideInstance(module, networkManagerProvider, trackerManagerProvider);
  }

  public static IPasswordResetRepository provideInstance(AppModule module,
      Provider<RDCNetworking> networkManagerProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    // The networking provider is resolved before the tracker provider, following Java's
    // left-to-right argument order.
    return proxyProvidesPasswordResetRepository(module, networkManagerProvider.get(), trackerManagerProvider.get());
  }

  public static AppModule_ProvidesPasswordResetRepositoryFactory create(AppModule module,
      Provider<RDCNetworking> networkManagerProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    return new AppModule_ProvidesPasswordResetRepositoryFactory(module, networkManagerProvider, trackerManagerProvider);
  }

  public static IPasswordResetRepository proxyProvidesPasswordResetRepository(AppModule instance,
      RDCNetworking realtorNetworking, RDCTrackerManager trackerManager) {
    // The parameter named realtorNetworking holds the value taken from networkManagerProvider. A
    // null result from the module throws here with this message.
    return Preconditions.checkNotNull(instance.providesPasswordResetRepository(realtorNetworking, trackerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
