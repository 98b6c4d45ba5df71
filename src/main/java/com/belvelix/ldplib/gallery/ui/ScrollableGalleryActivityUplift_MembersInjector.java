/*
 * Injects the nine dependencies of `ScrollableGalleryActivityUplift` from one provider each.
 * `injectMembers` takes one value from every provider and assigns it straight to the matching
 * field on the instance, in a fixed order. Each assignment also exists as a public static method,
 * so any single field can be set on its own. The two `Lazy` dependencies are passed through as
 * `Lazy` wrappers, so the repository and lead history behind them are created only when the
 * activity first asks for them.
 */
package com.belvelix.ldplib.gallery.ui;

import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.googleads.IGoogleAds;
import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.realtor.authenticator.AuthenticationSettings;
import com.belvelix.realtor.experimentation.domain.IExperimentationRemoteConfig;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.repositories.hidelisting.IHideListingRepository;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Suppresses unchecked and raw-type warnings for the provider and `Lazy` generic types used below.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScrollableGalleryActivityUplift_MembersInjector implements MembersInjector<ScrollableGalleryActivityUplift> {
  // Supplies the repository directly, unlike the next provider, which supplies the same repository
  // type wrapped in `Lazy`.
  private final Provider<ListingDetailRepository> listingManagerProvider;

  private final Provider<Lazy<ListingDetailRepository>> listingDetailRepositoryProvider;

  private final Provider<Lazy<ISmarterLeadUserHistory>> leadUserHistoryProvider;

  private final Provider<IPostConnectionRepository> postConnectionRepositoryProvider;

  private final Provider<AuthenticationSettings> authenticationSettingsProvider;

  private final Provider<IGoogleAds> googleAdsProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IHideListingRepository> hideListingRepositoryProvider;

  private final Provider<IExperimentationRemoteConfig> experimentRemoteConfigProvider;

  // Providers are stored, not called, so no dependency is created until `injectMembers` runs.
  public ScrollableGalleryActivityUplift_MembersInjector(
      Provider<ListingDetailRepository> listingManagerProvider,
      Provider<Lazy<ListingDetailRepository>> listingDetailRepositoryProvider,
      Provider<Lazy<ISmarterLeadUserHistory>> leadUserHistoryProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider,
      Provider<AuthenticationSettings> authenticationSettingsProvider,
      Provider<IGoogleAds> googleAdsProvider, Provider<ISettings> settingsProvider,
      Provider<IHideListingRepository> hideListingRepositoryProvider,
      Provider<IExperimentationRemoteConfig> experimentRemoteConfigProvider) {
    this.listingManagerProvider = listingManagerProvider;
    this.listingDetailRepositoryProvider = listingDetailRepositoryProvider;
    this.leadUserHistoryProvider = leadUserHistoryProvider;
    this.postConnectionRepositoryProvider = postConnectionRepositoryProvider;
    this.authenticationSettingsProvider = authenticationSettingsProvider;
    this.googleAdsProvider = googleAdsProvider;
    this.settingsProvider = settingsProvider;
    this.hideListingRepositoryProvider = hideListingRepositoryProvider;
    this.experimentRemoteConfigProvider = experimentRemoteConfigProvider;
  }

  @Override
  public void injectMembers(ScrollableGalleryActivityUplift instance) {
    injectListingManager(instance, listingManagerProvider.get());
    injectListingDetailRepository(instance, listingDetailRepositoryProvider.get());
    injectLeadUserHistory(instance, leadUserHistoryProvider.get());
    injectPostConnectionRepository(instance, postConnectionRepositoryProvider.get());
    injectAuthenticationSettings(instance, authenticationSettingsProvider.get());
    injectGoogleAds(instance, googleAdsProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectHideListingRepository(instance, hideListingRepositoryProvider.get());
    injectExperimentRemoteConfig(instance, experimentRemoteConfigProvider.get());
  }

  // The annotation names the target field; the assignment requires that field to be accessible
  // from this package.
  @InjectedFieldSignature("com.belvelix.ldplib.gallery.ui.ScrollableGalleryActivityUplift.listingManager")
  public static void injectListingManager(ScrollableGalleryActivityUplift instance,
      ListingDetailRepository listingManager) {
    instance.listingManager = listingManager;
  }

  // Stores the `Lazy` itself, so the repository is created only when the activity calls `get()` on
  // it.
  @InjectedFieldSignature("com.belvelix.ldplib.gallery.ui.ScrollableGalleryActivityUplift.listingDetailRepository")
  public static void injectListingDetailRepository(ScrollableGalleryActivityUplift instance,
      Lazy<ListingDetailRepository> listingDetailRepository) {
    instance.listingDetailRepository = listingDetailRepository;
  }

  // Also stored as a `Lazy`, which defers creating the lead user history until the activity first
  // uses it.
  @InjectedFieldSignature("com.belvelix.ldplib.gallery.ui.ScrollableGalleryActivityUplift.leadUserHistory")
  public static void injectLeadUserHistory(ScrollableGalleryActivityUplift instance,
      Lazy<ISmarterLeadUserHistory> leadUserHistory) {
    instance.leadUserHistory = leadUserHistory;
  }

  // Sets the post-connection repository field directly from the provided value.
  @InjectedFieldSignature("com.belvelix.ldplib.gallery.ui.ScrollableGalleryActivityUplift.postConnectionRepository")
  public static void injectPostConnectionRepository(ScrollableGalleryActivityUplift instance,
      IPostConnectionRepository postConnectionRepository) {
    instance.postConnectionRepository = postConnectionRepository;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.gallery.ui.ScrollableGalleryActivityUplift.authenticationSettings")
  public static void injectAuthenticationSettings(ScrollableGalleryActivityUplift instance,
      AuthenticationSettings authenticationSettings) {
    instance.authenticationSettings = authenticationSettings;
  }

  // Assigns the ad service used by the activity.
  @InjectedFieldSignature("com.belvelix.ldplib.gallery.ui.ScrollableGalleryActivityUplift.googleAds")
  public static void injectGoogleAds(ScrollableGalleryActivityUplift instance,
      IGoogleAds googleAds) {
    instance.googleAds = googleAds;
  }

  // Assigns the settings object the activity reads.
  @InjectedFieldSignature("com.belvelix.ldplib.gallery.ui.ScrollableGalleryActivityUplift.settings")
  public static void injectSettings(ScrollableGalleryActivityUplift instance, ISettings settings) {
    instance.settings = settings;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.gallery.ui.ScrollableGalleryActivityUplift.hideListingRepository")
  public static void injectHideListingRepository(ScrollableGalleryActivityUplift instance,
      IHideListingRepository hideListingRepository) {
    instance.hideListingRepository = hideListingRepository;
  }

  // The last assignment made by `injectMembers`.
  @InjectedFieldSignature("com.belvelix.ldplib.gallery.ui.ScrollableGalleryActivityUplift.experimentRemoteConfig")
  public static void injectExperimentRemoteConfig(ScrollableGalleryActivityUplift instance,
      IExperimentationRemoteConfig experimentRemoteConfig) {
    instance.experimentRemoteConfig = experimentRemoteConfig;
  }
}
