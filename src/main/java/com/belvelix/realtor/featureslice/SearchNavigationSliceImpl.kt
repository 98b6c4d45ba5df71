/*
 * Turns navigation targets published by the router into screen states and one-shot events for the
 * search screen. While the owning lifecycle is started, one coroutine collects the router's
 * pending targets and hands each target to every tryHandle method in a fixed order. Each handler
 * checks the target's type and returns a state, or null when the target is not its kind, and only
 * non-null results are published. Search results go to a LiveData, which keeps the latest value,
 * while all other results are emitted on shared flows that hold no replay. onStart opens the
 * collection and onStop cancels it, so targets arriving while stopped are not handled here.
 */
package com.belvelix.realtor.featureslice

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belvelix.feedback.FeedbackNavigationTarget
import com.belvelix.ldplib.navigation.SaveListingNavigationTarget
import com.belvelix.leadform.navigation.ShowLeadFormNavigationTarget
import com.belvelix.realtor.functional.navigation.CommuteSearchNavigationTarget
import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.functional.navigation.SearchNavigationTarget
import com.belvelix.realtor.functional.navigation.models.searchparams.NeighborhoodSearchNavigationParameters
import com.belvelix.realtor.functional.navigation.models.searchparams.RecentSearchParameters
import com.belvelix.realtor.functional.navigation.models.searchparams.ReducedListingsSearchParameters
import com.belvelix.realtor.functional.navigation.models.searchparams.SearchHomesDiscoverEmptyStateParameters
import com.belvelix.realtor.functional.navigation.models.searchparams.SearchNearbyOpenHousesParameters
import com.belvelix.realtor.functional.navigation.state.CollectionsNavigationEvent
import com.belvelix.realtor.functional.navigation.state.FeedbackState
import com.belvelix.realtor.functional.navigation.state.RmnHubEvent
import com.belvelix.realtor.functional.navigation.state.SaveListingState
import com.belvelix.realtor.functional.navigation.state.ShowLeadFormState
import com.belvelix.realtor.navigation.savesearch.SaveSearchNavigationTarget
import com.belvelix.realtor.search.SearchMethod
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria
import com.belvelix.realtor.search.repository.ISearchRepository
import com.belvelix.realtor.search.repository.getSearchCriteria
import com.belvelix.realtor.search.state.CommuteSearchState
import com.belvelix.realtor.search.state.SaveSearchState
import com.belvelix.realtor.search.state.SearchState
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.di.MainDispatcher
import com.belvelix.realtor_core.javalib.model.SortStyle
import com.obdato.functional.search_business.recent_searches.GetRecentSearchByIdUseCase
import com.obdato.rmnsharedmodule.navigation.CollectionsNavigationTarget
import com.obdato.rmnsharedmodule.navigation.HubNavigationTarget
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import javax.inject.Inject

/**
 * Injected with the router, the recent-search lookup, the search repository and two dispatchers,
 * and must be registered as a lifecycle observer for onStart and onStop to run.
 */
