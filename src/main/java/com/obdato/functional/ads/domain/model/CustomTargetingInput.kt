/*
 * Holds search details for custom ad targeting: zip codes, state, county, city, coordinates,
 * ranges for beds, baths, lot size and price, an open-house flag, and previous, next and
 * first-load URLs. Every field is nullable.
 */
package com.obdato.functional.ads.domain.model

data class CustomTargetingInput(
    val firstZipCode: String?,
    val searchZipCode: String?,
    val stateCode: String?,
    val searchCounty: String?,
    val searchCity: String?,
    val lat: Double?,
    val lon: Double?,
    val searchBedsMin: Int?,
    val searchBedsMax: Int?,
    val searchBathsMin: Float?,
    val searchBathsMax: Float?,
    val searchLotSizeMin: Int?,
    val minPrice: Int?,
    val maxPrice: Int?,
    val openHouse: Boolean?,
    val prevUrl: String?,
    val nextUrl: String?,
    val firstLoadUrls: List<Map<String, String?>>?
)
