/*
 * Runs property searches for the UI and keeps the user's recent and saved searches. runSearch
 * gives the criteria a fresh guid, starts a reverse geocode for its description and calls
 * dispatchSearch. fetchSearchBoundary then resolves any school or district boundary, and
 * resetSearch and appendNextPage choose the request for the criteria type. Repository calls run on
 * the io scheduler and report on the main thread, where onGraphqlServiceResponse refills the
 * shared SearchResults and posts states to the search, dialog and location-parser LiveData. The
 * saving half turns criteria into SavedSearch objects and GraphQL inputs, then stores, counts,
 * restores or deletes them through the repository, posting EventBus messages when the recent list
 * changes.
 */
package com.belvelix.realtor.search.service.viewmodel

import android.location.Address
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo.api.Response
import com.google.gson.JsonSyntaxException
import com.belvelix.androidlib.UsaChecker
import com.belvelix.realtor.rdc_marketing.legacyBraze.IRealtorBraze
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler
import com.belvelix.database.room.constants.InternalLabel
import com.belvelix.database.room.table.SearchRoomModel
import com.belvelix.graphql.crashlytics.SearchErrorStateException
import com.belvelix.graphql.toRealtyEntities
import com.belvelix.graphql.toSchool
import com.belvelix.graphql.toSchoolDistrict
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.legacyAnalytics.Edw
import com.belvelix.map.util.LatLongUtils
import com.belvelix.functional.rdc_map.util.Polygon
import com.belvelix.functional.rdc_map.util.PolygonMapUtils
import com.belvelix.realtor.AddressUtil
import com.belvelix.realtor.R
import com.belvelix.realtor.command.FormSearchRequestBuilder
import com.belvelix.realtor.flavor.FlavorConfig
import com.belvelix.realtor.main.MainApplication
import com.belvelix.realtor.queries.GetHiddenListingsQuery
import com.belvelix.realtor.queries.GetSchoolDistrictQuery
import com.belvelix.realtor.queries.GetSchoolQuery
import com.belvelix.realtor.search.SearchMethod
import com.belvelix.realtor.search.criteria.AbstractNotificationSearchCriteria
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria
import com.belvelix.realtor.search.criteria.BuySearchCriteria
import com.belvelix.realtor.search.criteria.FormSearchCriteria
import com.belvelix.realtor.search.criteria.HiddenListingsSearchCriteria
import com.belvelix.realtor.search.criteria.IdSearchCriteria
import com.belvelix.realtor.search.criteria.LocationSearchCriteria
import com.belvelix.realtor.search.criteria.MapViewSearchCriteria
import com.belvelix.realtor.search.criteria.converter.SearchCriteriaToHestiaConverter
import com.belvelix.realtor.search.criteria.converter.SortStyleConverter
import com.belvelix.realtor.search.results.SearchResults
import com.belvelix.realtor.type.SavedSearchAlertFrequency
import com.belvelix.realtor.type.SavedSearchClientMeta
import com.belvelix.realtor.type.SavedSearchCreateInput
import com.belvelix.realtor.type.SavedSearchSearchParam
import com.belvelix.realtor.type.SavedSearchUserQuery
import com.belvelix.realtor.type.SearchAPIBucket
import com.belvelix.realtor.util.AsyncGeocoder
import com.belvelix.realtor_core.javalib.location.NYCLocationChecker
import com.belvelix.realtor_core.javalib.model.ISearch
import com.belvelix.realtor_core.javalib.model.SearchResponse
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.MapiResourceType
import com.belvelix.realtor_core.javalib.model.domain.PolygonUtils
import com.belvelix.realtor_core.javalib.model.domain.SavedSearch
import com.belvelix.realtor_core.javalib.model.domain.building.County
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.javalib.model.domain.schools.ISchoolInfo
import com.belvelix.realtor_core.javalib.model.requests.DeleteSavedSearchRequest
import com.belvelix.realtor_core.javalib.model.requests.GetPropertiesQueryLog
import com.belvelix.realtor_core.javalib.model.responses.LatLongGeometry
import com.belvelix.realtor_core.javalib.model.responses.LocationResponse
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion
import com.belvelix.realtor_core.javalib.model.responses.School
import com.belvelix.realtor_core.javalib.model.responses.SchoolDistrict
import com.belvelix.realtor_core.javalib.utils.LatLngUtil
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.settings.RemoteConfig
import com.belvelix.realtor_core.utils.Strings
import com.belvelix.realtor.search.repository.ISearchRepository
import com.belvelix.realtor.search.repository.SearchRepository.RecentSearchCountChangedMessage
import com.belvelix.realtor.search.repository.SearchRepository.SearchChangedMessage
import com.newrelic.agent.android.instrumentation.Instrumented
import org.greenrobot.eventbus.EventBus
import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Locale

/**
 * Handles one active search at a time. mSearchCriteria and mSearchResults are set when a search
 * starts and read again when its asynchronous response arrives. A second search started before the
 * first answers therefore makes the first response fill the second search's results, so observers
 * match states by search guid.
 */
