/*
 * Turns a PropertyBadge into what a listing card needs to show and report it: an optional icon,
 * background and text colors, localized label text and analytics names. Each function dispatches
 * with an exhaustive when over the badge subtype and, where needed, its type, so a new subtype or
 * type constant fails to compile until every function maps it. Tracking names come as a list/map
 * pair from getPropertyStatusBadgeTrackingNames, and getBadgeTrackingNameForStyle picks one side
 * of that pair by card style. Label text is read from string resources through the passed Context,
 * and the dated variants fall back to plain labels.
 */
package com.obdato.functional.search_business.extensions

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.belvelix.realtor.common.ui.components.theme.black
import com.belvelix.realtor.common.ui.components.theme.black_secondary
import com.belvelix.realtor.common.ui.components.theme.blue
import com.belvelix.realtor.common.ui.components.theme.green
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardStyle
import com.belvelix.realtor_core.extensions.toOpenHouseDateText
import com.obdato.functional.search_business.R
import com.obdato.functional.search_business.data.model.propertyBadge.ActivityBadgeType
import com.obdato.functional.search_business.data.model.propertyBadge.BuilderPromotionBadgeType
import com.obdato.functional.search_business.data.model.propertyBadge.OpportunityBadgeType
import com.obdato.functional.search_business.data.model.propertyBadge.PropertyBadge
import com.obdato.functional.search_business.data.model.propertyBadge.PropertyBadge.ActivityBadge
import com.obdato.functional.search_business.data.model.propertyBadge.PropertyBadge.BuilderPromotionBadge
import com.obdato.functional.search_business.data.model.propertyBadge.PropertyBadge.OpportunityBadge
import com.obdato.functional.search_business.data.model.propertyBadge.PropertyBadge.SpotlightBadge
import com.obdato.functional.search_business.data.model.propertyBadge.SpotlightPromotedBadgeType

/**
 * Only spotlight badges carry an icon; every other badge yields null, which callers receive as no
 * drawable.
 */
fun PropertyBadge.getSpotlightBadgeDrawableRes(): Int? = when (this) {
    is SpotlightBadge -> R.drawable.ic_spotlight_diamond
    else -> null
}

/**
 * Parses a string value to its corresponding BuilderPromotionBadgeType.
 * If the string is null or does not match any known value, it returns the default BUILDER_PROMOTION.
 */
fun String?.parseBuilderPromotionBadgeType(): BuilderPromotionBadgeType =
    when (this) {
        "flex_cash" -> BuilderPromotionBadgeType.FLEX_CASH
        "reduced_rates" -> BuilderPromotionBadgeType.REDUCED_RATES
        "included_appliances" -> BuilderPromotionBadgeType.APPLIANCE_PACKAGE
        "upgrades" -> BuilderPromotionBadgeType.FREE_UPGRADES
        "cash_at_closing" -> BuilderPromotionBadgeType.CASH_AT_CLOSING
        else -> BuilderPromotionBadgeType.BUILDER_PROMOTION
    }

/**
 * Returns a (list, map) pair of analytics names, where getBadgeTrackingNameForStyle uses the first
 * element for list cards and the second for map cards; for example an ActivityBadge of type VIEWED
 * yields the pair of names ending in Viewed.
 */
