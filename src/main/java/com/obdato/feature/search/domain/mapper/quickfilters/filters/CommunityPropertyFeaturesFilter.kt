package com.obdato.feature.search.domain.mapper.quickfilters.filters

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersListsMappersResults
import com.obdato.functional.search_business.domain.model.CommunityPropertyFeatures
import com.obdato.functional.search_business.domain.model.SearchBuyAndJustSoldFilters
import com.obdato.functional.search_business.domain.model.SearchBuyFilters

/**
 * Builds one label per selected community feature for a multi-label chip.
 */
internal class CommunityPropertyFeaturesFilter(
    private val buyFilters: SearchBuyFilters?,
    private val buyAndJustSoldFilters: SearchBuyAndJustSoldFilters?
) : FilterListsMappers {

    override fun mapLists(): FiltersListsMappersResults {
        // The fifty-plus feature is dropped whenever either 55-plus flag on the buy filters is
        // true. Other features keep their order and any duplicates.
        val byNeeds = buyAndJustSoldFilters?.communityFeatures.orEmpty().filterNot { feature ->
            feature == CommunityPropertyFeatures.COMMUNITY_FIFTY_PLUS &&
                    (buyFilters?.only55PlusCommunity == true || buyFilters?.hide55PlusCommunity == true)
        }

        // Also Empty when the only selected feature was the dropped fifty-plus one.
        return if (byNeeds.isEmpty()) {
            FiltersListsMappersResults.Empty
        } else {
            FiltersListsMappersResults.CommunityPropertyFeaturesFilter(
                features = byNeeds.map(::featureLabel)
            )
        }
    }

    /**
     * Every constant must map to a label because the when has no else branch. A new feature
     * constant will not compile until it is added here.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    fun featureLabel(feature: CommunityPropertyFeatures): Int = when (feature) {
        CommunityPropertyFeatures.COMMUNITY_FIFTY_PLUS -> R.string.feature_community_55_plus
        CommunityPropertyFeatures.COMMUNITY_BOAT_FACILITIES -> R.string.feature_boat_facilities
        CommunityPropertyFeatures.COMMUNITY_CLUBHOUSE -> R.string.feature_clubhouse
        CommunityPropertyFeatures.COMMUNITY_DOORMAN -> R.string.feature_doorman
        // The same string is used by HomePropertyFeatures.ELEVATOR, so changing it changes both
        // chips.
        CommunityPropertyFeatures.COMMUNITY_ELEVATOR -> R.string.feature_elevator
        CommunityPropertyFeatures.COMMUNITY_GOLF_COURSE -> R.string.feature_golf_course
        CommunityPropertyFeatures.COMMUNITY_GYM -> R.string.feature_gym
        CommunityPropertyFeatures.COMMUNITY_HORSE_FACILITIES -> R.string.feature_horse_facilities
        CommunityPropertyFeatures.COMMUNITY_OUTDOOR_SPACE -> R.string.feature_outdoor_space
        CommunityPropertyFeatures.COMMUNITY_PARKS -> R.string.feature_parks
        CommunityPropertyFeatures.COMMUNITY_SECURITY_FEATURES -> R.string.feature_security
        CommunityPropertyFeatures.COMMUNITY_SPA_OR_HOT_TUB -> R.string.feature_community_spa_or_hot_tub
        CommunityPropertyFeatures.COMMUNITY_SWIMMING_POOLS -> R.string.feature_swimming_pools
        CommunityPropertyFeatures.COMMUNITY_TENNIS_COURTS -> R.string.feature_tennis_courts
        CommunityPropertyFeatures.COMMUNITY_LAUNDRY_ROOM -> R.string.feature_community_laundry_room
        CommunityPropertyFeatures.COMMUNITY_RECREATION_FACILITIES -> R.string.feature_recreation_facilities
    }
}
