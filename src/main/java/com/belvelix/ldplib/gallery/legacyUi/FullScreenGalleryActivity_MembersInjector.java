/*
 * Fills each injected field of FullScreenGalleryActivity with one static assignment per field,
 * which is why those fields are package-visible rather than private. The two Lazy parameters are
 * raw types and are stored as they are, without calling get.
 */
package com.belvelix.ldplib.gallery.legacyUi;

import com.belvelix.googleads.IGoogleAds;
import com.belvelix.leadform.util.LeadFormDataMapper;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class FullScreenGalleryActivity_MembersInjector implements MembersInjector<FullScreenGalleryActivity> {

  /**
   * Storing the Lazy wrapper delays creating the repository until onCreate calls get() to load the
   * listing.
   */
  public static void injectLazyListingRepository(FullScreenGalleryActivity instance,
      Lazy lazyListingRepository) {
    instance.lazyListingRepository = lazyListingRepository;
  }

  /**
   * The analytics Lazy is only handed on to the pager adapter through setLeadFormDependencies and
   * is never unwrapped by the activity.
   */
  public static void injectLazyAnalytics(FullScreenGalleryActivity instance, Lazy lazyAnalytics) {
    instance.lazyAnalytics = lazyAnalytics;
  }

  public static void injectLeadFormDataMapper(FullScreenGalleryActivity instance,
      LeadFormDataMapper leadFormDataMapper) {
    instance.leadFormDataMapper = leadFormDataMapper;
  }

  public static void injectGoogleAds(FullScreenGalleryActivity instance, IGoogleAds googleAds) {
    instance.googleAds = googleAds;
  }

  public static void injectUserStore(FullScreenGalleryActivity instance, IUserStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectSettings(FullScreenGalleryActivity instance, ISettings settings) {
    instance.settings = settings;
  }

  public static void injectExperimentationManager(FullScreenGalleryActivity instance,
      ExperimentationManager experimentationManager) {
    instance.experimentationManager = experimentationManager;
  }
}
