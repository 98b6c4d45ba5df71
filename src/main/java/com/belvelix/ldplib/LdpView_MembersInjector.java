/*
 * Assigns collaborators to an LdpView's fields, one static method per field, so the view receives
 * its use cases, mappers and view models from outside instead of building them. The class is
 * abstract and defines no injectMembers, so only its static methods are used. Each method writes
 * straight to a field of the passed instance, so those fields must stay visible within this
 * package. The methods do not depend on one another: they can run in any order, and a field keeps
 * its default until its method is called.
 */
package com.belvelix.ldplib;

import com.belvelix.ldplib.domain.usecase.ShouldShowMinimizeListingProviderUseCase;
import com.belvelix.ldplib.domain.usecase.TrackBlueLinksExposureEventUseCase;
import com.belvelix.ldplib.domain.usecase.TrackListingProviderImpressionUseCase;
import com.belvelix.ldplib.domain.usecase.TrackListingProviderMinimizeExposureEventUseCase;
import com.belvelix.ldplib.domain.usecase.TrackMinimizeListingProviderAgentBrokerNameClickUseCase;
import com.belvelix.ldplib.domain.usecase.new_homes.GetPropertyHighlightTagsUseCase;
import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesBuilderPromotionSectionExposureEventUseCase;
import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesCDPOnLdpExposureEventUseCase;
import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesRequestATourExposureEventUseCase;
import com.belvelix.ldplib.mapper.MapAdditionalInfoCardModelToMinimizeListingProviderUiState;
import com.belvelix.ldplib.mapper.RmnPropertyInfoMapper;
import com.belvelix.ldplib.presentation.ui.LdpViewFeatureViewModel;
import com.belvelix.ldplib.viewmodel.AdditionalInfoCardViewModel;
import com.belvelix.ldplib.viewmodel.RmnExperienceViewModel;
import com.belvelix.leadform.sellers.claim_home_parity.domain.usecase.TrackSellersClaimHomeParityExposureEventUseCase;
import com.belvelix.leadform.util.LeadFormDataMapper;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.GetCommunityHomesInLdpExperimentEnabledUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.rmn.GetRMNFlagUseCase;
import com.obdato.functional.cdp.domain.GetCommunityHomesAvailableCardModelUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public abstract class LdpView_MembersInjector implements MembersInjector<LdpView> {
  // No null check is made, so passing null leaves the field null, and a second call replaces any
  // earlier value.
  public static void injectTrackNewHomesCdpOnLdpExposureEventUseCase(
      LdpView instance,
      TrackNewHomesCDPOnLdpExposureEventUseCase trackNewHomesCdpOnLdpExposureEventUseCase) {
    instance.trackNewHomesCdpOnLdpExposureEventUseCase = trackNewHomesCdpOnLdpExposureEventUseCase;
  }

  // Stores the use case object itself for the view to call later, and nothing is run at injection
  // time.
  public static void injectTrackNewHomesBuilderPromotionSectionExposureEventUseCase(
      LdpView instance,
      TrackNewHomesBuilderPromotionSectionExposureEventUseCase trackNewHomesBuilderPromotionSectionExposureEventUseCase) {
    instance.trackNewHomesBuilderPromotionSectionExposureEventUseCase = trackNewHomesBuilderPromotionSectionExposureEventUseCase;
  }

  public static void injectTrackNewHomesRequestATourExposureEventUseCase(
      LdpView instance,
      TrackNewHomesRequestATourExposureEventUseCase trackNewHomesRequestATourExposureEventUseCase) {
    instance.trackNewHomesRequestATourExposureEventUseCase = trackNewHomesRequestATourExposureEventUseCase;
  }

  // Only the reference is assigned, so the view uses exactly the mapper instance the caller
  // passes.
  public static void injectLeadFormDataMapper(LdpView instance,
      LeadFormDataMapper leadFormDataMapper) {
    instance.leadFormDataMapper = leadFormDataMapper;
  }

  // This flag use case and the card-model use case injected next are set by separate methods, and
  // neither assignment relies on the other.
  public static void injectGetCommunityHomesInLdpExperimentEnabledUseCase(LdpView instance,
      GetCommunityHomesInLdpExperimentEnabledUseCase getCommunityHomesInLdpExperimentEnabledUseCase) {
    instance.getCommunityHomesInLdpExperimentEnabledUseCase = getCommunityHomesInLdpExperimentEnabledUseCase;
  }

  public static void injectGetCommunityHomesAvailableCardModelUseCase(LdpView instance,
      GetCommunityHomesAvailableCardModelUseCase getCommunityHomesAvailableCardModelUseCase) {
    instance.getCommunityHomesAvailableCardModelUseCase = getCommunityHomesAvailableCardModelUseCase;
  }

  public static void injectGetPropertyHighlightTagsUseCase(LdpView instance,
      GetPropertyHighlightTagsUseCase getPropertyHighlightTagsUseCase) {
    instance.getPropertyHighlightTagsUseCase = getPropertyHighlightTagsUseCase;
  }

  public static void injectTrackSellersClaimHomeParityExposureEventUseCase(LdpView instance,
      TrackSellersClaimHomeParityExposureEventUseCase trackSellersClaimHomeParityExposureEventUseCase
      ) {
    instance.trackSellersClaimHomeParityExposureEventUseCase = trackSellersClaimHomeParityExposureEventUseCase;
  }

  // View models are set as plain fields here, so this assignment does not tie their lifetime to
  // the view; any scoping comes from whatever supplies the instance.
  public static void injectAdditionalInfoCardViewModel(LdpView instance,
      AdditionalInfoCardViewModel additionalInfoCardViewModel) {
    instance.additionalInfoCardViewModel = additionalInfoCardViewModel;
  }

  public static void injectLdpViewFeatureViewModel(LdpView instance,
      LdpViewFeatureViewModel ldpViewFeatureViewModel) {
    instance.ldpViewFeatureViewModel = ldpViewFeatureViewModel;
  }

  public static void injectTrackBlueLinksExposureEventUseCase(LdpView instance,
      TrackBlueLinksExposureEventUseCase trackBlueLinksExposureEventUseCase) {
    instance.trackBlueLinksExposureEventUseCase = trackBlueLinksExposureEventUseCase;
  }

  // The parameter type is GetRMNFlagUseCase while the field is getRmnFlagUseCase, and renaming
  // either side means keeping this method and the field in step.
  public static void injectGetRmnFlagUseCase(LdpView instance, GetRMNFlagUseCase getRmnFlagUseCase) {
    instance.getRmnFlagUseCase = getRmnFlagUseCase;
  }

  public static void injectRmnExperienceViewModel(LdpView instance,
      RmnExperienceViewModel rmnExperienceViewModel) {
    instance.rmnExperienceViewModel = rmnExperienceViewModel;
  }

  // This use case and the mapper injected next are stored independently, so either stays unset if
  // its method is never called.
  public static void injectShouldShowMinimizeListingProviderUseCase(LdpView instance,
      ShouldShowMinimizeListingProviderUseCase shouldShowMinimizeListingProviderUseCase) {
    instance.shouldShowMinimizeListingProviderUseCase = shouldShowMinimizeListingProviderUseCase;
  }

  // The field named minimizeListingProviderUiState receives an object of type
  // MapAdditionalInfoCardModelToMinimizeListingProviderUiState, not a UI state value.
  public static void injectMinimizeListingProviderUiState(LdpView instance,
      MapAdditionalInfoCardModelToMinimizeListingProviderUiState minimizeListingProviderUiState) {
    instance.minimizeListingProviderUiState = minimizeListingProviderUiState;
  }

  public static void injectTrackListingProviderImpressionUseCase(LdpView instance,
      TrackListingProviderImpressionUseCase trackListingProviderImpressionUseCase) {
    instance.trackListingProviderImpressionUseCase = trackListingProviderImpressionUseCase;
  }

  // The parameter type must match the field's declared type in LdpView, or this assignment fails
  // to compile.
  public static void injectTrackMinimizeListingProviderAgentBrokerNameClickUseCase(LdpView instance,
      TrackMinimizeListingProviderAgentBrokerNameClickUseCase trackMinimizeListingProviderAgentBrokerNameClickUseCase
      ) {
    instance.trackMinimizeListingProviderAgentBrokerNameClickUseCase = trackMinimizeListingProviderAgentBrokerNameClickUseCase;
  }

  public static void injectTrackListingProviderMinimizeExposureEventUseCase(LdpView instance,
      TrackListingProviderMinimizeExposureEventUseCase trackListingProviderMinimizeExposureEventUseCase
      ) {
    instance.trackListingProviderMinimizeExposureEventUseCase = trackListingProviderMinimizeExposureEventUseCase;
  }

  // Any new LdpView dependency would follow the same pattern shown here: one field and one static
  // method that assigns it.
  public static void injectRmnPropertyInfoMapper(LdpView instance,
      RmnPropertyInfoMapper rmnPropertyInfoMapper) {
    instance.rmnPropertyInfoMapper = rmnPropertyInfoMapper;
  }
}
