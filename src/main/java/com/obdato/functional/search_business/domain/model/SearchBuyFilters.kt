/*
 * Holds optional buy-listing filter criteria, where a null field leaves that criterion unset,
 * together with an extension that reports whether any criterion is set at all.
 */
package com.obdato.functional.search_business.domain.model

data class SearchBuyFilters(
    val openHouseOnly: Boolean? = null,
    val virtualToursOnly: Boolean? = null,
    val foreclosures: Boolean? = null,
    val onlyForeclosures: Boolean? = null,
    val hidePendingContingent: Boolean? = null,
    val newConstructionOnly: Boolean? = null,
    val builderPromotionsPresent: Boolean? = null,
    val hideHomesNotYetBuilt: Boolean? = null,
    val noHoaFee: Boolean? = null,
    val maxHoaFee: Double? = null,
    val lotSizeMin: Int? = null,
    val lotSizeMax: Int? = null,
    val minAge: Int? = null,
    val maxAge: Int? = null,
    val daysOnRealtor: Int? = null,
    val priceReduced: Boolean? = null,
    val hide55PlusCommunity: Boolean? = null,
    val only55PlusCommunity: Boolean? = null,
    val existingHomesOnly: Boolean? = null,
    val fractionalOnly: Boolean? = null,
    val auctionOnly: Boolean? = null,
    val nonDeededOnly: Boolean? = null
)
{
    companion object {
        // True when the filters are missing or hold only default values.
        fun SearchBuyFilters?.isDefault(): Boolean {
            // Relies on data-class equality against a fresh instance, so any non-null field counts
            // as set, even an explicit false: with noHoaFee = false this returns false.
            return this == null || this == SearchBuyFilters()
        }
    }
}
