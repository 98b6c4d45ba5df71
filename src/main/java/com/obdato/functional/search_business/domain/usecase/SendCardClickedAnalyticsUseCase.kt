/*
 * Declares a plain, non-suspending send that takes the selected property card model together with
 * a SearchResult.
 */
package com.obdato.functional.search_business.domain.usecase

import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.obdato.functional.search_business.domain.model.SearchResult

interface SendCardClickedAnalyticsUseCase {
    fun send(selectedPropertyCard: PropertyCardModel, searchResults: SearchResult)
}
