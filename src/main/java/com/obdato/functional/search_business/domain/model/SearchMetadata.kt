package com.obdato.functional.search_business.domain.model

import com.obdato.functional.search_business.domain.model.analytics.SearchCategory
import java.util.Date

/**
 * each Date default is taken separately at construction, so created, first-run and last-run times
 * can differ by a few milliseconds. runCount starts at 1, so a new instance already counts as one
 * run, and isRecentSearch starts true. Data class copy keeps the existing values, so these
 * defaults apply only to new instances; pass explicit values when rebuilding stored data.
 */
data class SearchMetadata(
    /**
     * id of the member this search belongs to, if any
     * */
    val associatedMemberId: String? = null,

    /**
     * the id of the client if saved search belongs to a client
     * */
    val clientId: String? = null,

    /**
     * if user sorted by criteria, we store it here as a simple string
     * */
    val simplifiedSort: String? = null,

    val createdAtTimestamp: Date = Date(),

    /**
     * when was search first executed?
     * */
    val firstRunTimestamp: Date = Date(),

    /**
     * when was the last time this saved search was run
     * */
    val lastRunTimestamp: Date = Date(),


    /**
     * how many times did this search run?
     * */
    val runCount: Long = 1L,

    /**
     * amount of listings user has seen from this saved search
     * */
    val listingsViewed: Long = 0L,

    /**
     * this will indicate whether the search is to be stored in the backend
     * */
    val isSavedSearchInBackend: Boolean = false,

    /**
     * in case isSavedSearchInBackend is true,
     * if we delete the saved search, then we delete the item from BE by using this ID here
     * */
    val backendSavedSearchId: String? = null,

    /**
     * after we use the search filter we store the uiListPrincipal from the final result page
     * */
    val uiListPrincipalString: String? = null,

    /**
     * this is true in case we most recently saved this search, only used for UI access
     * */
    val isSearchSaved: Boolean = false,

    /**
     * whether the user has searched for this recently, used for determining recent searches
     * */
    val isRecentSearch: Boolean = true,

    /**
     * the string representation of the filters that were used to make the search
     * */
    val filtersString: String? = null,

    /**
     * what is the category of the search
     * */
    val searchCategory: SearchCategory? = null,

    /**
     * should we expand the search results?
     * */
    val isExpandedSearch: Boolean = false,

    /**
     * current location of the user at the time of search
     * */
    val currentLocationAddress: String? = null,

    /**
     * current location coordinates at the time of search
     * */
    val currentLocationCoordinate: Coordinate? = null,
)
