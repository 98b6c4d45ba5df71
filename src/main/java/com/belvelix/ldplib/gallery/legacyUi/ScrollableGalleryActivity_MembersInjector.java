/*
 * Dagger members-injection helpers that write dependencies into fields of
 * ScrollableGalleryActivity. Each static method takes an activity instance and one value and
 * assigns it to the matching field, so those fields must be visible from this package. The methods
 * do not depend on one another and can be called in any order, but a field stays unset until its
 * method runs. Two fields hold raw dagger Lazy wrappers, whose targets are not created until get
 * is called on them.
 */
package com.belvelix.ldplib.gallery.legacyUi;

import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.googleads.IGoogleAds;
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase;
import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.ldplib.mapper.RmnPropertyInfoMapper;
import com.belvelix.leadform.forsalejepsen.domain.usecase.SubmitLeadConsentManager;
import com.belvelix.leadform.jepsen.presentation.mapper.LeadFormTcpaCheckboxMapper;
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

/**
 * The rawtypes and unchecked suppressions cover the raw Lazy parameters, which carry no type
 * argument.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ScrollableGalleryActivity_MembersInjector implements MembersInjector<ScrollableGalleryActivity> {
  // Assigns the value as given with no null check; calling it again replaces the earlier value.
  public static void injectRmnPropertyInfoMapper(ScrollableGalleryActivity instance,
      RmnPropertyInfoMapper rmnPropertyInfoMapper) {
    instance.rmnPropertyInfoMapper = rmnPropertyInfoMapper;
  }

  public static void injectNewHomesStickyFooterExperimentEnabledUseCase(
      ScrollableGalleryActivity instance,
      GetNewHomesStickyFooterExperimentEnabledUseCase newHomesStickyFooterExperimentEnabledUseCase) {
    instance.newHomesStickyFooterExperimentEnabledUseCase = newHomesStickyFooterExperimentEnabledUseCase;
  }

  public static void injectRdcTrackerManager(ScrollableGalleryActivity instance,
      RDCTrackerManager rdcTrackerManager) {
    instance.rdcTrackerManager = rdcTrackerManager;
  }

  public static void injectHideListingRepository(ScrollableGalleryActivity instance,
      IHideListingRepository hideListingRepository) {
    instance.hideListingRepository = hideListingRepository;
  }

  public static void injectPostConnectionRepository(ScrollableGalleryActivity instance,
      IPostConnectionRepository postConnectionRepository) {
    instance.postConnectionRepository = postConnectionRepository;
  }

  // Stores the settings object directly on the activity's field.
  public static void injectSettings(ScrollableGalleryActivity instance, ISettings settings) {
    instance.settings = settings;
  }

  // Feeds the listingManager field, which is distinct from listingDetailRepository and receives
  // the repository immediately rather than through Lazy.
  public static void injectListingManager(ScrollableGalleryActivity instance,
      ListingDetailRepository listingManager) {
    instance.listingManager = listingManager;
  }

  public static void injectGoogleAds(ScrollableGalleryActivity instance, IGoogleAds googleAds) {
    instance.googleAds = googleAds;
  }

  public static void injectTcpaCheckboxMapper(ScrollableGalleryActivity instance,
      LeadFormTcpaCheckboxMapper tcpaCheckboxMapper) {
    instance.tcpaCheckboxMapper = tcpaCheckboxMapper;
  }

  // Stores a raw Lazy, so the repository behind it is only obtained when the activity calls get on
  // it.
  public static void injectListingDetailRepository(ScrollableGalleryActivity instance,
      Lazy listingDetailRepository) {
    instance.listingDetailRepository = listingDetailRepository;
  }

  // Also a raw Lazy, so the activity must call get to obtain the underlying object.
  public static void injectLeadUserHistory(ScrollableGalleryActivity instance,
      Lazy leadUserHistory) {
    instance.leadUserHistory = leadUserHistory;
  }

  public static void injectGetFeatureFlagEnabledUseCase(ScrollableGalleryActivity instance,
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase) {
    instance.getFeatureFlagEnabledUseCase = getFeatureFlagEnabledUseCase;
  }

  public static void injectGetPhotoGalleryLeadFormExperimentUseCase(
      ScrollableGalleryActivity instance,
      GetPhotoGalleryLeadFormExperimentUseCase getPhotoGalleryLeadFormExperimentUseCase) {
    instance.getPhotoGalleryLeadFormExperimentUseCase = getPhotoGalleryLeadFormExperimentUseCase;
  }

  // Like the other setters, writes straight into the activity with no check on the value.
  public static void injectAuthenticationSettings(ScrollableGalleryActivity instance,
      AuthenticationSettings authenticationSettings) {
    instance.authenticationSettings = authenticationSettings;
  }

  public static void injectSubmitLeadConsentManager(ScrollableGalleryActivity instance,
      SubmitLeadConsentManager submitLeadConsentManager) {
    instance.submitLeadConsentManager = submitLeadConsentManager;
  }

  public static void injectExperimentationManager(ScrollableGalleryActivity instance,
      ExperimentationManager experimentationManager) {
    instance.experimentationManager = experimentationManager;
  }

  public static void injectTrackExpExposureUseCase(ScrollableGalleryActivity instance,
      TrackExpExposureUseCase trackExpExposureUseCase) {
    instance.trackExpExposureUseCase = trackExpExposureUseCase;
  }
}
