/*
 * Events that an off-market property mini card can raise; the visible and clicked events carry the
 * full card model, while fly-around carries only an id.
 */
package com.belvelix.searchresults.ui.model

import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel

sealed interface OffMarketPropertyMiniCardUiEvent {
    data class OnCardVisible(val propertyCardModel: PropertyCardModel) : OffMarketPropertyMiniCardUiEvent

    data class OnCardClicked(val propertyCardModel: PropertyCardModel) : OffMarketPropertyMiniCardUiEvent

    data class OnFlyAroundClicked(val propertyId: String) : OffMarketPropertyMiniCardUiEvent

    /**
     * Carries no data, so one shared object stands for every clear event.
     */
    data object OnCleared : OffMarketPropertyMiniCardUiEvent
}
