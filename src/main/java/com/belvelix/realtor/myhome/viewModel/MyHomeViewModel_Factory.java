/*
 * Builds MyHomeViewModel from five dependencies, each held behind its own provider. They are a
 * token-manager bridge, an auth token decoder, a coroutine dispatcher qualified as the IO
 * dispatcher, an RMN experience use case and the auth-token feature-flag use case. create() wraps
 * the providers once. Each get() then asks every provider for a value and passes the values to
 * newInstance in constructor order. Nothing is cached here, so every get() yields a new view
 * model.
 */
package com.belvelix.realtor.myhome.viewModel;

import com.belvelix.realtor.myhome.domain.usecases.GetAuthTokenFFUseCase;
import com.belvelix.realtor.tokenmanagement.domain.bridge.TempAuthRewriteTokenManagerBridge;
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase;
import com.obdato.functional.authentication.domain.tokenDecoder.AuthTokenDecoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
public final class MyHomeViewModel_Factory implements Factory<MyHomeViewModel> {
  private final Provider<TempAuthRewriteTokenManagerBridge> bridgeProvider;

  private final Provider<AuthTokenDecoder> tokenDecoderProvider;

  /**
   * Provides the dispatcher bound under the IoDispatcher qualifier.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<RMNExperienceUseCase> rmnExperienceUseCaseProvider;

  private final Provider<GetAuthTokenFFUseCase> getAuthTokenFFUseCaseProvider;

  private MyHomeViewModel_Factory(Provider<TempAuthRewriteTokenManagerBridge> bridgeProvider,
      Provider<AuthTokenDecoder> tokenDecoderProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RMNExperienceUseCase> rmnExperienceUseCaseProvider,
      Provider<GetAuthTokenFFUseCase> getAuthTokenFFUseCaseProvider) {
    this.bridgeProvider = bridgeProvider;
    this.tokenDecoderProvider = tokenDecoderProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.rmnExperienceUseCaseProvider = rmnExperienceUseCaseProvider;
    this.getAuthTokenFFUseCaseProvider = getAuthTokenFFUseCaseProvider;
  }

  @Override
  public MyHomeViewModel get() {
    // Each provider is read anew on every call. Whether it returns a shared or a new object
    // depends on the binding behind it.
    return newInstance(bridgeProvider.get(), tokenDecoderProvider.get(), ioDispatcherProvider.get(), rmnExperienceUseCaseProvider.get(), getAuthTokenFFUseCaseProvider.get());
  }

  public static MyHomeViewModel_Factory create(
      Provider<TempAuthRewriteTokenManagerBridge> bridgeProvider,
      Provider<AuthTokenDecoder> tokenDecoderProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RMNExperienceUseCase> rmnExperienceUseCaseProvider,
      Provider<GetAuthTokenFFUseCase> getAuthTokenFFUseCaseProvider) {
    return new MyHomeViewModel_Factory(bridgeProvider, tokenDecoderProvider, ioDispatcherProvider, rmnExperienceUseCaseProvider, getAuthTokenFFUseCaseProvider);
  }

  /**
   * Arguments are passed straight through by position, so their order must match the
   * MyHomeViewModel constructor.
   */
  public static MyHomeViewModel newInstance(TempAuthRewriteTokenManagerBridge bridge,
      AuthTokenDecoder tokenDecoder, CoroutineDispatcher ioDispatcher,
      RMNExperienceUseCase rmnExperienceUseCase, GetAuthTokenFFUseCase getAuthTokenFFUseCase) {
    return new MyHomeViewModel(bridge, tokenDecoder, ioDispatcher, rmnExperienceUseCase, getAuthTokenFFUseCase);
  }
}
