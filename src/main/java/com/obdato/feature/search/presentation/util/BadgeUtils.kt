package com.obdato.feature.search.presentation.util

import android.content.Context
import com.belvelix.realtor.common.ui.components.uimodels.BadgeModel
import com.obdato.feature.search.domain.extension.getBadgeColor
import com.obdato.feature.search.domain.extension.getBadgeLabelKey
import com.obdato.feature.search.domain.extension.getBadgeText
import com.obdato.feature.search.domain.extension.getBadgeTextColor
import com.obdato.feature.search.domain.extension.hasCommunityResults
import com.obdato.feature.search.domain.extension.hasPhotos
import com.obdato.feature.search.domain.extension.isPrimaryFlagSet
import com.obdato.feature.search.domain.extension.isSecondaryFlagSet
import com.obdato.feature.search.presentation.model.propertyBadge.BuilderPromotionBadgeType
import com.obdato.feature.search.presentation.model.propertyBadge.OpportunityBadgeType
import com.obdato.feature.search.presentation.model.propertyBadge.PropertyBadge
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus

/**
 * Keeps the property being processed in a field, so one instance must not run buildBadges for two
 * properties at once. isNewConstruction and isSaleOrBuildStatus read the same field.
 */
class BadgeUtils(private val context: Context) {

    /**
     * Set only by buildBadges. Calling isNewConstruction or isSaleOrBuildStatus before any
     * buildBadges call throws UninitializedPropertyAccessException.
     */
    private lateinit var searchProperty: SearchProperty

    private fun addOpportunityBadge(badges: MutableList<BadgeModel>) {
        // At most one opportunity badge is added. The first matching branch wins, so branch order
        // sets priority: rent special, then new, then open house, then new construction.
        val opportunityBadgeBase = when {
            isRentSpecial() -> PropertyBadge.OpportunityBadge(OpportunityBadgeType.RentSpecial)
            isSecondaryFlagSet(searchProperty) -> PropertyBadge.OpportunityBadge(OpportunityBadgeType.New(searchProperty.listDate))
            hasPhotos(searchProperty) -> PropertyBadge.OpportunityBadge(OpportunityBadgeType.OpenHouse(searchProperty.openHouses?.firstOrNull()?.startDate))
            // isNewConstruction also requires the secondary flag to be unset, which the earlier
            // branch already guarantees here.
            isNewConstruction() -> PropertyBadge.OpportunityBadge(OpportunityBadgeType.NewConstruction)
            else -> null
        }
        opportunityBadgeBase?.let { badges.add(it.toBadgeModel()) }
    }

    private fun addBuilderPromotionBadge(badges: MutableList<BadgeModel>) {
        val builderPromotionBadgeBase =
            PropertyBadge.BuilderPromotionBadge(BuilderPromotionBadgeType.BUILDER_PROMOTION)
        // This check does not depend on the opportunity badge, so a property can carry two badges,
        // with the opportunity badge listed first.
        if (hasCommunityResults(searchProperty))
            badges.add(builderPromotionBadgeBase.toBadgeModel())
    }

    private fun addOtherBadges() {
        // Currently adds no badges.
    }

    private fun PropertyBadge.toBadgeModel(): BadgeModel {
        val badgeText = getBadgeText(context)
        val badgeBackground = getBadgeColor()
        val badgeTextColor = getBadgeTextColor()
        val badgeLabel = getBadgeLabelKey()
        return BadgeModel(
            label = badgeText,
            key = badgeLabel,
            backgroundColor = badgeBackground,
            labelTextColor = badgeTextColor
        )
    }

    /**
     * A null hasSpecials counts as no specials.
     */
    private fun isRentSpecial(): Boolean =
        searchProperty.status == SearchPropertyStatus.FOR_RENT && searchProperty.hasSpecials == true

    /**
     * Determines whether the property qualifies as a "New Construction" based on status,
     * secondary flag, open houses, and primary flag.
     *
     * @return `true` if the property is eligible for the New Construction badge, otherwise `false`.
     */
    fun isNewConstruction(): Boolean = isSaleOrBuildStatus() &&
            !isSecondaryFlagSet(searchProperty) &&
            searchProperty.openHouses?.isEmpty() != false &&
            isPrimaryFlagSet(searchProperty)

    /**
     * Checks if the property's status is either [SearchPropertyStatus.FOR_SALE],
     * [SearchPropertyStatus.READY_TO_BUILD], or [SearchPropertyStatus.NEW_COMMUNITY].
     *
     * @return `true` if the property status matches "For Sale", "Ready to Build" or "New Community", otherwise `false`.
     */
    fun isSaleOrBuildStatus(): Boolean = when (searchProperty.status) {
        SearchPropertyStatus.FOR_SALE -> true
        SearchPropertyStatus.READY_TO_BUILD -> true
        SearchPropertyStatus.NEW_COMMUNITY -> true
        else -> false
    }

    /**
     * Builds a list of badge models based on the provided search property.
     *
     * @param searchProperty the search property to generate badges for
     * @return a list of badge models, or null if no badges are applicable
     */
    fun buildBadges(searchProperty: SearchProperty): List<BadgeModel>? {
        val badges = mutableListOf<BadgeModel>()
        // Must be assigned before the add calls, because they read the field rather than taking
        // the property as a parameter.
        this.searchProperty = searchProperty
        addOpportunityBadge(badges)
        addBuilderPromotionBadge(badges)
        addOtherBadges()
        // Callers get null instead of an empty list when nothing applies.
        return if (badges.isNotEmpty()) badges else null
    }

}
