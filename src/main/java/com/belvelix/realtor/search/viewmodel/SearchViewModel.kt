package com.belvelix.realtor.search.viewmodel

import androidx.lifecycle.ViewModel
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.functional.rdc_map.domain.manager.MapStateManager
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.di.LegacyRegistrationGate
import com.belvelix.realtor.featureslice.SearchNavigationSlice
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetListingPromotionsConfigUseCase
import com.belvelix.realtor.rdc_marketing.legacyBraze.IRealtorBraze
import com.belvelix.realtor.rdc_marketing.notifications.emitter.NotificationsUpdateEmitter
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedListingUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedSearchUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.TrackRegistrationGateExposureEventUseCase
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria
import com.belvelix.realtor.search.criteria.FormSearchCriteria
import com.belvelix.realtor.search.manager.ISearchStateManager
import com.belvelix.realtor.search.repository.ISearchRepository
import com.belvelix.realtor.search.state.SaveSearchState
import com.belvelix.realtor.util.AsyncGeocoder
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.di.MainDispatcher
import com.belvelix.realtor_core.javalib.model.ISearch
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.network.moveanalytictracking.ClickAction
import com.belvelix.realtor_core.network.tracking.TrackingGlobals
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.rdc_notifications.domain.usecase.GetUnreadNotificationCountUseCase
import com.obdato.functional.search_business.domain.usecase.ResetAppliedFiltersUseCase
import com.obdato.functional.search_business.recent_searches.domain.GetRecentSearchesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharedFlow
import javax.inject.Inject
import com.belvelix.realtor.search.service.viewmodel.SearchViewModel as LegacySearchViewModel

/**
 * The search view model the menu lists, the listing screen and the search results screen share.
 * The saved and recent search jobs run through the older search service view model, which holds
 * their logic; this one adds the registration gate and the save-search action of the results
 * screen.
 */
@HiltViewModel
class SearchViewModel @Inject internal constructor(
    private val searchRepository: ISearchRepository,
    private val getRecentSearchesUseCase: GetRecentSearchesUseCase,
    private val settings: ISettings,
    private val userStore: IUserStore,
    private val realtorBraze: IRealtorBraze,
    private val searchStateManager: ISearchStateManager,
    private val mapStateManager: MapStateManager,
    private val searchNavigationSlice: SearchNavigationSlice,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val rdcTrackerManager: RDCTrackerManager,
    private val notificationCountUseCase: GetUnreadNotificationCountUseCase,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    private val getListingPromotionsConfigUseCase: GetListingPromotionsConfigUseCase,
    @LegacyRegistrationGate private val getRegistrationGateForSavedSearchUseCase: GetRegistrationGateForSavedSearchUseCase,
    @LegacyRegistrationGate private val getRegistrationGateForSavedListingUseCase: GetRegistrationGateForSavedListingUseCase,
    private val trackRegistrationGateExposureEventUseCase: TrackRegistrationGateExposureEventUseCase,
    private val notificationUpdateEmitter: NotificationsUpdateEmitter,
    private val asyncGeocoder: AsyncGeocoder,
    private val resetAppliedFiltersUseCase: ResetAppliedFiltersUseCase,
) : ViewModel() {

    private val legacySearchViewModel = LegacySearchViewModel(searchRepository, settings, userStore, realtorBraze)

    /** Save-search requests the search screens' navigation publishes. */
    val saveSearchState: SharedFlow<SaveSearchState>
        get() = searchNavigationSlice.saveSearchState

    fun hasSmartSearch(): Boolean = legacySearchViewModel.hasSmartSearch()

    fun getSavedSearches(): List<ISearch> = searchRepository.getRecentSearches() ?: emptyList()

    fun getSavedSearchCount(): Int = getSavedSearches().size

    fun getSearchCriteriaFromSavedSearch(search: ISearch?): FormSearchCriteria? =
        legacySearchViewModel.getSearchCriteria(search)

    fun incrementRecentViewedCount(criteria: AbstractSearchCriteria?) {
        legacySearchViewModel.incrementRecentViewedCount(criteria)
    }

    /** Brings the saved searches up to date with the server's. */
    fun requestSaveSearchServerUpdate() {
        searchRepository.syncSearches()
    }

    fun unSaveSearch(searchCriteria: FormSearchCriteria) {
        legacySearchViewModel.unSaveSearch(searchCriteria)
    }

    fun unSaveAllSearches() {
        legacySearchViewModel.unSaveAllSearches()
    }

    fun unSaveRecentSearch(searchCriteria: FormSearchCriteria) {
        legacySearchViewModel.unSaveRecentSearch(searchCriteria)
    }

    fun trackUnSaveSearch() {
        legacySearchViewModel.trackUnSaveSearch()
    }

    fun trackSavedOrRecommendedSearchClick() {
        legacySearchViewModel.trackSavedOrRecommendedSearchClick()
    }

    fun trackRecentSearchViewSearch() {
        AnalyticEventBuilder().setAction(Action.RECENT_SEARCHES_CLICK).send()
    }

    fun isRegistrationGateForSaveListingsEnabled(): Boolean = getRegistrationGateForSavedListingUseCase()

    fun sendRegistrationGateExposureEvent() {
        trackRegistrationGateExposureEventUseCase()
    }

    /**
     * Tracks the save from the given screen position and saves the search on screen, which must be
     * a form search, under the app's versioned client header.
     */
    fun performSaveSearch(position: String, trackingGlobals: TrackingGlobals, versionedHeader: String) {
        val searchCriteria = searchStateManager.currentSearchCriteria
        val searchResults: MutableList<RealtyEntity> = ArrayList()
        var siteSection: String? = null
        if (searchCriteria?.searchResults != null) {
            searchResults.addAll(searchCriteria.searchResults)
            siteSection = when {
                searchCriteria.isForSaleSearch -> PropertyStatus.for_sale.name
                searchCriteria.isRentalSearch -> PropertyStatus.for_rent.name
                else -> PropertyStatus.not_for_sale.name
            }
        }
        AnalyticEventBuilder()
            .setAction(Action.SAVE_SEARCH)
            .setSaveItem(ClickAction.SEARCH.action)
            .setPosition(position)
            .setSearchResults(searchResults)
            .setTrackingGlobals(trackingGlobals)
            .setSiteSection(siteSection)
            .send()
        if (searchCriteria is FormSearchCriteria) {
            legacySearchViewModel.saveSearch(searchCriteria, versionedHeader, true)
        }
    }
}
