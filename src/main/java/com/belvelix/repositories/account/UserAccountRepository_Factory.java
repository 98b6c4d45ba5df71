/*
 * Supplies UserAccountRepository objects to Dagger from six Providers: API gateway, delete-account
 * API, app config, user store, settings and tracker manager. The static create bundles them into a
 * factory. Each get forwards all six to newInstance, which resolves each one and calls the
 * repository constructor. The factory keeps no state beyond its final provider fields.
 */
package com.belvelix.repositories.account;

import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.network.rest.DeleteAccountAPI;
import com.belvelix.realtor_core.network.gateways.IApiGateway;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAccountRepository_Factory implements Factory<UserAccountRepository> {
  private final Provider<IApiGateway> apiGatewayProvider;

  private final Provider<DeleteAccountAPI> deleteAccountAPIProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  /**
   * The constructor only stores the providers and resolves none of them. Building the factory
   * therefore constructs no dependency; that first happens on a get call.
   */
  public UserAccountRepository_Factory(Provider<IApiGateway> apiGatewayProvider,
      Provider<DeleteAccountAPI> deleteAccountAPIProvider, Provider<AppConfig> appConfigProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<ISettings> settingsProvider, Provider<RDCTrackerManager> trackerManagerProvider) {
    this.apiGatewayProvider = apiGatewayProvider;
    this.deleteAccountAPIProvider = deleteAccountAPIProvider;
    this.appConfigProvider = appConfigProvider;
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  @Override
  public UserAccountRepository get() {
    // The providers themselves are passed, not their values, so resolution is deferred to
    // newInstance and repeated on every get call.
    return newInstance(apiGatewayProvider, deleteAccountAPIProvider, appConfigProvider, userStoreProvider, settingsProvider, trackerManagerProvider);
  }

  public static UserAccountRepository_Factory create(
      Provider<IApiGateway> apiGatewayProvider, Provider<DeleteAccountAPI> deleteAccountAPIProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    return new UserAccountRepository_Factory(apiGatewayProvider, deleteAccountAPIProvider, appConfigProvider, userStoreProvider, settingsProvider, trackerManagerProvider);
  }

  public static UserAccountRepository newInstance(Provider<IApiGateway> apiGatewayProvider,
      Provider<DeleteAccountAPI> deleteAccountAPIProvider, Provider<AppConfig> appConfigProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<ISettings> settingsProvider, Provider<RDCTrackerManager> trackerManagerProvider) {
    // Arguments are resolved left to right, gateway first and tracker manager last. Adding a
    // dependency means extending the fields, both static methods' signatures and this call, all in
    // matching positions.
    return new UserAccountRepository(apiGatewayProvider.get(), deleteAccountAPIProvider.get(), appConfigProvider.get(), userStoreProvider.get(),
        settingsProvider.get(), trackerManagerProvider.get());
  }
}
