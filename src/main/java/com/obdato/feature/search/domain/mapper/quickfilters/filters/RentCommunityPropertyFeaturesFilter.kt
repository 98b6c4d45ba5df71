/*
 * Turns the community features of a rent search into a list of string resource ids, one per
 * feature in input order, through featureLabel. Null filters, a null list and an empty list all
 * give Empty.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersListsMappersResults
import com.obdato.functional.search_business.domain.model.RentCommunityPropertyFeatures
import com.obdato.functional.search_business.domain.model.SearchRentFilters

class RentCommunityPropertyFeaturesFilter(
    private val searchFilters: SearchRentFilters?,
) : FilterListsMappers {

    override fun mapLists(): FiltersListsMappersResults =
        searchFilters?.let { filters ->
            val features = filters.communityPropertyFeatures

            if (features.isNullOrEmpty()) {
                FiltersListsMappersResults.Empty
            } else {
                FiltersListsMappersResults.RentCommunityPropertyFeaturesFilter(
                    features.map {
                        featureLabel(it)
                    },
                )
            }
        } ?: FiltersListsMappersResults.Empty

    /**
     * With no else branch, this when must cover every RentCommunityPropertyFeatures constant, so a
     * new constant fails to compile until it is given a label here.
     */
    fun featureLabel(feature: RentCommunityPropertyFeatures) =
        when (feature) {
            RentCommunityPropertyFeatures.GARAGE_1_OR_MORE -> R.string.rent_feature_garage_1_or_more
            RentCommunityPropertyFeatures.SWIMMING_POOL -> R.string.rent_feature_swimming_pool
            RentCommunityPropertyFeatures.LAUNDRY_ROOM -> R.string.rent_feature_laundry_room
            RentCommunityPropertyFeatures.COMMUNITY_GYM -> R.string.rent_feature_community_gym
        }
}
