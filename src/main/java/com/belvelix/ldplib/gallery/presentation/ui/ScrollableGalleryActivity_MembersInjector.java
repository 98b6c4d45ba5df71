/*
 * Holds static setters that Dagger members injection calls to fill each dependency field of
 * ScrollableGalleryActivity. Every method assigns one field of the passed instance and returns.
 * None reads, checks or combines values, so the calls are independent and their order does not
 * matter. Two setters take a dagger.Lazy, which gives the activity a handle instead of the object
 * itself, so that dependency is obtained only when get() is first called on it. The class keeps no
 * state.
 */
package com.belvelix.ldplib.gallery.presentation.ui;

import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.googleads.IGoogleAds;
import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.ldplib.domain.usecase.TrackBlueLinksExposureEventUseCase;
import com.belvelix.ldplib.gallery.domain.usecase.GetForSalePhotoGalleryStickyFooterEligibleUseCase;
import com.belvelix.ldplib.helper.LdpTFNLeadFormHelper;
import com.belvelix.ldplib.mapper.RmnPropertyInfoMapper;
import com.belvelix.leadform.util.LeadFormDataMapper;
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase;
import com.belvelix.realtor.authenticator.AuthenticationSettings;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetNewHomesStickyFooterExperimentEnabledUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetPhotoGalleryLeadFormExperimentUseCase;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.repositories.hidelisting.IHideListingRepository;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class ScrollableGalleryActivity_MembersInjector implements MembersInjector<ScrollableGalleryActivity> {
  /**
   * Like every setter here, a second call replaces the earlier value, and null is stored without
   * complaint.
   */
  public static void injectRmnPropertyInfoMapper(ScrollableGalleryActivity instance, RmnPropertyInfoMapper rmnPropertyInfoMapper) {
    instance.rmnPropertyInfoMapper = rmnPropertyInfoMapper;
  }

  public static void injectPostConnectionRepository(ScrollableGalleryActivity instance,
      IPostConnectionRepository postConnectionRepository) {
    instance.postConnectionRepository = postConnectionRepository;
  }

  public static void injectLeadFormDataMapper(ScrollableGalleryActivity instance, LeadFormDataMapper leadFormDataMapper) {
    instance.leadFormDataMapper = leadFormDataMapper;
  }

  /**
   * leadUserHistory receives a raw Lazy handle. No object is built at injection time, and the raw
   * type means no type argument is checked at this assignment.
   */
  public static void injectLeadUserHistory(ScrollableGalleryActivity instance, Lazy leadUserHistory) {
    instance.leadUserHistory = leadUserHistory;
  }

  public static void injectHideListingRepository(ScrollableGalleryActivity instance,
      IHideListingRepository hideListingRepository) {
    instance.hideListingRepository = hideListingRepository;
  }

  public static void injectGoogleAds(ScrollableGalleryActivity instance, IGoogleAds googleAds) {
    instance.googleAds = googleAds;
  }

  /**
   * Only stores the tracker. Nothing is tracked or reported at injection time.
   */
  public static void injectRdcTrackerManager(ScrollableGalleryActivity instance, RDCTrackerManager rdcTrackerManager) {
    instance.rdcTrackerManager = rdcTrackerManager;
  }

  /**
   * Takes the same parameter type as the FullScreenGalleryActivity injector, which fills a field
   * of the same name on that activity.
   */
  public static void injectTrackBlueLinksExposureEventUseCase(ScrollableGalleryActivity instance,
      TrackBlueLinksExposureEventUseCase trackBlueLinksExposureEventUseCase) {
    instance.trackBlueLinksExposureEventUseCase = trackBlueLinksExposureEventUseCase;
  }

  /**
   * listingManager receives a ListingDetailRepository directly, while listingDetailRepository
   * below receives a Lazy. Separate setters fill the two fields, and nothing here ties them to the
   * same object.
   */
  public static void injectListingManager(ScrollableGalleryActivity instance, ListingDetailRepository listingManager) {
    instance.listingManager = listingManager;
  }

  public static void injectForSalePhotoGalleryStickyFooterEligibleUseCase(ScrollableGalleryActivity instance,
      GetForSalePhotoGalleryStickyFooterEligibleUseCase forSalePhotoGalleryStickyFooterEligibleUseCase) {
    instance.forSalePhotoGalleryStickyFooterEligibleUseCase = forSalePhotoGalleryStickyFooterEligibleUseCase;
  }

  /**
   * This use case and the experiment or feature-flag use cases injected further down are only
   * stored here. No experiment or flag is evaluated when the activity is injected.
   */
  public static void injectExperimentationManager(ScrollableGalleryActivity instance,
      ExperimentationManager experimentationManager) {
    instance.experimentationManager = experimentationManager;
  }

  public static void injectTrackExpExposureUseCase(ScrollableGalleryActivity instance,
      TrackExpExposureUseCase trackExpExposureUseCase) {
    instance.trackExpExposureUseCase = trackExpExposureUseCase;
  }

  public static void injectGetPhotoGalleryLeadFormExperimentUseCase(ScrollableGalleryActivity instance,
      GetPhotoGalleryLeadFormExperimentUseCase getPhotoGalleryLeadFormExperimentUseCase) {
    instance.getPhotoGalleryLeadFormExperimentUseCase = getPhotoGalleryLeadFormExperimentUseCase;
  }

  /**
   * Unlike injectListingManager, this stores only a handle, so the repository behind it is
   * obtained on the first get() call rather than when the activity is injected.
   */
  public static void injectListingDetailRepository(ScrollableGalleryActivity instance, Lazy listingDetailRepository) {
    instance.listingDetailRepository = listingDetailRepository;
  }

  /**
   * Writes the field named settings, whereas the FullScreenGalleryActivity injector writes one
   * named iSettings for the same ISettings type.
   */
  public static void injectSettings(ScrollableGalleryActivity instance, ISettings settings) {
    instance.settings = settings;
  }

  public static void injectAuthenticationSettings(ScrollableGalleryActivity instance,
      AuthenticationSettings authenticationSettings) {
    instance.authenticationSettings = authenticationSettings;
  }

  public static void injectGetFeatureFlagEnabledUseCase(ScrollableGalleryActivity instance,
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase) {
    instance.getFeatureFlagEnabledUseCase = getFeatureFlagEnabledUseCase;
  }

  public static void injectNewHomesStickyFooterExperimentEnabledUseCase(ScrollableGalleryActivity instance,
      GetNewHomesStickyFooterExperimentEnabledUseCase newHomesStickyFooterExperimentEnabledUseCase) {
    instance.newHomesStickyFooterExperimentEnabledUseCase = newHomesStickyFooterExperimentEnabledUseCase;
  }

  /**
   * The same helper type is also set on FullScreenGalleryActivity by its own injector. Whether
   * both activities share one instance depends on how the type is bound, not on this setter.
   */
  public static void injectLdpTFNLeadFormHelper(ScrollableGalleryActivity instance,
      LdpTFNLeadFormHelper ldpTFNLeadFormHelper) {
    instance.ldpTFNLeadFormHelper = ldpTFNLeadFormHelper;
  }
}
