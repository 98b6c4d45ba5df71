/*
 * Sealed dialog-related outcomes of a search: a no-results message for the entered location, a
 * did-you-mean choice, or a toast about noise data being unavailable.
 */
package com.belvelix.realtor.search.state

import com.belvelix.realtor.search.criteria.FormSearchCriteria
import com.belvelix.realtor.search.criteria.LocationSearchCriteria

sealed class SearchDialogState {
    data class ShowNoResultsMessage(val locationText: String) : SearchDialogState()
    /**
     * Pairs the seed form criteria with candidate location criteria for the entered text, plus a
     * flag saying whether to display the dialog.
     */
    data class DisplayDidYouMeanDialog(
            val seedCriteria: FormSearchCriteria,
            val lcList: List<LocationSearchCriteria>,
            val locationText: String,
            val displayDialog: Boolean
    ) :
            SearchDialogState()

    object ToastNoiseUnavailable : SearchDialogState()
}
