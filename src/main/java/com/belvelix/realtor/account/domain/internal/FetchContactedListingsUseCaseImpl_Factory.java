/*
 * Supplies FetchContactedListingsUseCaseImpl instances to the Dagger graph, built from a
 * ContactedListingsRepository and a CoroutineDispatcher. create captures the two providers. get()
 * resolves both on each call and hands them to newInstance, which invokes the constructor with the
 * arguments in the same order.
 */
package com.belvelix.realtor.account.domain.internal;

import com.belvelix.realtor.account.data.ContactedListingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchContactedListingsUseCaseImpl_Factory implements Factory<FetchContactedListingsUseCaseImpl> {
  private final Provider<ContactedListingsRepository> contactedListingsRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private FetchContactedListingsUseCaseImpl_Factory(
      Provider<ContactedListingsRepository> contactedListingsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contactedListingsRepositoryProvider = contactedListingsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FetchContactedListingsUseCaseImpl get() {
    // Both providers are read on every call, so each use case receives whatever instances their
    // bindings yield at that moment.
    return newInstance(contactedListingsRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static FetchContactedListingsUseCaseImpl_Factory create(
      Provider<ContactedListingsRepository> contactedListingsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new FetchContactedListingsUseCaseImpl_Factory(contactedListingsRepositoryProvider, ioDispatcherProvider);
  }

  public static FetchContactedListingsUseCaseImpl newInstance(
      ContactedListingsRepository contactedListingsRepository, CoroutineDispatcher ioDispatcher) {
    return new FetchContactedListingsUseCaseImpl(contactedListingsRepository, ioDispatcher);
  }
}
