/*
 * Defines the closed set of user events the discover screen can report; because the interface is
 * sealed, a when over it can cover every case without an else branch. Click events carry the
 * tapped item model and its place in a list, while impression events carry the
 * DiscoverDynamicModule that was seen. Members with no payload are singleton objects.
 */
package com.belvelix.discover.presentation.ui.state

import com.belvelix.discover.domain.manager.analytics.DiscoverDynamicModule
import com.belvelix.realtor.common.ui.components.uimodels.DomzipUiModel
import com.belvelix.realtor.common.ui.components.uimodels.NeighborhoodUiModel
import com.belvelix.realtor.common.ui.components.uimodels.OpenHouseUiModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyLatestUpdateUiModel
import com.belvelix.realtor.common.ui.components.uimodels.RecentSearchUiModel
import com.belvelix.realtor.common.ui.components.uimodels.ReducedListingUiModel
import com.belvelix.realtor.common.ui.components.uimodels.ResourceUiModel

sealed interface DiscoverViewAction {
    object NotificationsClick : DiscoverViewAction

    object DefaultSearchClick : DiscoverViewAction

    data class RecentSearchClick(
        val searchUiModel: RecentSearchUiModel
    ) : DiscoverViewAction

    data class NeighborhoodViewHomesClick(
        val neighborhood: NeighborhoodUiModel,
        val position: String
    ) : DiscoverViewAction

    /**
     * The index is nullable, so a news link can be reported without a list position and consumers
     * must handle null.
     */
    data class NewsAndInsightClick(
        val url: String,
        val index: Int?
    ) : DiscoverViewAction

    data class ResourcesAndTipsClick(val resource: ResourceUiModel, val index: Int) :
        DiscoverViewAction

    data class LatestUpdatePropertyCardClick(
        val property: PropertyLatestUpdateUiModel,
        val index: Int
    ) : DiscoverViewAction

    data class OpenHousePropertyCardClick(val property: OpenHouseUiModel, val index: Int) :
        DiscoverViewAction

    /**
     * The DomzipUiModel may be null, so a view-all tap can be sent without an area model.
     */
    data class OpenHouseViewAllClick(val domzipUiModel: DomzipUiModel?) : DiscoverViewAction

    /**
     * The module here is a plain String, unlike the DiscoverDynamicModule used by the impression
     * events.
     */
    data class ReducedListingPropertyCardClick(
        val property: ReducedListingUiModel,
        val dynamicModule: String,
        val index: Int,
    ) : DiscoverViewAction

    data class ReducedListingViewAllClick(val domzipUiModel: DomzipUiModel?) : DiscoverViewAction

    data class ComponentImpression(
        val dynamicModule: DiscoverDynamicModule
    ) : DiscoverViewAction

    data class ModuleImpression(
        val dynamicModule: DiscoverDynamicModule,
    ) : DiscoverViewAction

    /**
     * Position is a String here and in CardImpression, while the click events use an Int index.
     */
    data class ListingImpression(
        val dynamicModule: DiscoverDynamicModule,
        val position: String
    ) : DiscoverViewAction

    data class CardImpression(
        val dynamicModule: DiscoverDynamicModule,
        val cardName: String,
        val position: String
    ) : DiscoverViewAction
}
