/*
 * Builds the list of badge display models for one property card in search results. getBadges
 * stores the property and card style in two lateinit fields, which every private helper and the
 * toBadgeModel conversion then read, so getBadges must run before isNewConstruction or
 * isForSaleOrBuildable is called. A rental with unit-level availability enabled is handed entirely
 * to GetRentalBadgeUseCase. Every other property gets an optional off-market or just-sold badge,
 * then spotlight, opportunity, builder promotion and activity badges in that order. Each
 * PropertyBadge is turned into a BadgeModel, using the application context for its text.
 */
package com.obdato.functional.search_business.utils

import android.content.Context
import com.belvelix.realtor.common.ui.components.uimodels.BadgeModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardStyle
import com.obdato.functional.search_business.data.model.propertyBadge.ActivityBadgeType
import com.obdato.functional.search_business.data.model.propertyBadge.BuilderPromotionBadgeType
import com.obdato.functional.search_business.data.model.propertyBadge.OpportunityBadgeType
import com.obdato.functional.search_business.data.model.propertyBadge.PropertyBadge
import com.obdato.functional.search_business.data.model.propertyBadge.SpotlightPromotedBadgeType
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.usecase.GetRentalBadgeUseCase
import com.obdato.functional.search_business.extensions.getBadgeBackgroundColor
import com.obdato.functional.search_business.extensions.getBadgeText
import com.obdato.functional.search_business.extensions.getBadgeTextColor
import com.obdato.functional.search_business.extensions.getBadgeTrackingNameForStyle
import com.obdato.functional.search_business.extensions.getSpotlightBadgeDrawableRes
import com.obdato.functional.search_business.extensions.hasCommunityPromotions
import com.obdato.functional.search_business.extensions.hasNewListingFlag
import com.obdato.functional.search_business.extensions.hasOpenHouses
import com.obdato.functional.search_business.extensions.isComingSoon
import com.obdato.functional.search_business.extensions.isForRent
import com.obdato.functional.search_business.extensions.isNewConstruction
import com.obdato.functional.search_business.extensions.isOffMarket
import com.obdato.functional.search_business.extensions.isRecentlySold
import com.obdato.functional.search_business.extensions.parseBuilderPromotionBadgeType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Holds per-call state in fields, so one instance builds badges for one property at a time, and
 * each getBadges call overwrites the property that the public checks below read.
 */
