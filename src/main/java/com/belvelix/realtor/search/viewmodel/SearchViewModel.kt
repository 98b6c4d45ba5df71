/*
 * Gives the search screens one view model over the stored searches, the navigation slice and
 * search analytics. The navigation flows are read straight from the slice, and the slice only
 * follows the screen lifecycle after observeNavigation adds it as an observer. Saved and recent
 * search reads and edits go to the search repository, and most are keyed by the search id the form
 * criteria carry. Saving takes the current criteria from the search state manager, sends the save
 * event, converts the criteria with toSavedSearch, and hands the stored search and its create
 * input to the repository. The toggle methods report through the legacy analytics builder,
 * choosing between recommended-search and saved-search actions by the smart search flag.
 */
package com.belvelix.realtor.search.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.functional.rdc_map.domain.manager.MapStateManager
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.di.LegacyRegistrationGate
import com.belvelix.realtor.featureslice.SearchNavigationSlice
import com.belvelix.realtor.functional.navigation.state.CollectionsNavigationEvent
import com.belvelix.realtor.functional.navigation.state.FeedbackState
import com.belvelix.realtor.functional.navigation.state.RmnHubEvent
import com.belvelix.realtor.functional.navigation.state.ShowLeadFormState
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
import com.belvelix.realtor.search.SearchMethod
import com.belvelix.realtor.search.repository.ISearchRepository
import com.belvelix.realtor.search.repository.SearchRepository.RecentSearchCountChangedMessage
import com.belvelix.realtor.search.state.CommuteSearchState
import com.belvelix.realtor.search.state.SaveSearchState
import com.belvelix.realtor.type.SavedSearchAlertFrequency
import com.belvelix.realtor.type.SavedSearchClientMeta
import com.belvelix.realtor.type.SavedSearchCreateInput
import com.belvelix.realtor.util.AsyncGeocoder
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.di.MainDispatcher
import com.belvelix.realtor_core.javalib.model.ISearch
import com.belvelix.realtor_core.javalib.model.domain.MapiResourceType
import com.belvelix.realtor_core.javalib.model.domain.SavedSearch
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
import com.apollographql.apollo3.api.Optional
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharedFlow
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * The search view model the menu lists, the listing screen and the search results screen share.
 * The saved and recent search jobs run on the search repository; this one also holds the
 * registration gate and the save-search action of the results screen.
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

    /** Save-search requests the search screens' navigation publishes. */
    val saveSearchState: SharedFlow<SaveSearchState>
        get() = searchNavigationSlice.saveSearchState

    /** Commute-search requests the search screens' navigation publishes. */
    val commuteSearchState: SharedFlow<CommuteSearchState>
        get() = searchNavigationSlice.commuteSearchState

    /** Feedback, collection, lead-form and hub requests the search screens' navigation publishes. */
    val feedbackState: SharedFlow<FeedbackState>
        get() = searchNavigationSlice.feedbackState

    /**
     * The element type is nullable, so collectors of this flow and of the lead-form flow below
     * must handle null emissions.
     */
    val collectionsEvent: SharedFlow<CollectionsNavigationEvent?>
        get() = searchNavigationSlice.collectionsEvent

    val showLeadFormState: SharedFlow<ShowLeadFormState?>
        get() = searchNavigationSlice.showLeadFormState

    val rmnHubEvent: SharedFlow<RmnHubEvent>
        get() = searchNavigationSlice.rmnHubEvent

    /** The screen's lifecycle starts and stops the navigation slice's collection of router targets. */
    fun observeNavigation(lifecycle: Lifecycle) {
        (searchNavigationSlice as? DefaultLifecycleObserver)?.let(lifecycle::addObserver)
    }

    /**
     * The track methods below read this flag each time they run to choose between
     * recommended-search and saved-search actions and source locations.
     */
    fun hasSmartSearch(): Boolean = searchRepository.hasSmartSearch()

    /**
     * A null list from the repository becomes an empty list, so callers and the count below get 0
     * rather than a null.
     */
    fun getSavedSearches(): List<ISearch> = searchRepository.getSavedSearches() ?: emptyList()

    /**
     * The count is taken from a fresh read of the whole list on every call, not from a cached
     * value.
     */
    fun getSavedSearchCount(): Int = getSavedSearches().size

    /**
     * The form criteria a stored search runs as: a rental one when its resource type or status is
     * for rent. Null for no search, a search of an unsupported method, or one that cannot be read.
     */
    fun getSearchCriteriaFromSavedSearch(search: ISearch?): FormSearchCriteria? {
        if (search == null) return null
        var searchCriteria: FormSearchCriteria? = null
        try {
            // Enum valueOf throws on a name that is not a MapiResourceType constant; the catch
            // below turns that into a null result instead of a crash.
            val resourceType = search.getMapiResourceType()?.let { MapiResourceType.valueOf(it) }
            // Either field can mark a rental: resource type "rental" or "for_rent" does, and so
            // does resource type "for_sale" with a property status of "for_rent". A status name
            // that is not a MapiResourceType constant throws, so the whole conversion returns
            // null.
            val isForRent = resourceType == MapiResourceType.for_rent || resourceType == MapiResourceType.rental ||
                search.getPropStatus()?.let { MapiResourceType.valueOf(it) } == MapiResourceType.for_rent
            // The criteria are built first and then filled from the stored search, so the rental
            // flag must be settled before applySavedSearch runs.
            searchCriteria = AbstractSearchCriteria.forSavedSearch(isForRent)
            searchCriteria.applySavedSearch(search)
            // A fully built search whose location method is in the unsupported set is still
            // discarded, so callers cannot open it. Criteria with no location are kept.
            if (searchCriteria.locationCriteria != null && SearchMethod.UNSUPPORTED.contains(searchCriteria.locationCriteria.searchMethod)) {
                searchCriteria = null
            }
        } catch (exception: Exception) {
            // Any failure while reading or applying the stored search ends the same way as an
            // unsupported one, with a null result.
            exception.printStackTrace()
            searchCriteria = null
        }
        return searchCriteria
    }

    /** Counts a listing viewed from the stored search the criteria came from. */
    fun incrementRecentViewedCount(criteria: AbstractSearchCriteria?) {
        // Criteria that are not form criteria, or that carry no search id, leave the counts
        // unchanged.
        val searchId = (criteria as? FormSearchCriteria)?.getSearchId() ?: return
        // An id the repository no longer holds also leaves the counts unchanged, rather than
        // failing.
        val search = searchRepository.getSavedSearch(searchId) ?: return
        searchRepository.incrementListingsViewed(search)
    }

    /** Brings the saved searches up to date with the server's. */
    fun requestSaveSearchServerUpdate() {
        searchRepository.syncSearches()
    }

    fun unSaveSearch(searchCriteria: FormSearchCriteria) {
        // Criteria without a search id were never saved, so nothing is removed.
        val searchId = searchCriteria.getSearchId() ?: return
        searchRepository.removeSearch(searchId)
        // Clearing the id means later calls with the same criteria treat them as unsaved.
        searchCriteria.setSearchId(null)
    }

    fun unSaveAllSearches() {
        // With no signed-in member id, nothing is cleared.
        userStore.memberId?.let { searchRepository.clearAll(it) }
    }

    fun unSaveRecentSearch(searchCriteria: FormSearchCriteria) {
        val searchId = searchCriteria.getSearchId() ?: return
        searchRepository.removeSearch(searchId)
        // Subscribers to this message on the default EventBus can refresh their recent-search
        // counts. The criteria keep their search id here.
        EventBus.getDefault().post(RecentSearchCountChangedMessage())
    }

    fun trackUnSaveSearch() {
        if (hasSmartSearch()) {
            // Both branches send only an action and a source location, and the smart search flag
            // decides which pair is sent.
            AnalyticEventBuilder().setAction(Action.DELETE_RECOMMENDED_SEARCH)
                .setSourceLocation("saved-searches:delete-recommended-search").send()
        } else {
            AnalyticEventBuilder().setAction(Action.DELETE_SAVED_SEARCH)
                .setSourceLocation("saved-searches:delete-saved-search").send()
        }
    }

    fun trackSavedOrRecommendedSearchClick() {
        if (hasSmartSearch()) {
            AnalyticEventBuilder().setAction(Action.RECOMMENDED_SEARCH_CLICK)
                .setSourceLocation("saved-searches:recommended-search").send()
        } else {
            AnalyticEventBuilder().setAction(Action.SAVED_SEARCH_CLICK)
                .setSourceLocation("saved-searches:saved-search").send()
        }
    }

    fun trackRecentSearchViewSearch() {
        // Unlike the saved-search events, this one carries no source location.
        AnalyticEventBuilder().setAction(Action.RECENT_SEARCHES_CLICK).send()
    }

    fun isRegistrationGateForSaveListingsEnabled(): Boolean = getRegistrationGateForSavedListingUseCase()

    fun sendRegistrationGateExposureEvent() {
        trackRegistrationGateExposureEventUseCase()
    }

    /**
     * Tracks the save from the given screen position and saves the search on screen, which must be
     * a form search, with daily alerts under the app's versioned client header.
     */
    fun performSaveSearch(position: String, trackingGlobals: TrackingGlobals, versionedHeader: String) {
        // With no current criteria, the save event below still goes out, with an empty result list
        // and a null site section, and nothing is saved.
        val searchCriteria = searchStateManager.currentSearchCriteria
        val searchResults: MutableList<RealtyEntity> = ArrayList()
        var siteSection: String? = null
        if (searchCriteria?.searchResults != null) {
            searchResults.addAll(searchCriteria.searchResults)
            // For-sale is tested before rental, so criteria that report both count as for_sale.
            // Criteria that report neither count as not_for_sale.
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
        // Only form criteria are persisted; other criteria types are tracked but not saved.
        if (searchCriteria is FormSearchCriteria) {
            val savedSearch = toSavedSearch(searchCriteria)
            // The create input asks for daily alerts and tags the client meta with the versioned
            // header. The sort and title are sent only when they are non-null, and the resource
            // type is the literal "rental" or the for_sale name.
            val input = SavedSearchCreateInput(
                alert_frequency = Optional.present(SavedSearchAlertFrequency.daily),
                client_meta = Optional.present(
                    SavedSearchClientMeta(
                        client_id = Optional.present(versionedHeader),
                        sort = Optional.presentIfNotNull(savedSearch.query.sort),
                    )
                ),
                resource_type = Optional.present(if (searchCriteria.isRentalSearch) "rental" else PropertyStatus.for_sale.name),
                search_title = Optional.presentIfNotNull(savedSearch.search_title),
            )
            searchRepository.createSavedSearch(savedSearch, input, true)
        }
    }

    /**
     * The stored form of a form search: its title, member, resource type and the query its request
     * builder sends in saving mode, titled at most [MAX_SEARCH_TITLE_SAVE_LENGTH] characters.
     */
    private fun toSavedSearch(searchCriteria: FormSearchCriteria): SavedSearch {
        // The resource type set here also overrides the query's prop_status further down, so the
        // stored search and its query agree.
        val resourceType = if (searchCriteria.isRentalSearch) MapiResourceType.for_rent.toString() else MapiResourceType.for_sale.toString()
        val savedSearch = SavedSearch()
        // Titles longer than the limit are cut, so a 130-character description is stored as its
        // first 100 characters; a null description gives a null title.
        savedSearch.search_title = searchCriteria.getDescription()?.take(MAX_SEARCH_TITLE_SAVE_LENGTH)
        savedSearch.member_id = userStore.memberId
        savedSearch.mapi_resource_type = resourceType
        savedSearch.alert_frequency = "off"
        val requestBuilder = searchCriteria.requestBuilder
        // Saving mode is on only while the query params are read and is turned off straight after,
        // so the criteria's request builder goes back to its normal mode for later requests.
        requestBuilder.setInSavingMode(true)
        val params = JsonObject()
        // Each pair's first element becomes a JSON key and its second the value. A repeated key
        // replaces the earlier value in the JsonObject, so the last pair wins.
        requestBuilder.getQueryParams().forEach { params.addProperty(it.a, it.b) }
        requestBuilder.setInSavingMode(false)
        // Gson fills Query fields whose names match the JSON keys and ignores keys that match no
        // field.
        val query = Gson().fromJson(params, SavedSearch.Query::class.java)
        query.prop_status = resourceType
        // A selected sort style replaces any sort the params set; without one, the sort from the
        // params stays as it is.
        searchCriteria.selectedSortStyle?.let { query.sort = it.paramValue }
        savedSearch.query = query
        return savedSearch
    }

    companion object {
        /**
         * Character limit for stored search titles, applied with take, so shorter titles are kept
         * whole.
         */
        const val MAX_SEARCH_TITLE_SAVE_LENGTH = 100
    }
}
