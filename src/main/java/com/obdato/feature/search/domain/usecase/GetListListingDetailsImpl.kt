package com.obdato.feature.search.domain.usecase

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.SearchDiscoverFeatureKeys
import com.obdato.feature.search.presentation.model.filterScreen.ListingDetailsSwitchItems
import javax.inject.Inject

/**
 * Use case to get the list of listing details items.
 * Returns all items when the listing filters feature is enabled, otherwise
 * leaves out the fractional, auction and non-deeded items.
 */
class GetListListingDetailsImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GetListListingDetails {

    /**
     * These items are hidden while the listing filters flag is off.
     */
    private val excludedItems = setOf(
        ListingDetailsSwitchItems.FRACTIONAL,
        ListingDetailsSwitchItems.AUCTION,
        ListingDetailsSwitchItems.NON_DEEDED
    )

    override fun invoke(): List<ListingDetailsSwitchItems> {
        // The flag is read on each call, so toggling it changes the next result.
        val isNewFilterEnabled = experimentationManager.isFeatureEnabled(
            SearchDiscoverFeatureKeys.GAS2601_FFADD_LISTING_FILTERS
        )
        return if (isNewFilterEnabled) {
            ListingDetailsSwitchItems.entries
        } else {
            // filter keeps enum declaration order for the remaining items.
            ListingDetailsSwitchItems.entries.filter { it !in excludedItems }
        }
    }
}
