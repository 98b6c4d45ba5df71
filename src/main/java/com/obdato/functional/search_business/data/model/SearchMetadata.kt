/*
 * Holds a search's bookkeeping; by default it counts one run and zero listings viewed, and is
 * recent but not saved in the backend.
 */
package com.obdato.functional.search_business.data.model

import java.util.Date

data class SearchMetadata(
    val associatedMemberId: String? = null,
    val clientId: String? = null,
    val simplifiedSort: String? = null,
    val createdAtTimestamp: Date = Date(),
    val firstRunTimestamp: Date = Date(),
    val lastRunTimestamp: Date = Date(),
    val runCount: Long = 1,
    val listingsViewed: Long = 0,
    val isSavedSearchInBackend: Boolean = false,
    val backendSavedSearchId: String? = null,
    val isRecentSearch: Boolean = true,
    val filtersString: String? = null
)
