package com.obdato.feature.search.domain.mapper.quickfilters

/**
 * The labels (string resource ids) of the features picked in one multi-choice filter, one per
 * chip; Empty when none is picked.
 */
sealed interface FiltersListsMappersResults {
    data object Empty : FiltersListsMappersResults

    data class HomePropertyFeaturesFilter(val features: List<Int>) : FiltersListsMappersResults
    data class LotPropertyFeaturesFilter(val features: List<Int>) : FiltersListsMappersResults
    data class CommunityPropertyFeaturesFilter(val features: List<Int>) : FiltersListsMappersResults
    data class RentHomePropertyFeaturesFilter(val features: List<Int>) : FiltersListsMappersResults
    data class RentCommunityPropertyFeaturesFilter(val features: List<Int>) : FiltersListsMappersResults
}
