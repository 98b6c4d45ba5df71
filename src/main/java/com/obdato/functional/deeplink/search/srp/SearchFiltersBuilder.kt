package com.obdato.functional.deeplink.search.srp

import com.obdato.functional.deeplink.search.util.DaysOnRealtor
import com.obdato.functional.deeplink.search.util.DeepLinkConstants.CommunityFeaturesStringKeys
import com.obdato.functional.deeplink.search.util.DeepLinkConstants.HomeFeaturesStringKeys
import com.obdato.functional.deeplink.search.util.DeepLinkConstants.LotFeaturesStringKeys
import com.obdato.functional.search_business.domain.model.StoriesTags

/**
 * Every property defaults to null, so a fresh builder carries no filter values. Being a data
 * class with var properties, its equals and hashCode track current values, so mutating it inside a
 * hashed collection breaks lookups.
 */
data class SearchFiltersBuilder(
    var searchPriceFilters: Pair<String?, String?>? = null,
    var propertyTypes: List<String>? = null,
    var beds: Pair<Int?, Int?>? = null,
    var baths: Pair<Float?, Float?>? = null,
    var daysOnRealtor: DaysOnRealtor? = null,
    var nearMeSearch: Boolean? = null,
    var pendingContingent: Boolean? = null,
    var showForeclosure: Boolean? = null,
    var hideForeclosure: Boolean? = null,
    var catAllowed: Boolean? = null,
    var dogAllowed: Boolean? = null,
    var hasSpecials: Boolean? = null,
    var acceptsApplications: Boolean? = null,
    var newConstruction: Boolean? = null,
    var priceReduced: Boolean? = null,
    var openHousesOnly: Boolean? = null,
    var squareFeetMin: Int? = null,
    var squareFeetMax: Int? = null,
    var storiesFilter: StoriesTags? = null,
    var lotSqftFilterMinMax: Pair<String?, String?>? = null,
    var showCommunity55Plus: Boolean? = null,
    var hideCommunity55Plus: Boolean? = null,
    var homeAge: Pair<Int?, Int?>? = null,
    var hoaMaxValue: Double? = null,
    var noHOAValue: Boolean? = null,
    var expandedRadius: Int? = null,
    var garageSpaces: Int? = null,
    var moveInDate: String? = null,
    var homeFeatures: Set<HomeFeaturesStringKeys>? = null,
    var lotFeatures: Set<LotFeaturesStringKeys>? = null,
    var communityFeatures: Set<CommunityFeaturesStringKeys>? = null,
    var commuteSearch: CommuteSearchBuilder? = null,
    var virtualTours: Boolean? = null,
    var threeDToursOnly: Boolean? = null
)
