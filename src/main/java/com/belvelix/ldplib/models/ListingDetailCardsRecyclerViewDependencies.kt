/*
 * Groups the repositories, use cases, mappers, trackers, view models, settings and one callback
 * behind a single immutable value, so they can be passed on as one constructor argument instead of
 * 38 separate ones. The class has no behaviour of its own: each property is set once at
 * construction and read by whoever receives the object. Being a data class, it also gets equals,
 * hashCode, toString, copy and componentN over every property, in declaration order.
 */
package com.belvelix.ldplib.models

import com.belvelix.androidlib.repository.IEventRepository
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.functional.rdc_map.presentation.viewmodel.LayerMapViewModel
import com.belvelix.ldplib.domain.usecase.ShouldShowMinimizeListingProviderUseCase
import com.belvelix.ldplib.domain.usecase.TrackBlueLinksExposureEventUseCase
import com.belvelix.ldplib.domain.usecase.TrackListingProviderImpressionUseCase
import com.belvelix.ldplib.domain.usecase.TrackMinimizeListingProviderAgentBrokerNameClickUseCase
import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesBuilderPromotionSectionExposureEventUseCase
import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesCDPOnLdpExposureEventUseCase
import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesRequestATourExposureEventUseCase
import com.belvelix.ldplib.mapper.MapAdditionalInfoCardModelToMinimizeListingProviderUiState
import com.belvelix.ldplib.mapper.RmnPropertyInfoMapper
import com.belvelix.ldplib.presentation.model.RmnExperienceUiState
import com.belvelix.ldplib.tracking.SellersPDPAnalyticsTracker
import com.belvelix.ldplib.viewmodel.AdditionalInfoCardViewModel
import com.belvelix.leadform.jepsen.presentation.mapper.LeadFormTcpaCheckboxMapper
import com.belvelix.leadform.presentation.viewmodel.LeadFormCardViewModel
import com.belvelix.leadform.util.LeadFormDataMapper
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.mortgagecalculator.MortgageCalculatorLauncher
import com.belvelix.mortgagecalculator.MortgageCalculatorSettings
import com.belvelix.realtor.authenticator.AuthenticationSettings
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.GetCommunityHomesInLdpExperimentEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.rmn.GetRMNFlagUseCase
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.cdp.domain.GetCommunityHomesAvailableCardModelUseCase
import dagger.Lazy

/**
 * Nullable properties may be absent, so every reader must handle null; the rest are required at
 * construction. The Lazy<*> properties are star-projected dagger Lazy handles, so get() returns
 * Any? here and the caller has to cast the result to the type it expects; the wrapped object is
 * only created on the first get(). Equality compares every property, so two instances whose
 * onNotesRefreshedCallback lambdas are different objects are unequal even when all other fields
 * match. Because componentN and positional constructor calls follow declaration order, inserting
 * or reordering a parameter shifts every later position. Prefer copy with named arguments when
 * only one dependency needs to change.
 */
data class ListingDetailCardsRecyclerViewDependencies(
    val listingDetailRepository: Lazy<*>?,
    val ldpMapOptionsManager: Lazy<*>?,
    val signMapImageRepository: Lazy<*>?,
    val layerMapViewModel: LayerMapViewModel?,
    val iconFactory: Lazy<*>?,
    val leadUserHistory: Lazy<*>?,
    val savedListingAdapter: Lazy<*>?,
    val leadFormDataMapper: LeadFormDataMapper,
    val postConnectionRepository: IPostConnectionRepository?,
    val eventRepository: IEventRepository?,
    val userStore: IUserStore?,
    val settings: ISettings?,
    val mortgageCalculatorSettings: MortgageCalculatorSettings,
    val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    val experimentationManager: ExperimentationManager,
    val trackExpExposureUseCase: TrackExpExposureUseCase,
    val authenticationSettings: AuthenticationSettings,
    val mortgageCalculatorLauncher: MortgageCalculatorLauncher,
    val dpaUseCase: Lazy<*>,
    val rdcTrackerManager: RDCTrackerManager,
    val tcpaCheckboxMapper: LeadFormTcpaCheckboxMapper,
    val getRMNFlagUseCase: GetRMNFlagUseCase,
    val rmnExperienceUiState: RmnExperienceUiState?,
    val additionalInfoCardViewModel: AdditionalInfoCardViewModel?,
    val sellersPDPAnalyticsTracker: SellersPDPAnalyticsTracker,
    val trackNewHomesBuilderPromotionSectionExposureEventUseCase: TrackNewHomesBuilderPromotionSectionExposureEventUseCase,
    val trackNewHomesRequestATourExposureEventUseCase: TrackNewHomesRequestATourExposureEventUseCase,
    val trackNewHomesCDPOnLdpExposureEventUseCase: TrackNewHomesCDPOnLdpExposureEventUseCase,
    val getCommunityHomesAvailableCardModelUseCase: GetCommunityHomesAvailableCardModelUseCase,
    val shouldShowMinimizeListingProviderUseCase: ShouldShowMinimizeListingProviderUseCase,
    val trackMinimizeListingProviderAgentBrokerNameClickUseCase: TrackMinimizeListingProviderAgentBrokerNameClickUseCase,
    val mapToMinimizeListingProviderUiState: MapAdditionalInfoCardModelToMinimizeListingProviderUiState,
    val rmnPropertyInfoMapper: RmnPropertyInfoMapper,
    val trackListingProviderImpressionUseCase: TrackListingProviderImpressionUseCase,
    val trackBlueLinksExposureEventUseCase: TrackBlueLinksExposureEventUseCase,
    val onNotesRefreshedCallback: (() -> Unit)?,
    val leadFormCardViewModel: LeadFormCardViewModel?,
    val getCommunityHomesInLdpExperimentEnabledUseCase: GetCommunityHomesInLdpExperimentEnabledUseCase
)
