/*
 * Builds PcxScheduleTourViewModel instances from two repository providers. get resolves both
 * providers on each call and passes the results to newInstance, so every call yields a new
 * ViewModel. create only stores the providers and builds nothing.
 */
package com.belvelix.realtor.assignedagent.pcxScheduleTour;

import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.ldplib.ListingDetailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PcxScheduleTourViewModel_Factory implements Factory<PcxScheduleTourViewModel> {
  private final Provider<ListingDetailRepository> listingDetailRepositoryProvider;

  private final Provider<IPostConnectionRepository> postConnectionRepositoryProvider;

  private PcxScheduleTourViewModel_Factory(
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider) {
    this.listingDetailRepositoryProvider = listingDetailRepositoryProvider;
    this.postConnectionRepositoryProvider = postConnectionRepositoryProvider;
  }

  @Override
  public PcxScheduleTourViewModel get() {
    // The argument order matches the ViewModel constructor: the listing detail repository first,
    // then the post connection repository.
    return newInstance(listingDetailRepositoryProvider.get(), postConnectionRepositoryProvider.get());
  }

  public static PcxScheduleTourViewModel_Factory create(
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider) {
    return new PcxScheduleTourViewModel_Factory(listingDetailRepositoryProvider, postConnectionRepositoryProvider);
  }

  /**
   * A static constructor call that can be used without a factory instance, for example when both
   * repositories are already in hand.
   */
  public static PcxScheduleTourViewModel newInstance(ListingDetailRepository listingDetailRepository,
      IPostConnectionRepository postConnectionRepository) {
    return new PcxScheduleTourViewModel(listingDetailRepository, postConnectionRepository);
  }
}
