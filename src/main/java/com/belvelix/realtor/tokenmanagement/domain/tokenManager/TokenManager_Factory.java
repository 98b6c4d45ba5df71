/*
 * Constructs TokenManager instances from nine dependencies: token storage, cryptography, the user
 * store, analytics tracking, a token refresh API, app configuration, settings, a token decoder and
 * a login manager. create() captures one Provider for each. get() resolves eight of them eagerly
 * and passes the login manager as a Lazy. newInstance() then calls the TokenManager constructor
 * with the same nine values in the same order.
 */
package com.belvelix.realtor.tokenmanagement.domain.tokenManager;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor.tokenmanagement.data.legacyAuth.ITokenRefreshApi;
import com.belvelix.realtor.tokenmanagement.domain.tokenRepo.ITokenRepo;
import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.obdato.foundation.cryptography.ICrytographyManager;
import com.obdato.functional.authentication.domain.IRDCLoginManager;
import com.obdato.functional.authentication.domain.tokenDecoder.AuthTokenDecoder;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The FrontdoorProvider qualifier is recorded for one injected parameter. With no scope recorded,
 * every get() returns a new TokenManager.
 */
@ScopeMetadata
@QualifierMetadata("com.belvelix.realtor_core.di.annotation.FrontdoorProvider")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TokenManager_Factory implements Factory<TokenManager> {
  private final Provider<ITokenRepo> tokenRepoProvider;

  private final Provider<ICrytographyManager> cryptographyManagerProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private final Provider<ITokenRefreshApi> apiFrontdoorGatewayProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<AuthTokenDecoder> authTokenDecoderProvider;

  // Kept as a Provider rather than resolved in get(). It is wrapped into a Lazy, so the login
  // manager is only obtained when TokenManager first asks for it.
  private final Provider<IRDCLoginManager> loginManagerProvider;

  // Only stores the providers; nothing is resolved or validated until get() runs.
  private TokenManager_Factory(Provider<ITokenRepo> tokenRepoProvider,
      Provider<ICrytographyManager> cryptographyManagerProvider,
      Provider<IUserStore> userStoreProvider, Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<ITokenRefreshApi> apiFrontdoorGatewayProvider,
      Provider<AppConfig> appConfigProvider, Provider<ISettings> settingsProvider,
      Provider<AuthTokenDecoder> authTokenDecoderProvider,
      Provider<IRDCLoginManager> loginManagerProvider) {
    this.tokenRepoProvider = tokenRepoProvider;
    this.cryptographyManagerProvider = cryptographyManagerProvider;
    this.userStoreProvider = userStoreProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.apiFrontdoorGatewayProvider = apiFrontdoorGatewayProvider;
    this.appConfigProvider = appConfigProvider;
    this.settingsProvider = settingsProvider;
    this.authTokenDecoderProvider = authTokenDecoderProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public TokenManager get() {
    // The first eight providers are called immediately, left to right. DoubleCheck.lazy wraps the
    // ninth so that its get() runs at most once, on the first Lazy.get(), and the result is cached
    // under synchronization. Each TokenManager receives its own Lazy, so two managers make
    // separate calls to the login manager provider.
    return newInstance(tokenRepoProvider.get(), cryptographyManagerProvider.get(), userStoreProvider.get(), trackerManagerProvider.get(), apiFrontdoorGatewayProvider.get(), appConfigProvider.get(), settingsProvider.get(), authTokenDecoderProvider.get(), DoubleCheck.lazy(loginManagerProvider));
  }

  public static TokenManager_Factory create(Provider<ITokenRepo> tokenRepoProvider,
      Provider<ICrytographyManager> cryptographyManagerProvider,
      Provider<IUserStore> userStoreProvider, Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<ITokenRefreshApi> apiFrontdoorGatewayProvider,
      Provider<AppConfig> appConfigProvider, Provider<ISettings> settingsProvider,
      Provider<AuthTokenDecoder> authTokenDecoderProvider,
      Provider<IRDCLoginManager> loginManagerProvider) {
    return new TokenManager_Factory(tokenRepoProvider, cryptographyManagerProvider, userStoreProvider, trackerManagerProvider, apiFrontdoorGatewayProvider, appConfigProvider, settingsProvider, authTokenDecoderProvider, loginManagerProvider);
  }

  // Takes the login manager already wrapped as a Lazy. A caller building TokenManager directly
  // must supply that deferral itself, for example by wrapping a provider with DoubleCheck.lazy.
  public static TokenManager newInstance(ITokenRepo tokenRepo,
      ICrytographyManager cryptographyManager, IUserStore userStore,
      RDCTrackerManager trackerManager, ITokenRefreshApi apiFrontdoorGateway, AppConfig appConfig,
      ISettings settings, AuthTokenDecoder authTokenDecoder, Lazy<IRDCLoginManager> loginManager) {
    return new TokenManager(tokenRepo, cryptographyManager, userStore, trackerManager, apiFrontdoorGateway, appConfig, settings, authTokenDecoder, loginManager);
  }
}
