package com.obdato.functional.search_business.domain

/**
 * Search manager event.
 *
 */
sealed interface SearchManagerEvent {
    /**
     * On search initialized.
     */
    data object OnSearchInitialized : SearchManagerEvent

    /**
     * On perform search.
     */
    data object OnPerformSearch : SearchManagerEvent
}