fun PropertyBadge.getPropertyStatusBadgeTrackingNames(): Pair<String, String> =
    when (this) {
        is OpportunityBadge -> {
            // RentNewUnit reports under the NewUnit suffix while RentNew keeps RentNew, so the two
            // rental kinds stay distinct from each other and from plain New in tracking.
            when (type) {
                is OpportunityBadgeType.RentSpecial ->
                    "search_listSrp_listingCard_propertyStatusBadge_RentSpecial" to
                        "search_mapSrp_listingCard_propertyStatusBadge_RentSpecial"
                is OpportunityBadgeType.New ->
                    "search_listSrp_listingCard_propertyStatusBadge_New" to "search_mapSrp_listingCard_propertyStatusBadge_New"
                is OpportunityBadgeType.ComingSoon ->
                    "search_listSrp_listingCard_propertyStatusBadge_ComingSoon" to
                        "search_mapSrp_listingCard_propertyStatusBadge_ComingSoon"

                is OpportunityBadgeType.OpenHouse ->
                    "search_listSrp_listingCard_propertyStatusBadge_OpenHouse" to
                        "search_mapSrp_listingCard_propertyStatusBadge_OpenHouse"
                is OpportunityBadgeType.NewConstruction ->
                    "search_listSrp_listingCard_propertyStatusBadge_NewConstruction" to
                        "search_mapSrp_listingCard_propertyStatusBadge_NewConstruction"
                is OpportunityBadgeType.RentNewUnit ->
                    "search_listSrp_listingCard_propertyStatusBadge_NewUnit" to "search_mapSrp_listingCard_propertyStatusBadge_NewUnit"

                is OpportunityBadgeType.RentNew ->
                    "search_listSrp_listingCard_propertyStatusBadge_RentNew" to "search_mapSrp_listingCard_propertyStatusBadge_RentNew"
            }
        }

        is BuilderPromotionBadge ->
            "search_listSrp_listingCard_propertyStatusBadge_BuilderPromotion" to
                "search_mapSrp_listingCard_propertyStatusBadge_BuilderPromotion"

        is ActivityBadge ->
            when (type) {
                ActivityBadgeType.CONTACTED ->
                    "search_listSrp_listingCard_propertyStatusBadge_Contacted" to
                        "search_mapSrp_listingCard_propertyStatusBadge_Contacted"
                ActivityBadgeType.VIEWED ->
                    "search_listSrp_listingCard_propertyStatusBadge_Viewed" to
                        "search_mapSrp_listingCard_propertyStatusBadge_Viewed"
                ActivityBadgeType.OFF_MARKET ->
                    "search_listSrp_listingCard_propertyStatusBadge_OffMarket" to
                        "search_mapSrp_listingCard_propertyStatusBadge_OffMarket"
                ActivityBadgeType.JUST_SOLD ->
                    "search_listSrp_listingCard_propertyStatusBadge_JustSold" to
                        "search_mapSrp_listingCard_propertyStatusBadge_JustSold"
            }

        is SpotlightBadge ->
            when (type) {
                // The suffix here is a lowercase spotlight, unlike the capitalised suffixes of
                // every other badge.
                SpotlightPromotedBadgeType.SPOTLIGHT_PROMOTION ->
                    "search_listSrp_listingCard_propertyStatusBadge_spotlight" to
                        "search_mapSrp_listingCard_propertyStatusBadge_spotlight"
            }
    }

/**
 * Background depends only on the badge category, not its type; getBadgeTextColor pairs with it, so
 * spotlight shows black on white and every other category shows white text.
 */
fun PropertyBadge.getBadgeBackgroundColor(): Color =
    when (this) {
        is OpportunityBadge -> blue
        is BuilderPromotionBadge -> green
        is ActivityBadge -> black_secondary
        is SpotlightBadge -> white
    }

/**
 * Resolves each label through context.getString, so the result follows that Context's resources;
 * dated variants insert a formatted date into a with-date string and fall back to the plain label
 * when no date text is available.
 */