@Instrumented
class SearchViewModel(private val mSearchRepository: ISearchRepository,
                      private val mSettings: ISettings,
                      private val mUserStore: IUserStore,
                      private val mRealtorBraze: IRealtorBraze) : ViewModel() {
    //==========================================================================
    // NESTED
    //==========================================================================

    companion object {
        /**
         * Passed to limitRecentSearches after every normal recent-search save, so the repository
         * trims the member's recent list to 25 entries at that point.
         */
        const val RECENT_SEARCH_LIMIT = 25
        /**
         * Used with take(), so a 130-character title keeps its first 100 characters, a shorter one
         * is kept whole, and a null title stays null.
         */
        const val MAX_SEARCH_TITLE_SAVE_LENGTH = 100
        /**
         * A commute boundary ring is reduced to at most this many points before it becomes the
         * search polygon, so a ring of 500 points is stored with 130 or fewer.
         */
        const val MAX_SEARCH_POLYGON_SIZE = 130
    }

    /**
     * Posted on searchState in roughly this order: OnAboutToRunAnotherSearch,
     * SetSearchedSchool(null), an optional SetSearchedSchool with the school, BeforeSearch, and
     * then OnSearchResults or OnFailure. AfterReverseGeocode can fall anywhere in that run because
     * the geocode result is not awaited.
     */
    sealed class SearchState {
        /**
         * Posted by each of the three perform methods just before its repository request, carrying
         * that criteria's guid.
         */
        data class BeforeSearch(val searchGuid: String) : SearchState()
        /**
         * searchGuid is null only when mSearchCriteria is null at the moment the response is
         * handled; searchResults is the shared mSearchResults object.
         */
        data class OnSearchResults(val searchGuid: String?,
                                   val searchCriteria: AbstractSearchCriteria?,
                                   val searchResults: SearchResults?) : SearchState()

        /**
         * Every failure path in this class posts NO_NETWORK. queryInfo is the log carried by a
         * SearchErrorStateException for form searches, and an empty GetPropertiesQueryLog
         * otherwise.
         */
        data class OnFailure(val searchGuid: String,
                             val code: SearchResults.SearchErrorCode,
                             val queryInfo: GetPropertiesQueryLog) : SearchState()


        /**
         * Posted after the geocode callback has set the criteria description, whether the lookup
         * succeeded or failed.
         */
        data class AfterReverseGeocode(val searchGuid: String) : SearchState()
        /**
         * Null clears any school shown by an earlier search. A value carries the school or
         * district after PolygonMapUtils has trimmed its boundary.
         */
        data class SetSearchedSchool(val schoolInfo: ISchoolInfo?) : SearchState()


        /**
         * Posted first by runSearch, after initializeSearch has given the criteria its new guid.
         */
        data class OnAboutToRunAnotherSearch(val searchGuid: String, val searchCriteria: AbstractSearchCriteria) : SearchState()
    }

    /**
     * Outcome of performLocationSearch for one piece of typed location text.
     */
    sealed class LocationParserState {
        /**
         * Holds the first of 1 to 10 parsed matches, together with the suggestion at the same
         * index.
         */
        data class OnSuccess(val locationText: String?,
                             val locationCriteria: LocationSearchCriteria?,
                             val locationSuggestion: LocationSuggestion?) : LocationParserState()

        /**
         * Posted when nothing matched or the lookup failed, but only for non-null text.
         */
        data class OnUnknown(val locationText: String?) : LocationParserState()
        /**
         * Posted when more than 10 locations matched; unlike OnUnknown, it is also posted when the
         * text is null.
         */
        data class OnOption(val locationText: String?) : LocationParserState()
    }

    sealed class SearchDialogState {
        /**
         * Only posted when the caller asked for dialogs.
         */
        data class ShowNoResultsMessage(val locationText: String) : SearchDialogState()
        /**
         * Unlike ShowNoResultsMessage, this is posted whatever mDisplayDialog is; the flag travels
         * inside the state for the observer to check.
         */
        data class DisplayDidYouMeanDialog(val lcList: List<LocationSearchCriteria>, val locationText: String, val mDisplayDialog: Boolean) : SearchDialogState()
        /**
         * Posted by onGraphqlServiceResponse when the results' static map URL lies outside the
         * continental USA.
         */
        object ToastNoiseUnavailable : SearchDialogState()
    }

    //==========================================================================
    // MEMBERS
    //==========================================================================
    private val asyncGeocoder: AsyncGeocoder
    /**
     * Assigned the criteria each time callPropertyService is called.
     */
    private var mSearch: AbstractSearchCriteria? = null
    /**
     * Polygon of the last SAVED_DRAWN form search. It is captured in callPropertyService and
     * written back onto mSearchCriteria's location criteria when results arrive.
     */
    private var mSavedDrawnSearchPolygon: List<LatLong>? = null
    /**
     * Filled once by initMatchedMethods from the init block.
     */
    private val mMatchedMethods: HashSet<Int>
    /**
     * Taken from the criteria in runSearch, then cleared and refilled by each response. The ?.
     * calls skip filling when it is null.
     */
    private var mSearchResults: SearchResults? = null

    /**
     * The criteria of the running search, set by resetSearch. appendNextPage branches on its type,
     * and responses attach results to it and read its guid.
     */
    private var mSearchCriteria: AbstractSearchCriteria? = null
    private val _searchState : MutableLiveData<SearchState> = MutableLiveData()
    private val _dialogState : MutableLiveData<SearchDialogState> = MutableLiveData()
    private val _locationParserState  : MutableLiveData<LocationParserState> = MutableLiveData()

    /**
     * The geocoder is a shared instance, obtained once per view model.
     */
    init {
        asyncGeocoder = AsyncGeocoder.getInstance()
        mMatchedMethods = HashSet()
        initMatchedMethods()
    }

    // don't add the same property type more than once
    private fun addOnce(list: MutableList<PropertyType>, propertyType: PropertyType) {
        // The list is changed in place, so repeated conversions never duplicate an entry.
        if (!list.contains(propertyType)) {
            list.add(propertyType)
        }
    }

    //==========================================================================
    // PRIVATE
    //==========================================================================
    private fun appendNextPage(criteria: AbstractSearchCriteria) {
        // Notification criteria first load their listings from the local store and post results.
        // The type checks below then still run, so such criteria can also start a network request.
        if (mSearchCriteria is AbstractNotificationSearchCriteria) {
            executeAlertSearch(criteria)
        }

        // start again from the first page
        if (mSearchCriteria is AbstractSearchCriteria.Paginatable) {
            // Every run restarts at page 0 rather than advancing, whatever page the criteria held
            // before.
            val pageable = mSearchCriteria as AbstractSearchCriteria.Paginatable
            pageable.setPageNumber(0)
        }

        // perform the request that fits the criteria type
        if (mSearchCriteria is HiddenListingsSearchCriteria) {
            performHiddenPropertiesSearch(criteria as HiddenListingsSearchCriteria)
        } else if (mSearchCriteria is IdSearchCriteria) {
            performIdSearch(criteria as IdSearchCriteria)
        } else if (mSearchCriteria is AbstractSearchCriteria.RequestBuilderProvider) {
            performFormCriteriaSearch(criteria)
        }
    }

    private fun callPropertyService(search: AbstractSearchCriteria) {
        mSearch = search

        // Only form criteria start a request here; any other type returns after mSearch is set,
        // without posting a state.
        if (search is FormSearchCriteria) {
            // The timestamp only feeds the non-null check in onGraphqlServiceResponse; the results
            // are not matched against it.
            val searchId = System.currentTimeMillis().toString()
            val criteria = search
            // Only a SAVED_DRAWN location keeps its polygon aside, to be restored onto the
            // criteria when the response arrives.
            val isSearchParamsChanged = (criteria.locationCriteria != null
                    && criteria.locationCriteria.searchMethod == SearchMethod.SAVED_DRAWN)
            if (isSearchParamsChanged) {
                mSavedDrawnSearchPolygon = criteria.locationCriteria.searchPolygon
            }
            val homeSearchCriteria = SearchCriteriaToHestiaConverter.toHomeSearchCriteria(search)
            // The same fixed bucket values are sent by performIdSearch.
            val searchApiBucket = SearchAPIBucket.builder().sort("modelF").rerank("earth").build()
            // The sort list depends on both the selected sort style and whether sold homes are
            // searched.
            val searchApiSortList = SortStyleConverter.getSearchAPISortList(search.selectedSortStyle, search.isSoldSearch)
            // A page size of 0 selects the map listing call; any other size uses the paged listing
            // call. Both receive the same arguments.
            if (criteria.pageSize == 0) {
                mSearchRepository.searchListingsForMap(homeSearchCriteria,
                        searchApiBucket,
                        criteria.searchMethod == SearchMethod.COMMUTE || criteria.searchBoundary,
                        searchApiSortList)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<SearchResponse?> {
                            override fun onCompleted() {}
                            // The guid comes from the search captured by this request, not from
                            // mSearchCriteria, so the failure is tagged with the search that made
                            // the request.
                            override fun onError(e: Throwable) {
                                var queryLog = GetPropertiesQueryLog()
                                if (e is SearchErrorStateException) {
                                    queryLog = e.queryLog
                                }
                                _searchState.value = SearchState.OnFailure(
                                    (search as FormSearchCriteria).getSearchGuid(),
                                    SearchResults.SearchErrorCode.NO_NETWORK, queryLog )
                            }

                            // A null response is ignored, which leaves observers on BeforeSearch
                            // with no closing state.
                            override fun onNext(searchResponse: SearchResponse?) {
                                if (searchResponse != null) {
                                    onGraphqlServiceResponse(searchResponse.listings, searchResponse.matching_rows, searchId.toLong(), searchResponse.boundary)
                                }
                            }
                        })
            } else
            {
                mSearchRepository.searchListings(homeSearchCriteria,
                        searchApiBucket,
                        criteria.searchMethod == SearchMethod.COMMUTE || criteria.searchBoundary,
                        searchApiSortList)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<SearchResponse?> {
                            override fun onCompleted() {}
                            override fun onError(e: Throwable) {
                                var queryLog = GetPropertiesQueryLog()
                                if (e is SearchErrorStateException) {
                                    queryLog = e.queryLog
                                }
                                _searchState.value = SearchState.OnFailure( (search as FormSearchCriteria).getSearchGuid(), SearchResults.SearchErrorCode.NO_NETWORK, queryLog)
                            }

                            override fun onNext(searchResponse: SearchResponse?) {
                                if (searchResponse != null) {
                                    onGraphqlServiceResponse(searchResponse.listings, searchResponse.matching_rows, searchId.toLong(), searchResponse.boundary)
                                }
                            }
                        })
            }
        }
    }

    private fun dispatchSearch(search: AbstractSearchCriteria) {
        // The criteria's earlier results are emptied before anything is requested.
        search.searchResults.clear()
        if (search is FormSearchCriteria) {
            val searchMethod = search.searchMethod
            // record performed-search events
            if (searchMethod != null) {
                AnalyticEventBuilder()
                        .setAction(Action.PERFORM_SEARCH_BY_TYPE)
                        .put(Action.Extras.SEARCH_METHOD, searchMethod.toString())
                        .send()
            }
        }
        // Boundary resolution continues the chain, and it is that step that finally calls
        // resetSearch to request listings.
        fetchSearchBoundary(search)
    }

    /**
     * Criteria without a property type list are left untouched.
     */
    private fun enterNewYorkExperience(criteria: FormSearchCriteria) {
        val types = criteria.propertyTypes
        if (types != null) {
            toNewYorkPropertyTypes(types)
        }
    }

    /**
     * Loads the listings of a notification search from the local store.
     */
    private fun executeAlertSearch(searchCriteria: AbstractSearchCriteria) {
        // Callers only reach this with notification criteria, so the cast holds. The listings are
        // read from the repository on the calling thread.
        val propertyIds: List<String> = (searchCriteria as AbstractNotificationSearchCriteria).notificationIds
        val realtyEntities = mSearchRepository.getRealtyEntities(propertyIds)
        if (mSearchResults != null) {
            // The total passed is the number of entities loaded, so a list of 7 ids that finds 5
            // listings reports 5.
            mSearchResults!!.addRealtyEntity(realtyEntities.size, realtyEntities)
        }
        if (mSearchCriteria != null) {
            mSearchCriteria!!.searchResults = mSearchResults
        }
        // The guid is that of the argument, while the criteria in the state is the current
        // mSearchCriteria.
        _searchState.value = SearchState.OnSearchResults(searchCriteria.getSearchGuid(), mSearchCriteria, mSearchResults)
    }

    /**
     * Fetches the boundary of a school or school district search, or flags city, state, zip code
     * and county searches to retrieve theirs, then resets the search.
     */
    private fun fetchSearchBoundary(searchCriteria: AbstractSearchCriteria) {
        // Posted before any branch, so a search that is not for a school clears the school shown
        // earlier.
        _searchState.value = SearchState.SetSearchedSchool(null)
        // Only form criteria have boundaries; other criteria go straight to the request.
        if (searchCriteria !is FormSearchCriteria) {
            resetSearch(searchCriteria)
            return
        }

        val formSearchCriteria: FormSearchCriteria = searchCriteria
        val searchMethod = formSearchCriteria.searchMethod

        // A SCHOOL search with an id waits for the school lookup, which ends in resetSearch;
        // without an id the listings are requested at once.
        if (searchMethod == SearchMethod.SCHOOL) {
            val locationsCriteria = formSearchCriteria.locationCriteria
            if (locationsCriteria.schoolId != null) {
                getSchoolDetail(searchCriteria, formSearchCriteria)
            } else {
                resetSearch(searchCriteria)
            }
        }
        else if (searchMethod == SearchMethod.SCHOOL_DISTRICT) {
            // District searches always start the lookup; the district id is not checked here.
            getSchoolDistrictDetail(searchCriteria, formSearchCriteria)
        }
        else {
            // Only CITY, STATE, ZIPCODE and COUNTY searches get true; the flag is read back in
            // callPropertyService.
            formSearchCriteria.searchBoundary = shouldRetrieveSearchBoundary(formSearchCriteria)
            resetSearch(searchCriteria)
        }
    }

    /**
     * Joins the non-empty parts in a fixed order. Sub-locality "Midtown", locality "Springfield",
     * admin area "IL" and postal code "62701" give "Midtown, Springfield, IL 62701". The postal
     * code follows a space, not a comma, and an address with none of the four parts gives an empty
     * string.
     */
    private fun formatAreaSearchAddress(lookupAddress: android.location.Address): String {
        val formatAddr = StringBuilder("")
        if (!lookupAddress.subLocality.isNullOrEmpty()) {
            formatAddr.append(lookupAddress.subLocality)
        }
        if (!lookupAddress.locality.isNullOrEmpty()) {
            if (formatAddr.length > 0) {
                formatAddr.append(", ")
            }
            formatAddr.append(lookupAddress.locality)
        }
        if (!lookupAddress.adminArea.isNullOrEmpty()) {
            if (formatAddr.length > 0) {
                formatAddr.append(", ")
            }
            formatAddr.append(lookupAddress.adminArea)
        }
        if (!lookupAddress.postalCode.isNullOrEmpty()) {
            if (formatAddr.length > 0) {
                formatAddr.append(" ")
            }
            formatAddr.append(lookupAddress.postalCode)
        }
        return formatAddr.toString()
    }

    /**
     * Builds a slug from city and state: "San Jose" and "CA" give "San-Jose_CA", with every space
     * replaced by a hyphen. When either part is missing, the description is returned instead, and
     * it can be null.
     */
    private fun formatSlugId(criteria: FormSearchCriteria): String? {
        var slugId: String? = null
        val city: String? = criteria.locationCriteria!!.city
        val state: String? = criteria.locationCriteria!!.state
        if (city != null && state != null) {
            val slugCity = city.replace(" ".toRegex(), "-")
            slugId = slugCity + "_" + criteria.locationCriteria!!.state
        } else {
            slugId = criteria.description
        }
        return slugId
    }

    /**
     * Drops the two New York cooperative types. If condo or townhome is still present, it makes
     * sure both are there, so [condo, co_op] becomes [condo, townhome].
     */
    private fun fromNewYorkPropertyTypes(propertyTypes: MutableList<PropertyType>) {
        propertyTypes.remove(PropertyType.co_op)
        propertyTypes.remove(PropertyType.cond_op)
        if (propertyTypes.contains(PropertyType.townhome) || propertyTypes.contains(PropertyType.condo)) {
            addOnce(propertyTypes, PropertyType.condo)
            addOnce(propertyTypes, PropertyType.townhome)
        }
    }

    /**
     * The when is used as an expression, so every SearchMethod value needs a branch. Most
     * location-style methods map to "city", and NEIGHBORHOOD maps to "street".
     */
    private fun getAreaType(searchMethod: SearchMethod): String {
        return when (searchMethod) {
            SearchMethod.PROPERTY_ID, SearchMethod.LISTING_ID, SearchMethod.STREET_ADDRESS, SearchMethod.ADDRESS, SearchMethod.COMMUTE, SearchMethod.USER_DRAWN, SearchMethod.SAVED_DRAWN, SearchMethod.VIEWPORT, SearchMethod.CITY, SearchMethod.RADIUS, SearchMethod.CURRENT_LOCATION -> "city"
            SearchMethod.ZIPCODE -> "postal_code"
            SearchMethod.STATE -> "state"
            SearchMethod.COUNTY -> "county"
            SearchMethod.NEIGHBORHOOD -> "street"
            SearchMethod.SCHOOL, SearchMethod.SCHOOL_LEGACY -> "school"
            SearchMethod.SCHOOL_DISTRICT -> "school_district"
        }
    }

    /**
     * Null when there is no latest search or when it cannot be turned into form criteria.
     */
    private val latestSearchCriteria: FormSearchCriteria? get() {
        return getSearchCriteria(latest)
    }

    /**
     * Builds the GraphQL input for a saved search. It holds the home search query plus area type,
     * slug, city slug, days on market, open-house flag, home age, any drawn boundary, sort and
     * client id, with daily alerts and the title cut to 100 characters.
     */
    private fun getSavedSearchCreateInput(savedSearchCriteria: FormSearchCriteria, clientIdWithVersionName: String): SavedSearchCreateInput? {
        val searchUserQueryQuery = SearchCriteriaToHestiaConverter.toHomeSearchCriteria(savedSearchCriteria)
        var areaType = ""
        var slugId = ""
        var cityColonState: String? = null
        val method = savedSearchCriteria.searchMethod
        areaType = getAreaType(method)
        // The suggestion's slug is used when it has one and the method is not ADDRESS. Otherwise
        // formatSlugId supplies it, and the !! throws when that falls back to a null description.
        slugId = if (savedSearchCriteria.selectedSuggestion != null && savedSearchCriteria.searchMethod != SearchMethod.ADDRESS) {
            if (savedSearchCriteria.selectedSuggestion.slugId != null) {
                savedSearchCriteria.selectedSuggestion.slugId
            } else {
                formatSlugId(savedSearchCriteria)!!
            }
        } else {
            formatSlugId(savedSearchCriteria)!!
        }

        // The suggestion's city slug is preferred. Otherwise city and state are joined with "_",
        // and the description is used when either is missing.
        cityColonState = if (savedSearchCriteria.selectedSuggestion != null && savedSearchCriteria.selectedSuggestion.citySlugId != null) {
            savedSearchCriteria.selectedSuggestion.citySlugId
        } else {
            val city = savedSearchCriteria.locationCriteria.city
            val state = savedSearchCriteria.locationCriteria.state
            if (city != null && state != null) {
                // This undoes the neighborhood prefix. "Midtown - Springfield" with state IL
                // becomes "Springfield_IL", taking the text after the first " - ", trimmed.
                val formattedCity = if (city.contains(" - ")) city.split(" - ").toTypedArray()[1].trim { it <= ' ' } else savedSearchCriteria.locationCriteria.city
                // Uses the raw criteria city when the city holds no " - ", so "Springfield" and
                // "IL" give "Springfield_IL".
                formattedCity + "_" + savedSearchCriteria.locationCriteria.state
            } else {
                savedSearchCriteria.description
            }
        }

        // Search params
        val paramBuilder = SavedSearchSearchParam.builder().area_type(areaType).slug_id(slugId).city_slug_id(cityColonState)
        // A value of 0 leaves the field unset.
        if (savedSearchCriteria.daysOnMarket != 0) {
            paramBuilder.days_on_market(savedSearchCriteria.daysOnMarket)
        }
        // Open-house and home-age limits apply only to buy criteria. An age is sent only when its
        // year is above 0.
        if (savedSearchCriteria is BuySearchCriteria) {
            val buySearchCriteria = savedSearchCriteria
            if (buySearchCriteria.isOpenHouseSearch) {
                paramBuilder.open_house(true)
            }
            if (buySearchCriteria.homeAgeMin != null && buySearchCriteria.homeAgeMin.year > 0) {
                paramBuilder.age_min(buySearchCriteria.homeAgeMin.year)
            }
            if (buySearchCriteria.homeAgeMax != null && buySearchCriteria.homeAgeMax.year > 0) {
                paramBuilder.age_max(buySearchCriteria.homeAgeMax.year)
            }
        }
        // The boundary is read as a map, and only one whose "type" entry is "polygon" is sent as
        // the drawn boundary.
        if (searchUserQueryQuery.boundary() != null && (searchUserQueryQuery.boundary() as java.util.HashMap<*, *>)["type"] == "polygon") {
            paramBuilder.draw_boundary(searchUserQueryQuery.boundary())
        }
        val searchParam = paramBuilder.build()
        val query = SavedSearchUserQuery.builder().search_query(searchUserQueryQuery).search_params(searchParam).build()
        val clientMeta = SavedSearchClientMeta.builder().client_id(clientIdWithVersionName).sort(savedSearchCriteria.selectedSortStyle.paramValue).build()
        // Rental searches send "rental"; all others send the for_sale status name.
        val resourceType = if (savedSearchCriteria.isRentalSearch) "rental" else PropertyStatus.for_sale.name
        val input = SavedSearchCreateInput.builder()
                .user_query(query)
                .search_title(savedSearchCriteria.getDescription()?.take(MAX_SEARCH_TITLE_SAVE_LENGTH))
                .alert_frequency(SavedSearchAlertFrequency.DAILY)
                .resource_type(resourceType)
                .client_meta(clientMeta)
                .build()
        return input
    }

    /**
     * Each onNext or onError ends in resetSearch, either through setSchool or directly, so a
     * failed school lookup still goes on to request listings.
     */
    private fun getSchoolDetail(searchCriteria: AbstractSearchCriteria, formSearchCriteria: FormSearchCriteria) {
        mSearchRepository.getSchools(formSearchCriteria.locationCriteria.schoolId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<GetSchoolQuery.Data>> {
                    override fun onNext(dataResponse: Response<GetSchoolQuery.Data>) {
                        val data = dataResponse.b()
                        // A payload without a school continues the search without a school
                        // boundary.
                        if (data != null && data.school() != null) {
                            val school = toSchool(data.school())
                            setSchool(school, formSearchCriteria, searchCriteria)
                        } else {
                            resetSearch(searchCriteria)
                        }
                    }

                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        resetSearch(searchCriteria)
                    }
                })
    }

    /**
     * Follows the same pattern as getSchoolDetail: each onNext or onError ends in resetSearch,
     * through setSchoolDistrict or directly.
     */
    private fun getSchoolDistrictDetail(searchCriteria: AbstractSearchCriteria, formSearchCriteria: FormSearchCriteria) {
        mSearchRepository.getSchoolDistricts(formSearchCriteria.locationCriteria.schoolDistrictId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<GetSchoolDistrictQuery.Data>> {
                    override fun onNext(dataResponse: Response<GetSchoolDistrictQuery.Data>) {
                        val data = dataResponse.b()
                        if (data != null && data.school_district() != null) {
                            val district = toSchoolDistrict(data.school_district())
                            setSchoolDistrict(district, formSearchCriteria, searchCriteria)
                        } else {
                            resetSearch(searchCriteria)
                        }
                    }

                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        resetSearch(searchCriteria)
                    }
                })

    }

    /**
     * Returns null when the stored search cannot be mapped to a method. latest uses that null to
     * skip unsupported saved searches.
     */
    private fun getSearchMethod(realEstate: ISearch): SearchMethod? {
        val polygons = LatLongUtils.fromSavedResource(realEstate.searchPoints)
        return try {
            LocationSearchCriteria.getSearchMethodFromResource(realEstate, polygons)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Because the target is a HashSet, the repeated 4s collapse and the set ends up with seven
     * distinct values.
     */
    private fun initMatchedMethods() {
        mMatchedMethods.clear()
        Collections.addAll(mMatchedMethods, 1, 2, 3, 4, 6, 9, 10, 4, 4, 4)
    }

    /**
     * Formats a point as "(lat,lon)": 37.5 and -122.1 give "(37.5,-122.1)". The result is never
     * null.
     */
    private fun latLongJson(latitude: Double, longitude: Double): String? {
        return ("(" + latitude
                + "," + longitude
                + ")")
    }

    /**
     * Criteria without a property type list are left untouched.
     */
    private fun leaveNewYorkExperience(criteria: FormSearchCriteria) {
        val types = criteria.propertyTypes
        if (types != null) {
            fromNewYorkPropertyTypes(types)
        }
    }

    /**
     * Shared result handler for form, hidden-listing and id searches. It replaces the contents of
     * mSearchResults, updates the location of form criteria from the returned boundary, and posts
     * OnSearchResults. A null identifier skips all of this, but every caller passes one.
     */
    private fun onGraphqlServiceResponse(listings: List<RealtyEntity>,
                                         totalResults: Int,
                                         searchRequestIdentifier: Long?,
                                         boundary: LatLongGeometry?) {
        if (searchRequestIdentifier != null) {
            // noise data is only available in the continental USA
            val staticMapUrl = mSearchResults?.url
            // The toast is posted when the static map URL is non-empty and either names state_code
            // AK or HI or fails the continental-USA check. It is posted alongside the results, not
            // instead of them.
            if (staticMapUrl != null && staticMapUrl.isNotEmpty()
                    && (staticMapUrl.contains("state_code=AK")
                            || staticMapUrl.contains("state_code=HI")
                            || !UsaChecker.isInContintentalUSA(staticMapUrl))) {
                _dialogState.value = SearchDialogState.ToastNoiseUnavailable
            }

            // The results are cleared first, so each response replaces the earlier listings rather
            // than adding to them.
            mSearchResults?.clear()
            mSearchResults?.addRealtyEntity(totalResults, listings)
            if (mSearchCriteria is FormSearchCriteria) {
                val formSearchCriteria = mSearchCriteria as FormSearchCriteria
                // The polygon kept aside in callPropertyService is put back, so the criteria still
                // holds it once results arrive.
                val isSearchParamsChanged = (formSearchCriteria.locationCriteria != null
                        && formSearchCriteria.locationCriteria.searchMethod == SearchMethod.SAVED_DRAWN)
                if (isSearchParamsChanged) {
                    formSearchCriteria.locationCriteria.searchPolygon = mSavedDrawnSearchPolygon
                }
                // A boundary whose type is "none" is ignored.
                if (boundary != null && boundary.type != "none") {
                    formSearchCriteria.locationCriteria.setLocationBoundaries(boundary)
                    // For commute searches, the first ring of the returned boundary becomes the
                    // search polygon, reduced to MAX_SEARCH_POLYGON_SIZE points.
                    if (formSearchCriteria.searchMethod == SearchMethod.COMMUTE) {
                        formSearchCriteria.locationCriteria
                            .setSearchPolygon(Polygon.reduceToMaxPoints(
                                MAX_SEARCH_POLYGON_SIZE,
                                boundary.coordinates[0] as List<LatLong?>))
                    }
                }
            }

            // The results are attached to the current criteria, which may be a newer search than
            // the one that made this request.
            if (mSearchCriteria != null) {
                mSearchCriteria!!.searchResults = mSearchResults
            }
            if (mSearchCriteria != null) {
                _searchState.value = SearchState.OnSearchResults(mSearchCriteria!!.searchGuid, mSearchCriteria, mSearchResults)
            } else {
                _searchState.value = SearchState.OnSearchResults(null, mSearchCriteria, mSearchResults)
            }
        }
    }

    /**
     * Posts BeforeSearch, adjusts the current form criteria and then sends the request. The
     * criteria sent is the argument, which is the same object as mSearchCriteria when called
     * through resetSearch.
     */
    private fun performFormCriteriaSearch(searchCriteria: AbstractSearchCriteria) {
        _searchState.value = SearchState.BeforeSearch(searchCriteria.getSearchGuid())
        if (mSearchCriteria is FormSearchCriteria) {
            val formCriteria = mSearchCriteria as FormSearchCriteria
            val locationCriteria = formCriteria.locationCriteria
            // The previous location is kept statically in SearchResults. The timestamp is
            // refreshed only when this location differs from it by equality, and the location is
            // stored afterwards either way.
            if (locationCriteria != null && locationCriteria != SearchResults.getsPreviousLocation()) {
                setLastLocationSearchTime()
            }
            setPreviousLocation(locationCriteria)
            // Must run before the request, because it can turn an unusable RADIUS or
            // CURRENT_LOCATION search into a New York city search.
            safeguardSearch(formCriteria)
        }
        callPropertyService(searchCriteria)
    }

    private fun performHiddenPropertiesSearch(criteria: HiddenListingsSearchCriteria) {
        _searchState.value = SearchState.BeforeSearch(criteria.getSearchGuid())

        // The timestamp only feeds the non-null check in onGraphqlServiceResponse.
        val searchId = System.currentTimeMillis().toString()
        mSearchRepository
                .hiddenListings
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<GetHiddenListingsQuery.Data>> {
                    // A missing user yields no results, and observers see BeforeSearch and
                    // nothing after it. Errors post a failure state.
                    override fun onNext(dataResponse: Response<GetHiddenListingsQuery.Data>) {
                        val data = dataResponse.b()
                        if (data != null && data.user() != null) {
                            // The hidden listings are converted as a whole, and their count is
                            // sent as the total, so 4 hidden properties report 4 results.
                            val graphQlPropertyList = data.user()!!.hidden_properties()
                            val list = toRealtyEntities(graphQlPropertyList)
                            onGraphqlServiceResponse(list, list.size, searchId.toLong(), null)
                        }
                    }

                    override fun onCompleted() {}
                    override fun onError (e: Throwable) {
                        _searchState.value = SearchState.OnFailure(criteria.getSearchGuid(), SearchResults.SearchErrorCode.NO_NETWORK, GetPropertiesQueryLog())
                    }
                })
    }

    /**
     * Fetches listings by property id with the fixed bucket and the criteria's sort. The ids are
     * split into buy, rent, not-for-sale and ready-to-build lists, and no boundary is passed to
     * the result handler.
     */
    private fun performIdSearch(criteria: IdSearchCriteria) {
        _searchState.value = SearchState.BeforeSearch(criteria.getSearchGuid())
        val searchId = System.currentTimeMillis().toString()

        val searchApiBucket = SearchAPIBucket.builder().sort("modelF").rerank("earth").build();
        val searchApiSortList = SortStyleConverter.getSearchAPISortList(criteria.selectedSortStyle, criteria.isSoldSearch)
        val propertyIds  = SearchCriteriaToHestiaConverter.toPropertyIdLists(criteria)

        mSearchRepository
            .searchListingsByIds(
                propertyIds.buy,
                propertyIds.rent,
                propertyIds.notForSale,
                propertyIds.readyToBuild,
                searchApiBucket,
                searchApiSortList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<SearchResponse?> {
                    override fun onCompleted() {}
                    // Errors post a failure state after BeforeSearch.
                    override fun onError(e: Throwable) {
                        _searchState.value = SearchState.OnFailure(criteria.getSearchGuid(), SearchResults.SearchErrorCode.NO_NETWORK, GetPropertiesQueryLog())
                    }
                    override fun onNext(searchResponse: SearchResponse?) {
                        // A null response posts nothing after BeforeSearch.
                        if (searchResponse != null) {
                            onGraphqlServiceResponse(searchResponse.listings, searchResponse.matching_rows, searchId.toLong(), null)
                        }
                    }
                })
    }

    /**
     * Wraps a value in double quotes, escaping any inner quotes when asked: ab"c becomes "ab\"c".
     * A null value returns null, which StringBuilder.append writes as the bare text null.
     */
    private fun quote(value: String?, escape: Boolean): String? {
        return if (value == null) null else "\"" + (if (escape) value.replace("\"", "\\\"") else value) + "\""
    }

    /**
     * Makes the criteria current, points the results at it, and tags analytics with its guid
     * before the request starts. Any work that finishes a boundary lookup must come through here
     * to reach the listing request.
     */
    private fun resetSearch(searchCriteria: AbstractSearchCriteria) {
        mSearchCriteria = searchCriteria
        mSearchResults?.setmSearchCriteria(searchCriteria)
        Edw.setSearchId(searchCriteria.getSearchGuid())
        appendNextPage(searchCriteria)
    }

    /**
     * Reverse geocodes the search's coordinate, commute place or polygon center to set the
     * description and address of the criteria.
     */
    private fun reverseGeocode(searchCriteria: AbstractSearchCriteria) {
        // Takes the coordinate from the criteria, then from the commute place for commute
        // searches, then from the polygon center. With none of them, only the New York check runs
        // and no AfterReverseGeocode is posted.
        if (searchCriteria !is FormSearchCriteria) return
        val formSearchCriteria: FormSearchCriteria = searchCriteria
        var latLong = formSearchCriteria.latLong
        if (latLong == null && formSearchCriteria.locationCriteria.searchMethod == SearchMethod.COMMUTE) {
            latLong = formSearchCriteria.locationCriteria.commutePlace.latLng
        }
        if (latLong == null) {
            if (formSearchCriteria.locationCriteria.searchPolygon != null) {
                latLong = LatLongUtils.getCenter(formSearchCriteria.locationCriteria.searchPolygon)
            }
        }
        if (latLong == null) {
            safeGuardNewYorkExperience(formSearchCriteria)
            return
        }
        // SAVED_DRAWN, USER_DRAWN, SCHOOL_LEGACY, VIEWPORT and CURRENT_LOCATION searches get "Area
        // in " plus the formatted parts, for example "Area in Springfield, IL 62701". Other
        // methods keep the geocoder's address text.
        asyncGeocoder.reverseGeocode(latLong, object : AsyncGeocoder.OnAddress {
            override fun onAddress(lookupAddress: Address, adminAddress: String) {
                var formattedAddress = adminAddress
                if ((searchCriteria as FormSearchCriteria).searchMethod == SearchMethod.SAVED_DRAWN) {
                    formattedAddress = "Area in " + formatAreaSearchAddress(lookupAddress)
                } else if (searchCriteria.searchMethod == SearchMethod.USER_DRAWN) {
                    formattedAddress = "Area in " + formatAreaSearchAddress(lookupAddress)
                } else if (searchCriteria.searchMethod == SearchMethod.SCHOOL_LEGACY) {
                    formattedAddress = "Area in " + formatAreaSearchAddress(lookupAddress)
                } else if (searchCriteria.searchMethod == SearchMethod.VIEWPORT) {
                    formattedAddress = "Area in " + formatAreaSearchAddress(lookupAddress)
                } else if (searchCriteria.searchMethod == SearchMethod.CURRENT_LOCATION) {
                    formattedAddress = "Area in " + formatAreaSearchAddress(lookupAddress)
                }
                // Commute searches also store the text on the commute place.
                if ((searchCriteria as FormSearchCriteria).searchMethod == SearchMethod.COMMUTE) {
                    searchCriteria.locationCriteria.commutePlace.address = formattedAddress
                }
                (searchCriteria as FormSearchCriteria).setDescription(formattedAddress)
                (searchCriteria as FormSearchCriteria).locationCriteria.setAddress(lookupAddress)
                // The New York check runs after the address is applied, because it reads city,
                // county, state and postal code from the location criteria.
                safeGuardNewYorkExperience(searchCriteria as FormSearchCriteria)
                _searchState.value = SearchState.AfterReverseGeocode((searchCriteria as FormSearchCriteria).getSearchGuid())
            }

            // On failure the description becomes the criteria's unknown-address text, and the New
            // York flag is cleared directly, without converting property types back.
            override fun onFailure() {
                (searchCriteria as FormSearchCriteria).setDescription(
                        searchCriteria.getUnknownAddressText())
                _searchState.value = SearchState.AfterReverseGeocode((searchCriteria as FormSearchCriteria).getSearchGuid())
                searchCriteria.isNewYorkExperience = false
            }
        })
    }

    /**
     * Converts property types only when the New York state changes. Entering with [condo] gives
     * [condo, co_op, cond_op, townhome]; leaving reverses that. When the state does not change,
     * the list is left alone.
     */
    private fun safeGuardNewYorkExperience(criteria: FormSearchCriteria) {
        val previous = criteria.isNewYorkExperience
        val locationCriteria = criteria.locationCriteria
        val current = NYCLocationChecker.isNewYorkExperience(locationCriteria.city, locationCriteria.county, locationCriteria.state, locationCriteria.postalCode)
        criteria.isNewYorkExperience = current
        if (!previous && current) {
            enterNewYorkExperience(criteria)
        } else if (previous && !current) {
            leaveNewYorkExperience(criteria)
        }
    }

    /**
     * Replaces an unusable location with New York City. This covers a RADIUS search without a
     * coordinate, and a CURRENT_LOCATION search with a null or empty polygon. The New York flag is
     * set directly, so toNewYorkPropertyTypes is not applied here.
     */
    private fun safeguardSearch(criteria: FormSearchCriteria?) {
        if (criteria == null) return
        val searchMethod = criteria.searchMethod
        val locationCriteria = criteria.locationCriteria
        if ((searchMethod == SearchMethod.RADIUS &&
                    (locationCriteria != null && locationCriteria.latLong == null)
                    ||
                    (searchMethod == SearchMethod.CURRENT_LOCATION &&
                            (locationCriteria != null
                                    &&
                                    (locationCriteria.searchPolygon == null || locationCriteria.searchPolygon != null && locationCriteria.searchPolygon.isEmpty()))))) {
            criteria.isNewYorkExperience = true
            criteria.locationCriteria.searchMethod = SearchMethod.CITY
            criteria.locationCriteria.city = "New York"
            criteria.locationCriteria.state = "NY"
            criteria.setDescription("New York, NY")
        }
    }

    /**
     * The steps run in order: increment the count, save under the recent label, trim to
     * RECENT_SEARCH_LIMIT, link the criteria to the saved row, and notify listeners. A null member
     * id is replaced with an empty string.
     */
    private fun  saveAsNormalRecentSearch(criteria: FormSearchCriteria) {
        val search = getSavedSearchFromCriteria(criteria)
        search?.search_title = criteria.getFormattedDescription()
        var memberId = mUserStore.getMemberId()
        if (memberId == null) {
            memberId = ""
        }
        mSearchRepository.incrementSearch(memberId, search)
        val saved = mSearchRepository.saveSearch(memberId, InternalLabel.getRecentSearch(), search)
        // Trim the recent searches to the limit
        mSearchRepository.limitRecentSearches(RECENT_SEARCH_LIMIT, memberId)
        // Links the criteria to the row the repository returned, so later updates find the same
        // stored search.
        criteria.applySavedSearch(saved)
        EventBus.getDefault().post(RecentSearchCountChangedMessage())

        // Braze attribute for the latest recent search
        val lastSearchForAnalytics: FormSearchCriteria? = latestSearchCriteria
        if (lastSearchForAnalytics != null && Strings.isNonEmpty(lastSearchForAnalytics.searchFormattedAddress)) {
            mRealtorBraze.setRecentSearchCustomAttributes(lastSearchForAnalytics.searchFormattedAddress)
        }
    }

    /**
     * Commute searches are stored through the repository's commute update with the place, travel
     * time and traffic flag. The member id is passed even when null.
     */
    private fun saveCommuteRecentSearch(criteria: FormSearchCriteria) {
        val search = getSavedSearchFromCriteria(criteria)
        search?.search_title = criteria.getFormattedDescription()
        val memberId = mUserStore.memberId
        val locationCriteria = criteria.locationCriteria
        mSearchRepository.updateCommuteSearch(memberId,
                locationCriteria.commutePlace,
                locationCriteria.commuteTravelTime,
                locationCriteria.isCommuteWithTraffic, search)
    }

    /**
     * Viewport searches are saved, then read back. The criteria is linked and SearchChangedMessage
     * posted only when the stored row is found.
     */
    private fun saveViewportRecentSearch(criteria: FormSearchCriteria) {
        val search = getSavedSearchFromCriteria(criteria)
        search?.search_title = criteria.getFormattedDescription()
        val memberId = mUserStore.memberId
        mSearchRepository.saveViewportSearch(memberId, search)
        val searchRoomModel = mSearchRepository.getExistingSearch(search)
        if (searchRoomModel != null) {
            criteria.applySavedSearch(searchRoomModel)
            EventBus.getDefault().post(SearchChangedMessage())
        }
    }

    /**
     * The time is kept statically in SearchResults, shared by every instance.
     */
    private fun setLastLocationSearchTime() {
        SearchResults.setsLastLocationSearchTimeMillis(System.currentTimeMillis())
    }

    private fun setPreviousLocation(loc: LocationSearchCriteria) {
        SearchResults.setsPreviousLocation(loc)
    }

    /**
     * Posts the school with its trimmed boundary, then fills the location from it: name as the
     * first address line, city and state, boundary and coordinate. The address is applied even
     * when the trimmed school is null, so it can be empty.
     */
    private fun setSchool(schoolSrc: School, criteria: FormSearchCriteria, searchCriteria: AbstractSearchCriteria) {
        val school = PolygonMapUtils.getSchoolWithTrimmedBoundary(schoolSrc)
        _searchState.value = SearchState.SetSearchedSchool(school)

        val address = android.location.Address(Locale.US)
        if (school != null) {
            address.setAddressLine(0, school.name)
            if (school.location != null) {
                address.locality = school.location.city
                address.adminArea = school.location.state
            }
        }
        val locationCriteria = criteria.locationCriteria
        locationCriteria.setAddress(address)
        if (school != null) {
            locationCriteria.setLocationBoundaries(school.boundary_trimmed)
            locationCriteria.setLatLong(school.getLatLong())
        }

        safeGuardNewYorkExperience(criteria)
        resetSearch(searchCriteria)
    }

    /**
     * Mirrors setSchool, except that address, boundary and coordinate are all applied only when
     * the trimmed district is non-null.
     */
    private fun setSchoolDistrict(districtSrc: SchoolDistrict, criteria: FormSearchCriteria, searchCriteria: AbstractSearchCriteria) {
        val district = PolygonMapUtils.getSchoolDistrictWithTrimmedBoundary(districtSrc)
        _searchState.value = SearchState.SetSearchedSchool(district)
        val address = android.location.Address(Locale.US)
        if (district != null) {
            address.setAddressLine(0, district.name)
            if (district.location != null) {
                address.locality = district.location.city
                address.adminArea = district.location.state
            }
        }
        if (district != null) {
            val locationCriteria = criteria.locationCriteria
            locationCriteria.setAddress(address)
            locationCriteria.setLocationBoundaries(district.boundary_trimmed)
            locationCriteria.setLatLong(district.getLatLong())
        }

        safeGuardNewYorkExperience(criteria)
        resetSearch(searchCriteria)
    }

    /**
     * Determines whether to fetch the boundary for this search.
     * We only search for the boundary for Cities, States, Zipcodes and Counties.
     */
    private fun shouldRetrieveSearchBoundary(formSearchCriteria: FormSearchCriteria): Boolean {
        return formSearchCriteria.searchMethod == SearchMethod.CITY
                || formSearchCriteria.searchMethod == SearchMethod.STATE
                || formSearchCriteria.searchMethod == SearchMethod.ZIPCODE
                || formSearchCriteria.searchMethod == SearchMethod.COUNTY
    }

    /**
     * Only lists that contain condo gain co_op, cond_op and townhome.
     */
    private fun toNewYorkPropertyTypes(propertyTypes: MutableList<PropertyType>) {
        if (propertyTypes.contains(PropertyType.condo)) {
            addOnce(propertyTypes, PropertyType.co_op)
            addOnce(propertyTypes, PropertyType.cond_op)
            addOnce(propertyTypes, PropertyType.townhome)
        }
    }

    //==========================================================================
    // PUBLIC
    //==========================================================================

    val dialogState: LiveData<SearchDialogState> get() = _dialogState

    /**
     * Null when the id is unknown, or when the stored search cannot be rebuilt as supported form
     * criteria.
     */
    fun getFormSearchCriteriaBySearchId(searchId: String): FormSearchCriteria? {
        return getSearchCriteria(mSearchRepository.getSavedSearch(searchId))
    }

    /**
     * Returns the most recent search, preferring the last-run commute search when there is no
     * regular search or the commute search ran later. A search whose method cannot be determined
     * but is saved is dropped and looked up again. The loop ends on null, on a search with a known
     * method, or on one that is not saved.
     */
    val latest: ISearch?
        get() {
            var memberId = mUserStore.memberId
            if (memberId == null) {
                memberId = ""
            }
            var considerRemovable = false
            var search: ISearch? = null
            while (search == null) {
                search = mSearchRepository.getSearchById(memberId)
                val lastRunCommuteSearch = mSearchRepository.getLastRunCommuteSearch(memberId)
                if (lastRunCommuteSearch != null && (search == null || (lastRunCommuteSearch.lastRunDate != null
                                && lastRunCommuteSearch.lastRunDate.after(search.lastRunDate)))) {
                    search = lastRunCommuteSearch
                }
                if (search == null) {
                    break
                }
                val method = getSearchMethod(search)
                if (method == null && mSearchRepository.isSavedSearch(search)) {
                    // an unsupported search was removed, look up the next one
                    considerRemovable = true
                    search = null
                }
            }
            // Posted once, after the loop, when any unsupported saved search was skipped.
            if (considerRemovable) {
                EventBus.getDefault().post(RecentSearchCountChangedMessage())
            }
            return search
        }

    val locationParserState: LiveData<LocationParserState> get() = _locationParserState

    /**
     * Finds the stored row matching the criteria. ZIPCODE and COUNTY searches use
     * findExistingSearch. SAVED_DRAWN searches first rebuild their polygon from the stored points,
     * and all other methods use getExistingSearch.
     */
    fun getSavedSearch(searchCriteria: FormSearchCriteria): SearchRoomModel? {
        val savedSearch: ISearch = getSavedSearchFromCriteria(searchCriteria) as ISearch
        val method = searchCriteria.searchMethod
        if (method != null) {
            when (method) {
                SearchMethod.ZIPCODE,
                SearchMethod.COUNTY -> return mSearchRepository.findExistingSearch(savedSearch)
                SearchMethod.SAVED_DRAWN -> {
                    // The criteria's polygon is overwritten with the points stored on the
                    // converted search.
                    searchCriteria.locationCriteria.searchPolygon =
                            LatLongUtils.getLatLongListFromArray(
                                    LatLongUtils.fromSavedResource(savedSearch.searchPoints))
                    val polygon = LatLongUtils.getLatLongFromStringFivePoints(savedSearch.searchPoints)
                    val updateSearch = getSavedSearchFromCriteria(searchCriteria)
                    // When the points parse and the criteria converts again, the stringified
                    // polygon replaces the points before the lookup; otherwise the first
                    // conversion is looked up.
                    if (polygon != null && updateSearch != null) {
                        updateSearch.setPoints(PolygonUtils.stringifyPolygon(polygon))
                        return mSearchRepository.findExistingSearch(updateSearch)
                    } else {
                        return mSearchRepository.findExistingSearch(savedSearch)
                    }
                }
                else -> {}
            }
        }
        return mSearchRepository.getExistingSearch(savedSearch)
    }

    val savedSearchCount: Int
        get() = mSearchRepository.getRecentSearchCount()

    /**
     * Builds a SavedSearch from the criteria: title, member, resource type, alerts "off", and a
     * query parsed from the request builder's parameters and then adjusted by search method.
     * Returns null when those parameters do not form valid JSON.
     */
    fun getSavedSearchFromCriteria(searchCriteria: FormSearchCriteria): SavedSearch? {
        val savedSearch = SavedSearch()
        savedSearch.search_title = searchCriteria.getDescription()
        savedSearch.member_id = mUserStore.memberId
        savedSearch.mapi_resource_type =
                if (searchCriteria.isRentalSearch) MapiResourceType.for_rent.toString() else MapiResourceType.for_sale.toString()
        savedSearch.alert_frequency = "off"

        // the query params, collected in saving mode, are serialized as a JSON object
        val requestBuilder = searchCriteria.requestBuilder as FormSearchRequestBuilder
        val json = StringBuilder()
        json.append("{")
        // Saving mode is on only while the parameters are read and is switched off right after, so
        // later requests from the same builder use normal parameters.
        requestBuilder.setInSavingMode(true)
        val pairs = requestBuilder.getQueryParams()
        requestBuilder.setInSavingMode(false)
        var first = true
        // Pairs become one JSON object with string values: ("city","Austin") and ("beds","2") give
        // {"city":"Austin","beds":"2"}.
        for (pair in pairs) {
            if (!first) {
                json.append(",")
            } else {
                first = false
            }
            json.append(quote(pair.first, true))
            json.append(":")
            json.append(quote(pair.second, true))
        }
        json.append("}")

        val jsonStr: String = json.toString()
        var query: SavedSearch.Query?

        try {
            // A malformed string makes Gson throw JsonSyntaxException, and the method returns
            // null. Callers such as saveSearch and incrementRecentViewedCount then skip or pass on
            // a null search.
            query = MainApplication.getGson().fromJson(jsonStr, SavedSearch.Query::class.java)
            // A non-empty value in mapi_property_types is copied over prop_type.
            if (Strings.isNonEmpty(query?.mapi_property_types)) {
                query?.prop_type = query?.mapi_property_types
            }
        } catch (e: JsonSyntaxException) {
            return null
        }

        // Any prop_status that came from the parameters is overwritten to match the rental flag.
        val prop_status = if (searchCriteria.isRentalSearch) MapiResourceType.for_rent.toString() else MapiResourceType.for_sale.toString()
        query?.prop_status = prop_status

        val locationCriteria = searchCriteria.locationCriteria
        val radiusSearch: Boolean = locationCriteria.isRadiusSearch
        // Drawn searches that are not radius searches drop the radius, and take their points from
        // loc when points are missing.
        if (!radiusSearch && locationCriteria.isDrawnSearch) {
            query?.let {
                it.radius = null
                if( it.points == null) {
                    it.points = it.loc
                }
            }
        }

        // The address is always overwritten with the street, even when that is null.
        query?.address = locationCriteria.street

        // Radius searches store no county.
        query?.county = if (radiusSearch) null else locationCriteria.county
        // A suggestion that needs its county to be unique stores its first county name and, when
        // present, its city.
        if (searchCriteria.getSelectedSuggestion() != null && searchCriteria.getSelectedSuggestion().isCountyNeededForUniq()
                && searchCriteria.getSelectedSuggestion().getCounties() != null && searchCriteria.getSelectedSuggestion().getCounties().size > 0) {
            query?.let{it.county = (searchCriteria.getSelectedSuggestion().getCounties()[0] as County).name }
            if ( searchCriteria.getSelectedSuggestion().getCity() != null) {
                query?.let { it.city = searchCriteria.getSelectedSuggestion().getCity() }
            }
        }

        // Full-address searches store city, state and postal code instead of loc.
        if (locationCriteria.isFullAddressSearch) {
            query?.let {
                it.loc = null
                it.city = locationCriteria.city
                it.state_code = locationCriteria.state
                it.postal_code = locationCriteria.postalCode
            }
        }
        // Only a positive count is stored, as text; 0 or less keeps whatever the parameters gave.
        if (searchCriteria.daysOnMarket > 0) {
            query?.days_on_market = searchCriteria.daysOnMarket.toString()
        }
        if (searchCriteria.selectedSortStyle != null) {
            query?.sort = searchCriteria.selectedSortStyle.paramValue
        }
        // Any non-empty school id stores the school name, city and state with it.
        if (Strings.isNonEmpty(locationCriteria.schoolId)) {
            query?.let {
                it.school_id = locationCriteria.schoolId
                it.school_name = locationCriteria.schoolName
                it.city = locationCriteria.city
                it.state_code = locationCriteria.state
            }
        }

        // Viewport searches store city, county, state and postal code from the location criteria,
        // replacing values set earlier.
        if (searchCriteria.getSearchMethod() == SearchMethod.VIEWPORT) {
            query?.let {
                it.city = locationCriteria.city
                it.county = locationCriteria.county
                it.state_code = locationCriteria.state
                it.postal_code = locationCriteria.postalCode
            }
        }

        // has_catchment is stored as "true" or "false". Without a school id, the name, city and
        // state identify the school.
        if (searchCriteria.getSearchMethod() == SearchMethod.SCHOOL) {
            query?.has_catchment = locationCriteria.isHasCatchment.toString()
            if (locationCriteria.schoolId == null) {
                query?.school_name = locationCriteria.schoolName
                query?.city = locationCriteria.city
                query?.state_code = locationCriteria.state
            }
        }
        // The district name, city and state are stored only when the district name is set.
        if (searchCriteria.getSearchMethod() == SearchMethod.SCHOOL_DISTRICT) {
            query?.has_catchment = locationCriteria.isHasCatchment.toString()
            if (locationCriteria.schoolDistrictName != null) {
                query?.school_district_name = locationCriteria.schoolDistrictName
                query?.city = locationCriteria.city
                query?.state_code = locationCriteria.state
            }
        }

        // User drawn and saved drawn searches also carry the city and state
        if (searchCriteria.searchMethod == SearchMethod.USER_DRAWN || searchCriteria.searchMethod == SearchMethod.SAVED_DRAWN) {
            query?.city = locationCriteria.city
            query?.state_code = locationCriteria.state
        }

        // Without saved search GraphQL, the neighborhood is prefixed to the city
        if(!RemoteConfig.isSavedSearchGraphqlEnabled(searchCriteria.getAppContext())) {
            // "Springfield" with neighborhood "Midtown" becomes "Midtown - Springfield". A city
            // that already contains " - " is left alone, and getSavedSearchCreateInput takes the
            // part after " - ".
            if (query?.city != null
                    && !query?.city!!.contains(" - ")
                    && query?.neighborhood != null) {
                val sbCity = StringBuilder(query.city)
                sbCity.insert(0, query.neighborhood + " - ")
                query.city = sbCity.toString()
            }
        }

        // Sketch data is written only for radius or drawn searches that have map view criteria.
        if (radiusSearch || locationCriteria.isDrawnSearch) {
            val mapViewCriteria: MapViewSearchCriteria? = locationCriteria.mapViewCriteria
            if (mapViewCriteria != null) {
                savedSearch.sketch_data = SavedSearch.SketchData()
                savedSearch.sketch_data.map_info = SavedSearch.SketchData.MapInfo()
                val mapInfo: SavedSearch.SketchData.MapInfo? = savedSearch.sketch_data.map_info

                // The center is stored as "(lat,lon)". The shape is "Path" for polygons, which
                // also get their points, and "Point" for radius searches.
                mapInfo?.center = latLongJson(mapViewCriteria.mapCenterLatitude, mapViewCriteria.mapCenterLongitude)
                mapInfo?.lat_span = "" + mapViewCriteria.latitudeSpan.toString()
                mapInfo?.lon_span = "" + mapViewCriteria.longitudeSpan.toString()
                savedSearch.sketch_data?.shape = if (locationCriteria.isPolygonSearch) "Path" else "Point"

                if (locationCriteria.isPolygonSearch) {
                    val points = locationCriteria.drawnPolygon
                    savedSearch.sketch_data?.map_points = LatLngUtil.polygonToString(points)
                }
            }
        }

        // The query is attached before the cobuyer lookup, so the repository compares a search
        // that already carries it.
        savedSearch.query = query
        // A match with role COBUYER copies its role and email, and a match with role SELF copies
        // only the role. With no role set by then, the criteria's cobuyer property supplies one.
        if (RemoteConfig.isSrpCobuyerSearchEnabled(searchCriteria.getAppContext())) {
            val obj = mSearchRepository.findCobuyerSavedSearchMatch(savedSearch)
            if (obj?.id != null) {
                val role = obj.role
                if (role != null) {
                    if (role == "COBUYER") {
                        query?.role = "COBUYER"
                        query?.email = obj.email
                    } else if (obj.role == "SELF") {
                        query?.role = "SELF"
                    }
                }
            }
            //FallBack for manual cobuyer searches
            if (query?.role == null) {
                if (searchCriteria.getCobuyerProperty() != null) {
                    query?.role = searchCriteria.getCobuyerProperty().role
                }
            }
        }

        savedSearch.query = query

        return savedSearch
    }

    val savedSearchIds: List<String>
        get() = mSearchRepository.getRecentSearchIds()
    val savedSearchState: LiveData<Any>
        get() = mSearchRepository.getSearchChanges()

    val savedSearches: List<ISearch>
        get() = mSearchRepository.getRecentSearches()

    /**
     * Rebuilds form criteria from a stored search. Unsupported methods give null. An exception
     * from valueOf leaves null, while one thrown after forSavedSearch returns the criteria as
     * built so far.
     */
    fun getSearchCriteria(search: ISearch?): FormSearchCriteria? {
        if (search == null) return null
        var searchCriteria:FormSearchCriteria? = null
        try {
            var isForRent = false
            // A resource type of for_rent or rental means a rental search. Otherwise a prop_status
            // of for_rent does, and anything else builds buy criteria.
            if (search.getMapiResourceType() != null && (MapiResourceType.valueOf(search.getMapiResourceType()) == MapiResourceType.for_rent || MapiResourceType.valueOf(search.getMapiResourceType()) == MapiResourceType.rental)) {
                isForRent = true
            }
            if (!isForRent && search.getPropStatus() != null && MapiResourceType.valueOf(search.getPropStatus()) == MapiResourceType.for_rent) {
                isForRent = true
            }
            searchCriteria = AbstractSearchCriteria.forSavedSearch(isForRent)
            searchCriteria.applySavedSearch(search)
            // Searches whose method is in SearchMethod.UNSUPPORTED are dropped, so callers get
            // null.
            if (searchCriteria.locationCriteria != null && SearchMethod.UNSUPPORTED.contains(searchCriteria.locationCriteria.searchMethod)) {
                searchCriteria = null
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return searchCriteria
    }

    val searchState: LiveData<SearchState> get() = _searchState
    /**
     * The stored viewport search is forced to the VIEWPORT method whatever method it was saved
     * with.
     */
    val viewportSearchCriteria: FormSearchCriteria?
        get() {
            var formSearchCriteria = getSearchCriteria(mSearchRepository.getViewportSearch())
            if (formSearchCriteria != null) {
                formSearchCriteria.locationCriteria.searchMethod = SearchMethod.VIEWPORT
            }
            return formSearchCriteria
        }

    fun handleSaveSearchStateOnUserLogout(memberId: String?) {
        mSearchRepository.removeSearch(memberId)
    }

    fun handleUserLogin(jumpToId: String?, axHost: String?) {
        mSearchRepository.handleUserLogin(jumpToId, axHost)
    }

    fun hasSmartSearch(): Boolean {
        return mSearchRepository.hasRecentSearches()
    }

    /**
     * The criteria must be form criteria for the cast. Views are counted only when the conversion
     * yields a SavedSearch.
     */
    fun incrementRecentViewedCount(criteria: AbstractSearchCriteria?) {
        val savedSearch = getSavedSearchFromCriteria(criteria as FormSearchCriteria)
        if (savedSearch != null) {
            mSearchRepository.incrementListingsViewed(savedSearch)
        }
    }

    /**
     * Keeps only the responses that convert to location criteria, and stores each kept response's
     * suggestion at the same index. Five responses with two unconvertible ones give two lists of
     * three.
     */
    private val locationSearchFlatMapper = Func1<List<LocationResponse>, Observable<Pair<List<LocationSearchCriteria>, List<LocationSuggestion>>>> { locations ->
        val lcList: MutableList<LocationSearchCriteria> = ArrayList()
        val suggestions: MutableList<LocationSuggestion> = ArrayList()
        if (locations != null) {
            for (location in locations) {
                val criteria = LocationSearchCriteria.fromLocationResponse(location)
                if (criteria != null) {
                    lcList.add(criteria)
                    suggestions.add(location.suggestion)
                }
            }
        }
        Observable.just(Pair(lcList, suggestions))
    }

    fun performLocationSearch(locationText: String?, mDisplayDialog: Boolean) {
        // The fetch runs on io and the parsing on computation, while the states are posted on the
        // main thread.
        mSearchRepository.fetchLocationResponse(locationText)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .flatMap(locationSearchFlatMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<Pair<List<LocationSearchCriteria>, List<LocationSuggestion>>> { result ->
                    val lcList = result.first
                    val suggestions = result.second
                    // No match gives OnUnknown, with a no-results dialog if asked. More than 10
                    // matches give OnOption and a did-you-mean dialog. From 1 to 10 matches, the
                    // first is taken, so 3 matches use index 0 and 11 open the dialog.
                    if (lcList.isEmpty()) {
                        if (locationText != null) {
                            _locationParserState.value = LocationParserState.OnUnknown(locationText)
                            if (mDisplayDialog) {
                                _dialogState.value = SearchDialogState.ShowNoResultsMessage(locationText)
                            }
                        }
                    } else if (1 > lcList.size || 10 < lcList.size) {
                        _locationParserState.value = LocationParserState.OnOption(locationText)
                        if (locationText != null) {
                            _dialogState.value = SearchDialogState.DisplayDidYouMeanDialog(lcList, locationText, mDisplayDialog)
                        }
                    } else {
                        val locationCriteria = lcList[0]
                        val locationSuggestion = suggestions[0]
                        // "Midtown" with city "Springfield" becomes the city "Midtown -
                        // Springfield", searched as CITY. A city that already contains " - " is
                        // left as is.
                        if (locationSuggestion.city != null && !locationSuggestion.city.contains(" - ") && locationSuggestion.neighborhood != null) {
                            val sbCity = StringBuilder(locationSuggestion.city)
                            sbCity.insert(0, locationSuggestion.neighborhood + " - ")
                            locationCriteria.city = sbCity.toString()
                            // the neighborhood is searched as a city since the city is set
                            locationCriteria.searchMethod = SearchMethod.CITY
                        }

                        // Address without street: rebuild the address from the formatted address
                        if (locationCriteria.searchMethod == SearchMethod.ADDRESS
                                && locationCriteria.street == null
                                && locationCriteria.formattedAddress != null) {
                            // Only a formatted address with exactly three comma-separated parts,
                            // such as "A, B, C", is parsed into an address; other shapes keep the
                            // street empty.
                            val trimCommaSeparatedAddress = locationCriteria.formattedAddress.split(",".toRegex()).toTypedArray()
                            if (trimCommaSeparatedAddress.size == 3) {
                                locationCriteria.setAddress(AddressUtil.stringToAddress(locationCriteria.formattedAddress))
                            }
                        }
                        _locationParserState.value = LocationParserState.OnSuccess(locationText, locationCriteria, locationSuggestion)
                    }
                }, Action1<Throwable> { throwable ->
                    if (locationText != null) {
                        _locationParserState.value = LocationParserState.OnUnknown(locationText)
                        if (mDisplayDialog) {
                            _dialogState.value = SearchDialogState.ShowNoResultsMessage(locationText)
                        }
                    }
                    FirebaseNonFatalErrorHandler.onError.call(throwable)
                    throwable.printStackTrace()
                })
    }

    fun requestSaveSearchServerUpdate(enableSavedSearch: Boolean) {
        mSearchRepository.updateSearchPreferences(enableSavedSearch, FlavorConfig.showOnlyRentalSearches())
    }

    /**
     * Run a new search. It first reverse geocodes the search criteria for an address and then
     * dispatches the property search.
     *
     * @param searchCriteria
     * @param searchResults
     */
    fun runSearch(searchCriteria: AbstractSearchCriteria, searchResults: SearchResults, listener: AbstractSearchCriteria.SearchListener?) {
        // The results object is read from the criteria before initializeSearch receives the
        // searchResults argument. dispatchSearch is called right after reverseGeocode returns,
        // without waiting for its callback.
        mSearchResults = searchCriteria.searchResults
        searchCriteria.initializeSearch(searchResults, listener, mSettings.makeNewUuid())
        _searchState.value = SearchState.OnAboutToRunAnotherSearch(searchCriteria.getSearchGuid(), searchCriteria)
        reverseGeocode(searchCriteria)
        dispatchSearch(searchCriteria)
    }

    fun saveRecentSearch(searchCriteria: FormSearchCriteria) {
        val instance = MainApplication.getInstance()
        val unknownAddressStr = instance.resources.getString(R.string.criteria_unknown_address)
        // The search is not recorded when its description is the unknown-address text, when the
        // formatted description is empty, or when it is exactly "Area in".
        if (unknownAddressStr == searchCriteria.description || Strings.isEmpty(searchCriteria.getFormattedDescription()) || searchCriteria.getFormattedDescription() == "Area in") {
            return
        }
        // The stored viewport search is removed before any recent search is saved, including a new
        // viewport search.
        mSearchRepository.removeViewportSearch()
        if (searchCriteria.searchMethod == SearchMethod.COMMUTE) {
            saveCommuteRecentSearch(searchCriteria)
        } else if (searchCriteria.searchMethod == SearchMethod.VIEWPORT) {
            saveViewportRecentSearch(searchCriteria)
        } else {
            saveAsNormalRecentSearch(searchCriteria)
        }
    }

    fun saveSearch(searchCriteria: FormSearchCriteria, clientIdWithVersionName: String, performIncrement: Boolean) {
        val search = getSavedSearchFromCriteria(searchCriteria)
        // Titles longer than 100 characters are cut to their first 100 characters.
        search?.let { it.search_title = it.search_title?.take(MAX_SEARCH_TITLE_SAVE_LENGTH) }
        // Both the SavedSearch object and the GraphQL input are passed on, each with its title
        // shortened to the same limit.
        val searchInput = getSavedSearchCreateInput(searchCriteria, clientIdWithVersionName)
        // The SavedSearch can be null when the criteria's parameters fail to parse, and it is
        // passed on as is.
        mSearchRepository.createSavedSearch(search, searchInput, performIncrement)
    }

    fun trackSavedOrRecommendedSearchClick() {
        mSearchRepository.syncSearches()
    }

    fun trackUnSaveSearch() {
        mSearchRepository.clearRecentSearches()
    }

    fun unSaveAllSearches() {
        mSearchRepository.clearSearchCache()
    }

    /**
     * For commute searches with a place, the repository's commute call decides whether to notify.
     * For others, listeners are notified only when the converted search is a saved one.
     */
    fun unSaveRecentSearch(searchCriteria: FormSearchCriteria) {
        val memberId = mUserStore.memberId
        var shouldNotify: Boolean
        val search = getSavedSearchFromCriteria(searchCriteria)
        val locationCriteria = searchCriteria.locationCriteria
        shouldNotify = if (locationCriteria != null && locationCriteria.searchMethod == SearchMethod.COMMUTE && locationCriteria.commutePlace != null) {
            mSearchRepository.runCommuteSearch(memberId,
                    search,
                    locationCriteria.commutePlace,
                    locationCriteria.commuteTravelTime,
                    locationCriteria.isCommuteWithTraffic)
        } else {
            if (search != null) mSearchRepository.isSavedSearch(search) else false
        }
        if (shouldNotify) {
            EventBus.getDefault().post(RecentSearchCountChangedMessage())
        }
    }

    /**
     * The repository gets the criteria's id in a one-element list, plus the converted search
     * carrying that id. The criteria's id is cleared only when the conversion succeeds.
     */
    fun unSaveSearch(searchCriteria: FormSearchCriteria) {
        val savedSearches = ArrayList<String>()
        val deleteSavedSearches: MutableList<DeleteSavedSearchRequest.DeleteSavedSearchResource> = ArrayList()
        val smartSavedSearches: MutableList<SavedSearch> = ArrayList()
        val id = searchCriteria.getSearchId()
        savedSearches.add(id)

        val existingSearch = mSearchRepository.getSavedSearch(searchCriteria.getSearchId())
        // A missing stored search counts as not smart.
        deleteSavedSearches.add(DeleteSavedSearchRequest.DeleteSavedSearchResource(searchCriteria.getSearchId(), existingSearch?.isSmartSearch() ?: false))

        val search = getSavedSearchFromCriteria(searchCriteria)
        if (search != null) {
            search.id = searchCriteria.getSearchId()
            smartSavedSearches.add(search)
            searchCriteria.setSearchId(null)
        }

        mSearchRepository.reorderSearches(savedSearches, smartSavedSearches)
    }


}