class SearchNavigationSliceImpl @Inject constructor(
    private val appRouter: Router,
    private val getRecentSearchByIdUseCase: GetRecentSearchByIdUseCase,
    private val searchRepository: ISearchRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    ) : SearchNavigationSlice, DefaultLifecycleObserver {

    /**
     * LiveData keeps the last posted SearchState, so an observer that attaches after a search was
     * requested still receives it.
     */
    private val _searchState = MutableLiveData<SearchState?>()

    override val searchState: LiveData<SearchState?>
        get() = _searchState

    /**
     * These shared flows use the default of no replay, so an event reaches only collectors present
     * when it is emitted, and emit suspends until those collectors have accepted it.
     */
    private val _commuteSearchState = MutableSharedFlow<CommuteSearchState>()
    override val commuteSearchState: SharedFlow<CommuteSearchState>
        get() = _commuteSearchState

    private val _feedbackState = MutableSharedFlow<FeedbackState>()
    override val feedbackState: SharedFlow<FeedbackState>
        get() = _feedbackState

    private val _saveSearchState = MutableSharedFlow<SaveSearchState>()
    override val saveSearchState: SharedFlow<SaveSearchState>
        get() = _saveSearchState

    private val _collectionsEvent = MutableSharedFlow<CollectionsNavigationEvent?>()
    override val collectionsEvent: SharedFlow<CollectionsNavigationEvent?>
        get() = _collectionsEvent

    private val _saveListingState = MutableSharedFlow<SaveListingState?>()
    override val saveListingState: SharedFlow<SaveListingState?>
        get() = _saveListingState

    private val _showLeadFormState = MutableSharedFlow<ShowLeadFormState>()
    override val showLeadFormState: SharedFlow<ShowLeadFormState?>
        get() = _showLeadFormState

    private val _rmnHubEvent = MutableSharedFlow<RmnHubEvent>()
    override val rmnHubEvent: SharedFlow<RmnHubEvent>
        get() = _rmnHubEvent

    /**
     * Holds the running collection so onStop can cancel it; it is null before the first onStart.
     */
    private var navigationJob : Job ? = null

    override fun onStart(owner: LifecycleOwner) {
        // The outer coroutine runs on the main dispatcher, while each target's handling is
        // switched to the IO dispatcher below.
        navigationJob = CoroutineScope(mainDispatcher).launch {
            // collect suspends for as long as this job lives, so one target is fully handled
            // before the next is taken.
            appRouter.pendingNavigationTarget.collect { target ->
                withContext(ioDispatcher) {
                    // postValue is used because this runs on the IO dispatcher, where LiveData's
                    // setValue may not be called; the value is delivered later on the main thread.
                    tryHandleSearchNavigationTarget(target)?.let { _searchState.postValue(it) }
                    // Every target passes through every handler in this order, and since emit can
                    // suspend, a slow collector on one flow delays the handlers that follow.
                    tryHandleCommuteSearchNavigationTarget(target)
                        ?.let { _commuteSearchState.emit(it) }
                    tryHandleSaveSearchNavigationTarget(target)?.let { _saveSearchState.emit(it) }
                    tryHandleFeedbackNavigationTarget(target)?.let { _feedbackState.emit(it) }
                    tryHandleSaveListingNavigationTarget(target)?.let { _saveListingState.emit(it) }
                    tryHandleShowLeadFormNavigationTarget(target)?.let { _showLeadFormState.emit(it) }
                    tryHandleRmnHubNavigationTarget(target)?.let { _rmnHubEvent.emit(it) }
                    tryHandleCollectionsNavigationTarget(target)?.let { _collectionsEvent.emit(it) }

                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        navigationJob?.cancel()
    }

    /**
     * Suspends because a recent search must be loaded by id; returns null for targets that are not
     * search targets or whose parameters match no branch.
     */
    private suspend fun tryHandleSearchNavigationTarget(target: NavigationTarget): SearchState? {
        if (target !is SearchNavigationTarget) {
            return null
        }
        // Parameter types not listed in this when fall through to the final return null.
        when (val parameters = target.parameters) {
            is NeighborhoodSearchNavigationParameters -> {
                // Starts from the nearby-homes map criteria and overwrites its location with the
                // neighborhood, city and state code carried by the parameters.
                val criteria = AbstractSearchCriteria.forNearbyHomesMapView()

                with(criteria.locationCriteria) {
                    neighborhood = parameters.neighborhoodName
                }

                with(criteria.locationCriteria) {
                    city = parameters.city
                }

                with(criteria.locationCriteria) {
                    state = parameters.stateCode
                }

                criteria.description = parameters.searchDescription
                // Marked as a city search so the location fields set above are used rather than
                // the device location.
                criteria.locationCriteria.searchMethod = SearchMethod.CITY;
                return SearchState.RunSearch(criteria)
            }

            is SearchNearbyOpenHousesParameters -> {
                val criteria = AbstractSearchCriteria.forNearbyOpenHouseMapView()
                // Open-house searches are always sorted by OPEN_HOUSE_DESC, whether or not a city
                // is given.
                criteria.setSortStyle(SortStyle.OPEN_HOUSE_DESC)
                val domZipSearchParameter = parameters.domZipSearchParameter

                // For example, with a zip parameter holding a city and state the search runs as
                // CITY on that place; with none, city, state and description stay as the factory
                // set them and the method becomes CURRENT_LOCATION.
                val searchMethod = if (domZipSearchParameter != null) {
                    with(criteria.locationCriteria) {
                        city = domZipSearchParameter.city
                    }

                    with(criteria.locationCriteria) {
                        state = domZipSearchParameter.state
                    }

                    criteria.description = domZipSearchParameter.searchDescription

                    SearchMethod.CITY
                } else {
                    SearchMethod.CURRENT_LOCATION
                }

                criteria.locationCriteria.searchMethod = searchMethod

                return SearchState.RunSearch(criteria)

            }

            is ReducedListingsSearchParameters -> {
                val criteria = AbstractSearchCriteria.forNearbyHomesMapView()
                // Flags the criteria as a price-reduced search and sorts by the reduction date.
                criteria.isPriceReducedSearch = true
                criteria.setSortStyle(SortStyle.PRICE_REDUCED_DATE)

                // With no data, the location fields and search method keep whatever the
                // nearby-homes factory gave them.
                parameters.data?.let {
                    criteria.locationCriteria.city = it.city

                    criteria.locationCriteria.state = it.state

                    criteria.description = it.searchDescription

                    criteria.locationCriteria.searchMethod = SearchMethod.CITY
                }


                return SearchState.RunSearch(criteria)
            }

            is RecentSearchParameters -> {
                // Loads the stored recent search and rebuilds criteria from it through the
                // repository.
                val recentSearch = this.getRecentSearchByIdUseCase.getRecentSearchById(parameters.searchId)
                // When no criteria can be built, no state is returned here and control reaches the
                // final return null, so nothing is posted.
                searchRepository.getSearchCriteria(recentSearch)?.let {
                    return SearchState.RunSearch(it)
                }
            }

            is SearchHomesDiscoverEmptyStateParameters -> {
                // run nearby homes map query
                val criteria = AbstractSearchCriteria.forNearbyHomesMapView()
                // Runs the default nearby-homes map search with no changes to the factory
                // criteria.
                return SearchState.RunSearch(criteria)
            }
        }

        return null
    }

    /**
     * Carries no data from the target; any commute target maps to the same ShowCommuteSearch
     * state.
     */
    internal fun tryHandleCommuteSearchNavigationTarget(target: NavigationTarget): CommuteSearchState? {
        if (target !is CommuteSearchNavigationTarget) {
            return null
        }
        return CommuteSearchState.ShowCommuteSearch
    }

    /**
     * The safe cast yields null for other targets, and the feedback state carries the target's
     * intent.
     */
    internal fun tryHandleFeedbackNavigationTarget(target: NavigationTarget): FeedbackState? =
        (target as? FeedbackNavigationTarget)?.let { FeedbackState.OpenFeedback(it.intent) }

    /**
     * Any save-search target maps to the single PerformSaveSearch state.
     */
    internal fun tryHandleSaveSearchNavigationTarget(target: NavigationTarget): SaveSearchState? {
        if (target !is SaveSearchNavigationTarget) {
            return null
        }
        return SaveSearchState.PerformSaveSearch
    }

    internal fun tryHandleSaveListingNavigationTarget(target: NavigationTarget): SaveListingState? {
        if (target is SaveListingNavigationTarget) {
            target.listing
            throw NullPointerException()
        }
        return null
    }

    /**
     * Any lead-form target maps to the single ShowLeadForm state, with no data taken from the
     * target.
     */
    internal fun tryHandleShowLeadFormNavigationTarget(target: NavigationTarget): ShowLeadFormState? {
        if (target !is ShowLeadFormNavigationTarget) {
            return null
        }
        return ShowLeadFormState.ShowLeadForm
    }

    /**
     * Hub targets become NavigateToHub; all other targets give null.
     */
    internal fun tryHandleRmnHubNavigationTarget(target: NavigationTarget): RmnHubEvent? {
        if (target !is HubNavigationTarget) {
            return null
        } else {
            return RmnHubEvent.NavigateToHub
        }
    }

    internal fun tryHandleCollectionsNavigationTarget(target: NavigationTarget): CollectionsNavigationEvent? {
        if (target !is CollectionsNavigationTarget) {
            return null
        } else {
            // Passes the target's collection screen type on so the collector knows which
            // collection screen to open.
            return CollectionsNavigationEvent.NavigateToCollection(target.collectionScreenType)
        }
    }
}
