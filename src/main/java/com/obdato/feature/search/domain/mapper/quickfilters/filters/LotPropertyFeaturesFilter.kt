/*
 * Turns the lot features chosen in a buy or just-sold search into a list of string resource ids
 * for quick filter display. mapLists reads the features from the filters, keeps only
 * LotPropertyFeatures entries, and passes each one through featureLabel. The output order and any
 * duplicates follow the input list.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersListsMappersResults
import com.obdato.functional.search_business.domain.model.LotPropertyFeatures
import com.obdato.functional.search_business.domain.model.SearchBuyAndJustSoldFilters

class LotPropertyFeaturesFilter(
    private val buyAndJustSoldFilters: SearchBuyAndJustSoldFilters?,
) : FilterListsMappers {

    override fun mapLists(): FiltersListsMappersResults {
        // A null filters object, a null feature list and a list with no LotPropertyFeatures
        // entries all become an empty list here, so the Empty branch below covers all three cases.
        val features = buyAndJustSoldFilters?.lotFeatures.orEmpty().filterIsInstance<LotPropertyFeatures>()
        return if (features.isEmpty()) {
            FiltersListsMappersResults.Empty
        } else {
            FiltersListsMappersResults.LotPropertyFeaturesFilter(features.map { feature ->
                featureLabel(feature)
            })
        }
    }

    /**
     * The when has no else branch, so adding a constant to LotPropertyFeatures stops this from
     * compiling until the constant gets a label.
     */
    fun featureLabel(feature: LotPropertyFeatures) =
        when (feature) {
            LotPropertyFeatures.CORNER_LOT -> R.string.lot_feature_corner_lot
            LotPropertyFeatures.CUL_DE_SAC -> R.string.lot_feature_cul_de_sac
            LotPropertyFeatures.WATERFRONT -> R.string.lot_feature_waterfront
            LotPropertyFeatures.CITY_VIEW -> R.string.lot_feature_city_view
            LotPropertyFeatures.GOLF_COURSE_VIEW -> R.string.lot_feature_golf_course_view
            LotPropertyFeatures.GOLF_COURSE_LOT -> R.string.lot_feature_golf_course_lot
            LotPropertyFeatures.HILL_OR_MOUNTAIN_VIEW -> R.string.lot_feature_hill_or_mountain_view
            LotPropertyFeatures.LAKE_VIEW -> R.string.lot_feature_lake_view
            LotPropertyFeatures.OCEAN_VIEW -> R.string.lot_feature_ocean_view
            LotPropertyFeatures.RIVER_VIEW -> R.string.lot_feature_river_view
            LotPropertyFeatures.WATER_VIEW -> R.string.lot_feature_water_view
        }
}
