package com.obdato.functional.search_business.navigation.data

import com.obdato.functional.search_business.domain.model.SearchInput

/**
 * Where an intent sends the search screen: a given search, a saved search by its id, or plain
 * home search.
 */
sealed interface IntentDestination {
    data class SRP(val baseSearchInput: SearchInput) : IntentDestination
    data class SaveSearch(val backendSavedSearchId: String) : IntentDestination
    data object SearchHomes : IntentDestination
}