fun PropertyBadge.getBadgeText(context: Context): String =
    when (this) {
        is OpportunityBadge -> {
            // Binding type to a local lets each branch smart-cast it and read subtype fields such
            // as listingDate and openHouseDate.
            when (val type = this.type) {
                is OpportunityBadgeType.RentSpecial -> context.getString(R.string.badge_rent_special)
                is OpportunityBadgeType.ComingSoon -> context.getString(R.string.badge_coming_soon)
                is OpportunityBadgeType.New -> type.listingDate?.let { listingDate ->
                    listingDate.toRecentDateString()?.let {
                        // Reached only when listingDate is non-null and toRecentDateString returns
                        // non-null; otherwise the elvis below gives the plain badge_new text.
                        context.getString(R.string.badge_new_with_date, it)
                    }
                } ?: context.getString(R.string.badge_new)
                is OpportunityBadgeType.OpenHouse ->
                    type.openHouseDate?.toOpenHouseDateText()
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { formattedDate ->
                            context.getString(R.string.badge_open_house_with_date, formattedDate)
                        }
                        ?: context.getString(R.string.badge_open_house)
                is OpportunityBadgeType.RentNewUnit -> {
                    // Unlike New, the rental branches delegate date handling to formatWithDefault,
                    // passing the plain label as its default and formatNewUnitBadgeText as the
                    // formatter.
                    val date = type.listingDate
                    date.formatWithDefault(context.getString(R.string.badge_new_unit)) {
                        formatNewUnitBadgeText(context, it)
                    }
                }
                is OpportunityBadgeType.RentNew -> {
                    // RentNew reuses badge_new and badge_new_with_date, so its text matches the
                    // New badge while its tracking name stays different.
                    val date = type.listingDate
                    date.formatWithDefault(context.getString(R.string.badge_new)) {
                        formatRentNewBadgeText(context, it)
                    }
                }
                is OpportunityBadgeType.NewConstruction -> context.getString(R.string.badge_new_construction)
            }
        }

        is BuilderPromotionBadge ->
            when (this.type) {
                // Each builder promotion type has its own string; BUILDER_PROMOTION is also what
                // parseBuilderPromotionBadgeType returns for null or unknown input, so it carries
                // the generic label.
                BuilderPromotionBadgeType.BUILDER_PROMOTION -> context.getString(R.string.badge_builder_promotion)
                BuilderPromotionBadgeType.REDUCED_RATES -> context.getString(R.string.badge_reduced_rates)
                BuilderPromotionBadgeType.CASH_AT_CLOSING -> context.getString(R.string.badge_cash_at_closing)
                BuilderPromotionBadgeType.FLEX_CASH -> context.getString(R.string.badge_flex_cash)
                BuilderPromotionBadgeType.APPLIANCE_PACKAGE -> context.getString(R.string.badge_appliance_package)
                BuilderPromotionBadgeType.FREE_UPGRADES -> context.getString(R.string.badge_free_upgrades)
            }

        is ActivityBadge ->
            when (type) {
                ActivityBadgeType.CONTACTED -> context.getString(R.string.badge_contacted)
                ActivityBadgeType.VIEWED -> context.getString(R.string.badge_viewed)
                ActivityBadgeType.OFF_MARKET -> context.getString(R.string.badge_off_market)
                ActivityBadgeType.JUST_SOLD -> context.getString(R.string.badge_just_sold)
            }

        is SpotlightBadge ->
            when (type) {
                SpotlightPromotedBadgeType.SPOTLIGHT_PROMOTION -> context.getString(R.string.badge_spotlight)
            }
    }

/**
 * Receives the String that formatWithDefault passes to its lambda and fills it into the new-unit
 * with-date string.
 */
private fun formatNewUnitBadgeText(
    context: Context,
    it: String
) = context.getString(R.string.badge_new_unit_with_date, it)

private fun formatRentNewBadgeText(
    context: Context,
    it: String
) = context.getString(R.string.badge_new_with_date, it)

/**
 * Returns a single tracking name for the card's layout, dropping the other half of the pair.
 */
fun PropertyBadge.getBadgeTrackingNameForStyle(propertyCardStyle: PropertyCardStyle): String {
    val pair = getPropertyStatusBadgeTrackingNames()
    // Exhaustive over PropertyCardStyle, so a new style will not compile until it is given the
    // list or the map name.
    return when (propertyCardStyle) {
        PropertyCardStyle.ROUNDED_CORNER_IMAGE -> pair.first // List
        PropertyCardStyle.TOP_ROUNDED_CORNER_IMAGE -> pair.second // Map
    }
}

/**
 * Must stay consistent with getBadgeBackgroundColor, since white text would vanish on the white
 * spotlight background.
 */
fun PropertyBadge.getBadgeTextColor(): Color = if (this is SpotlightBadge) black else white
