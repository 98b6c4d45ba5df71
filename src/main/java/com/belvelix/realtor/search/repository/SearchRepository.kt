package com.belvelix.realtor.search.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.database.room.constants.InternalLabel
import com.belvelix.database.room.constants.Label
import com.belvelix.database.room.data.NotificationRoomDataSourceImpl
import com.belvelix.database.room.datasource.SearchRoomDataSource
import com.belvelix.database.room.table.SearchRoomModel
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.network.RDCNetworking
import com.belvelix.network.graphql.applySavedSearchCreate
import com.belvelix.network.graphql.toSavedSearches
import com.belvelix.network.graphql.toSearchResponse
import com.belvelix.network.graphql.toSearchResponseById
import com.belvelix.realtor.queries.GetHiddenListingsQuery
import com.belvelix.realtor.queries.GetPropertiesByIdQuery
import com.belvelix.realtor.queries.GetSavedSearchesQuery
import com.belvelix.realtor.queries.GetSchoolDistrictQuery
import com.belvelix.realtor.queries.GetSchoolQuery
import com.belvelix.realtor.queries.frontdoor.HomeSearchQuery
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.search.SearchMethod
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria
import com.belvelix.realtor.search.criteria.FormSearchCriteria
import com.belvelix.realtor.type.HomeSearchCriteria
import com.belvelix.realtor.type.SavedSearchCreateInput
import com.belvelix.realtor.type.SavedSearchDeleteInput
import com.belvelix.realtor.type.SearchAPIBucket
import com.belvelix.realtor.type.SearchAPISort
import com.belvelix.realtor.util.RealtorLog
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.javalib.model.ISearch
import com.belvelix.realtor_core.javalib.model.SearchResponse
import com.belvelix.realtor_core.javalib.model.domain.MapiResourceType
import com.belvelix.realtor_core.javalib.model.domain.SavedSearch
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.javalib.model.responses.GooglePlace
import com.belvelix.realtor_core.settings.IUserStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import rx.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The searches the app runs and the searches it keeps. Searches go to the server through the
 * network layer; saved, recent, commute and viewport searches are kept in the search database,
 * saved ones also on the server. Changes are posted on the default EventBus and on
 * [getSearchChanges].
 */
