package com.obdato.feature.search.presentation.vm

import android.content.Context
import androidx.lifecycle.ViewModel
import com.belvelix.realtor.common.haptics.HapticManager
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.flyaround.GetFlyAroundForSrpFeatureFlagUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.owners_and_sellers.GetHapticsFeatureFlagUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedListingUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedSearchUseCase
import com.belvelix.realtor_core.domain.service.SrpViewModeProvider
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.settings.Settings
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsToolTipModalImpressionAnalyticUseCase
import com.belvelix.searchresults.ui.model.LdpViewedState
import com.obdato.component.realanswers.domain.usecase.ObserveRealAnswersEnabledUseCase
import com.obdato.feature.search.domain.filter_mapper_manager.SearchFilterMapperManager
import com.obdato.feature.search.domain.usecase.ApplyPopularRentalFilterUseCase
import com.obdato.feature.search.domain.usecase.BuildChipDismissAnalyticsEventUseCase
import com.obdato.feature.search.domain.usecase.GenerateCombinedItemsUseCase
import com.obdato.feature.search.domain.usecase.GetPopularRentalFiltersUseCase
import com.obdato.feature.search.domain.usecase.GetQuickFilterPillsUseCase
import com.obdato.feature.search.domain.usecase.GetSearchLocationTextUseCase
import com.obdato.feature.search.domain.usecase.ObserveSrpContextUseCase
import com.obdato.feature.search.domain.usecase.OpenAppSettingsUseCase
import com.obdato.feature.search.domain.usecase.PaginateSrpListUseCase
import com.obdato.feature.search.domain.usecase.quickfilters.DismissedAppliedFiltersUseCase
import com.obdato.feature.search.presentation.model.states.SearchUiState
import com.obdato.feature.search.presentation.util.BannerAdsUtil
import com.obdato.functional.ads.domain.SrpAdsManager
import com.obdato.functional.agent.domain.usecase.ObserveRmnAdsVisibilityUseCase
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import com.obdato.functional.cps.domain.usecase.GetConsumerPreferencesUseCase
import com.obdato.functional.deeplink.search.util.SharedDeepLinkHolder
import com.obdato.functional.property_business.hidden_listings.domain.usecase.GetHiddenPropertiesIdsUseCase
import com.obdato.functional.property_business.hidden_listings.domain.usecase.SyncOldAndNewLocalDataSourceUseCase
import com.obdato.functional.property_business.saved_listings.domain.usecase.GetSavedListingsUseCase
import com.obdato.functional.property_business.saved_listings.domain.usecase.RefreshSavedListingsUseCase
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics
import com.obdato.functional.search_business.domain.recent_search.RecentSearchManager
import com.obdato.functional.search_business.domain.usecase.ApplyRentalAppartmentUseCase
import com.obdato.functional.search_business.domain.usecase.CreateSavedSearchUseCase
import com.obdato.functional.search_business.domain.usecase.GetDefaultListViewUseCase
import com.obdato.functional.search_business.domain.usecase.GetSearchRecordBySaveSearchIdUseCase
import com.obdato.functional.search_business.domain.usecase.MultiFamilySearchUseCase
import com.obdato.functional.search_business.domain.usecase.PropertyCardLDPNavigationUseCase
import com.obdato.functional.search_business.domain.usecase.RealAssistExposureEventUseCase
import com.obdato.functional.search_business.domain.usecase.RefreshSavedSearchesUseCase
import com.obdato.functional.search_business.domain.usecase.SendCardClickedAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SendCardImpressionAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SendSaveItemToAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SendSearchAddressAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SetRentalPromotedListingTrackingEnabledUseCase
import com.obdato.functional.search_business.domain.usecase.SetSrpPhotoCarouselExposureUseCase
import com.obdato.functional.search_business.domain.usecase.SrpPaginationFeatureFlagUseCase
import com.obdato.functional.search_business.domain.usecase.ai_search.AiSearchAnalyticsTrackingUseCase
import com.obdato.functional.search_business.navigation.util.SharedSearchIntentHolder
import com.obdato.functional.search_business.property_card.domain.PropertyCardUseCaseWrapper
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

//region ########################### Declare dependencies and Variables #######################################################

