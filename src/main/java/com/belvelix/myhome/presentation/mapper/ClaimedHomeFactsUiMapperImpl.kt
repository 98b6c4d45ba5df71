/*
 * Converts claimed home facts into display models: each property becomes a one-value flow, and the
 * list is combined into a single emission. Estimates, addresses, details text and photo URLs are
 * derived from the property specs, with missing text fields turned into empty strings.
 */
package com.belvelix.myhome.presentation.mapper

import androidx.compose.ui.text.AnnotatedString
import com.belvelix.myhome.domain.model.ClaimedHomeFactsDomainModel
import com.belvelix.myhome.presentation.model.ClaimedHomeFactsUiModel
import com.belvelix.realtor_core.javalib.utils.ListingViewUtil
import com.obdato.functional.search_business.domain.model.SearchLatestEstimate
import com.obdato.functional.search_business.utils.PropertyDetailsCardUtils
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class ClaimedHomeFactsUiMapperImpl @Inject constructor(
    private val propertyDetailsCardUtils: PropertyDetailsCardUtils
) : ClaimedHomeFactsUiMapper {
    private fun formatEstimate(estimates: List<SearchLatestEstimate?>?): String? {
        // Prefer the best home value estimate, falling back to the first estimate's value
        val estimateValue = estimates?.firstOrNull { it?.isBestHomeValue == true }?.estimate
            ?: estimates?.firstOrNull()?.estimate
        // Returns null when there is no estimate; whole dollars in US format, e.g. "$412,345".
        return estimateValue?.let { value ->
            val formatter = NumberFormat.getCurrencyInstance(Locale.US).apply {
                // Dropping fraction digits rounds the cents away, so 412345.67 formats as
                // $412,346.
                maximumFractionDigits = 0
            }
            formatter.format(value)
        }
    }

    /**
     * Parts are joined unchecked, so city Austin with an empty state and postal code yields
     * "Austin," followed by two spaces.
     */
    private fun formatAddress(city: String, stateCode: String, postalCode: String): String {
        return "$city, $stateCode $postalCode"
    }

    override fun toUiModels(domainModels: List<ClaimedHomeFactsDomainModel>): Flow<List<ClaimedHomeFactsUiModel>> {
        // combine over no flows emits nothing, so an empty input is answered directly with one
        // empty list.
        if (domainModels.isEmpty()) return kotlinx.coroutines.flow.flowOf(emptyList())
        // Each per-item flow emits once, so the combined flow emits one list in input order.
        return kotlinx.coroutines.flow.combine(domainModels.map { toUiModel(it) }) { it.toList() }
    }

    fun toUiModel(domainModel: ClaimedHomeFactsDomainModel): Flow<ClaimedHomeFactsUiModel> {
        val specs = domainModel.propertySpecs
        val location = specs.propertyLocation
        val address = location?.address
        val propertyId = specs.propertyId
        val estimateText: String? = formatEstimate(specs.currentEstimates)
        val streetAddress = ListingViewUtil.formatAddress(
            address?.line,
            address?.city,
            address?.stateCode,
            address?.postalCode
        )
        val detailsText: AnnotatedString = propertyDetailsCardUtils.buildDetailsText(specs)
        // Only String entries are kept; nulls and other types in photos are dropped.
        val photoUrls = specs.photos?.filterIsInstance<String>() ?: emptyList()

        // A null propertyId becomes an empty string; url passes through unchanged.
        return kotlinx.coroutines.flow.flowOf(
            ClaimedHomeFactsUiModel(
                propertyId = propertyId ?: "",
                estimate = estimateText,
                address = streetAddress,
                line = address?.line ?: "",
                cityAddress = formatAddress(
                    address?.city ?: "",
                    address?.stateCode ?: "",
                    address?.postalCode ?: ""
                ),
                propertyDetailsText = detailsText,
                photos = photoUrls,
                url = domainModel.url
                )
        )
    }
}
