package com.obdato.feature.search.presentation.model.events

import com.obdato.functional.search_business.domain.model.CommuteSearch

/**
 * Sealed, so a when over these events must cover every case to compile.
 */
sealed interface CommuteEvents {
    data class OnSearchButtonClicked(
        val commuteSearch: CommuteSearch,
    ) : CommuteEvents

    /**
     * Indicates that a commute filter should be built.
     */

    data object BuildCommuteFilter : CommuteEvents

    // Indicates a problem searching commute

    data object OnSearchCommuteError : CommuteEvents
}
