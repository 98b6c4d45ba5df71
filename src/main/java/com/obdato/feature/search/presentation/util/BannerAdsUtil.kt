/*
 * Reads the search manager's current filters, location and results on each call to build ad
 * custom-targeting input and neighbouring property URLs used as pagination hints.
 * buildFirstLoadUrls picks URL pairs at fixed result positions. buildPaginationUrls turns one
 * position into a NEXT/PREV pair. buildCustomTargeting combines such a pair and the first-load
 * list with the current search state. Nothing is cached, so each value reflects the state at call
 * time.
 */
package com.obdato.feature.search.presentation.util

import com.obdato.functional.ads.domain.model.CustomTargetingInput
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.SearchManagerState
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import javax.inject.Inject

class BannerAdsUtil @Inject constructor(private val searchManager: SearchManager) {
    /**
     * Evaluated on each read, so it follows the current filters.
     */
    private val statusFilterValue get() = when (searchManager.state.value.filters.searchPropertyStatusMode) {
        // For-sale mode takes the lot-size minimum from buyFilters and sold mode takes it from
        // buyAndJustSoldFilters; any other mode gives null.
        SearchPropertyStatus.FOR_SALE -> searchManager.state.value.filters.buyFilters?.lotSizeMin
        SearchPropertyStatus.SOLD -> searchManager.state.value.filters.buyAndJustSoldFilters?.lotSizeMin
        else -> null
    }

    /**
     * Null if a successful result list is empty.
     */
    private fun getFirstPropertyPostalCode(): String? {
        return if (searchManager.results.value is SearchManagerState.Success) {
            (searchManager.results.value as SearchManagerState.Success).latest.results.firstOrNull()?.propertyLocation?.address?.postalCode
        } else {
            // Any results state other than Success gives null.
            null
        }
    }

    /**
     * The safe cast and getOrNull give null instead of throwing for a non-success state or an
     * out-of-range index, such as -1.
     */
    private fun getPropertyUrlAt(index: Int): String? =
        (searchManager.results.value as? SearchManagerState.Success)?.latest?.results?.getOrNull(index)?.webSiteUrl

    /**
     * The urls map is the output of buildPaginationUrls; a null map or a missing key leaves
     * nextUrl or prevUrl null.
     */
    fun buildCustomTargeting(
        urls: Map<String, String?>?,
        firstLoadUrls: List<Map<String, String?>>?,
    ): CustomTargetingInput = CustomTargetingInput(
        firstZipCode = getFirstPropertyPostalCode(),
        searchZipCode = searchManager.state.value.location.locationInfo.zipCode,
        stateCode = searchManager.state.value.location.locationInfo.stateCode,
        searchCounty = searchManager.state.value.location.locationInfo.county,
        searchCity = searchManager.state.value.location.locationInfo.city,
        lat = searchManager.state.value.currentLocation?.lat,
        lon = searchManager.state.value.currentLocation?.lon,
        searchBedsMin = searchManager.state.value.filters.commonFilters?.bedroomsMin,
        searchBedsMax = searchManager.state.value.filters.commonFilters?.bedroomsMax,
        searchBathsMin = searchManager.state.value.filters.commonFilters?.bathroomsMin,
        searchBathsMax = searchManager.state.value.filters.commonFilters?.bathroomsMax,
        searchLotSizeMin = statusFilterValue,
        minPrice = searchManager.state.value.filters.commonFilters?.priceMin,
        maxPrice = searchManager.state.value.filters.commonFilters?.priceMax,
        openHouse = searchManager.state.value.filters.buyFilters?.openHouseOnly,
        nextUrl = urls?.get("NEXT"),
        prevUrl = urls?.get("PREV"),
        firstLoadUrls = firstLoadUrls,
    )

    fun buildFirstLoadUrls(): List<Map<String, String?>> {
        return if (searchManager.results.value is SearchManagerState.Success) {
            // Each fixed index is read as NEXT, with the position before it as PREV; for example,
            // 3 reads positions 3 and 2.
            listOf(3, 9, 15).map { index -> buildPaginationUrls(index, true) }
        } else {
            listOf()
        }
    }

    fun buildPaginationUrls(index: Int, isFirstTime: Boolean = false): Map<String, String?> {
        var calculatedIndex = index
        if (!isFirstTime) {
            // After the first load the index is shifted by 18, so index 3 reads positions 21
            // (NEXT) and 20 (PREV).
            calculatedIndex += 18
        }
        val nextUrl = getPropertyUrlAt(calculatedIndex)
        // On the first load, index 0 makes PREV read position -1, which gives null.
        val prevUrl = getPropertyUrlAt(calculatedIndex - 1)
        return mapOf(
            "NEXT" to nextUrl,
            "PREV" to prevUrl,
        )
    }
}
