/*
 * Builds CreateGuestAccountUseCaseImpl objects for dependency injection, holding providers for the
 * user store and user management dependencies. create wraps the two providers in a factory. get
 * pulls one value from each provider and passes them to newInstance, which calls the constructor
 * directly. Each get call constructs a new use case object; whether the dependencies themselves
 * are shared depends on what the providers return.
 */
package com.belvelix.realtor.splash.domain.usecase;

import com.belvelix.realtor_core.domain.IUserManagement;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateGuestAccountUseCaseImpl_Factory implements Factory<CreateGuestAccountUseCaseImpl> {
  private final Provider<IUserStore> userStoreProvider;

  private final Provider<IUserManagement> userManagementProvider;

  private CreateGuestAccountUseCaseImpl_Factory(Provider<IUserStore> userStoreProvider,
      Provider<IUserManagement> userManagementProvider) {
    this.userStoreProvider = userStoreProvider;
    this.userManagementProvider = userManagementProvider;
  }

  @Override
  public CreateGuestAccountUseCaseImpl get() {
    // Provider values are fetched in argument order, user store first, on every call.
    return newInstance(userStoreProvider.get(), userManagementProvider.get());
  }

  public static CreateGuestAccountUseCaseImpl_Factory create(
      Provider<IUserStore> userStoreProvider, Provider<IUserManagement> userManagementProvider) {
    return new CreateGuestAccountUseCaseImpl_Factory(userStoreProvider, userManagementProvider);
  }

  public static CreateGuestAccountUseCaseImpl newInstance(IUserStore userStore,
      IUserManagement userManagement) {
    return new CreateGuestAccountUseCaseImpl(userStore, userManagement);
  }
}
