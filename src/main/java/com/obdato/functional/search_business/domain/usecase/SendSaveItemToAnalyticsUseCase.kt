package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.SavedListingSnackbarResult
import com.obdato.functional.search_business.domain.model.SearchProperty

interface SendSaveItemToAnalyticsUseCase {
    /**
     * Reports the outcome of saving the listing at searchRank in the results.
     */
    fun trackSaveItem(searchRank: Int, property: SearchProperty, saveStatus: SavedListingSnackbarResult)
}
