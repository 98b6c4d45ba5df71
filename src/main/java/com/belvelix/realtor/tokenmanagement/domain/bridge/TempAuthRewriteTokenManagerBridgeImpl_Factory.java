/*
 * Supplies TempAuthRewriteTokenManagerBridgeImpl instances by gathering seven dependencies: a
 * legacy ITokenManager, an RdcAuth, use cases for seeding and clearing tokens, a safe check for
 * whether the auth rewrite is enabled, an AuthObservability and a CoroutineDispatcher. create()
 * stores one Provider per dependency, and get() resolves them all in constructor order.
 * newInstance() performs the construction itself, so the same wiring works whether the caller
 * holds providers or concrete values.
 */
package com.belvelix.realtor.tokenmanagement.domain.bridge;

import com.belvelix.realtor.tokenmanagement.domain.tokenManager.ITokenManager;
import com.obdato.functional.authentication.RdcAuth;
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledSafeUseCase;
import com.obdato.functional.authentication.domain.observability.AuthObservability;
import com.obdato.functional.authentication.domain.usecase.ClearTokensUseCase;
import com.obdato.functional.authentication.domain.usecase.SeedTokensUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Scope and qualifier are recorded as metadata. The IoDispatcher qualifier applies to one of the
 * injected parameters. The Singleton scope does not make this factory cache anything, since get()
 * constructs a fresh bridge on each call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TempAuthRewriteTokenManagerBridgeImpl_Factory implements Factory<TempAuthRewriteTokenManagerBridgeImpl> {
  // Each Provider field is resolved only inside get() and never when the factory is created. None
  // of these dependencies is therefore built until a bridge is first requested.
  private final Provider<ITokenManager> legacyTokenManagerProvider;

  private final Provider<RdcAuth> rdcAuthProvider;

  private final Provider<SeedTokensUseCase> seedTokensUseCaseProvider;

  private final Provider<ClearTokensUseCase> clearTokensUseCaseProvider;

  private final Provider<GetAuthRewriteEnabledSafeUseCase> getAuthRewriteEnabledSafeProvider;

  private final Provider<AuthObservability> authObservabilityProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Private, so create() is the only way to obtain a factory. It just stores the providers and
  // checks none of them for null.
  private TempAuthRewriteTokenManagerBridgeImpl_Factory(
      Provider<ITokenManager> legacyTokenManagerProvider,
      Provider<RdcAuth> rdcAuthProvider, Provider<SeedTokensUseCase> seedTokensUseCaseProvider,
      Provider<ClearTokensUseCase> clearTokensUseCaseProvider,
      Provider<GetAuthRewriteEnabledSafeUseCase> getAuthRewriteEnabledSafeProvider,
      Provider<AuthObservability> authObservabilityProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.legacyTokenManagerProvider = legacyTokenManagerProvider;
    this.rdcAuthProvider = rdcAuthProvider;
    this.seedTokensUseCaseProvider = seedTokensUseCaseProvider;
    this.clearTokensUseCaseProvider = clearTokensUseCaseProvider;
    this.getAuthRewriteEnabledSafeProvider = getAuthRewriteEnabledSafeProvider;
    this.authObservabilityProvider = authObservabilityProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public TempAuthRewriteTokenManagerBridgeImpl get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order. If
    // one throws, the later providers are not called and no bridge is built.
    return newInstance(legacyTokenManagerProvider.get(), rdcAuthProvider.get(), seedTokensUseCaseProvider.get(), clearTokensUseCaseProvider.get(), getAuthRewriteEnabledSafeProvider.get(), authObservabilityProvider.get(), ioDispatcherProvider.get());
  }

  public static TempAuthRewriteTokenManagerBridgeImpl_Factory create(
      Provider<ITokenManager> legacyTokenManagerProvider,
      Provider<RdcAuth> rdcAuthProvider, Provider<SeedTokensUseCase> seedTokensUseCaseProvider,
      Provider<ClearTokensUseCase> clearTokensUseCaseProvider,
      Provider<GetAuthRewriteEnabledSafeUseCase> getAuthRewriteEnabledSafeProvider,
      Provider<AuthObservability> authObservabilityProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new TempAuthRewriteTokenManagerBridgeImpl_Factory(legacyTokenManagerProvider, rdcAuthProvider, seedTokensUseCaseProvider, clearTokensUseCaseProvider, getAuthRewriteEnabledSafeProvider, authObservabilityProvider, ioDispatcherProvider);
  }

  // Static, so code that already holds concrete dependencies can build the bridge without
  // providers. The argument order must match the constructor, with the legacy token manager first
  // and the dispatcher last.
  public static TempAuthRewriteTokenManagerBridgeImpl newInstance(
      ITokenManager legacyTokenManager, RdcAuth rdcAuth, SeedTokensUseCase seedTokensUseCase,
      ClearTokensUseCase clearTokensUseCase,
      GetAuthRewriteEnabledSafeUseCase getAuthRewriteEnabledSafe,
      AuthObservability authObservability, CoroutineDispatcher ioDispatcher) {
    return new TempAuthRewriteTokenManagerBridgeImpl(legacyTokenManager, rdcAuth, seedTokensUseCase, clearTokensUseCase, getAuthRewriteEnabledSafe, authObservability, ioDispatcher);
  }
}
