/*
 * Builds the badges for a rental property card. Three RentalBadgeUtils calls are each given the
 * same list being built, so they fill it in a fixed order. Each collected PropertyBadge is then
 * turned into a BadgeModel for the given card style, with the application context used to resolve
 * the text.
 */
package com.obdato.functional.search_business.domain.internal

import android.content.Context
import com.belvelix.realtor.common.ui.components.uimodels.BadgeModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardStyle
import com.obdato.functional.search_business.data.model.propertyBadge.PropertyBadge
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.usecase.GetRentalBadgeUseCase
import com.obdato.functional.search_business.extensions.getBadgeBackgroundColor
import com.obdato.functional.search_business.extensions.getBadgeText
import com.obdato.functional.search_business.extensions.getBadgeTextColor
import com.obdato.functional.search_business.extensions.getBadgeTrackingNameForStyle
import com.obdato.functional.search_business.extensions.getSpotlightBadgeDrawableRes
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class GetRentalBadgeUseCaseImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val badgeUtils: RentalBadgeUtils
) : GetRentalBadgeUseCase {

    /**
     * This is a member extension so it can reach the injected context for the badge text. The card
     * style only affects the test tag.
     */
    private fun PropertyBadge.toBadgeModel(
        propertyCardStyle: PropertyCardStyle
    ): BadgeModel = BadgeModel(
        textBadge = getBadgeText(context),
        testTag = getBadgeTrackingNameForStyle(propertyCardStyle = propertyCardStyle),
        badgeColor = getBadgeBackgroundColor(),
        textColorBadge = getBadgeTextColor(),
        icon = getSpotlightBadgeDrawableRes()
    )

    override fun getRentalBadges(
        searchProperty: SearchProperty,
        isPromotedListingsFlagEnabled: Boolean,
        viewedPropertyList: List<String>,
        contactedPropertyList: List<String>,
        propertyCardStyle: PropertyCardStyle
    ): List<BadgeModel>? {
        // The order of these three calls sets the badge order in the result: spotlight or
        // opportunity, then rent special, then activity.
        val rentalBadges = buildList {
            badgeUtils.addSpotlightOrOpportunityBadge(this, searchProperty, isPromotedListingsFlagEnabled)
            badgeUtils.addRentSpecialBadge(this, searchProperty)
            badgeUtils.addActivityBadge(this, searchProperty, viewedPropertyList, contactedPropertyList)
        }

        // When no badge was added, null is returned rather than an empty list.
        return rentalBadges
            .map { it.toBadgeModel(propertyCardStyle) }
            .takeIf { it.isNotEmpty() }
    }
}
