package com.obdato.feature.search.domain.mapper

import android.content.Context
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.propertyFeatures.CommunityFeatures
import com.obdato.feature.search.presentation.model.propertyFeatures.HomeFeatures
import com.obdato.feature.search.presentation.model.propertyFeatures.LotFeatures
import com.obdato.feature.search.presentation.model.propertyFeatures.PropertyFeatureButtonLabels
import com.obdato.feature.search.presentation.model.propertyFeatures.RentFeatures
import com.obdato.functional.search_business.domain.model.SearchFilters

/**
 * Maps property feature filter selections to display labels.
 *
 * Centralizes label logic for all property feature categories:
 * - Home only features (Buy/Just Sold)
 * - Rental property features (Home + Community combined)
 * - Lot features (Buy/Just Sold)
 * - Building features (Buy/Just Sold)
 */
class PropertyFeaturesLabelMapper(
    private val context: Context
) {

    /**
     * Builds all button labels for property feature filters.
     *
     * @param filterParameters Current filter state
     * @return Labels for all property feature buttons
     */
    fun buildButtonLabels(filterParameters: SearchFilters): PropertyFeatureButtonLabels {
        filterParameters.run {
            // Null rentFilters or buyAndJustSoldFilters pass null down, and that produces the M1
            // label.
            return PropertyFeatureButtonLabels(
                rentFeaturesLabel = joinFeatureLabels(
                    combineFeatures(
                        rentFilters?.homePropertyFeatures,
                        rentFilters?.communityPropertyFeatures
                    )
                ),
                homeFeaturesLabel = joinFeatureLabels(HomeFeatures.toLabels(buyAndJustSoldFilters?.homeFeatures)),
                lotFeaturesLabel = joinFeatureLabels(LotFeatures.getNamesForFeatures(buyAndJustSoldFilters?.lotFeatures)),
                buildingFeaturesLabel = joinFeatureLabels(CommunityFeatures.toLabels(buyAndJustSoldFilters?.communityFeatures))
            )
        }
    }

    //region Private Methods

    private fun combineFeatures(
        homeFeatures: List<String>?,
        communityFeatures: List<String>?
    ): List<String> {
        // Null lists become empty, so the result is never null. Home feature names come before
        // community names.
        val combined = (RentFeatures.getHomeFeatureNames(homeFeatures).orEmpty() +
                RentFeatures.getCommunityFeatureNames(communityFeatures).orEmpty())
        return combined
    }

    private fun joinFeatureLabels(features: List<String>?): String {
        // Null or empty gives M1. One name is shown as is, and two names are shown as "A, B".
        // Three or more give R1 formatted with the count, so four features pass "4".
        return if (features.isNullOrEmpty())
            context.getString(R.string.M1)
        else when (features.size) {
            1 -> features.first()
            2 -> "${features.first()}, ${features[1]}"
            else -> context.getString(R.string.R1, features.size.toString())
        }
    }
    //endregion
}
