/*
 * Turns the selected home features from the buy-and-just-sold filters into string resource ids for
 * a list quick-filter. mapLists keeps only HomePropertyFeatures elements and maps each through
 * featureLabel, keeping their order. A null filters object, a null list or a list left empty gives
 * Empty. Unlike the community mapper, no entry is removed because of other flags.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersListsMappersResults
import com.obdato.functional.search_business.domain.model.HomePropertyFeatures
import com.obdato.functional.search_business.domain.model.SearchBuyAndJustSoldFilters

internal class HomePropertyFeaturesFilter(
    private val buyAndJustSoldFilters: SearchBuyAndJustSoldFilters?
) : FilterListsMappers {
    override fun mapLists(): FiltersListsMappersResults {
        val features = buyAndJustSoldFilters?.homeFeatures.orEmpty().filterIsInstance<HomePropertyFeatures>()
        return if (features.isEmpty()) {
            FiltersListsMappersResults.Empty
        } else {
            FiltersListsMappersResults.HomePropertyFeaturesFilter(
                features = features.map(::featureLabel)
            )
        }
    }

    /**
     * The when has no else, so adding a HomePropertyFeatures constant breaks compilation until a
     * label is added here. ELEVATOR uses R.string.u, the same id as COMMUNITY_ELEVATOR, so editing
     * that string changes both chips.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    fun featureLabel(feature: HomePropertyFeatures): Int = when (feature) {
        HomePropertyFeatures.ACCESSIBILITY_FEATURES -> R.string.g
        HomePropertyFeatures.BASEMENT -> R.string.h
        HomePropertyFeatures.CARPORT -> R.string.j
        HomePropertyFeatures.CENTRAL_AIR -> R.string.k
        HomePropertyFeatures.CENTRAL_HEAT -> R.string.l
        HomePropertyFeatures.DEN_OR_OFFICE -> R.string.q
        HomePropertyFeatures.DINING_ROOM -> R.string.r
        HomePropertyFeatures.DISHWASHER -> R.string.s
        HomePropertyFeatures.ENERGY_EFFICIENT -> R.string.v
        HomePropertyFeatures.ELEVATOR -> R.string.u
        HomePropertyFeatures.FAMILY_ROOM -> R.string.w
        HomePropertyFeatures.FIREPLACE -> R.string.x
        HomePropertyFeatures.FORCED_AIR -> R.string.y
        HomePropertyFeatures.FURNISHED -> R.string.z
        HomePropertyFeatures.GAME_ROOM -> R.string.A
        HomePropertyFeatures.HARDWOOD_FLOORS -> R.string.F
        HomePropertyFeatures.HORSE_FACILITY -> R.string.H
        HomePropertyFeatures.LAUNDRY_ROOM -> R.string.K
        HomePropertyFeatures.PETS_ALLOWED -> R.string.Q
        HomePropertyFeatures.POOL -> R.string.X
        HomePropertyFeatures.RV_OR_BOAT_PARKING -> R.string.T
        HomePropertyFeatures.SPA_OR_HOT_TUB -> R.string.V
    }
}
