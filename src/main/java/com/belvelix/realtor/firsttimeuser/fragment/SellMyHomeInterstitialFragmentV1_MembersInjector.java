/*
 * Injects three dependencies into a SellMyHomeInterstitialFragmentV1 under Dagger's
 * MembersInjector contract. The Providers are stored at construction and only resolved inside
 * injectMembers, which passes each result to one of this class's own static inject methods. Those
 * methods assign the fragment's fields directly, so any of them can also be called on its own with
 * an already built value.
 */
package com.belvelix.realtor.firsttimeuser.fragment;

import com.belvelix.androidlib.delegation.IFtueSearchIntent;
import com.belvelix.androidlib.experimentation.ExperimentationRemoteConfig;
import com.belvelix.realtor.firsttimeuser.repository.IFirstTimeUserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SellMyHomeInterstitialFragmentV1_MembersInjector implements MembersInjector<SellMyHomeInterstitialFragmentV1> {
  private final Provider<IFirstTimeUserRepository> firstTimeUserRepositoryProvider;

  private final Provider<IFtueSearchIntent> searchIntentsProvider;

  private final Provider<ExperimentationRemoteConfig> experimentationRemoteConfigProvider;

  public SellMyHomeInterstitialFragmentV1_MembersInjector(
      Provider<IFirstTimeUserRepository> firstTimeUserRepositoryProvider,
      Provider<IFtueSearchIntent> searchIntentsProvider,
      Provider<ExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    this.firstTimeUserRepositoryProvider = firstTimeUserRepositoryProvider;
    this.searchIntentsProvider = searchIntentsProvider;
    this.experimentationRemoteConfigProvider = experimentationRemoteConfigProvider;
  }

  public static MembersInjector<SellMyHomeInterstitialFragmentV1> create(
      Provider<IFirstTimeUserRepository> firstTimeUserRepositoryProvider,
      Provider<IFtueSearchIntent> searchIntentsProvider,
      Provider<ExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    return new SellMyHomeInterstitialFragmentV1_MembersInjector(firstTimeUserRepositoryProvider, searchIntentsProvider, experimentationRemoteConfigProvider);
  }

  @Override
  public void injectMembers(SellMyHomeInterstitialFragmentV1 instance) {
    // The order is repository, then search intents, then remote config; a Provider that throws
    // leaves the fields after it unassigned.
    injectFirstTimeUserRepository(instance, firstTimeUserRepositoryProvider.get());
    injectSearchIntents(instance, searchIntentsProvider.get());
    injectExperimentationRemoteConfig(instance, experimentationRemoteConfigProvider.get());
  }

  /**
   * Assigns the fragment's field directly, which compiles only while that field is non-private and
   * reachable from this package, so making it private breaks this method. No null check is made,
   * so a null argument is stored as is.
   */
  public static void injectFirstTimeUserRepository(SellMyHomeInterstitialFragmentV1 instance,
      IFirstTimeUserRepository firstTimeUserRepository) {
    instance.firstTimeUserRepository = firstTimeUserRepository;
  }

  public static void injectSearchIntents(SellMyHomeInterstitialFragmentV1 instance,
      IFtueSearchIntent searchIntents) {
    instance.searchIntents = searchIntents;
  }

  public static void injectExperimentationRemoteConfig(SellMyHomeInterstitialFragmentV1 instance,
      ExperimentationRemoteConfig experimentationRemoteConfig) {
    instance.experimentationRemoteConfig = experimentationRemoteConfig;
  }
}
