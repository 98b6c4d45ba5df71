/*
 * Turns the home features of a rent search into a list of string resource ids through
 * featureLabel, following the same steps as RentCommunityPropertyFeaturesFilter but reading
 * homePropertyFeatures.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersListsMappersResults
import com.obdato.functional.search_business.domain.model.RentHomePropertyFeatures
import com.obdato.functional.search_business.domain.model.SearchRentFilters

class RentHomePropertyFeaturesFilter(
    private val searchFilters: SearchRentFilters?,
) : FilterListsMappers {

    override fun mapLists(): FiltersListsMappersResults =
        searchFilters?.let { filters ->
            val features = filters.homePropertyFeatures

            // Null filters, a null list and an empty list all end as Empty, so the result list,
            // when present, is never empty.
            if (features.isNullOrEmpty()) {
                FiltersListsMappersResults.Empty
            } else {
                FiltersListsMappersResults.RentHomePropertyFeaturesFilter(
                    features.map {
                        featureLabel(it)
                    },
                )
            }
        } ?: FiltersListsMappersResults.Empty

    /**
     * With no else branch, a new RentHomePropertyFeatures constant will not compile until it is
     * mapped here.
     */
    fun featureLabel(feature: RentHomePropertyFeatures) =
        when (feature) {
            RentHomePropertyFeatures.WASHER_DRYER -> R.string.rent_feature_washer_dryer
            RentHomePropertyFeatures.CENTRAL_AIR -> R.string.rent_feature_central_air
            RentHomePropertyFeatures.DISHWASHER -> R.string.rent_feature_dishwasher
            RentHomePropertyFeatures.FURNISHED -> R.string.rent_feature_furnished
        }
}
