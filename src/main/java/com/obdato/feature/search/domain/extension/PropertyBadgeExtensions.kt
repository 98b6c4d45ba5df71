/*
 * Maps each PropertyBadge to its listing-card display: a localization key, a background color
 * chosen by badge kind (blue for opportunity badges, green for builder promotions), a fixed white
 * text color, and display text read from string resources through a Context. For New and OpenHouse
 * badges the text includes a date when one is available and falls back to the undated string
 * otherwise. The functions are independent of one another, share no state and can be called in any
 * order.
 */
package com.obdato.feature.search.domain.extension

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.belvelix.realtor.common.ui.components.theme.blue
import com.belvelix.realtor.common.ui.components.theme.green
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor_core.extensions.formatOpenHouseDate
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.propertyBadge.BuilderPromotionBadgeType
import com.obdato.feature.search.presentation.model.propertyBadge.OpportunityBadgeType
import com.obdato.feature.search.presentation.model.propertyBadge.PropertyBadge

/**
 * Extension functions for PropertyBadge in search domain
 */

/**
 * Gets the localization key for property badge label
 */
fun PropertyBadge.getBadgeLabelKey(): String {
    // This `when` is used as an expression with no else branch, so it must cover every badge kind
    // and type; adding a new type means adding a key here or the code no longer compiles.
    return when (this) {
        is PropertyBadge.OpportunityBadge -> when (type) {
            is OpportunityBadgeType.RentSpecial -> "listingCard_propertyStatusBadge_RentSpecial"
            is OpportunityBadgeType.New -> "listingCard_propertyStatusBadge_New"
            is OpportunityBadgeType.OpenHouse -> "listingCard_propertyStatusBadge_OpenHouse"
            is OpportunityBadgeType.NewConstruction -> "listingCard_propertyStatusBadge_NewConstruction"
        }
        is PropertyBadge.BuilderPromotionBadge -> when (type) {
            BuilderPromotionBadgeType.BUILDER_PROMOTION -> "listingCard_propertyStatusBadge_BuilderPromotion"
        }
    }
}

/**
 * Gets the color for the property badge using the app's theme colors
 */
fun PropertyBadge.getBadgeColor(): Color {
    return when (this) {
        is PropertyBadge.OpportunityBadge -> blue
        is PropertyBadge.BuilderPromotionBadge -> green
    }
}

/**
 * Gets the text color for the property badge (always white)
 */
fun PropertyBadge.getBadgeTextColor(): Color {
    return white
}

/**
 * Gets the human-readable badge text based on the badge type
 * Requires a Context to access string resources
 */
fun PropertyBadge.getBadgeText(context: Context): String {
    return when (this) {
        is PropertyBadge.OpportunityBadge -> {
            when (val opType = this.type) {
                is OpportunityBadgeType.RentSpecial -> {
                    context.getString(R.string.badge_rent_special)
                }
                is OpportunityBadgeType.New -> {
                    // Null when listingDate is missing or toRecentDateString finds it more than 7
                    // whole days old; toDays truncates, so a date 7 days and 20 hours old still
                    // counts as 7 and keeps the dated text, while 8 days drops to the plain new
                    // label.
                    val recentDate = opType.listingDate?.toRecentDateString()
                    if (recentDate != null) {
                        context.getString(R.string.badge_new_with_date, recentDate)
                    } else {
                        context.getString(R.string.badge_new)
                    }
                }
                is OpportunityBadgeType.OpenHouse -> {
                    val openHouseDate = opType.openHouseDate?.formatOpenHouseDate()
                    // Checking isNullOrEmpty rather than just null also sends an empty formatted
                    // date to the undated string, so the text never contains a blank date.
                    if (!openHouseDate.isNullOrEmpty()) {
                        context.getString(R.string.badge_open_house_with_date, openHouseDate)
                    } else {
                        context.getString(R.string.badge_open_house)
                    }
                }
                is OpportunityBadgeType.NewConstruction -> {
                    context.getString(R.string.badge_new_construction)
                }
            }
        }
        is PropertyBadge.BuilderPromotionBadge -> {
            when (this.type) {
                BuilderPromotionBadgeType.BUILDER_PROMOTION -> {
                    context.getString(R.string.badge_builder_promotion)
                }
            }
        }
    }
}
