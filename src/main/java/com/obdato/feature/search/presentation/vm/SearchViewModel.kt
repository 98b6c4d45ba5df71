package com.obdato.feature.search.presentation.vm

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.realtor.common.haptics.HapticManager
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.owners_and_sellers.GetHapticsFeatureFlagUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedListingUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedSearchUseCase
import com.belvelix.realtor_core.domain.service.SrpViewModeProvider
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.settings.Settings
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsToolTipModalImpressionAnalyticUseCase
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * ViewModel for the Search Result Page (SRP).
 */
class SearchViewModel(
    private val searchManager: SearchManager,
    private val router: Router,
    private val getQuickFilterPillsUseCase: GetQuickFilterPillsUseCase,
    private val dismissedAppliedFiltersUseCase: DismissedAppliedFiltersUseCase,
    private val searchFilterMapperManager: SearchFilterMapperManager,
    private val srpAdsManager: SrpAdsManager,
    private val bannerAdsUtil: BannerAdsUtil,
    private val createSavedSearchUseCase: CreateSavedSearchUseCase,
    private val refreshSavedSearchesUseCase: RefreshSavedSearchesUseCase,
    private val propertyCardLdpNavigationUseCase: PropertyCardLDPNavigationUseCase,
    private val propertyCardUseCaseWrapper: PropertyCardUseCaseWrapper,
    private val dispatcher: CoroutineDispatcher,
    private val context: Context,
    private val recentSearchManager: RecentSearchManager,
    private val searchAnalytics: SearchAnalytics,
    private val sharedDeepLinkHolder: SharedDeepLinkHolder,
    private val getSearchRecordBySaveSearchIdUseCase: GetSearchRecordBySaveSearchIdUseCase,
    private val sharedSearchIntentHolder: SharedSearchIntentHolder,
    private val sendSaveItemToAnalyticsUseCase: SendSaveItemToAnalyticsUseCase,
    private val openAppSettingsUseCase: OpenAppSettingsUseCase,
    private val getDefaultListViewUseCase: GetDefaultListViewUseCase,
    private val sendCardClickedAnalyticsUseCase: SendCardClickedAnalyticsUseCase,
    private val sendCardImpressionAnalyticsUseCase: SendCardImpressionAnalyticsUseCase,
    private val sendSearchAddressAnalyticsUseCase: SendSearchAddressAnalyticsUseCase,
    private val settings: Settings,
    private val getHiddenPropertiesIdsUseCase: GetHiddenPropertiesIdsUseCase,
    private val syncOldAndNewLocalDataSourceUseCase: SyncOldAndNewLocalDataSourceUseCase,
    private val setSrpPhotoCarouselExposureUseCase: SetSrpPhotoCarouselExposureUseCase,
    private val setRentalPromotedListingTrackingEnabledUseCase: SetRentalPromotedListingTrackingEnabledUseCase,
    private val getHapticsFeatureFlagUseCase: GetHapticsFeatureFlagUseCase,
    private val hapticManager: HapticManager,
    private val getSearchLocationTextUseCase: GetSearchLocationTextUseCase,
    private val rmnExperienceUseCase: RMNExperienceUseCase,
    private val observeRmnAdsVisibilityUseCase: ObserveRmnAdsVisibilityUseCase,
    private val rentalFeesTermsToolTipAnalytics: SendRentalFeesTermsToolTipModalImpressionAnalyticUseCase,
    private val getSavedListingsUseCase: GetSavedListingsUseCase,
    private val refreshSavedListingsUseCase: RefreshSavedListingsUseCase,
    private val aiSearchAnalyticsTrackingUseCase: AiSearchAnalyticsTrackingUseCase,
    private val getConsumerPreferencesUseCase: GetConsumerPreferencesUseCase,
    private val getRegistrationGateForSavedListingUseCase: GetRegistrationGateForSavedListingUseCase,
    private val userStore: IUserStore,
    private val registrationGateForSavedSearchUseCase: GetRegistrationGateForSavedSearchUseCase,
    private val generateCombinedItemsUseCase: GenerateCombinedItemsUseCase,
    private val multiFamilySearchUseCase: MultiFamilySearchUseCase,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    private val applyRentalApartmentUseCase: ApplyRentalAppartmentUseCase,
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

    // Starts false. compareAndSet(false, true) lets exactly one caller claim it until it is set
    // back to false.
    private val inFlight = AtomicBoolean(false)

    // Null until a job is assigned. Holding the reference is what allows a later cancel or
    // isActive check.
    private var searchJob: Job? = null

    // Being a Set, equal events collapse into one entry. Being a StateFlow, assigning a set equal
    // to the current value emits nothing. Which pending event surfaces first follows the set's
    // iteration order. It must stay declared above events, since properties initialize top-down
    // and map is called during construction.
    private val mutableEvents = MutableStateFlow<Set<SearchUiEvent>>(emptySet())
     // This set holds the events themselves, compared by equality, and is not observed. Adding to
     // it does not re-run the map below. events only recomputes when mutableEvents receives a new
     // set that is not equal to the current one. It is a plain set, so writes from another thread
     // race with the read inside the map.
     private val handledEventIds = mutableSetOf<SearchUiEvent>()

     // Emits the first event that has not been marked as handled yet
     val events: StateFlow<SearchUiEvent?> = mutableEvents.map { eventsSet ->
         eventsSet.firstOrNull { it !in handledEventIds }
     }.stateIn(
         scope = viewModelScope,
         started = SharingStarted.Eagerly,
         initialValue = null
     )

     // Any searchContext written here is replaced in uiState by the latest value from
     // observeSrpContextUseCase(). It must stay above uiState, which reads it during construction.
     val mutableUiState = MutableStateFlow<SearchUiState>(SearchUiState())

     // combine emits nothing until both sources have emitted. So this stays at SearchUiState()
     // until observeSrpContextUseCase() produces its first value, even if mutableUiState changes
     // meanwhile. Eagerly starts collecting at construction and keeps it up until viewModelScope
     // is cancelled. Results equal to the current value are not re-emitted.
     val uiState: StateFlow<SearchUiState> = combine(
         mutableUiState,
         observeSrpContextUseCase()
     ) { state, srpContext ->
         state.copy(searchContext = srpContext)
     }.stateIn(
         scope = viewModelScope,
         started = SharingStarted.Eagerly,
         initialValue = SearchUiState()
     )

     // Null and empty differ here: null means no list has been assigned yet.
     var currentItems: List<ResultItem>? = null

     // Kotlin requires this val to be assigned once during construction. The Lazy computes on the
     // first read of value and reuses that result afterwards. null is a third outcome besides true
     // and false.
     val showFlyAroundForSrpFlag: Lazy<Boolean?>

     // Unlike isBannerAdsInitialized, writes here are visible across threads, and compareAndSet
     // lets only one caller flip it.
     val bannerAdsLoaded = AtomicBoolean(false)

     // A plain var with no cross-thread visibility guarantee, so reads and writes belong on a
     // single thread.
     var isBannerAdsInitialized = false

    companion object
}
