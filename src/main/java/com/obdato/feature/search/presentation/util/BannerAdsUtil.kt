package com.obdato.feature.search.presentation.util

import com.obdato.functional.ads.domain.model.CustomTargetingInput
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.SearchManagerState
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus

class BannerAdsUtil(private val searchManager: SearchManager) {
    /**
     * Evaluated once at construction, so later filter changes are not reflected. Every state cast
     * throws if the state is not a SearchInput.
     */
    private val statusFilterValue = when ((searchManager.state.value as SearchInput).filters.propertyStatus) {
        SearchPropertyStatus.FOR_SALE -> (searchManager.state.value as SearchInput).filters.buyFilters?.lotSizeMin
        SearchPropertyStatus.SOLD -> (searchManager.state.value as SearchInput).filters.buyAndJustSoldFilters?.lotSizeMin
        else -> null
    }

    /**
     * Returns the first result's postal code, not a city. first() throws if a successful result
     * list is empty.
     */
    private fun getFirstPropertyCity(): String? {
        return if (searchManager.results.value is SearchManagerState.Success) {
            (searchManager.results.value as SearchManagerState.Success).latest.results.first().propertyLocation?.address?.postalCode
        } else {
            null
        }
    }

    /**
     * Null when results are not Success or the index is out of range.
     */
    private fun getPropertyUrlAt(index: Int): String? =
        (searchManager.results.value as? SearchManagerState.Success)?.latest?.results?.getOrNull(index)?.webSiteUrl

    /**
     * The "NEXT" and "PREV" keys must match those written by buildPaginationUrls.
     */
    fun buildCustomTargeting(
        urls: Map<String, String?>?,
        firstLoadUrls: List<String?>?,
    ): CustomTargetingInput = CustomTargetingInput(
        city = getFirstPropertyCity(),
        zipCode = (searchManager.state.value as SearchInput).location.address.zipCode,
        stateCode = (searchManager.state.value as SearchInput).location.address.stateCode,
        counties = (searchManager.state.value as SearchInput).location.address.county,
        localities = (searchManager.state.value as SearchInput).location.address.city,
        latitude = (searchManager.state.value as SearchInput).currentLocation?.latitude,
        longitude = (searchManager.state.value as SearchInput).currentLocation?.longitude,
        bedroomMin = (searchManager.state.value as SearchInput).filters.common?.bedroomsMin,
        bedroomMax = (searchManager.state.value as SearchInput).filters.common?.bedroomsMax,
        bathroomMin = (searchManager.state.value as SearchInput).filters.common?.bathroomsMin,
        bathroomMax = (searchManager.state.value as SearchInput).filters.common?.bathroomsMax,
        acreageMin = statusFilterValue,
        priceMin = (searchManager.state.value as SearchInput).filters.common?.priceMin,
        priceMax = (searchManager.state.value as SearchInput).filters.common?.priceMax,
        openHouse = (searchManager.state.value as SearchInput).filters.buyFilters?.openHouseOnly,
        nextUrl = urls?.get("NEXT"),
        previousUrl = urls?.get("PREV"),
        firstPageUrls = firstLoadUrls,
    )

    /**
     * Each index yields a NEXT URL at that position and a PREV URL one before, e.g. 3 gives
     * results 3 and 2.
     */
    fun buildFirstLoadUrls(): List<Map<String, String?>> {
        return if (searchManager.results.value is SearchManagerState.Success) {
            listOf(3, 9, 15).map { index -> buildPaginationUrls(index, true) }
        } else {
            listOf()
        }
    }

    /**
     * Later pages shift the index by 18, so 3 reads results 21 and 20.
     */
    fun buildPaginationUrls(index: Int, isFirstTime: Boolean = false): Map<String, String?> {
        var calculatedIndex = index
        if (!isFirstTime) {
            calculatedIndex += 18
        }
        val nextUrl = getPropertyUrlAt(calculatedIndex)
        val prevUrl = getPropertyUrlAt(calculatedIndex - 1)
        return mapOf(
            "NEXT" to nextUrl,
            "PREV" to prevUrl,
        )
    }
}
