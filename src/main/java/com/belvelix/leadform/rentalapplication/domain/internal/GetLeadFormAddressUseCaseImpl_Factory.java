/*
 * Supplies GetLeadFormAddressUseCaseImpl instances for injection. create wraps a
 * ListingDetailRepository provider. Each get call pulls a repository from it and hands that to
 * newInstance.
 */
package com.belvelix.leadform.rentalapplication.domain.internal;

import com.belvelix.ldplib.ListingDetailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GetLeadFormAddressUseCaseImpl_Factory implements Factory<GetLeadFormAddressUseCaseImpl> {
  private final Provider<ListingDetailRepository> repoProvider;

  public GetLeadFormAddressUseCaseImpl_Factory(Provider<ListingDetailRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetLeadFormAddressUseCaseImpl get() {
    // The Singleton scope here is only metadata. This factory holds no instance, so each call to
    // get builds a new use case.
    return newInstance(repoProvider.get());
  }

  public static GetLeadFormAddressUseCaseImpl_Factory create(
      Provider<ListingDetailRepository> repoProvider) {
    return new GetLeadFormAddressUseCaseImpl_Factory(repoProvider);
  }

  public static GetLeadFormAddressUseCaseImpl newInstance(ListingDetailRepository repo) {
    return new GetLeadFormAddressUseCaseImpl(repo);
  }
}
