package com.obdato.feature.search.domain.mapper.quickfilters.filters

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersListsMappersResults
import com.obdato.functional.search_business.domain.model.HomePropertyFeatures
import com.obdato.functional.search_business.domain.model.SearchBuyAndJustSoldFilters

/**
 * Builds one label per selected home feature for a multi-label chip.
 */
internal class HomePropertyFeaturesFilter(
    private val buyAndJustSoldFilters: SearchBuyAndJustSoldFilters?
) : FilterListsMappers {
    override fun mapLists(): FiltersListsMappersResults {
        // Labels keep selection order and duplicates. An empty selection gives Empty.
        val features = buyAndJustSoldFilters?.homeFeatures.orEmpty()
        return if (features.isEmpty()) {
            FiltersListsMappersResults.Empty
        } else {
            FiltersListsMappersResults.HomePropertyFeaturesFilter(
                features = features.map(::featureLabel)
            )
        }
    }

    /**
     * Every constant must map to a label because the when has no else branch. A new feature
     * constant will not compile until it is added here.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    fun featureLabel(feature: HomePropertyFeatures): Int = when (feature) {
        HomePropertyFeatures.ACCESSIBILITY_FEATURES -> R.string.feature_accessibility
        HomePropertyFeatures.BASEMENT -> R.string.feature_basement
        HomePropertyFeatures.CARPORT -> R.string.feature_carport
        HomePropertyFeatures.CENTRAL_AIR -> R.string.feature_central_air
        HomePropertyFeatures.CENTRAL_HEAT -> R.string.feature_central_heat
        HomePropertyFeatures.DEN_OR_OFFICE -> R.string.feature_den_or_office
        HomePropertyFeatures.DINING_ROOM -> R.string.feature_dining_room
        HomePropertyFeatures.DISHWASHER -> R.string.feature_dishwasher
        HomePropertyFeatures.ENERGY_EFFICIENT -> R.string.feature_energy_efficient
        // Shares its label with COMMUNITY_ELEVATOR in CommunityPropertyFeaturesFilter.
        HomePropertyFeatures.ELEVATOR -> R.string.feature_elevator
        HomePropertyFeatures.FAMILY_ROOM -> R.string.feature_family_room
        HomePropertyFeatures.FIREPLACE -> R.string.feature_fireplace
        HomePropertyFeatures.FORCED_AIR -> R.string.feature_forced_air
        HomePropertyFeatures.FURNISHED -> R.string.feature_furnished
        HomePropertyFeatures.GAME_ROOM -> R.string.feature_game_room
        HomePropertyFeatures.HARDWOOD_FLOORS -> R.string.feature_hardwood_floors
        HomePropertyFeatures.HORSE_FACILITY -> R.string.feature_horse_facility
        HomePropertyFeatures.LAUNDRY_ROOM -> R.string.feature_laundry_room
        HomePropertyFeatures.PETS_ALLOWED -> R.string.feature_pets_allowed
        HomePropertyFeatures.POOL -> R.string.feature_pool
        HomePropertyFeatures.RV_OR_BOAT_PARKING -> R.string.feature_rv_or_boat_parking
        HomePropertyFeatures.SPA_OR_HOT_TUB -> R.string.feature_spa_or_hot_tub
    }
}
