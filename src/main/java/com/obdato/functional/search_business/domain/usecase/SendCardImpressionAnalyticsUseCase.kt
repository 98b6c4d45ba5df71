/*
 * Declares a non-suspending send that takes a card's index, one SearchProperty and the selected
 * property card model.
 */
package com.obdato.functional.search_business.domain.usecase

import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.obdato.functional.search_business.domain.model.SearchProperty

interface SendCardImpressionAnalyticsUseCase {
    fun send(
        cardIndex: Int,
        searchProperty: SearchProperty,
        selectedPropertyCard: PropertyCardModel
    )
}
