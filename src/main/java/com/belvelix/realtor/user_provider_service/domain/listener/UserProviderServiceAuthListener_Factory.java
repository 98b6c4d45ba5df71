/*
 * Dagger factory that builds UserProviderServiceAuthListener from a UserProviderService and
 * settings. create stores the two providers; get resolves them in order, service first, and passes
 * the results to newInstance, which calls the constructor. Scope appears only as Singleton
 * metadata, so this factory itself holds no shared instance.
 */
package com.belvelix.realtor.user_provider_service.domain.listener;

import com.belvelix.realtor.user_provider_service.domain.UserProviderService;
import com.belvelix.realtor_core.settings.ISettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserProviderServiceAuthListener_Factory implements Factory<UserProviderServiceAuthListener> {
  // Supplies the service the listener is built with; it is read only inside get, once per call.
  private final Provider<UserProviderService> userProviderServiceProvider;

  private final Provider<ISettings> settingsProvider;

  private UserProviderServiceAuthListener_Factory(
      Provider<UserProviderService> userProviderServiceProvider,
      Provider<ISettings> settingsProvider) {
    this.userProviderServiceProvider = userProviderServiceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public UserProviderServiceAuthListener get() {
    return newInstance(userProviderServiceProvider.get(), settingsProvider.get());
  }

  public static UserProviderServiceAuthListener_Factory create(
      Provider<UserProviderService> userProviderServiceProvider,
      Provider<ISettings> settingsProvider) {
    return new UserProviderServiceAuthListener_Factory(userProviderServiceProvider, settingsProvider);
  }

  public static UserProviderServiceAuthListener newInstance(
      UserProviderService userProviderService, ISettings settings) {
    // Builds directly from ready values without the providers, for callers that already hold both
    // dependencies.
    return new UserProviderServiceAuthListener(userProviderService, settings);
  }
}