class BadgeUtils @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getRentalBadgeUseCase: GetRentalBadgeUseCase,
) {
    private lateinit var searchProperty: SearchProperty
    private lateinit var propertyCardStyle: PropertyCardStyle

    /**
     * Returns null rather than an empty list when no badge applies. The flags default to false, so
     * a caller that passes none of them gets no spotlight badge, no coming-soon badge and never
     * the rental use case path.
     */
    fun getBadges(
        searchProperty: SearchProperty,
        propertyCardStyle: PropertyCardStyle,
        isPromotedListingsFlagEnabled: Boolean = false,
        isUnitLevelAvailabilityEnabled: Boolean = false,
        isGetComingSoonBadgeEnabled: Boolean = false,
        viewedPropertyList: List<String> = emptyList(),
        contactedPropertyList: List<String> = emptyList(),
    ): List<BadgeModel>? {
        val badges = mutableListOf<BadgeModel>()
        // These fields must be set before any add helper runs, because the helpers read them
        // instead of taking parameters.
        this.searchProperty = searchProperty
        this.propertyCardStyle = propertyCardStyle

        // Off-market is checked before recently sold. Neither of these branches returns, so such a
        // property still collects the badges added below; for example, an off-market property with
        // spotlight ids and the flag on yields off-market, then spotlight.
        when {
            searchProperty.isOffMarket -> {
                addOffMarketBadge(badges)
            }

            searchProperty.isRecentlySold -> {
                addJustSoldBadge(badges)
            }

            // The use case result is returned as is, so none of the badges below are added and the
            // null-on-empty rule at the end of this method does not apply.
            searchProperty.isForRent && isUnitLevelAvailabilityEnabled -> {
                return getRentalBadgeUseCase.getRentalBadges(
                    searchProperty = searchProperty,
                    isPromotedListingsFlagEnabled = isPromotedListingsFlagEnabled,
                    viewedPropertyList = viewedPropertyList,
                    contactedPropertyList = contactedPropertyList,
                    propertyCardStyle = propertyCardStyle,
                )
            }
        }

        // The order of these calls sets the order in which badges appear in the list.
        addSpotlightBadge(badges, isPromotedListingsFlagEnabled)
        addOpportunityBadge(badges, isGetComingSoonBadgeEnabled)
        addBuilderPromotionBadge(badges)
        addActivityBadges(badges, viewedPropertyList, contactedPropertyList)

        return badges.ifEmpty { null }
    }

    private fun addJustSoldBadge(badges: MutableList<BadgeModel>) {
        val badge = PropertyBadge.ActivityBadge(ActivityBadgeType.JUST_SOLD)
        badges.add(badge.toBadgeModel())
    }

    private fun addOffMarketBadge(badges: MutableList<BadgeModel>) {
        val offMarketBadge = PropertyBadge.ActivityBadge(ActivityBadgeType.OFF_MARKET)
        badges.add(offMarketBadge.toBadgeModel())
    }

    private fun addOpportunityBadge(
        badges: MutableList<BadgeModel>,
        isGetComingSoonBadgeEnabled: Boolean,
    ) {
        // Only the first matching opportunity badge is added
        val opportunityBadge = when {
            // Checked first, so a for-rent property with specials shows RentSpecial even if it is
            // also new or has open houses.
            isRentSpecial() -> {
                PropertyBadge.OpportunityBadge(OpportunityBadgeType.RentSpecial)
            }

            // Needs the flag; with the flag off, a coming-soon listing falls through to the later
            // checks.
            searchProperty.isComingSoon && isGetComingSoonBadgeEnabled -> {
                PropertyBadge.OpportunityBadge(OpportunityBadgeType.ComingSoon)
            }

            searchProperty.hasNewListingFlag -> {
                PropertyBadge.OpportunityBadge(
                    OpportunityBadgeType.New(searchProperty.listDate),
                )
            }

            // Passes the start date of the first open house only, or null when openHouses is null
            // or empty.
            searchProperty.hasOpenHouses -> {
                PropertyBadge.OpportunityBadge(
                    OpportunityBadgeType.OpenHouse(searchProperty.openHouses?.firstOrNull()?.startDate),
                )
            }

            // isNewConstruction itself rejects properties with a new-listing flag or open houses,
            // which the earlier branches already catch.
            isNewConstruction() -> {
                PropertyBadge.OpportunityBadge(OpportunityBadgeType.NewConstruction)
            }

            else -> null
        }

        opportunityBadge?.let { badges.add(it.toBadgeModel()) }
    }

    private fun addBuilderPromotionBadge(badges: MutableList<BadgeModel>) {
        // Only the first community promotion decides the type; with no community, no promotions,
        // no promotion type or a null parse result, the generic BUILDER_PROMOTION type is used.
        val promotionType = searchProperty.community?.promotions?.firstOrNull()?.promotionType
            ?.let {
                it.parseBuilderPromotionBadgeType()
            } ?: BuilderPromotionBadgeType.BUILDER_PROMOTION

        val promotionBadge = PropertyBadge.BuilderPromotionBadge(
            type = promotionType,
        )
        // The badge model is built beforehand but added only when hasCommunityPromotions holds.
        if (searchProperty.hasCommunityPromotions) {
            badges.add(promotionBadge.toBadgeModel())
        }
    }

    private fun addSpotlightBadge(
        badges: MutableList<BadgeModel>,
        isPromotedListingsFlagEnabled: Boolean,
    ) {
        // Needs both a non-empty searchPromotionAssetIds list and the promoted-listings flag; a
        // null list counts as empty.
        if (!searchProperty.searchPromotionAssetIds.isNullOrEmpty() && isPromotedListingsFlagEnabled) {
            val promotionBadge = PropertyBadge.SpotlightBadge(
                SpotlightPromotedBadgeType.SPOTLIGHT_PROMOTION,
            )
            badges.add(promotionBadge.toBadgeModel())
        }
    }

    private fun addActivityBadges(
        badges: MutableList<BadgeModel>,
        viewedPropertyList: List<String>,
        contactedPropertyList: List<String>,
    ) {
        val viewedBadge = PropertyBadge.ActivityBadge(ActivityBadgeType.VIEWED)
        val contactedBadge = PropertyBadge.ActivityBadge(ActivityBadgeType.CONTACTED)
        // Matches the property by exact propertyId string against the ids the caller passed in.
        val isViewed = viewedPropertyList.any { it == searchProperty.propertyId }
        val isContacted = contactedPropertyList.any { it == searchProperty.propertyId }

        when {
            isContacted -> badges.add(contactedBadge.toBadgeModel())
            isViewed -> badges.add(viewedBadge.toBadgeModel())
        }
    }

    /**
     * Declared inside the class so the extension can read context and propertyCardStyle; the style
     * picks the testTag, so it is the one from the current getBadges call.
     */
    private fun PropertyBadge.toBadgeModel(): BadgeModel {
        return BadgeModel(
            textBadge = getBadgeText(context),
            testTag = getBadgeTrackingNameForStyle(propertyCardStyle),
            badgeColor = getBadgeBackgroundColor(),
            textColorBadge = getBadgeTextColor(),
            icon = getSpotlightBadgeDrawableRes(),
        )
    }

    // A rental that has specials
    private fun isRentSpecial(): Boolean =
        searchProperty.propertyStatus == SearchPropertyStatus.FOR_RENT && searchProperty.hasSpecials == true

    /**
     * Public, but reads the stored property, so it reflects only the last getBadges call. It is
     * true for a sale, ready-to-build or new-community property marked as new construction that
     * has no new-listing flag and no open houses.
     */
    fun isNewConstruction(): Boolean {
        return (
            isForSaleOrBuildable() &&
                !searchProperty.hasNewListingFlag &&
                (searchProperty.openHouses.isNullOrEmpty() && searchProperty.isNewConstruction)
            )
    }

    /**
     * True for exactly three statuses: FOR_SALE, READY_TO_BUILD and NEW_COMMUNITY.
     */
    fun isForSaleOrBuildable(): Boolean {
        return searchProperty.propertyStatus == SearchPropertyStatus.FOR_SALE ||
            searchProperty.propertyStatus == SearchPropertyStatus.READY_TO_BUILD ||
            searchProperty.propertyStatus == SearchPropertyStatus.NEW_COMMUNITY
    }
}