class SearchViewModel(
    private val searchManager: SearchManager,
    private val appRouter: Router,
    private val getQuickFilterPillsUseCase: GetQuickFilterPillsUseCase,
    private val dismissedAppliedFiltersUseCase: DismissedAppliedFiltersUseCase,
    private val searchFilterMapperManager: SearchFilterMapperManager,
    private val adManager: SrpAdsManager,
    private val bannerAdsUtil: BannerAdsUtil,
    private val createSavedSearchUseCase: CreateSavedSearchUseCase,
    private val refreshSavedSearchesUseCase: RefreshSavedSearchesUseCase,
    private val ldpNavigationUseCase: PropertyCardLDPNavigationUseCase,
    private val propertyCardUseCaseWrapper: PropertyCardUseCaseWrapper,
    private val dispatcher: CoroutineDispatcher,
    private val context: Context,
    private val recentSearchManager: RecentSearchManager,
    private val searchAnalytics: SearchAnalytics,
    private val sharedDeepLinkHolder: SharedDeepLinkHolder,
    private val getSearchRecordBySaveSearchIdUseCase: GetSearchRecordBySaveSearchIdUseCase,
    private val sharedSearchIntentHolder: SharedSearchIntentHolder,
    private val sendSaveItemAnalyticsUseCase: SendSaveItemToAnalyticsUseCase,
    private val openAppSettingsUseCase: OpenAppSettingsUseCase,
    private val getDefaultListViewUseCase: GetDefaultListViewUseCase,
    private val sendCardClickedAnalyticsUseCase: SendCardClickedAnalyticsUseCase,
    private val sendCardImpressionAnalyticsEvent: SendCardImpressionAnalyticsUseCase,
    private val sendSearchAddressAnalyticsUseCase: SendSearchAddressAnalyticsUseCase,
    private val settings: Settings,
    private val getHiddenPropertiesIdsUseCase: GetHiddenPropertiesIdsUseCase,
    private val syncOldAndNewLocalDataSourceUseCase: SyncOldAndNewLocalDataSourceUseCase,
    getFlyAroundForSrpFeatureFlagUseCase: GetFlyAroundForSrpFeatureFlagUseCase,
    private val setSrpPhotoCarouselExposureUseCase: SetSrpPhotoCarouselExposureUseCase,
    private val setRentalPromotedListingTrackingEnabledUseCase: SetRentalPromotedListingTrackingEnabledUseCase,
    private val getHapticsFeatureFlagUseCase: GetHapticsFeatureFlagUseCase,
    private val hapticManager: HapticManager,
    private val getSearchLocationTextUseCase: GetSearchLocationTextUseCase,
    private val rmnExperienceUseCase: RMNExperienceUseCase,
    private val observeRmnAdsVisibilityUseCase: ObserveRmnAdsVisibilityUseCase,
    private val sendRentalFeesTermsToolTipAnalyticUseCase: SendRentalFeesTermsToolTipModalImpressionAnalyticUseCase,
    private val getSavedListingsUseCase: GetSavedListingsUseCase,
    private val refreshSavedListingsUseCase: RefreshSavedListingsUseCase,
    private val aiSearchAnalyticsTrackingUseCase: AiSearchAnalyticsTrackingUseCase,
    private val getConsumerPreferenceUseCase: GetConsumerPreferencesUseCase,
    private val getSearchRegistrationGateForSavedListingUseCase: GetRegistrationGateForSavedListingUseCase,
    private val mUserStore: IUserStore,
    private val getSearchRegistrationGateForSavedSearchUseCase: GetRegistrationGateForSavedSearchUseCase,
    private val generateCombinedItemsUseCase: GenerateCombinedItemsUseCase,
    private val multiFamilySearchUseCase: MultiFamilySearchUseCase,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    private val applyRentalAppartmentUseCase: ApplyRentalAppartmentUseCase,
    private val realAssistExposureEventUseCase: RealAssistExposureEventUseCase,
    private val getPopularRentalFiltersUseCase: GetPopularRentalFiltersUseCase,
    private val applyPopularRentalFilterUseCase: ApplyPopularRentalFilterUseCase,
    private val srpViewModeProvider: SrpViewModeProvider,
    private val observeRealAnswersEnabledUseCase: ObserveRealAnswersEnabledUseCase,
    private val observeSrpContextUseCase: ObserveSrpContextUseCase,
    private val buildChipDismissAnalyticsEventUseCase: BuildChipDismissAnalyticsEventUseCase,
    private val paginateSrpListUseCase: PaginateSrpListUseCase,
    private val srpPaginationFeatureFlagUseCase: SrpPaginationFeatureFlagUseCase
) : ViewModel() {

    // Starts false and stays false until set. The AtomicBoolean makes a write on one thread
    // visible to reads on any other without extra locking.
    private val isPaginationStructuredSummaryEnabled = AtomicBoolean(false)

    // mutableSetOf gives a LinkedHashSet with no locking, so adding an id that is already present
    // leaves the set unchanged. Every access has to stay on one thread or be guarded by the
    // caller.
    private val observedRealAnswerPropertyIds: MutableSet<String> = mutableSetOf()

    // Property initializers run in declaration order, so uiStateAdBannerProvider() is called
    // during construction. It runs before listItems, isFlyAroundEnabled and isPhotoCarouselEnabled
    // below are initialized, and must not read them.
    private val _uiState = MutableStateFlow(
        SearchUiState(adBannerProvider = uiStateAdBannerProvider())
    )
    // Read-only view of _uiState, so only this class can change the state. StateFlow drops updates
    // equal to the current value, so a copy of SearchUiState that compares equal does not reach
    // collectors.
    val uiState: StateFlow<SearchUiState> = _uiState.asStateFlow()

    // Starts as LdpNotViewed. Being a StateFlow, it hands its latest value to every new collector,
    // so a navigation state set once is seen again by a collector that resubscribes until another
    // value replaces it. Setting a value equal to the current one emits nothing.
    private val _navigationEvent = MutableStateFlow<LdpViewedState>(LdpViewedState.LdpNotViewed)
    // Exposed read-only so only this class can emit navigation states.
    val navigationEvent: StateFlow<LdpViewedState> = _navigationEvent.asStateFlow()

    // Starts empty and is replaced as a whole list rather than edited in place. Code reading it
    // before the first assignment sees no items.
    private var listItems: List<BaseModuleModel> = emptyList()

    // LazyThreadSafetyMode.NONE skips locking. The flag use case runs once, on the first read,
    // only when that first read happens on a single thread. Concurrent first reads may each invoke
    // it. The constructor parameter stays captured by this lambda until then.
    private val isFlyAroundEnabled: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        getFlyAroundForSrpFeatureFlagUseCase()
    }

    // Starts false like isPaginationStructuredSummaryEnabled. It is atomic for the same
    // cross-thread visibility.
    private val isPhotoCarouselEnabled = AtomicBoolean(false)
}
