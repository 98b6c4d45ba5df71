/*
 * Builds an OnAppLaunchListener from a SendAAConnectionsExposureUseCase. A provider for the use
 * case is handed to create(), which is the only way to make an instance. Every get() asks that
 * provider for a use case and forwards it to providerAAConnectionsExposureListener. That method
 * forwards to the AppLaunchListenersModule instance method of the same name and requires a
 * non-null result.
 */
package com.belvelix.realtor.launch.di;

import com.belvelix.connections.domain.usecase.SendAAConnectionsExposureUseCase;
import com.belvelix.realtor.launch.OnAppLaunchListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppLaunchListenersModule_ProviderAAConnectionsExposureListenerFactory implements Factory<OnAppLaunchListener> {
  /**
   * Only the provider is stored, so the use case is resolved at each get() rather than when the
   * factory is made.
   */
  private final Provider<SendAAConnectionsExposureUseCase> sendAAConnectionsExposureUseCaseProvider;

  private AppLaunchListenersModule_ProviderAAConnectionsExposureListenerFactory(
      Provider<SendAAConnectionsExposureUseCase> sendAAConnectionsExposureUseCaseProvider) {
    this.sendAAConnectionsExposureUseCaseProvider = sendAAConnectionsExposureUseCaseProvider;
  }

  @Override
  public OnAppLaunchListener get() {
    return providerAAConnectionsExposureListener(sendAAConnectionsExposureUseCaseProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to make an instance. It just stores the
   * given provider; no use case is resolved yet.
   */
  public static AppLaunchListenersModule_ProviderAAConnectionsExposureListenerFactory create(
      Provider<SendAAConnectionsExposureUseCase> sendAAConnectionsExposureUseCaseProvider) {
    return new AppLaunchListenersModule_ProviderAAConnectionsExposureListenerFactory(sendAAConnectionsExposureUseCaseProvider);
  }

  public static OnAppLaunchListener providerAAConnectionsExposureListener(
      SendAAConnectionsExposureUseCase sendAAConnectionsExposureUseCase) {
    // Callable without a factory instance when a use case is already in hand; it throws a
    // NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(AppLaunchListenersModule.INSTANCE.providerAAConnectionsExposureListener(sendAAConnectionsExposureUseCase));
  }
}
