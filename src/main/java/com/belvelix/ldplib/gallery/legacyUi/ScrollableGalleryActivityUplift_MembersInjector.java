/*
 * Assigns each dependency of ScrollableGalleryActivityUplift by writing it straight into the
 * matching field, so those fields cannot be private. Each method is a single write with no null
 * check, so a null argument leaves that field null. Two of the values arrive as Lazy handles, so
 * the activity only obtains them when it calls get().
 */
package com.belvelix.ldplib.gallery.legacyUi;

import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.googleads.IGoogleAds;
import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.leadform.forsalejepsen.domain.usecase.SubmitLeadConsentManager;
import com.belvelix.realtor.authenticator.AuthenticationSettings;
import com.belvelix.realtor.legacyExperimentation.domain.ILegacyExperimentationRemoteConfig;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.repositories.hidelisting.IHideListingRepository;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class ScrollableGalleryActivityUplift_MembersInjector
    implements MembersInjector<ScrollableGalleryActivityUplift> {
  /**
   * Each setter is independent of the others, so the caller alone decides the order of injection.
   */
  public static void injectAuthenticationSettings(ScrollableGalleryActivityUplift instance,
      AuthenticationSettings authenticationSettings) {
    instance.authenticationSettings = authenticationSettings;
  }

  public static void injectPostConnectionRepository(ScrollableGalleryActivityUplift instance,
      IPostConnectionRepository postConnectionRepository) {
    instance.postConnectionRepository = postConnectionRepository;
  }

  public static void injectHideListingRepository(ScrollableGalleryActivityUplift instance,
      IHideListingRepository hideListingRepository) {
    instance.hideListingRepository = hideListingRepository;
  }

  public static void injectExperimentRemoteConfig(ScrollableGalleryActivityUplift instance,
      ILegacyExperimentationRemoteConfig experimentRemoteConfig) {
    instance.experimentRemoteConfig = experimentRemoteConfig;
  }

  public static void injectSettings(ScrollableGalleryActivityUplift instance, ISettings settings) {
    instance.settings = settings;
  }

  public static void injectGoogleAds(ScrollableGalleryActivityUplift instance, IGoogleAds googleAds) {
    instance.googleAds = googleAds;
  }

  public static void injectSubmitLeadConsentManager(ScrollableGalleryActivityUplift instance,
      SubmitLeadConsentManager submitLeadConsentManager) {
    instance.submitLeadConsentManager = submitLeadConsentManager;
  }

  /**
   * Raw Lazy: the activity receives the wrapper, and the repository is obtained only at the first
   * get() on it.
   */
  public static void injectListingDetailRepository(ScrollableGalleryActivityUplift instance,
      Lazy listingDetailRepository) {
    instance.listingDetailRepository = listingDetailRepository;
  }

  /**
   * Same ListingDetailRepository type as the lazy handle above, but supplied directly, so the
   * activity already holds this instance once injection is done.
   */
  public static void injectListingManager(ScrollableGalleryActivityUplift instance,
      ListingDetailRepository listingManager) {
    instance.listingManager = listingManager;
  }

  /**
   * Also a raw Lazy, so nothing is obtained until get() is called.
   */
  public static void injectLeadUserHistory(ScrollableGalleryActivityUplift instance,
      Lazy leadUserHistory) {
    instance.leadUserHistory = leadUserHistory;
  }
}
