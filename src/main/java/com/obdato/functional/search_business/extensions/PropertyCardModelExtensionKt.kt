/*
 * Refreshes a property card's badges from the search result whose propertyId matches the card,
 * combining that property with the card's own feature flags and the viewed and contacted lists of
 * a PropertyCardEventResultState; BadgeUtils builds the badges themselves.
 */
package com.obdato.functional.search_business.extensions

import android.content.Context
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardStyle
import com.obdato.functional.search_business.domain.internal.GetRentalBadgeUseCaseImpl
import com.obdato.functional.search_business.domain.internal.RentalBadgeUtilsImpl
import com.obdato.functional.search_business.domain.model.PropertyCardEventResultState
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.utils.BadgeUtils

/**
 * Returns this card unchanged when no search property has the same propertyId. Otherwise only
 * badgeModels is replaced.
 */
fun PropertyCardModel.applyPropertyBadge(
    context: Context,
    cardStyle: PropertyCardStyle,
    searchProperties: List<SearchProperty>,
    propertyCardEventResultState: PropertyCardEventResultState
): PropertyCardModel {
    // find takes the first match, so when several search properties share a propertyId only the
    // first one sets the badges.
    val property = searchProperties.find { it.propertyId == propertyId }
    return property?.let {
        // A new BadgeUtils with its own GetRentalBadgeUseCaseImpl is built on each call, and copy
        // leaves every other card field as it is.
        this.copy(
            badgeModels = BadgeUtils(
                context,
                GetRentalBadgeUseCaseImpl(context, RentalBadgeUtilsImpl())
            )
                .getBadges(
                    searchProperty = it,
                    propertyCardStyle = cardStyle,
                    isPromotedListingsFlagEnabled = isPromotedListingsFlagEnabled,
                    isUnitLevelAvailabilityEnabled = isUnitLevelAvailabilityEnabled,
                    isGetComingSoonBadgeEnabled = isGetComingSoonBadgeEnabled,
                    viewedPropertyList = propertyCardEventResultState.viewedProperties,
                    contactedPropertyList = propertyCardEventResultState.contactedProperties
                )
        )
    } ?: this
}
