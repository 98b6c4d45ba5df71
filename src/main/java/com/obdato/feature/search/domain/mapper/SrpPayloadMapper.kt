/*
 * Turns a search request and its response into the payload sent to Real Answers for a search
 * results page. toSrpPayload is the single entry point. It converts each returned property into a
 * PropertyInfo, builds the geo block through buildGeoInfo, and names the view and tracking page
 * from the view mode. The private helpers keep no state between calls, so each call depends only
 * on its arguments.
 */
package com.obdato.feature.search.domain.mapper

import com.obdato.component.realanswers.domain.model.GeoInfo
import com.obdato.component.realanswers.domain.model.PropertyAddressInput
import com.obdato.component.realanswers.domain.model.PropertyDetailsInput
import com.obdato.component.realanswers.domain.model.PropertyInfo
import com.obdato.component.realanswers.domain.model.SrpPayload
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchLocationAddress
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchPropertyDescription
import com.obdato.functional.search_business.domain.model.SearchResult
import com.obdato.functional.search_business.utils.SearchResultsPageViewMode
import java.util.Locale
import javax.inject.Inject

/**
 * Builds a [SrpPayload] for Real Answers from the active [SearchInput] (for geo)
 * and the returned [SearchResult] (for the rendered listings).
 * Geo: prefers input location details, falling back to the first address found among the returned properties.
 */
class SrpPayloadMapper @Inject constructor() {

    fun toSrpPayload(
        searchInput: SearchInput,
        result: SearchResult,
        viewMode: SearchResultsPageViewMode
    ): SrpPayload {

        // Listings without an address line, city, state code, property id, or a finite
        // non-negative price are dropped, so this list can be shorter than the results, while
        // totalCount still reports result.total.
        val rendered = result.results.mapNotNull { it.toPropertyInfo() }

        // The filter criteria and slug are always sent empty. Only the geo block, listings, count
        // and view naming vary with the input.
        return SrpPayload(
            filterCriteria = emptyMap(),
            filterSlug = "",
            geo = buildGeoInfo(searchInput, result),
            propertyList = rendered,
            totalCount = result.total,
            view = viewMode.toViewModeName(),
            trackingPageName = viewMode.toPageName()
        )
    }

    private fun buildGeoInfo(
        searchInput: SearchInput,
        result: SearchResult
    ): GeoInfo {
        val fromInput = GeoInfo(
            city = searchInput.location.locationInfo.city.orEmpty(),
            stateCode = searchInput.location.locationInfo.stateCode.orEmpty()
        )

        // The input alone is used only when both parts are present. If one is missing, only that
        // part is filled from the returned listings.
        if (fromInput.city.isNotEmpty() && fromInput.stateCode.isNotEmpty()) {
            return fromInput
        }

        // The first property with a non-null address wins, even if that address itself has no city
        // or state code.
        val firstAddress = result.results
            .firstNotNullOfOrNull { it.propertyLocation?.address }

        // Each field falls back separately. An input city of Austin with no state code, plus a
        // first address in Austin, TX, gives Austin, TX. A field that neither source supplies
        // stays empty.
        return GeoInfo(
            city = fromInput.city.ifEmpty { firstAddress?.city.orEmpty() },
            stateCode = fromInput.stateCode.ifEmpty { firstAddress?.stateCode.orEmpty() }
        )
    }

    private fun SearchProperty.toPropertyInfo(): PropertyInfo? {
        // Any missing piece returns null, and mapNotNull in toSrpPayload then drops the listing.
        val address = propertyLocation?.address?.toAddressInput() ?: return null
        val mprId = propertyId ?: return null
        // toLong truncates any fraction, so 349999.99 becomes 349999. NaN, infinite and negative
        // prices are rejected before that.
        val purchasePrice = listPrice.nonNegativeOrNull()?.toLong() ?: return null

        return PropertyInfo.create(
            address = address,
            propertyId = mprId,
            listPrice = purchasePrice,
            details = buildPropertyDetailsInput(propertyDescription)
        )
    }

    private fun SearchLocationAddress.toAddressInput(): PropertyAddressInput? {
        val addr = line ?: return null
        val cty = city ?: return null
        val st = stateCode ?: return null
        return PropertyAddressInput(addr, cty, st, postalCode.orEmpty())
    }

    /**
     * Details never cause a listing to be dropped. Each invalid or missing value becomes null, and
     * yearBuilt is always null.
     */
    private fun buildPropertyDetailsInput(
        description: SearchPropertyDescription?
    ): PropertyDetailsInput = PropertyDetailsInput(
        beds = description?.beds?.takeIf { it >= 0 },
        bathsConsolidated = description?.baths.nonNegativeOrNull()?.let(::formatOneDecimal),
        sqft = description?.sqft.nonNegativeOrNull()?.toInt(),
        lotSqft = description?.lotSqFt.nonNegativeOrNull()?.toInt(),
        type = description?.type?.name?.lowercase(),
        yearBuilt = null
    )

    /**
     * Locale.US keeps the decimal separator a dot so the trims work. 2.0 formats as "2.0" and
     * trims to "2", while 2.5 stays "2.5".
     */
    private fun formatOneDecimal(value: Double): String =
        String.format(Locale.US, "%.1f", value).trimEnd('0').trimEnd('.')

    private fun Double?.nonNegativeOrNull(): Double? =
        this?.takeIf { it.isFinite() && it >= 0.0 }

    /**
     * The when has no else branch, so a new view mode fails compilation until both this and
     * toPageName map it.
     */
    private fun SearchResultsPageViewMode.toViewModeName(): String = when (this) {
        SearchResultsPageViewMode.LIST -> "LIST"
        SearchResultsPageViewMode.MAP -> "MAP"
    }

    private fun SearchResultsPageViewMode.toPageName(): String = when (this) {
        SearchResultsPageViewMode.LIST -> "srp_list"
        SearchResultsPageViewMode.MAP -> "srp_map"
    }

    companion object
}
