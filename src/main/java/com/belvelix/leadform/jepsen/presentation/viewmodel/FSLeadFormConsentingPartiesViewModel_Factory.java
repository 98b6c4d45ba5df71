/*
 * Builds FSLeadFormConsentingPartiesViewModel instances for Dagger from two providers, one for the
 * listing repository and one for the tracker manager. create() wraps the providers in a factory,
 * get() takes a value from each provider on every call and passes both to newInstance(), which
 * just calls the view model's constructor.
 */
package com.belvelix.leadform.jepsen.presentation.viewmodel;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.ldplib.ListingDetailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FSLeadFormConsentingPartiesViewModel_Factory implements Factory<FSLeadFormConsentingPartiesViewModel> {
  private final Provider<ListingDetailRepository> listingDetailRepositoryProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  public FSLeadFormConsentingPartiesViewModel_Factory(
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    this.listingDetailRepositoryProvider = listingDetailRepositoryProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  @Override
  public FSLeadFormConsentingPartiesViewModel get() {
    // The providers are read on each get() call, not at construction, so the dependencies' own
    // scoping decides whether instances are shared.
    return newInstance(listingDetailRepositoryProvider.get(), trackerManagerProvider.get());
  }

  public static FSLeadFormConsentingPartiesViewModel_Factory create(
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    return new FSLeadFormConsentingPartiesViewModel_Factory(listingDetailRepositoryProvider, trackerManagerProvider);
  }

  /**
   * Static so that callers who already hold the dependencies can build the view model without
   * providers.
   */
  public static FSLeadFormConsentingPartiesViewModel newInstance(
      ListingDetailRepository listingDetailRepository, RDCTrackerManager trackerManager) {
    return new FSLeadFormConsentingPartiesViewModel(listingDetailRepository, trackerManager);
  }
}
