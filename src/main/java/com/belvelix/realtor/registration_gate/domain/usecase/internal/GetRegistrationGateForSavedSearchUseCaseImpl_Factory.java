/*
 * Provides GetRegistrationGateForSavedSearchUseCaseImpl instances built from four providers: the
 * user store, the search Room data source, the registration gate experiment use case and a
 * coroutine dispatcher. create collects the providers, and each get() resolves them in that order
 * and calls newInstance, which forwards the four values to the constructor. The factory stores
 * only providers, so every get() yields a separate use case object.
 */
package com.belvelix.realtor.registration_gate.domain.usecase.internal;

import com.belvelix.database.room.datasource.SearchRoomDataSource;
import com.belvelix.realtor.registration_gate.domain.usecase.RegistrationGateExperimentUseCase;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier listed here marks the CoroutineDispatcher as the IO-qualified binding; the other
 * three dependencies are unqualified.
 */
@ScopeMetadata
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class GetRegistrationGateForSavedSearchUseCaseImpl_Factory implements Factory<GetRegistrationGateForSavedSearchUseCaseImpl> {
  private final Provider<IUserStore> userStoreProvider;

  private final Provider<SearchRoomDataSource> searchRoomDataSourceProvider;

  private final Provider<RegistrationGateExperimentUseCase> registrationGateExperimentUseCaseProvider;

  // Supplies the dispatcher that the built use case receives as its fourth constructor argument.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private GetRegistrationGateForSavedSearchUseCaseImpl_Factory(Provider<IUserStore> userStoreProvider,
      Provider<SearchRoomDataSource> searchRoomDataSourceProvider,
      Provider<RegistrationGateExperimentUseCase> registrationGateExperimentUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userStoreProvider = userStoreProvider;
    this.searchRoomDataSourceProvider = searchRoomDataSourceProvider;
    this.registrationGateExperimentUseCaseProvider = registrationGateExperimentUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetRegistrationGateForSavedSearchUseCaseImpl get() {
    // If any of the four providers throws, the ones to its left have already been resolved, and
    // the exception leaves get() without a use case being built.
    return newInstance(userStoreProvider.get(), searchRoomDataSourceProvider.get(), registrationGateExperimentUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static GetRegistrationGateForSavedSearchUseCaseImpl_Factory create(
      Provider<IUserStore> userStoreProvider,
      Provider<SearchRoomDataSource> searchRoomDataSourceProvider,
      Provider<RegistrationGateExperimentUseCase> registrationGateExperimentUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetRegistrationGateForSavedSearchUseCaseImpl_Factory(userStoreProvider, searchRoomDataSourceProvider, registrationGateExperimentUseCaseProvider, ioDispatcherProvider);
  }

  // Direct construction for callers that hold all four values, including a dispatcher they pick
  // themselves.
  public static GetRegistrationGateForSavedSearchUseCaseImpl newInstance(IUserStore userStore,
      SearchRoomDataSource searchRoomDataSource,
      RegistrationGateExperimentUseCase registrationGateExperimentUseCase,
      CoroutineDispatcher ioDispatcher) {
    return new GetRegistrationGateForSavedSearchUseCaseImpl(userStore, searchRoomDataSource, registrationGateExperimentUseCase, ioDispatcher);
  }
}
