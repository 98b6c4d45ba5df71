/*
 * Builds AccountTrackingUtil objects for dependency injection. create wraps a provider of
 * RDCTrackerManager. Each get call takes a tracker from that provider and passes it to
 * newInstance, which calls the constructor.
 */
package com.belvelix.realtor.account;

import com.belvelix.foundation.analytics.RDCTrackerManager;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountTrackingUtil_Factory implements Factory<AccountTrackingUtil> {
  private final Provider<RDCTrackerManager> rdcTrackerManagerProvider;

  private AccountTrackingUtil_Factory(Provider<RDCTrackerManager> rdcTrackerManagerProvider) {
    this.rdcTrackerManagerProvider = rdcTrackerManagerProvider;
  }

  @Override
  public AccountTrackingUtil get() {
    // Builds a new AccountTrackingUtil on every call. The tracker is whatever the provider
    // returns, which may be a shared instance depending on its binding.
    return newInstance(rdcTrackerManagerProvider.get());
  }

  public static AccountTrackingUtil_Factory create(
      Provider<RDCTrackerManager> rdcTrackerManagerProvider) {
    return new AccountTrackingUtil_Factory(rdcTrackerManagerProvider);
  }

  public static AccountTrackingUtil newInstance(RDCTrackerManager rdcTrackerManager) {
    return new AccountTrackingUtil(rdcTrackerManager);
  }
}
