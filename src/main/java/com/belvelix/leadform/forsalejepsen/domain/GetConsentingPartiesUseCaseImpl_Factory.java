/*
 * Creates GetConsentingPartiesUseCaseImpl for Dagger from three providers: a coroutine dispatcher,
 * a listing-detail repository and the consenting-parties input mapper. get() pulls one value from
 * each provider and passes them to newInstance, which invokes the use case constructor, so each
 * get() produces a new use case. Nothing is cached, and create() simply wraps the providers in a
 * new factory.
 */
package com.belvelix.leadform.forsalejepsen.domain;

import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.leadform.forsalejepsen.data.mapper.ConsentingPartiesInputMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Records the IoDispatcher qualifier on the dispatcher dependency. The empty scope metadata marks
 * the use case binding as unscoped.
 */
@ScopeMetadata
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
public final class GetConsentingPartiesUseCaseImpl_Factory implements Factory<GetConsentingPartiesUseCaseImpl> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ListingDetailRepository> listingDetailRepositoryProvider;

  private final Provider<ConsentingPartiesInputMapper> consentingPartiesInputMapperProvider;

  public GetConsentingPartiesUseCaseImpl_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<ConsentingPartiesInputMapper> consentingPartiesInputMapperProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.listingDetailRepositoryProvider = listingDetailRepositoryProvider;
    this.consentingPartiesInputMapperProvider = consentingPartiesInputMapperProvider;
  }

  @Override
  public GetConsentingPartiesUseCaseImpl get() {
    // The order is dispatcher, repository, then mapper, matching the use case constructor. The
    // dispatcher comes first here, while in the repository factory it comes last.
    return newInstance(ioDispatcherProvider.get(), listingDetailRepositoryProvider.get(), consentingPartiesInputMapperProvider.get());
  }

  public static GetConsentingPartiesUseCaseImpl_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<ConsentingPartiesInputMapper> consentingPartiesInputMapperProvider) {
    return new GetConsentingPartiesUseCaseImpl_Factory(ioDispatcherProvider, listingDetailRepositoryProvider, consentingPartiesInputMapperProvider);
  }

  public static GetConsentingPartiesUseCaseImpl newInstance(CoroutineDispatcher ioDispatcher,
      ListingDetailRepository listingDetailRepository,
      ConsentingPartiesInputMapper consentingPartiesInputMapper) {
    return new GetConsentingPartiesUseCaseImpl(ioDispatcher, listingDetailRepository, consentingPartiesInputMapper);
  }
}
