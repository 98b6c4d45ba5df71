/*
 * Turns the selected community features into a list of string resource ids for a list
 * quick-filter. mapLists reads the features from the buy-and-just-sold filters and keeps only
 * CommunityPropertyFeatures entries. It drops the fifty-plus entry when either 55-plus buy flag is
 * true, then maps the rest through featureLabel in their original order. An empty result gives
 * Empty.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersListsMappersResults
import com.obdato.functional.search_business.domain.model.CommunityPropertyFeatures
import com.obdato.functional.search_business.domain.model.SearchBuyAndJustSoldFilters
import com.obdato.functional.search_business.domain.model.SearchBuyFilters

internal class CommunityPropertyFeaturesFilter(
    private val buyFilters: SearchBuyFilters?,
    private val buyAndJustSoldFilters: SearchBuyAndJustSoldFilters?
) : FilterListsMappers {

    override fun mapLists(): FiltersListsMappersResults {
        // The fifty-plus entry is removed when only55PlusCommunity or hide55PlusCommunity is true.
        // For example, [COMMUNITY_GYM, COMMUNITY_FIFTY_PLUS] with only55PlusCommunity true keeps
        // just COMMUNITY_GYM. Null buy filters remove nothing, and filterIsInstance drops elements
        // of any other type.
        val byNeeds = buyAndJustSoldFilters?.communityFeatures.orEmpty().filterIsInstance<CommunityPropertyFeatures>().filterNot { feature ->
            feature == CommunityPropertyFeatures.COMMUNITY_FIFTY_PLUS &&
                    (buyFilters?.only55PlusCommunity == true || buyFilters?.hide55PlusCommunity == true)
        }

        return if (byNeeds.isEmpty()) {
            FiltersListsMappersResults.Empty
        } else {
            FiltersListsMappersResults.CommunityPropertyFeaturesFilter(
                features = byNeeds.map(::featureLabel)
            )
        }
    }

    /**
     * The when has no else, so a new CommunityPropertyFeatures constant fails to compile until it
     * gets a label here. COMMUNITY_ELEVATOR shares R.string.u with the home ELEVATOR feature.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    fun featureLabel(feature: CommunityPropertyFeatures): Int = when (feature) {
        CommunityPropertyFeatures.COMMUNITY_FIFTY_PLUS -> R.string.f
        CommunityPropertyFeatures.COMMUNITY_BOAT_FACILITIES -> R.string.i
        CommunityPropertyFeatures.COMMUNITY_CLUBHOUSE -> R.string.n
        CommunityPropertyFeatures.COMMUNITY_DOORMAN -> R.string.t
        CommunityPropertyFeatures.COMMUNITY_ELEVATOR -> R.string.u
        CommunityPropertyFeatures.COMMUNITY_GOLF_COURSE -> R.string.B
        CommunityPropertyFeatures.COMMUNITY_GYM -> R.string.E
        CommunityPropertyFeatures.COMMUNITY_HORSE_FACILITIES -> R.string.I
        CommunityPropertyFeatures.COMMUNITY_OUTDOOR_SPACE -> R.string.N
        CommunityPropertyFeatures.COMMUNITY_PARKS -> R.string.O
        CommunityPropertyFeatures.COMMUNITY_SECURITY_FEATURES -> R.string.U
        CommunityPropertyFeatures.COMMUNITY_SPA_OR_HOT_TUB -> R.string.W
        CommunityPropertyFeatures.COMMUNITY_SWIMMING_POOLS -> R.string.Y
        CommunityPropertyFeatures.COMMUNITY_TENNIS_COURTS -> R.string.Z
        CommunityPropertyFeatures.COMMUNITY_LAUNDRY_ROOM -> R.string.L
        CommunityPropertyFeatures.COMMUNITY_RECREATION_FACILITIES -> R.string.R
    }
}