@Singleton
class SearchRepository @Inject constructor(
    private val networkManager: RDCNetworking,
    private val userStore: IUserStore,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val rdcTrackerManager: RDCTrackerManager,
    private val notificationRoomDataSource: NotificationRoomDataSourceImpl,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
) : ISearchRepository {

    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)
    private val searchChanges = MutableLiveData<Any>()

    private val searchDatabase: SearchRoomDataSource
        get() = SearchRoomDataSource.getInstance()

    private val memberId: String
        get() = userStore.memberId ?: ""

    /**
     * Open base class, so specific change messages such as the recent-search count change can
     * extend it.
     */
    open class SearchChangedMessage
    class RecentSearchCountChangedMessage() : SearchChangedMessage() {

    }

    private fun postChange(message: SearchChangedMessage) {
        EventBus.getDefault().post(message)
        searchChanges.postValue(message)
    }

    /** Runs a network call when the Observable is subscribed to, on the io dispatcher. */
    private fun <T> observe(call: suspend () -> T): Observable<T> =
        Observable.fromCallable { runBlocking(ioDispatcher) { call() } }

    @Suppress("UNCHECKED_CAST")
    override fun searchListings(
        criteria: HomeSearchCriteria,
        searchType: SearchAPIBucket,
        isPriceChanged: Boolean,
        sortList: List<SearchAPISort>
    ): Observable<SearchResponse?> = observe {
        // The flag asks for the search boundary with the results.
        val response = networkManager.searchHomes(criteria, FIRST_PAGE_SIZE, 0, sortList, searchType, null, isPriceChanged, null)
        toSearchResponse((response as ApolloResponse<HomeSearchQuery.Data>).data, 0)
    }

    @Suppress("UNCHECKED_CAST")
    override fun searchListingsForMap(
        criteria: HomeSearchCriteria,
        searchType: SearchAPIBucket,
        isPriceChanged: Boolean,
        sortList: List<SearchAPISort>
    ): Observable<SearchResponse?> = observe {
        val response = networkManager.searchHomesForMap(criteria, searchType, isPriceChanged, sortList, null)
        toSearchResponse((response as ApolloResponse<HomeSearchQuery.Data>).data, 0)
    }

    /**
     * The four lists are the property ids by status, in the order for sale, for rent, not for sale
     * and ready to build.
     */
    @Suppress("UNCHECKED_CAST")
    override fun searchListingsByIds(
        ids: List<String>?,
        mlsIds: List<String>?,
        addresses: List<String>?,
        zipCodes: List<String>?,
        searchType: SearchAPIBucket,
        sortBy: List<SearchAPISort>
    ): Observable<SearchResponse?> = observe {
        val response = networkManager.getPropertiesByIds(ids, mlsIds, addresses, zipCodes, searchType, sortBy)
        toSearchResponseById((response as ApolloResponse<GetPropertiesByIdQuery.Data>).data, 0)
    }

    override fun getRealtyEntities(ids: Collection<String>): List<RealtyEntity> =
        notificationRoomDataSource.getRealtyEntities(ids)

    override fun getSavedSearch(id: String): ISearch? = searchDatabase.getSavedSearch(id)

    /**
     * Saves the search on the server, taking the id and dates the server gives it (and its title,
     * for an unnamed search), then keeps it as a saved search.
     */
    override fun createSavedSearch(
        savedSearch: SavedSearch?,
        applySearchCriteria: SavedSearchCreateInput?,
        isUnnamed: Boolean
    ) {
        savedSearch ?: return
        scope.launch {
            if (applySearchCriteria != null) {
                try {
                    val title = savedSearch.search_title
                    val response = networkManager.createSavedSearch(applySearchCriteria)
                    response.data?.let { applySavedSearchCreate(it, savedSearch) }
                    if (!isUnnamed) savedSearch.search_title = title
                } catch (e: Exception) {
                    RealtorLog.e(TAG, "The saved search was not created on the server", e)
                }
            }
            searchDatabase.saveSearch(memberId, InternalLabel.savedLabel(), savedSearch)
            postChange(SearchChangedMessage())
        }
    }

    override fun getLastRunCommuteSearch(id: String): ISearch? = searchDatabase.getLastRunCommuteSearch(id)

    override fun saveSearch(id: String, label: Label, search: ISearch): ISearch? = searchDatabase.saveSearch(id, label, search)

    override fun saveViewportSearch(id: String, search: ISearch): ISearch? = searchDatabase.saveViewportSearch(id, search)

    override fun getViewportSearch(): ISearch? = searchDatabase.viewportSearch

    override fun findExistingSearch(search: ISearch): SearchRoomModel? = searchDatabase.findSavedViewportOrDrawnSearch(search)

    override fun findCobuyerSavedSearchMatch(search: ISearch): SearchRoomModel? = searchDatabase.findCobuyerSavedSearchMatch(search)

    override fun getExistingSearch(search: ISearch): SearchRoomModel? = searchDatabase.getExistingSearch(search)

    override fun removeViewportSearch() {
        searchDatabase.removeViewportSearch()
    }

    override fun clearRecentSearches() {
        searchDatabase.removeAllRecentSearches(memberId)
        searchDatabase.removeAllCommuteSearches()
        postChange(RecentSearchCountChangedMessage())
    }

    override fun clearAll(memberId: String) {
        searchDatabase.removeAllRecentSearches(memberId)
        postChange(RecentSearchCountChangedMessage())
    }

    /**
     * Unsaves the search here and deletes it on the server. A recent search of that id is taken off
     * the recent ones.
     */
    override fun removeSearch(id: String) {
        val search = searchDatabase.getSearch(id)
        if (search != null) {
            searchDatabase.removeRecentSearch(InternalLabel.recentLabel(), search)
        }
        if (searchDatabase.unsaveSearch(id)) {
            scope.launch {
                try {
                    networkManager.deleteSavedSearch(SavedSearchDeleteInput(id = listOf(id)))
                } catch (e: Exception) {
                    RealtorLog.e(TAG, "The saved search was not deleted on the server", e)
                }
            }
        }
        postChange(SearchChangedMessage())
    }

    override fun incrementListingsViewed(search: ISearch): Boolean = searchDatabase.incrementListingsViewed(search)

    override fun containsSearch(search: ISearch): Boolean = searchDatabase.getExistingSearch(search) != null

    /** [type] is the member whose recent searches are trimmed to [maxCount]. */
    override fun limitRecentSearches(maxCount: Int, type: String) {
        searchDatabase.limitRecentSearches(maxCount, type)
    }

    override fun incrementSearch(id: String, search: ISearch): ISearch = searchDatabase.incrementSearch(id, search)

    /** Saved searches on: they are brought up to date with the server's. */
    override fun updateSearchPreferences(isQuickSearch: Boolean, isRecentSearch: Boolean) {
        if (isQuickSearch) syncSearches()
    }

    override fun getRecentSearchCount(): Int =
        searchDatabase.getSearchCount(memberId, InternalLabel.recentLabel()) + searchDatabase.commuteSearchesCount

    override fun getRecentSearchIds(): List<String> = searchDatabase.getSearchIds(memberId, InternalLabel.recentLabel())

    /**
     * Replaces the saved searches kept here with the server's, and hands their ids to the
     * notifications, which belong to saved searches.
     */
    @Suppress("UNCHECKED_CAST")
    override fun syncSearches() {
        scope.launch {
            try {
                val response = networkManager.getSavedSearches() as ApolloResponse<GetSavedSearchesQuery.Data>
                val savedSearches = response.data?.consumer?.saved_searches?.let { toSavedSearches(it) } ?: return@launch
                val currentMemberId = memberId
                // Each is the member's, so that the one kept already is found and updated in place.
                savedSearches.forEach { it.member_id = currentMemberId }
                searchDatabase.saveSavedSearches(currentMemberId, savedSearches)
                notificationRoomDataSource.updateSearchIds(currentMemberId, savedSearches.map { it.id })
                postChange(SearchChangedMessage())
            } catch (e: Exception) {
                RealtorLog.e(TAG, "The saved searches were not fetched", e)
            }
        }
    }

    /** Forgets the saved searches kept here, as on sign-out. */
    override fun clearSearchCache() {
        searchDatabase.removeAllSavedSearches(memberId)
        searchDatabase.removeAllUpdatesSavedSearches(memberId)
        postChange(SearchChangedMessage())
    }

    /**
     * The searches kept under [id] before signing in move to the signed-in member, and the
     * member's saved searches are fetched.
     */
    override fun handleUserLogin(id: String, token: String) {
        val currentMemberId = userStore.memberId ?: return
        if (id != currentMemberId) {
            searchDatabase.updateSavedSearchMemberId(id, currentMemberId)
        }
        syncSearches()
    }

    override fun getSearchChanges(): LiveData<Any> = searchChanges

    override fun getRecentSearches(): List<ISearch>? = searchDatabase.getSearchesSortByLabelDate(memberId, InternalLabel.recentLabel())

    override fun getSavedSearches(): List<ISearch>? = searchDatabase.getSearchesSortByLabelDate(memberId, InternalLabel.savedLabel())

    override fun hasRecentSearches(): Boolean = getRecentSearchCount() > 0

    override fun hasSmartSearch(): Boolean {
        val savedSearches = searchDatabase.getSearches(memberId, InternalLabel.savedLabel())
        return savedSearches.isNotEmpty() && savedSearches.all { it.isSmartSearch() == true }
    }

    /** Keeps the commute search when it is to be persisted; reports whether it was. */
    override fun runCommuteSearch(
        id: String,
        savedSearch: SavedSearch,
        destinationLocation: GooglePlace,
        travelTime: Int,
        isPersist: Boolean
    ): Boolean {
        if (!isPersist) return false
        searchDatabase.saveCommuteSearch(id, destinationLocation, travelTime, savedSearch)
        return true
    }

    /** Counts another run of the commute search and keeps it as the latest commute search. */
    override fun updateCommuteSearch(
        id: String,
        destinationLocation: GooglePlace,
        travelTime: Int,
        isCheckJobWorkerToScheduleDailyCommutePush: Boolean,
        savedSearch: SavedSearch
    ) {
        searchDatabase.incrementSearch(id, savedSearch)
        searchDatabase.saveCommuteSearch(id, destinationLocation, travelTime, savedSearch)
        postChange(RecentSearchCountChangedMessage())
    }

    override fun getSchools(schoolID: String): Observable<ApolloResponse<GetSchoolQuery.Data>> =
        observe { networkManager.getSchool(schoolID) }

    override fun getSchoolDistricts(districtId: String): Observable<ApolloResponse<GetSchoolDistrictQuery.Data>> =
        observe { networkManager.getSchoolDistrict(districtId) }

    override fun getSearchById(searchId: String): ISearch? = searchDatabase.getSearch(searchId)

    @Suppress("UNCHECKED_CAST")
    override fun getHiddenListings(): Observable<ApolloResponse<GetHiddenListingsQuery.Data>> =
        observe { networkManager.getHiddenProperties() as ApolloResponse<GetHiddenListingsQuery.Data> }

    /** Keeps the saved searches in the order of [rankedIds]; searches not ranked go last. */
    override fun reorderSearches(rankedIds: List<String>, searches: List<ISearch>) {
        val ordered = searches.sortedBy { search -> rankedIds.indexOf(search.id).let { if (it < 0) Int.MAX_VALUE else it } }
        searchDatabase.saveSavedSearches(memberId, ordered)
        postChange(SearchChangedMessage())
    }

    override fun fetchLocationResponse(query: String): Observable<okhttp3.Response> =
        observe { networkManager.fetchFromUrl(query) as okhttp3.Response }

    /** The stored viewport search, run as a viewport search; null when none is stored. */
    fun getViewportSearchCriteria(): FormSearchCriteria? {
        val searchCriteria = getSearchCriteria(searchDatabase.viewportSearch) ?: return null
        searchCriteria.locationCriteria?.setSearchMethod(SearchMethod.VIEWPORT)
        return searchCriteria
    }

    /**
     * The criteria of the newest of the last recent search and the last commute search; null when
     * neither is stored.
     */
    fun getLatestSearchCriteria(): FormSearchCriteria? {
        val currentMemberId = memberId
        var latest = searchDatabase.getLastRunSearch(currentMemberId, InternalLabel.recentLabel())
        val commuteLastRun = searchDatabase.getLastRunCommuteSearch(currentMemberId)
        if (latest == null || (commuteLastRun?.lastRunDate != null && commuteLastRun.lastRunDate.after(latest.lastRunDate))) {
            latest = commuteLastRun
        }
        return getSearchCriteria(latest)
    }

    companion object {
        internal const val TAG = "SearchRepository"

        /** The first page of a listing search holds 200 results. */
        private const val FIRST_PAGE_SIZE = 200
    }
}

/**
 * The form criteria a stored search runs as: a rental one when its resource type or status is
 * for rent. Null for no search, a search of an unsupported method, or one that cannot be read. It
 * reads no repository state, so callers holding the repository by its interface use it too.
 */
fun ISearchRepository.getSearchCriteria(search: ISearch?): FormSearchCriteria? {
    search ?: return null
    try {
        val resourceType = search.mapiResourceType?.let { MapiResourceType.valueOf(it) }
        val isForRent = resourceType == MapiResourceType.for_rent || resourceType == MapiResourceType.rental ||
            search.propStatus?.let { MapiResourceType.valueOf(it) } == MapiResourceType.for_rent
        val searchCriteria = AbstractSearchCriteria.forSavedSearch(isForRent)
        searchCriteria.applySavedSearch(search)
        val locationCriteria = searchCriteria.locationCriteria
        if (locationCriteria != null && SearchMethod.UNSUPPORTED.contains(locationCriteria.searchMethod)) {
            return null
        }
        return searchCriteria
    } catch (e: Exception) {
        RealtorLog.e(SearchRepository.TAG, "The stored search could not be read", e)
    }
    return null
}
