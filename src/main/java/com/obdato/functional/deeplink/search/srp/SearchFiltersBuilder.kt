package com.obdato.functional.deeplink.search.srp

import com.obdato.functional.deeplink.search.util.DaysOnRealtor
import com.obdato.functional.search_business.domain.model.StoriesTags

/**
 * Every property defaults to null, so a fresh builder carries no filter values. Pair, List and Set
 * use star projections, so element types are not checked here and readers must cast. Being a data
 * class with var properties, its equals and hashCode track current values, so mutating it inside a
 * hashed collection breaks lookups.
 */
data class SearchFiltersBuilder(
    var searchPriceFilters: Pair<*, *>? = null,
    var propertyTypes: List<*>? = null,
    var beds: Pair<*, *>? = null,
    var baths: Pair<*, *>? = null,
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
    var lotSqftFilterMinMax: Pair<*, *>? = null,
    var showCommunity55Plus: Boolean? = null,
    var hideCommunity55Plus: Boolean? = null,
    var homeAge: Pair<*, *>? = null,
    var hoaMaxValue: Double? = null,
    var noHOAValue: Boolean? = null,
    var expandedRadius: Int? = null,
    var garageSpaces: Int? = null,
    var moveInDate: String? = null,
    var homeFeatures: Set<*>? = null,
    var lotFeatures: Set<*>? = null,
    var communityFeatures: Set<*>? = null,
    var commuteSearch: CommuteSearchBuilder? = null,
    var virtualTours: Boolean? = null,
    var threeDToursOnly: Boolean? = null
)
