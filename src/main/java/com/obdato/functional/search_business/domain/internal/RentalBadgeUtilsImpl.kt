/*
 * Decides which rental badges a SearchProperty earns and appends them to a list the caller
 * supplies. Each public method adds at most one badge. The spotlight/opportunity step and the
 * activity step pick one candidate by a fixed priority and add nothing when none applies. The
 * private predicates combine property flags from extensions with isWithinDays checks on the
 * listing or new-unit date, both using a -14 day argument.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.realtor_core.extensions.isWithinDays
import com.obdato.functional.search_business.data.model.propertyBadge.ActivityBadgeType
import com.obdato.functional.search_business.data.model.propertyBadge.OpportunityBadgeType
import com.obdato.functional.search_business.data.model.propertyBadge.PropertyBadge
import com.obdato.functional.search_business.data.model.propertyBadge.SpotlightPromotedBadgeType
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.extensions.hasMatterport
import com.obdato.functional.search_business.extensions.hasNewAvailability
import com.obdato.functional.search_business.extensions.hasSearchPromotion
import com.obdato.functional.search_business.extensions.isNewListing
import javax.inject.Inject

internal class RentalBadgeUtilsImpl @Inject constructor() : RentalBadgeUtils {
    /**
     * Excludes properties with new availability, so a listing whose units were newly added is
     * judged only by the new-unit rule and its date.
     */
    private fun isRentNew(searchProperty: SearchProperty): Boolean =
        searchProperty.isNewListing && !searchProperty.hasNewAvailability && isWithinDays(
            searchProperty.listDate,
            -14
        )

    private fun isRentNewUnit(searchProperty: SearchProperty): Boolean =
        searchProperty.hasNewAvailability && isWithinDays(
            searchProperty.newUnitAddedDate,
            -14
        )

    private fun isSpotlightPromoted(searchProperty: SearchProperty, isPromotedListingsFlagEnabled: Boolean) =
        searchProperty.hasSearchPromotion && isPromotedListingsFlagEnabled

    override fun addSpotlightOrOpportunityBadge(
        list: MutableList<PropertyBadge>,
        searchProperty: SearchProperty,
        isPromotedListingsFlagEnabled: Boolean
    ) {
        // Branch order is priority. A promoted property with the flag enabled and a recent new
        // unit gets only the Spotlight badge; with the flag off it falls through to RentNewUnit,
        // and RentNew is reached only when both earlier checks fail.
        val badge = if (isSpotlightPromoted(searchProperty, isPromotedListingsFlagEnabled)) {
            PropertyBadge.SpotlightBadge(SpotlightPromotedBadgeType.SPOTLIGHT_PROMOTION)
        } else if (isRentNewUnit(searchProperty)) {
            PropertyBadge.OpportunityBadge(OpportunityBadgeType.RentNewUnit(searchProperty.newUnitAddedDate))
        } else if (isRentNew(searchProperty)) {
            PropertyBadge.OpportunityBadge(OpportunityBadgeType.RentNew(searchProperty.listDate))
        } else {
            null
        }
        // A null badge leaves the list unchanged rather than adding a placeholder.
        badge?.let { list.add(it) }
    }

    override fun addActivityBadge(
        list: MutableList<PropertyBadge>,
        searchProperty: SearchProperty,
        viewedPropertyList: List<String>,
        contactedPropertyList: List<String>
    ) {
        val badge = when {
            // Viewed is tested first, so a property id found in both lists gets only VIEWED. Each
            // test is a linear scan that compares against propertyId.
            viewedPropertyList.any { it == searchProperty.propertyId } ->
                PropertyBadge.ActivityBadge(ActivityBadgeType.VIEWED)

            contactedPropertyList.any { it == searchProperty.propertyId } ->
                PropertyBadge.ActivityBadge(ActivityBadgeType.CONTACTED)

            else -> null
        }
        badge?.let { list.add(it) }
    }

    override fun addRentSpecialBadge(
        list: MutableList<PropertyBadge>,
        searchProperty: SearchProperty
    ) {
        // Appends without checking what is already in the list, so calling this twice for the same
        // property adds RentSpecial twice.
        if (searchProperty.hasMatterport()) {
            list.add(PropertyBadge.OpportunityBadge(OpportunityBadgeType.RentSpecial))
        }
    }
}
